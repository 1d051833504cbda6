/*
 * Carries a screen's display data, with HTML title text and a position that can be changed in
 * place.
 */
package org.valnoria.ldssa.model.db.userdata.screen

import org.valnoria.ldssa.model.domain.inlinevalue.AndroidTaskId
import org.valnoria.ldssa.model.domain.inlinevalue.ScreenId

data class ScreenViewData(
    val id: ScreenId,
    val androidTaskId: AndroidTaskId,
    val name: String?,
    val titleHtml: String,
    val subtitleHtml: String?,
    var position: Int,
    val thumbnailFile: Any?
)
