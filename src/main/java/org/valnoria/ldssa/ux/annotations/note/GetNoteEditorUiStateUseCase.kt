/*
 * Builds the note editor's state on each call. The stored note is read once, and its title and
 * content seed state flows that the editor's callbacks write to. A local save function is shared
 * by finishing, by leaving edit mode and by the folder, tag and link actions. The captured
 * noteAnnotationId is state shared by all of them. A new note has no id until its first non-blank
 * save creates a folder annotation. After that, every save, reload and delete uses that id.
 */
package org.valnoria.ldssa.ux.annotations.note

import org.valnoria.documenteditor.EditorToolbarEvent
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * Loads the note of an annotation (or starts a new one, in the given folder when there is one) and
 * builds the editor's state: the text flows and the save, delete, print, share and selection
 * actions.
 */
class GetNoteEditorUiStateUseCase(
    private val annotationRepository: AnnotationRepository,
    private val screensRepository: ScreensRepository,
    private val analyticsUtil: AnalyticsUtil,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
) {
    /**
     * Scope held by the instance and shared by every editor state it builds; each callback below
     * launches here, so the callback returns at once while the database work and navigation
     * follow.
     */
    private val scope = MainScope()

    /** Title and content of a note, handed to the screen to print or share. */
    data class NoteTextData(val title: String, val content: String)

    suspend fun getNoteEditorUiState(
        annotationId: AnnotationId?,
        folderId: FolderId?,
        navigate: (NavAction) -> Unit = {},
    ): NoteEditorUiState {
        // A null annotationId means a new note, so no lookup happens and both texts start empty; a
        // missing note row also gives empty texts.
        val existingNote = annotationId?.let { annotationRepository.userDataDatabase.noteDao().findByAnnotationId(it) }
        // Kept in a var so that the first save of a new note can record the annotation it creates
        // for every later call.
        var noteAnnotationId: AnnotationId? = annotationId

        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        val titleTextFlow = MutableStateFlow(existingNote?.title.orEmpty())
        val contentTextFlow = MutableStateFlow(existingNote?.content.orEmpty())
        val printDataFlow = MutableStateFlow<Any?>(null)
        // Carries both editor toolbar events and share data. A StateFlow drops a value equal to
        // its current one, so resetToolbarEventFlow must set it back to null before the same
        // event, such as a second Undo, can be sent again.
        val toolbarEventFlow = MutableStateFlow<Any?>(null)
        // The title field is shown for a note that has a title, or once the user asks for it.
        val enableTitleFlow = MutableStateFlow(!existingNote?.title.isNullOrEmpty())

        // Saves the texts, creating the note's annotation first when this is a new note. Returns
        // the annotation id, or null when a new note is still empty.
        suspend fun save(): AnnotationId? {
            val title = titleTextFlow.value
            val content = contentTextFlow.value
            // For a new note, a blank title and content (for example "  " and "") return null
            // without creating anything. With no folderId, no annotation is created and null is
            // returned too. Otherwise the new annotation's id is stored so that later calls reuse
            // it.
            val id = noteAnnotationId ?: run {
                if (title.isBlank() && content.isBlank()) return null
                val annotation = folderId?.let { annotationRepository.createFolderAnnotation(it) } ?: return null
                annotation.id.also { noteAnnotationId = it }
            }
            val existing = annotationRepository.userDataDatabase.noteDao().findByAnnotationId(id)
            // Null and empty count as equal. A stored title of null and a current title of "",
            // with unchanged content, write nothing and leave the last-modified time and sync
            // alone.
            if (existing?.title.orEmpty() != title || existing?.content.orEmpty() != content) {
                annotationRepository.saveNoteRecord(Note(id, title, content))
                annotationRepository.updateAnnotationLastModifiedAndScheduleSync(id)
            }
            return id
        }

        fun saveAndOpenAnnotation() {
            scope.launch {
                // Navigates to the single annotation screen only when save produced an id; a blank
                // new note stays on the editor.
                save()?.let { navigate(NavAction.Navigate(SingleAnnotationRoute.createRoute(it, null))) }
            }
        }

        // isSaved is fixed by whether a note existed when this state was built; a later first save
        // does not change it.
        return NoteEditorUiState.Ready(
            dialogUiStateFlow = dialogUiStateFlow,
            onFinishClick = {
                scope.launch {
                    // The pop waits for the save to finish. It happens even when save returns
                    // null, so a blank new note is left without being stored.
                    save()
                    navigate(NavAction.Pop())
                }
            },
            titleTextFlow = titleTextFlow,
            contentTextFlow = contentTextFlow,
            enableTitleFlow = enableTitleFlow,
            fontSizeFlow = MutableStateFlow(DEFAULT_FONT_SIZE),
            printDataFlow = printDataFlow,
            toolbarEventFlow = toolbarEventFlow,
            isSaved = existingNote != null,
            onTitleChange = { titleTextFlow.value = it },
            onContentChange = { contentTextFlow.value = it },
            onToolbarItemClick = { toolbarEventFlow.value = it },
            onPrintClick = { printDataFlow.value = NoteTextData(titleTextFlow.value, contentTextFlow.value) },
            onShareClick = { toolbarEventFlow.value = NoteTextData(titleTextFlow.value, contentTextFlow.value) },
            onSelectFoldersClick = { saveAndOpenAnnotation() },
            onSelectTagsClick = { saveAndOpenAnnotation() },
            onSelectLinksClick = { saveAndOpenAnnotation() },
            onDeleteClick = {
                dialogUiStateFlow.value = MessageDialogUiState(
                    title = { stringResource(R.string.delete_note) },
                    text = { stringResource(R.string.delete_note_message) },
                    confirmButtonText = { stringResource(R.string.delete) },
                    onConfirm = {
                        dialogUiStateFlow.dismissDialog()
                        scope.launch {
                            // Without an id, as for a new note never saved, nothing is deleted and
                            // confirming only pops the screen.
                            noteAnnotationId?.let { id ->
                                annotationRepository.userDataDatabase.noteDao().deleteNoteByAnnotationId(id)
                                annotationRepository.updateAnnotationLastModifiedAndScheduleSync(id)
                            }
                            navigate(NavAction.Pop())
                        }
                    },
                    onDismiss = { dialogUiStateFlow.dismissDialog() },
                    onDismissRequest = { dialogUiStateFlow.dismissDialog() },
                )
            },
            resetToolbarEventFlow = { toolbarEventFlow.value = null },
            undo = { toolbarEventFlow.value = EditorToolbarEvent.Undo },
            redo = { toolbarEventFlow.value = EditorToolbarEvent.Redo },
            setNoteTitleSettingTrue = { enableTitleFlow.value = true },
            // Puts the last saved title and content back into the editor.
            setEditableNoteLatestVersion = {
                scope.launch {
                    // Reloads only when there is an id and a stored note for it; otherwise the
                    // current texts stay as they are.
                    noteAnnotationId?.let { annotationRepository.userDataDatabase.noteDao().findByAnnotationId(it) }?.let { note ->
                        titleTextFlow.value = note.title.orEmpty()
                        contentTextFlow.value = note.content.orEmpty()
                    }
                }
            },
            // Leaving edit mode saves the texts.
            setEditableEditMode = { editMode -> if (!editMode) scope.launch { save() } },
        )
    }

    companion object {
        /**
         * Starting value of the editor's fontSizeFlow; nothing in this class changes it.
         */
        private const val DEFAULT_FONT_SIZE = 16f
    }
}
