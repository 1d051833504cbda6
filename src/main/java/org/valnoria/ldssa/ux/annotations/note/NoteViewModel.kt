/*
 * Loads, creates, updates and deletes one note attached to an annotation or a folder, reading both
 * ids from the saved-state handle. Every editor action funnels into saveNote. It checks length
 * limits and wraps plain-text content, then creates, updates or deletes the note, and finally
 * sends the screen an event through the event channel. The note field decides between creating and
 * updating, so loadNote should run before edits are saved. Note creation holds a mutex and waits
 * for the insert, so overlapping saves do not both create a note.
 */
package org.valnoria.ldssa.ux.annotations.note

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.valnoria.documentedit.widget.TitleAndContentData
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.getNonInverseAnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.HtmlMarkdownConverter
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

class NoteViewModel(
    application: Application,
    settingsRepository: SettingsRepository,
    private val annotationRepository: AnnotationRepository,
    private val devSettingsRepository: DevSettingsRepository,
    internal val analytics: DefaultAnalytics,
    private val analyticsUtil: AnalyticsUtil,
    private val remoteConfig: RemoteConfig,
    private val screensRepository: ScreensRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * folderId is read once at construction. annotationId re-reads the handle on every access, so
     * it picks up the id written back after a note is created.
     */
    private val folderId: FolderId? = savedStateHandle.get<String>("folderId")?.let { FolderId(it) }
    val annotationId: AnnotationId?
        get() = savedStateHandle.get<String>("annotationId")?.let { AnnotationId(it) }

    internal val _eventChannel = ViewModelChannel(this)
    /**
     * eventChannel exposes the same instance as _eventChannel.
     */
    val eventChannel = _eventChannel

    /**
     * overageCount is how many characters the text is over the limit.
     */
    sealed class Event {
        class ErrorContentExceedsMaxChars(val overageCount: Int) : Event()
        class ErrorTitleExceedsMaxChars(val overageCount: Int) : Event()
        class NoteLoaded(val note: Note) : Event()
        class UpdateEditorDirtyHash(val savedTitleHash: String, val savedContentHash: String) : Event()
        class ShowCrossReferenceSelection(val locale: LocaleIso3, val selectedText: String) : Event()
        class ShowTags(val annotationId: AnnotationId) : Event()
        class ShowLinks(val locale: LocaleIso3, val annotationId: AnnotationId) : Event()
        class ShowFolders(val annotationId: AnnotationId) : Event()
        object Finished : Event()
        object Share : Event()
    }

    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    /**
     * The fallback value passed to stateInDefault is L on tablets (R.bool.tablet) and M otherwise.
     */
    val contentTextSizeFlow = settingsRepository.devicePreferenceDataSource.contentTextSizeTypePref.flow
        .stateInDefault(viewModelScope, if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M)

    /**
     * Null until loadNote finds a note or saveNote creates one, and saveNote uses it to choose
     * between creating and updating.
     */
    var note: Note? = null
    private val createNoteMutex = Mutex()

    /**
     * In dev mode, a positive dev override replaces the remote limit: "5000" gives 5000, while
     * "0", "-3" or non-numeric text fall back to remote config. Outside dev mode, only the remote
     * config value is used.
     */
    suspend fun getContentMaxCharacterCount(): Int {
        return if (GLConfig.devMode) {
            val value = devSettingsRepository.documentMaxCharactersFlow.first().toIntOrNull() ?: -1
            if (value > 0) devSettingsRepository.documentMaxCharactersFlow.first().toIntOrNull()
                ?: remoteConfig.getLong("maxCharactersAnnotationHtmlNote").toInt()
            else remoteConfig.getLong("maxCharactersAnnotationHtmlNote").toInt()
        } else {
            remoteConfig.getLong("maxCharactersAnnotationHtmlNote").toInt()
        }
    }

    /**
     * The title limit is a fixed 256 unless dev mode supplies a positive override.
     */
    suspend fun getTitleMaxCharacterCount(): Int {
        return if (GLConfig.devMode) {
            val value = devSettingsRepository.titleMaxCharactersFlow.first().toIntOrNull() ?: -1
            if (value > 0) devSettingsRepository.titleMaxCharactersFlow.first().toIntOrNull() ?: 256
            else 256
        } else {
            256
        }
    }

    /**
     * Every change is reported with the MARK annotation type, whatever kind of annotation the note
     * belongs to.
     */
    private suspend fun logAnalytics(locale: LocaleIso3, changeType: AnalyticsAnnotationChangeType) {
        // Analytics are skipped when there is no annotationId, or the annotation is on no subitem.
        val annotationId = this.annotationId ?: return
        val analyticsAnnotationType = AnalyticsAnnotationType.MARK
        val subitemId = annotationRepository.getSubitemIdByAnnotationId(annotationId) ?: return
        analyticsUtil.logContentAnnotatedSubItem(locale, subitemId, analyticsAnnotationType, changeType)
    }

    /**
     * Does nothing when no note is held. If the locale cannot be found, analytics are skipped, but
     * the save has already been written.
     */
    private suspend fun saveExistingNote(title: String, content: String) {
        val existingNote = note ?: return

        annotationRepository.saveNote(existingNote, title, content)
        val locale = annotationRepository.getLocaleByAnnotationId(existingNote.annotationId) ?: return
        logAnalytics(locale, AnalyticsAnnotationChangeType.UPDATE)
    }

    /**
     * At most one follow-up action runs, in priority order: finish, then tags, links, folders,
     * full edit.
     */
    suspend fun saveNote(data: TitleAndContentData, finish: Boolean = false, showTags: Boolean = false, showLinks: Boolean = false, showFolders: Boolean = false, fullEdit: Boolean = false) {
        val title = data.title
        var content = data.content
        val isTitleOrContentChanged = data.titleDirty || data.contentDirty
        val noteExists = note != null
        // With no note and nothing typed, finish just closes. Otherwise the method returns only
        // when there is no annotationId. With an annotationId it goes on: nothing is created, but
        // the hash event and follow-up actions still fire for that annotation.
        if (!noteExists && !title.isNotBlank() && !content.isNotBlank()) {
            if (finish) {
                _eventChannel.sendAsync(Event.Finished)
                return
            }
            if (annotationId == null) return
        }

        // clearing all text of an existing note deletes it
        if (noteExists && title.isBlank() && content.isBlank()) {
            // Deletion is launched without waiting, so saveNote returns before it completes.
            // Finished is sent after the delete whatever the finish flag was.
            viewModelScope.launch {
                val deletedAnnotationId = annotationId ?: return@launch
                annotationRepository.deleteNoteByAnnotationId(deletedAnnotationId)
                annotationRepository.getLocaleByAnnotationId(deletedAnnotationId)?.let { logAnalytics(it, AnalyticsAnnotationChangeType.DELETE) }
                _eventChannel.sendAsync(Event.Finished)
            }
            return
        }

        val titleMaxCharacterCount = getTitleMaxCharacterCount()
        // Limits are enforced only when something is dirty. For example, a 300-character title
        // against a limit of 256 sends an overage of 44.
        if (isTitleOrContentChanged && title.length > titleMaxCharacterCount) {
            _eventChannel.sendAsync(Event.ErrorTitleExceedsMaxChars(title.length - titleMaxCharacterCount))
            return
        }

        // plain text content is stored wrapped in a div
        if (content.isNotBlank() && !HtmlMarkdownConverter.HTML_PATTERN.matcher(content).find()) {
            content = "<div>$content</div>"
        }

        val contentMaxCharacterCount = getContentMaxCharacterCount()
        if (isTitleOrContentChanged && content.length > contentMaxCharacterCount) {
            _eventChannel.sendAsync(Event.ErrorContentExceedsMaxChars(content.length - contentMaxCharacterCount))
            return
        }

        // The note is checked again inside the lock, so a save that waited on another call's
        // creation becomes an update instead of a second insert.
        if (note == null && (title.isNotBlank() || content.isNotBlank())) createNoteMutex.withLock {
            if (note != null) { if (isTitleOrContentChanged) saveExistingNote(title, content); return@withLock }
            // Launching in appScope and joining keeps the lock held until note is assigned. The
            // insert also keeps running if the caller's scope is cancelled during the join.
            appScope.launch(ioDispatcher) {
                if (title.isBlank() && content.isBlank()) return@launch

                // A new note needs either an annotation to attach to or a folder to go in.
                if (annotationId == null && folderId == null) {
                    Logger.e { "Cannot save note, missing annotationId and folderId" }
                    return@launch
                }

                // Inverse ids are turned into their non-inverse form before saving, matching the
                // lookup in loadNote.
                val nonInverseAnnotationId = annotationId?.getNonInverseAnnotationId()
                val newNote = annotationRepository.saveNote(folderId, nonInverseAnnotationId, title, content)
                note = newNote
                // Writing the new id back means the annotationId getter now returns it, which the
                // later tag, link, folder and full-edit events rely on.
                savedStateHandle["annotationId"] = newNote.annotationId.value
                val locale = annotationRepository.getLocaleByAnnotationId(newNote.annotationId) ?: return@launch
                logAnalytics(locale, AnalyticsAnnotationChangeType.CREATE)
            }.join()
        } else if (isTitleOrContentChanged) {
            saveExistingNote(title, content)
        }

        // This is sent whenever validation passed, even if nothing was saved because nothing was
        // dirty.
        _eventChannel.sendAsync(Event.UpdateEditorDirtyHash(data.titleHash, data.contentHash))
        if (finish) {
            _eventChannel.sendAsync(Event.Finished)
        } else if (showTags) {
            annotationId?.let { _eventChannel.sendAsync(Event.ShowTags(it)) }
        } else if (showLinks) {
            // The locale comes from the annotation, else from the last visible screen. If neither
            // gives one, no event is sent.
            val locale = (annotationId?.let { annotationRepository.getLocaleByAnnotationId(it) }
                    ?: screensRepository.getLastVisibleScreenLocaleOrFallback()) ?: return
            annotationId?.let { _eventChannel.sendAsync(Event.ShowLinks(locale, it)) }
        } else if (showFolders) {
            annotationId?.let { _eventChannel.sendAsync(Event.ShowFolders(it)) }
        } else if (fullEdit) {
            annotationId?.let { navigate(NoteRoute.createRoute(it).asNavRoute(), false) }
        }
    }

    /**
     * A missing note leaves note null and sends no NoteLoaded event.
     */
    fun loadNote() {
        viewModelScope.launch {
            val loadAnnotationId = annotationId ?: return@launch
            note = annotationRepository.userDataDatabase.noteDao().findByAnnotationId(loadAnnotationId.getNonInverseAnnotationId())
            note?.let { _eventChannel.sendAsync(Event.NoteLoaded(it)) }
        }
    }

    /**
     * Runs in appScope on the IO dispatcher, so the save and the Finished event are not cancelled
     * when viewModelScope is cleared as the screen closes.
     */
    fun saveNoteAndFinish(titleAndContentData: TitleAndContentData) {
        appScope.launch(ioDispatcher) { saveNote(titleAndContentData, finish = true) }
    }

    fun onFullEdit(titleAndContentData: TitleAndContentData) {
        viewModelScope.launch { saveNote(titleAndContentData, fullEdit = true) }
    }

    fun onSelectFoldersClick(titleAndContentData: TitleAndContentData) {
        viewModelScope.launch { saveNote(titleAndContentData, showFolders = true) }
    }

    fun onSelectLinksClick(titleAndContentData: TitleAndContentData) {
        viewModelScope.launch { saveNote(titleAndContentData, showLinks = true) }
    }

    fun onSelectTagsClick(titleAndContentData: TitleAndContentData) {
        viewModelScope.launch { saveNote(titleAndContentData, showTags = true) }
    }

    /**
     * Unlike the other click handlers, this one does not save the note first.
     */
    fun onShowCrossReferenceSelectionClick(selectedText: String) {
        viewModelScope.launch {
            val locale = screensRepository.getLastVisibleScreenLocaleOrFallback() ?: return@launch
            _eventChannel.sendAsync(Event.ShowCrossReferenceSelection(locale, selectedText))
        }
    }
}
