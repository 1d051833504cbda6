/*
 * Holds one music subitem's id, URI, title and number; the number is kept as text, not as a
 * numeric type.
 */
package org.valnoria.ldssa.shared.model.domain.unitprogram

import org.valnoria.ldssa.shared.model.domain.SubitemId

data class MusicSubitemForTopic(
    val subitemId: SubitemId,
    val subitemUri: String,
    val subitemTitle: String,
    val number: String,
)
