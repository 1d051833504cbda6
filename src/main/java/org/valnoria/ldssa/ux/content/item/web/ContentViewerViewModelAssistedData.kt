/*
 * Holds the shown subitem id and an optional initial subitem id.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.shared.model.domain.SubitemId

data class ContentViewerViewModelAssistedData(
    val subitemId: SubitemId,
    val initialSubitemId: SubitemId?,
)
