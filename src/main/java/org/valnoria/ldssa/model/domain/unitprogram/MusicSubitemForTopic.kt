/*
 * Describes one music subitem for a topic; number is a string and is never parsed here.
 */
package org.valnoria.ldssa.model.domain.unitprogram

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

data class MusicSubitemForTopic(
    val subitemId: SubitemId,
    val subitemUri: String,
    val subitemTitle: String,
    val number: String,
)
