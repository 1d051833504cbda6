/*
 * Builds the state for a screen that lists every annotation, with per-item menus, dialogs,
 * printing and navigation. Annotations come from a Pager over the repository's paging source. Each
 * one is filled with its full data, cached in viewModelScope, and combined with the
 * downloaded-locale and installed-item flows before being turned into display text. Dialog and
 * print requests live in two mutable flows that are exposed read-only. Callbacks set these flows,
 * and their dismiss lambdas reset them to null, while navigation goes through the delegated
 * ViewModelNav.
 */
package org.valnoria.ldssa.ux.annotations.allannotations

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.getNonInverseAnnotationId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.ux.annotations.annotation.AnnotationRoute
import org.valnoria.ldssa.ux.annotations.annotationjson.AnnotationJsonRoute
import org.valnoria.ldssa.ux.annotations.tag.TagRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem

/**
 * The opt-in is needed for mapLatest. ioDispatcher and appScope are used only for tag removal, so
 * that write is not tied to viewModelScope.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AllAnnotationsViewModel(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    downloadCatalogRepository: DownloadCatalogRepository,
    downloadRepository: DownloadRepository,
    private val screensRepository: ScreensRepository,
    settingsRepository: SettingsRepository,
    analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val commonMenu: CommonMenu,
    private val shareUtil: ShareUtil,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Null means no dialog is shown. The commonMenu show methods receive this flow itself and put
     * their dialog state into it. The folder and tag selection dialogs built below reset it to
     * null from every one of their three callbacks.
     */
    internal val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
    /**
     * Null means no print job is pending. onPrint fills it, and the callback passed into PrintData
     * clears it.
     */
    private val printUiStateFlow: MutableStateFlow<PrintData?> = MutableStateFlow(null)

    /**
     * populateFullAnnotationData runs inside also, so each paged item is the same annotation
     * object, enriched in place. cachedIn sits before combine so that re-collection reuses loaded
     * pages instead of querying the paging source again. Whenever the locale flow or the
     * installed-id flow emits, the combine block runs again on the latest paging data and rebuilds
     * the display text. stateInDefault starts the list as PagingData.empty(). The settings flow is
     * cast to a nullable type so that it can start from null.
     */
    val uiState: AllAnnotationsUiState =
        combine(
            downloadCatalogRepository.getDownloadedCatalogLocalesFlow(),
            downloadRepository.getAllInstalledItemIdsFlow(),
            Pager(PAGING_CONFIG) { annotationRepository.getAllAnnotationsPagingSource() }
                .flow
                .mapLatest { pagingData -> pagingData.map { it.also { annotation -> annotationRepository.populateFullAnnotationData(annotation) } } }
                .cachedIn(viewModelScope),
        ) { downloadedCatalogLocales, installedItemIds, pagingData ->
            pagingData.map { annotation ->
                annotatedStringUtil.loadAidAnnotation(true, annotation, true)
            }
        }
            .let { combinedFlow ->
                AllAnnotationsUiState(
                    dialogUiStateFlow = dialogUiStateFlow.asStateFlow(),
                    printUiStateFlow = printUiStateFlow.asStateFlow(),
                    combinedFlow = combinedFlow.stateInDefault(viewModelScope, PagingData.empty()),
                    contentDisplaySettingsFlow = (settingsRepository.contentDisplaySettingsFlow as Flow<ContentDisplayOptionsSettings?>).stateInDefault(viewModelScope, null),
                    getOverflowMenuAction = { annotation, onPrintClick ->
                        val onShareAnnotation: (Context, Annotation) -> Unit = { context, shareableAnnotation ->
                            viewModelScope.launch { shareUtil.shareAnnotation(context, shareableAnnotation) }
                        }
                        val onViewJson: (AnnotationId) -> Unit = { annotationId ->
                            navigate(AnnotationJsonRoute.createRoute(annotationId))
                        }

                        // menu actions target the non-inverse id so that edits apply to the owning annotation
                        val nonInverseAnnotationId = annotation.id.getNonInverseAnnotationId()
                        buildList {
                            // Edit note always appears first. Like most actions below, it works on
                            // the non-inverse id rather than annotation.id.
                            add(OverflowMenuItem.MenuItem(R.string.edit_note) {
                                commonMenu.showEditNoteDialog(dialogUiStateFlow, nonInverseAnnotationId)
                            })
                            // The entry depends on whether the annotation already has folders.
                            // With none, it offers the add-to-notebook dialog; otherwise it offers
                            // the edit-notebook dialog.
                            if (annotation.folders.isEmpty()) {
                                add(OverflowMenuItem.MenuItem(R.string.add_to_notebook) {
                                    commonMenu.showAddToNotebookDialog(dialogUiStateFlow, nonInverseAnnotationId)
                                })
                            } else {
                                add(OverflowMenuItem.MenuItem(R.string.edit_notebook) {
                                    commonMenu.showEditNotebookDialog(dialogUiStateFlow, nonInverseAnnotationId)
                                })
                            }
                            // Tags follow the same pattern as folders. An empty tag list gives the
                            // add-tags entry, and any tags give the edit-tags entry.
                            if (annotation.tags.isEmpty()) {
                                add(OverflowMenuItem.MenuItem(R.string.add_tags) {
                                    commonMenu.showAddTagsDialog(dialogUiStateFlow, nonInverseAnnotationId)
                                })
                            } else {
                                add(OverflowMenuItem.MenuItem(R.string.edit_tags) {
                                    commonMenu.showEditTagsDialog(dialogUiStateFlow, nonInverseAnnotationId)
                                })
                            }
                            // Sharing uses the application context, not a screen context. It also
                            // passes the original annotation, not one looked up by the non-inverse
                            // id. The outer launch calls onShareAnnotation, which starts the share
                            // in its own viewModelScope coroutine.
                            add(OverflowMenuItem.MenuItem(R.string.share) {
                                viewModelScope.launch { onShareAnnotation(application, annotation) }
                            })
                            // The menu builds no print data itself. It only calls the onPrintClick
                            // lambda that the caller passed along with the annotation.
                            add(OverflowMenuItem.MenuItem(R.string.print) { onPrintClick() })
                            // Deletion is not done here. It opens the delete dialog through
                            // commonMenu, targeting the non-inverse id.
                            add(OverflowMenuItem.MenuItem(R.string.delete) {
                                commonMenu.showDeleteAnnotationDialog(dialogUiStateFlow, nonInverseAnnotationId)
                            })
                            // This entry exists only when GLConfig.devMode is set. Its label comes
                            // from a lambda returning a literal string, not from a string
                            // resource.
                            if (GLConfig.devMode) {
                                add(OverflowMenuItem.MenuItem({ "View JSON" }) { onViewJson(nonInverseAnnotationId) })
                            }
                        }
                    },
                    onPrint = { title, content ->
                        printUiStateFlow.value = PrintData(title, content) {
                            // When PrintData invokes this callback, the pending request is
                            // cleared. The flow then returns to null until onPrint sets a new
                            // request.
                            printUiStateFlow.value = null
                        }
                    },
                    onNavigateToView = { route -> navigate(route) },
                    onNavigateToSettings = { navigate(SettingsRoute.createRoute()) },
                    onNavigateToEditNotebook = { annotationId -> dialogUiStateFlow.value = FolderSelectionDialogUiState(annotationId, { dialogUiStateFlow.value = null }, { dialogUiStateFlow.value = null }, { dialogUiStateFlow.value = null }) },
                    onNavigateToEditTag = { tagId -> navigate(TagRoute.createRoute(tagId)) },
                    onCreateNewTag = { annotationId -> dialogUiStateFlow.value = TagSelectionDialogUiState(annotationId, { dialogUiStateFlow.value = null }, { dialogUiStateFlow.value = null }, { dialogUiStateFlow.value = null }) },
                    onRemoveTag = { annotationId, tagId ->
                        appScope.launch(ioDispatcher) {
                            // This runs in appScope on ioDispatcher, so clearing viewModelScope
                            // does not cancel it. There is no dialog, and nothing reports the
                            // result back to the UI.
                            annotationRepository.removeTagFromAnnotation(annotationId, tagId)
                        }
                    },

                    onOpenAnnotation = { annotation -> navigate(AnnotationRoute.createRoute(annotation.id.getNonInverseAnnotationId())) },

                    onNavigateUp = { popBackStack() },
                )
            }

    /**
     * Holds the paging setup shared by the single Pager above.
     */
    companion object {
        /**
         * Paging's default initial load is three times pageSize. Setting initialLoadSize to 7
         * keeps the first load the same size as every later page: 7 annotations, then 7 more per
         * page.
         */
        private val PAGING_CONFIG = PagingConfig(pageSize = 7, initialLoadSize = 7)
    }
}
