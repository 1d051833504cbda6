/*
 * Loads one related-content item for a sidebar and publishes its title, its plain-text body and
 * the references found in its HTML. setRelatedContentData starts a coroutine load only when the
 * item, subitem or ref identifiers differ from the last request. The load posts the title as a
 * one-time event, the text to refTitleLiveData, and the parsed references with the screen's locale
 * to relatedContentDataList. Along the way it logs an analytics event for each reference that maps
 * to a known subitem.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem

import androidx.core.text.parseAsHtml
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.viewmodel.BaseViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData
import org.valnoria.mobile.livedata.SingleLiveEvent

class SideBarRelatedContentItemViewModel(
    private val screensRepository: ScreensRepository,
    private val languageRepository: LanguageRepository,
    private val contentRepository: ContentRepository,
    private val refHtmlParser: RefHtmlParser,
    private val analyticsUtil: AnalyticsUtil,
    private val uriUtil: UriUtil,
) : BaseViewModel<SideBarRelatedContentItemViewModel.Event>() {

    /**
     * Holds the last requested identifiers and starts as null, so the first call always loads.
     */
    private val relatedContentItemData = MutableLiveData<SideBarRelatedContentItemData>()

    val refTitleLiveData = MutableLiveData("")

    val relatedContentDataList = MutableLiveData<SideBarRelatedContentItemResultData>()

    val showTitleEvent = SingleLiveEvent<String>()

    fun setRelatedContentData(
        screenId: String,
        itemId: String,
        subitemId: String,
        refId: String
    ) {
        val data = SideBarRelatedContentItemData(
            itemId = itemId,
            subitemId = subitemId,
            refId = refId
        )

        // screenId is not part of the compared data, so a repeat call that changes only the screen
        // does not reload.
        if (relatedContentItemData.value != data) {
            relatedContentItemData.value = data

            loadContentData(screenId, data)
        }
    }

    /**
     * If the repository returns null, the coroutine ends and none of the three outputs is posted.
     */
    private fun loadContentData(screenId: String, data: SideBarRelatedContentItemData) = viewModelScope.launch {
        val item = contentRepository.getRelatedContentItem(data.itemId, data.subitemId, data.refId) ?: return@launch

        showTitleEvent.postValue(item.labelHtml.removeHtml())

        // The predicate it <= ' ' trims leading and trailing spaces and control characters left
        // after the HTML is flattened.
        refTitleLiveData.postValue(item.contentHtml.parseAsHtml().toString().trim { it <= ' ' })

        // The locale comes from the screen's language, not the item's, and travels with the
        // reference list.
        val languageId = screensRepository.getLanguageIdForScreen(screenId)
        val locale = languageRepository.getAndroidSpecificLocale(languageId)

        // Each reference's uri fills both referenceUrl and referenceUri.
        refHtmlParser.getRefs(item.contentHtml).map {
            ReferenceData(
                title = it.title,
                referenceUrl = it.uri,
                uriType = it.uriType,
                referenceUri = it.uri
            )
        }.also { referenceDataList ->
            // log each reference that resolves to a known item and subitem
            referenceDataList.forEach { referenceData ->
                val itemSubitem: ItemSubitemData = uriUtil.findItemIdSubitemIdByUri(referenceData.referenceUri)
                if (itemSubitem.itemId.isNotEmpty()) {
                    val currentSubItemUri = contentRepository.getSubitemUri(data.itemId, data.subitemId).orEmpty()
                    val referencedSubItemUri = contentRepository.getSubitemUri(itemSubitem.itemId, itemSubitem.subitemId).orEmpty()
                    // An empty current subitem URI is still logged as the source; only references
                    // whose own subitem URI is empty are skipped.
                    if (referencedSubItemUri.isNotEmpty())
                        analyticsUtil.logContentInSidebarViewed(
                            sourceUri = currentSubItemUri,
                            destinationUri = referencedSubItemUri
                        )
                }
            }

            // This is posted even when the HTML has no references, as an empty list.
            relatedContentDataList.postValue(
                SideBarRelatedContentItemResultData(
                    snippitReferenceUriList = referenceDataList,
                    locale = locale
                )
            )
        }
    }

    sealed class Event
}
