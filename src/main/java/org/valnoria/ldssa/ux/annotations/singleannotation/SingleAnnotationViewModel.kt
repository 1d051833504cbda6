/*
 * Backs the screen for one annotation, whose id is read from the navigation saved state when the
 * ViewModel is built. The annotation flow is combined with the downloaded-catalog locales and
 * installed item ids, so the annotation is rebuilt as an AidAnnotation each time any of the three
 * emits. The exposed UI state holds one nullable dialog flow, the loaded annotation, display
 * settings, and callbacks for notes, links, tags and folders that set a dialog, launch a
 * repository call or navigate. Installing a language runs in steps: confirm dialog, then a
 * progress dialog whose closing cancels the install, then navigation to that catalog's root
 * collection.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation

import android.app.Application
import android.content.res.Configuration
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.mobile.navigation.createSaveStateErrorMessage
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.download.direct.DirectDownloader

/**
 * Navigation is delegated to ViewModelNavImpl, so every navigate call in the callbacks below goes
 * through that delegate.
 */
@HiltViewModel
class SingleAnnotationViewModel @Inject constructor(
    application: Application,
    private val annotationRepository: AnnotationRepository,
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    downloadRepository: DownloadRepository,
    private val languageRepository: LanguageRepository,
    settingsRepository: SettingsRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val annotatedStringUtil: AnnotatedStringUtil,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Construction fails with an IllegalArgumentException if the saved state has no "annotationId"
     * string, using the message built by createSaveStateErrorMessage.
     */
    private val annotationId = requireNotNull(savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }) { createSaveStateErrorMessage("annotationId") }

    /**
     * Read once at construction: the night bits of uiMode are masked and compared with
     * UI_MODE_NIGHT_YES, and a missing resources or configuration counts as light theme.
     */
    private val darkTheme = application.resources?.configuration?.uiMode?.let { (it and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } ?: false
    /**
     * Its canceled flag is set when the install progress dialog is closed.
     */
    private val directDownloader = DirectDownloader()

    /**
     * Holds at most one dialog; null means none is shown, and each assignment replaces whatever
     * dialog was there.
     */
    private val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * The values of the catalog-locale and installed-item flows are ignored; they only act as
     * triggers so the annotation is reloaded after a download or install. combine emits nothing
     * until all three flows have emitted at least once, and a deleted or missing annotation maps
     * to null.
     */
    private val aidAnnotationFlow: Flow<AidAnnotation?> = combine(
        annotationRepository.getFullAnnotationByAnnotationIdFlow(annotationId),
        downloadCatalogRepository.getDownloadedCatalogLocalesFlow(),
        downloadRepository.getAllInstalledItemIdsFlow(),
        transform = { annotation, _, _ ->
            annotation?.let { annotatedStringUtil.loadAidAnnotation(darkTheme, it, true) }
        },
    )

    private val contentDisplaySettingsFlow = settingsRepository.contentDisplaySettingsFlow

    /**
     * Both flows start as null, so the UI sees no annotation and no settings until the first load.
     * The callbacks are passed by position, and for the note editor and tag selection dialogs
     * every callback only dismisses the dialog.
     */
    val uiState = SingleAnnotationUiState(
        dialogUiStateFlow,
        aidAnnotationFlow.stateInDefault(viewModelScope, initialValue = null),
        contentDisplaySettingsFlow.stateInDefault(viewModelScope, initialValue = null),
        { note: Note ->
            dialogUiStateFlow.value = NoteEditorDialogUiState(
                note.annotationId,
                null,
                { dialogUiStateFlow.dismissDialog() },
                { dialogUiStateFlow.dismissDialog() },
                { dialogUiStateFlow.dismissDialog() },
            )
        },
        // Opens the content at the annotation's first highlighted paragraph.
        { aidAnnotation: AidAnnotation ->
            val annotation = aidAnnotation.annotation
            // An annotation with no highlights passes a null paragraph, so the content route gets
            // no paragraph to scroll to.
            showContent(annotation.locale, annotation.docId, annotation.highlights.firstOrNull()?.paragraphAid)
        },
        { link: Link -> showContent(link.locale, link.docId, link.paragraphAidCsvList?.value?.substringBefore(',')?.let { ParagraphAid(it.trim()) }) },
        { link: Link ->
            viewModelScope.launch { AnnotationDialogs.showLinkDialog(dialogUiStateFlow, annotationRepository, link.annotationId) }
        },
        { tag: Tag -> navigate(TagItemsRoute.createRoute(tag.id)) },
        { id: AnnotationId, tag: Tag -> viewModelScope.launch { annotationRepository.removeTagFromAnnotation(id, tag.id) } },
        { id: AnnotationId ->
            dialogUiStateFlow.value = TagSelectionDialogUiState(
                id,
                { dialogUiStateFlow.dismissDialog() },
                { dialogUiStateFlow.dismissDialog() },
                { dialogUiStateFlow.dismissDialog() },
            )
        },
        { folderId: FolderId -> navigate(FolderItemsRoute.createRoute(folderId)) },
    )

    /**
     * Nothing happens for an annotation or link with no locale or subitem, or whose item is not in
     * the catalog.
     */
    private fun showContent(locale: LocaleIso3?, subitemId: SubitemId?, paragraphAid: ParagraphAid?) {
        // Returns before launching a coroutine, so no catalog lookup happens.
        if (locale == null || subitemId == null) return
        viewModelScope.launch {
            // The content route needs the item id, which is looked up from the locale and subitem;
            // a null result ends the coroutine without navigating.
            val itemId = catalogRepository.getItemIdBySubitemId(locale, subitemId) ?: return@launch
            // Any paragraph passed in travels as the scroll target; null opens the content without
            // one.
            navigate(ContentRoute.createRoute(locale, itemId, subitemId, scrollToParagraphAid = paragraphAid))
        }
    }

    /**
     * Looks up the root collection of the given catalog locale and navigates to its directory; if
     * the catalog has no root collection id, nothing happens.
     */
    fun onDownloadSuccess(catalogLocaleIso3: LocaleIso3) {
        viewModelScope.launch {
            catalogRepository.getRootCollectionId(catalogLocaleIso3)?.let { navigate(CatalogDirectoryRoute.createRoute(catalogLocaleIso3, it).asNavRoute()) }
        }
    }

    /**
     * Shows a confirmation dialog before downloading a language's catalog.
     */
    fun showInstallLanguageDialog(catalogLocaleIso3: LocaleIso3) {
        viewModelScope.launch {
            // The localized name is fetched first because both the message text and the later
            // progress dialog title need it.
            val languageName = languageRepository.getLocalizedLanguageName(catalogLocaleIso3)
            // Confirming does not dismiss this dialog itself; installLanguage replaces it with the
            // progress dialog as soon as its coroutine starts.
            dialogUiStateFlow.value = MessageDialogUiState(
                title = { stringResource(R.string.download_language) },
                text = { stringResource(R.string.download_language_message, languageName) },
                onConfirm = { installLanguage(catalogLocaleIso3, languageName) },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    /**
     * The progress dialog and the install run in the same coroutine, so closing the dialog can
     * cancel that coroutine through this@launch.
     */
    private fun installLanguage(catalogLocaleIso3: LocaleIso3, languageName: String) {
        viewModelScope.launch {
            // closing the progress dialog stops the running download
            dialogUiStateFlow.value = MessageDialogUiState(
                title = { languageName },
                onDismiss = {
                    directDownloader.canceled = true
                    dialogUiStateFlow.dismissDialog()
                    this@launch.cancel()
                },
                onDismissRequest = {
                    directDownloader.canceled = true
                    dialogUiStateFlow.dismissDialog()
                    this@launch.cancel()
                },
            )
            // The progress dialog is dismissed and navigation happens only when the catalog of the
            // language is installed and the dialog was not closed.
            if (catalogAssetsUtil.installOrUpdateCatalog(catalogLocaleIso3) && isActive) {
                // Reached only if the install returned true and the coroutine was not cancelled by
                // closing the dialog, so a closed dialog never triggers navigation.
                dialogUiStateFlow.dismissDialog()
                // onDownloadSuccess launches its own coroutine, so the root collection lookup runs
                // after this one finishes its step.
                onDownloadSuccess(catalogLocaleIso3)
            }
        }
    }
}
