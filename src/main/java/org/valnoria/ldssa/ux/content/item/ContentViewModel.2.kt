package org.valnoria.ldssa.ux.content.item

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentTypeOptions
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs

class ContentViewModel : ViewModel() {

    data class SearchAssistantFabState(val visible: Boolean = false, val showToolTip: Boolean = false, val sizeType: SearchAssistantFabType = SearchAssistantFabType.EXPANDED)

    fun deleteAnnotation(annotationId: AnnotationId?) = viewModelScope.launch {
        if (annotationId == null) return@launch
        /**
         * Prompt only for annotations that still exist, so nothing is shown for one already
         * removed.
         */
        if (annotationRepository.annotationExists(annotationId)) {
            annotationUiUtil.promptDeleteAnnotation(dialogUiStateFlow, annotationId) { onAnnotationDeleted() }
        }
    }

    private fun showAnnotationLinkDialog(annotationId: AnnotationId) = viewModelScope.launch {
        // If no locale is stored for the annotation, no link dialog is shown.
        val localeIso3 = annotationRepository.getLocaleByAnnotationId(annotationId) ?: return@launch
        AnnotationDialogs.showLinkDialog(dialogUiStateFlow, localeIso3, annotationId)
    }

    private fun loadContentPagerData(
        sheetMusicDisplayType: SheetMusicDisplayType,
        forceRefreshPager: Boolean
    ) = viewModelScope.launch {
        val subitemIds = contentRepository.getAllSubitemIds(itemId)
        val initialSubitemId = selectedSubitemIdFlow.value
        // If there is no subitem DAO for this item, the count is 0.
        val totalSubitemCount = contentRepository.subitemDao(itemId)
            ?.getSubitemCount(initialSubitemId)
            ?: 0
        val localeIsoAndItem = LocaleAndItemId(itemId, locale)
        // If there is no item DAO for the locale, or no content type is found, the item is treated
        // as DEFAULT.
        val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        // Only DEFAULT items consult the sheet-music preference. Every other type renders as web
        // content without high-res streaming.
        val displayContentTypeOptions = when (contentType) {
            ContentType.DEFAULT -> {
                // first() reads the preference once per load, so a later change takes effect only
                // on the next load.
                val userPreferShowMusic = settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.protocols.first()
                if (!userPreferShowMusic) {
                    DisplayContentTypeOptions(displayContentAs = DisplayContentAsType.WEB, streamHighResMedia = false)
                } else {
                    catalogRepository.getPreferredMusicDisplayMediaType(
                        localeAndItemId = localeIsoAndItem,
                        sheetMusicDisplayType = sheetMusicDisplayType,
                        currentContentMediaType = ItemMediaType.PDF_ZIP
                    )
                }
            }

            else -> DisplayContentTypeOptions(displayContentAs = DisplayContentAsType.WEB, streamHighResMedia = false)
        }

        val musicXmlCount = catalogRepository.getCountByItemIdAndType(localeIsoAndItem, ItemMediaType.MUSIC_XML_ZIP).toInt()
        val sheetMusicCount = catalogRepository.getCountByItemIdAndType(localeIsoAndItem, ItemMediaType.PDF_ZIP).toInt()
        val foundSheetMusic = musicXmlCount > 0 || sheetMusicCount > 0
        // MUSIC with neither a MusicXML zip nor a PDF zip falls back to DEFAULT. This happens
        // after the display options are chosen, so they still follow the original content type.
        val finalContentType = if (contentType == ContentType.MUSIC && !foundSheetMusic) ContentType.DEFAULT else contentType

        val subitemDisplayDataList = subitemIds.map { subitemId ->
            SubitemDisplayData(itemId, locale, subitemId, displayContentTypeOptions)
        }
        _contentDataFlow.value = ContentPagerData(
            locale = locale,
            itemId = itemId,
            contentType = finalContentType,
            subitemDisplayDataList = subitemDisplayDataList,
            totalSubitemCount = totalSubitemCount,
            forceRefresh = forceRefreshPager,
        )
    }
}
