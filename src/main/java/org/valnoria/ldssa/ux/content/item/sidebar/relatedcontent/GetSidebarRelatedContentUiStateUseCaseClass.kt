/*
 * Builds the state of the sidebar's related content list for one item. invoke sets up flows in the
 * view model scope. Each non-null selected subitem id starts a new load that replaces any earlier
 * one. The five filter preferences combine into one flag. The top visible paragraph and the loaded
 * list give the index the list should scroll to. The other public methods load parts of that
 * content on their own: the annotations worth showing, all related content through a combine
 * transform run once, and the content of selected highlights. Taps on list entries are sent by
 * kind to the callbacks passed in.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * The full related content list of the sidebar: the annotations, footnotes, videos, images and
 * publications of the selected subitem (each kind shown only while its filter is on), or only the
 * related content of the highlights the user selected.
 */
class GetSidebarRelatedContentUiStateUseCase(
    val application: Application,
    val annotatedStringUtil: AnnotatedStringUtil,
    val annotationRepository: AnnotationRepository,
    val relatedContentRepository: RelatedContentRepository,
    val contentRepository: ContentRepository,
    val settingsRepository: SettingsRepository,
    val commonMenu: CommonMenu,
) {
    /**
     * Keeps only annotations with a note, tags or links, each filled in place; the inverse link
     * annotations of the subitem are added after them without that filter.
     */
    suspend fun getRelatedAnnotationsFullActiveBySubitemId(subitemId: SubitemId, highlights: List<Annotation>): List<Annotation> {
        // The kept highlights go into a new list in their input order, so the list passed in keeps
        // its size.
        val annotations = arrayListOf<Annotation>()
        for (annotation in highlights) {
            // Populate first: the check on the next line reads note, tags and links, which are
            // only there after population.
            annotationRepository.populateFullAnnotationData(annotation, false)
            // For example, of three highlights, one with a note, one with only a tag and one with
            // neither, the first two are kept.
            if (annotation.note != null || annotation.tags.isNotEmpty() || annotation.links.isNotEmpty()) {
                annotations.add(annotation)
            }
        }
        // Inverse link annotations skip that check and always come after the kept highlights, so
        // an empty highlights list can still return them.
        annotations.addAll(annotationRepository.createInverseLinkAnnotationsForSubitemId(subitemId))
        return annotations
    }

    /**
     * Runs the combine transform a single time with plain values in place of flows, gathering what
     * it emits into one list.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getAllRelatedContent(
        annotations: List<*>,
        annotationsEnabled: Boolean,
        footnotesEnabled: Boolean,
        videosEnabled: Boolean,
        imagesEnabled: Boolean,
        publicationsEnabled: Boolean,
        tagAnnotations: List<*>,
        subitemId: SubitemId,
        darkTheme: Boolean,
        itemId: ItemId,
        locale: LocaleIso3,
    ): List<RelatedContent> {
        val relatedContentList = mutableListOf<RelatedContent>()
        // The array follows the transform's value order: annotations, the five filter flags, then
        // only the size of the tag annotations, not the list. Every emission is appended, so
        // several emissions add up in order.
        LoadAllRelatedContentCombineTransform(this, subitemId, darkTheme, itemId, locale).invoke(
            FlowCollector { relatedContentList.addAll(it) },
            arrayOf(annotations, annotationsEnabled, footnotesEnabled, videosEnabled, imagesEnabled, publicationsEnabled, tagAnnotations.size),
        )
        // invoke suspends until the transform is done, so the list is complete here; a run that
        // emits nothing returns an empty list.
        return relatedContentList
    }

    /**
     * Only the HighlightInfoDto entries of the list are loaded; entries of any other type are
     * dropped first.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getRelatedContentMultiAnnotationSelections(
        relatedContentHighlightsList: List<*>,
        darkTheme: Boolean,
        itemId: ItemId,
        subitemId: SubitemId,
        locale: LocaleIso3,
        tagAnnotations: List<*>,
    ): List<RelatedContent> = loadRelatedContentMultiAnnotationSelections(
        relatedContentHighlightsList.filterIsInstance<HighlightInfoDto>(), this, darkTheme, itemId, subitemId, locale,
    )

    /**
     * The position in the list of the first related content at or below the top visible
     * paragraph of the page, so the sidebar follows the reading; 0 without a paragraph.
     */
    private suspend fun topVisibleRelatedContentIndex(itemId: ItemId, subitemId: SubitemId?, aid: ParagraphAid?, list: List<RelatedContent>): Int {
        // Without a paragraph or a selected subitem there is nothing to follow, so the list stays
        // at its top.
        if (aid == null || subitemId == null) return 0
        // A paragraph the repository has no metadata for also gives 0.
        val startIndex = contentRepository.getParagraphMetaDataByItemIdAndSubitemIdAndParagraphAid(itemId, subitemId, aid)?.startIndex ?: return 0
        // Takes the first entry starting at or after the paragraph: for a paragraph start of 120
        // and entries starting at 40, 90 and 150, the index is 2. When no entry does, indexOfFirst
        // gives -1, which coerceAtLeast turns into 0.
        return list.indexOfFirst { it.startIndex >= startIndex }.coerceAtLeast(0)
    }

    /**
     * Every flow made here starts eagerly in viewModelScope and runs as long as that scope, so
     * each call adds another set of running flows.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    operator fun invoke(
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        locale: LocaleIso3,
        itemId: ItemId,
        selectedSubitemIdFlow: StateFlow<SubitemId?>,
        relatedContentList: List<*>,
        topVisibleParagraphAidDataFlow: StateFlow<*>,
        darkTheme: Boolean,
        viewModelScope: CoroutineScope,
        onRelatedContentItemClick: (RelatedContentItem) -> Unit,
        onAssociatedImageClick: (RelatedContent.AssociatedImage) -> Unit,
        onAssociatedVideoClick: (RelatedContent.AssociatedVideo) -> Unit,
        onAssociatedTextClick: (RelatedContent.AssociatedText) -> Unit,
        onAnnotationClick: (AnnotationId) -> Unit,
    ): SidebarRelatedContentUiState {
        val devicePreferenceDataSource = settingsRepository.devicePreferenceDataSource
        // flatMapLatest cancels the load for an earlier subitem as soon as a new id arrives, so a
        // slow load cannot overwrite a newer one; until the first load emits, the state holds
        // null.
        val relatedContentListFlow = selectedSubitemIdFlow.filterNotNull()
            .flatMapLatest { subitemId ->
                flow { emitRelatedContentFlatMapLatest(this@GetSidebarRelatedContentUiStateUseCase, relatedContentList, locale, itemId, darkTheme, subitemId) }
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        // combine waits until each of the five preferences has emitted once, and then recomputes
        // the flag from all five current values whenever any one changes; until then the state
        // reads false.
        val relatedContentFiltersUpdatedFlow = combine(
            devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.flow,
            devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.flow,
        ) { annotations, footnotes, videos, images, publications ->
            anyRelatedContentFilterDisabled(annotations, footnotes, videos, images, publications)
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

        // The menu items are built for each annotation when asked for. The scroll index is
        // recomputed whenever the paragraph, the list or the subitem changes; it starts at 0, and
        // a null list counts as empty. A tap on a RelatedContentItem with no item, or on a kind
        // not listed, does nothing. setSelectedSubitemId writes only when the given flow is
        // mutable.
        return SidebarRelatedContentUiState(
            dialogUiStateFlow = dialogUiStateFlow,
            relatedContentListFlow = relatedContentListFlow,
            contentDisplayOptionsFlow = settingsRepository.contentDisplaySettingsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, null),
            annotationOverflowMenuItems = { annotation: Annotation ->
                commonMenu.getAidAnnotationCardMenuIconItems(application, viewModelScope, dialogUiStateFlow, annotation)
            },
            topVisibleParagraphAidDataFlow = combine(topVisibleParagraphAidDataFlow, relatedContentListFlow, selectedSubitemIdFlow) { aid, list, subitemId ->
                topVisibleRelatedContentIndex(itemId, subitemId, aid as? ParagraphAid, list.orEmpty())
            }.stateIn(viewModelScope, SharingStarted.Eagerly, 0),
            relatedContentFiltersUpdatedFlow = relatedContentFiltersUpdatedFlow,
            onRelatedContentListItemClick = { relatedContent: RelatedContent ->
                when (relatedContent) {
                    is RelatedContent.RelatedContentItem -> relatedContent.relatedContentItem?.let(onRelatedContentItemClick)
                    is RelatedContent.AssociatedImage -> onAssociatedImageClick(relatedContent)
                    is RelatedContent.AssociatedVideo -> onAssociatedVideoClick(relatedContent)
                    is RelatedContent.AssociatedText -> onAssociatedTextClick(relatedContent)
                    else -> Unit
                }
            },
            onRelatedContentAnnotationClick = onAnnotationClick,
            onAssociatedTextClick = onAssociatedTextClick,
            setSelectedSubitemId = { subitemId: SubitemId ->
                (selectedSubitemIdFlow as? MutableStateFlow<SubitemId?>)?.value = subitemId
            },
        )
    }
}
