/*
 * Holds the display data for one screen: its ids, HTML title and subtitle, ordering position and
 * optional thumbnail path.
 */
package org.valnoria.ldssa.shared.model.db.userdata.screen

import okio.Path
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ScreenId

/**
 * position is the only mutable property, so it can be reassigned on an existing instance.
 */
data class ScreenViewData(
    val id: ScreenId,
    val androidTaskId: AndroidTaskId?,
    val name: String?,
    val titleHtml: String,
    val subtitleHtml: String?,
    var position: Int,
    val thumbnailFile: Path?,
)
