/*
 * Reads the sheet-music display type from the first emitted MusicXML display options.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType

/**
 * first() suspends until a value arrives and throws if the flow completes without one.
 */
suspend fun loadSheetMusicDisplayType(contentMusicXmlDisplayOptionsFlow: Flow<ContentMusicXmlDisplayOptionsData>): SheetMusicDisplayType = contentMusicXmlDisplayOptionsFlow.first().sheetMusicDisplayType
