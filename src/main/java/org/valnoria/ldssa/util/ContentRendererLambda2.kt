/*
 * Holds small one-method callback objects, each built around one captured value and run through
 * invoke. Several run a single SQL statement on a SQLiteConnection in the same order: prepare,
 * bind the value to placeholder 1, step, then close the statement in a finally block so it is
 * released even when binding, reading or mapping throws. The query ones map rows into domain id
 * and entity types and report a missing row as null. The rest forward their argument to a view
 * model, a UI state callback, a view or a flow, or start a repository write in a coroutine scope.
 * No state is shared between the classes, and none of them needs any other to be called first.
 */
package org.valnoria.ldssa.util

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.google.android.material.shape.ShapeAppearanceModel
import io.grpc.CallOptions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.jsoup.nodes.Element
import org.jsoup.safety.Safelist
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.shared.model.db.types.UnitProgramSyncItemType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramEntityStatus
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitem
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemDao_Impl
import org.valnoria.ldssa.shared.model.db.userdata.playlist.PlaylistDao_Impl
import org.valnoria.ldssa.shared.model.domain.AiSearchThreadId
import org.valnoria.ldssa.shared.model.domain.LocaleIso2
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.annotation.AidAnnotation
import org.valnoria.ldssa.shared.model.domain.content.ContentData
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgress
import org.valnoria.ldssa.ui.compose.KeepScreenOnDispose
import org.valnoria.ldssa.ui.compose.dialog.DaySelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModel
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModelData
import org.valnoria.ldssa.ui.notification.ui.AlarmMutablePermissionState
import org.valnoria.ldssa.ui.web.LinkContentWebView
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantViewModel
import org.valnoria.ldssa.ux.aisearchassistant.GetAiSearchAssistantUiStateUseCase
import org.valnoria.ldssa.ux.aisearchassistant.chatbubble.ChatRowData
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryViewModel
import org.valnoria.ldssa.ux.annotations.note.NoteEditorScreenViewModel
import org.valnoria.mobile.navigation.NavAction

/**
 * Gives the text of one line element of a paragraph, indented by four spaces unless it is the
 * first "p.line" element inside that paragraph. For a paragraph whose lines read "a", "b" and "c",
 * calling it on each line gives "a", "    b" and "    c".
 */
internal class IndentedLineText(
    private val paragraph: Element,
) : Function1<Element, String> {
    override fun invoke(line: Element): String {
        val outText = line.text()
        // The selection is run again on every call, so formatting all lines of one paragraph
        // repeats the same search once per line.
        val lines = paragraph.select("p.line")
        // every line except the first one is indented
        return if (line != lines.firstOrNull()) "    $outText" else outText
    }
}

/**
 * Deletes every SearchTerm row whose locale column equals the captured locale's value, without
 * returning a count.
 */
internal class DeleteSearchTermsByLocale(
    private val locale: LocaleIso2?,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM SearchTerm WHERE locale = ?")
        try {
            var _argIndex: Int = 1
            val _tmpLocale: String? = locale?.value
            // A null locale binds SQL NULL. Because "locale = NULL" never matches in SQL, that
            // call deletes nothing and does not remove rows whose locale is NULL.
            if (_tmpLocale == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpLocale)
            }
            // A DELETE produces no result rows, so one step runs the whole statement.
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Deletes UnitProgramItem rows whose stored status matches the captured status.
 */
internal class DeleteUnitProgramItemsByStatus(
    private val status: UnitProgramEntityStatus,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM UnitProgramItem WHERE status = ?")
        try {
            var _argIndex: Int = 1
            // The status is stored as an integer: ACTIVE is 0 and every other value is 1. So
            // passing ACTIVE removes rows holding 0, and any other status removes rows holding 1.
            val _tmp: Int = if (status == UnitProgramEntityStatus.ACTIVE) 0 else 1
            _stmt.bindLong(_argIndex, _tmp.toLong())
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Clears the dirty flag and sets syncedToServer on each UnitProgramItem whose id appears in
 * UnitProgramSyncStatus under the captured sync item type. Rows outside that subquery keep their
 * flags.
 */
internal class MarkUnitProgramItemsSynced(
    private val syncItemType: UnitProgramSyncItemType,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("UPDATE UnitProgramItem SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM UnitProgramSyncStatus WHERE syncItemType = ?)")
        try {
            var _argIndex: Int = 1
            // The type is written as its constant name, so "UNIT_PROGRAM_ITEM" matches only rows
            // stored with that exact text. This when has no else branch, so adding a constant to
            // the enum stops compilation until a branch is added here.
            val _tmp: String = when (syncItemType) {
                UnitProgramSyncItemType.UNKNOWN -> "UNKNOWN"
                UnitProgramSyncItemType.UNIT_PROGRAM_ITEM -> "UNIT_PROGRAM_ITEM"
            }
            _stmt.bindText(_argIndex, _tmp)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Loads at most one UnitProgramSubitem by id and returns null when no row matches. A null id binds
 * SQL NULL, which matches no row, so the result is then null.
 */
internal class FindUnitProgramSubitemById(
    private val subitemId: UnitProgramSubitemId?,
) : Function1<SQLiteConnection, UnitProgramSubitem?> {
    override fun invoke(_connection: SQLiteConnection): UnitProgramSubitem? {
        val _stmt: SQLiteStatement = _connection.prepare("\n        SELECT *\n        FROM UnitProgramSubitem\n        WHERE id = ?\n    ")
        try {
            var _argIndex: Int = 1
            val _tmpId: String? = subitemId?.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            // Column positions are looked up by name before stepping. A missing column throws at
            // once instead of reading the wrong field.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUnitProgramItemId: Int = getColumnIndexOrThrow(_stmt, "unitProgramItemId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "subType")
            val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfImageRenditions: Int = getColumnIndexOrThrow(_stmt, "imageRenditions")
            val _columnIndexOfImageAssetId: Int = getColumnIndexOrThrow(_stmt, "imageAssetId")
            val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
            val _result: UnitProgramSubitem?
            if (_stmt.step()) {
                val _tmpId_1: UnitProgramSubitemId?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfId)
                }
                if (_tmp != null) {
                    _tmpId_1 = UnitProgramSubitemId(_tmp)
                } else {
                    _tmpId_1 = null
                }
                // A row with a NULL id or a NULL unitProgramItemId throws IllegalStateException
                // rather than building a subitem with missing keys.
                if (_tmpId_1 == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId', but it was NULL.")
                }
                val _tmpUnitProgramItemId: UnitProgramItemId?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfUnitProgramItemId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfUnitProgramItemId)
                }
                if (_tmp_1 != null) {
                    _tmpUnitProgramItemId = UnitProgramItemId(_tmp_1)
                } else {
                    _tmpUnitProgramItemId = null
                }
                if (_tmpUnitProgramItemId == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.UnitProgramItemId', but it was NULL.")
                }
                // The type and subType text goes through the enum converters of
                // UnitProgramSubitemDao_Impl. The same is true of title: these three columns are
                // read without a NULL check.
                val _tmpType: UnitProgramSubitemType = UnitProgramSubitemDao_Impl.__UnitProgramSubitemType_stringToEnum(_stmt.getText(_columnIndexOfType))
                val _tmpSubType: UnitProgramSubitemSubType = UnitProgramSubitemDao_Impl.__UnitProgramSubitemSubType_stringToEnum(_stmt.getText(_columnIndexOfSubType))
                val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpNumber: String?
                if (_stmt.isNull(_columnIndexOfNumber)) {
                    _tmpNumber = null
                } else {
                    _tmpNumber = _stmt.getText(_columnIndexOfNumber)
                }
                val _tmpUrl: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                }
                val _tmpImageRenditions: ImageRenditions?
                val _tmp_2: String?
                if (_stmt.isNull(_columnIndexOfImageRenditions)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getText(_columnIndexOfImageRenditions)
                }
                if (_tmp_2 == null) {
                    _tmpImageRenditions = null
                } else {
                    // The stored text is wrapped as it is in ImageRenditions. Only a NULL column
                    // gives null here; a blank string is still wrapped.
                    _tmpImageRenditions = ImageRenditions(_tmp_2)
                }
                val _tmpImageAssetId: ImageAssetId?
                val _tmp_3: String?
                if (_stmt.isNull(_columnIndexOfImageAssetId)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = _stmt.getText(_columnIndexOfImageAssetId)
                }
                // Unlike renditions, a blank asset id is treated like NULL. For example, "" or "
                // " gives null, and only non-blank text becomes an ImageAssetId.
                if (_tmp_3 == null || _tmp_3.isBlank()) {
                    _tmpImageAssetId = null
                } else {
                    _tmpImageAssetId = ImageAssetId(_tmp_3)
                }
                // The column is read as a Long and narrowed to Int, so a value outside the Int
                // range would wrap instead of failing.
                val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
                _result = UnitProgramSubitem(
                    id = _tmpId_1,
                    unitProgramItemId = _tmpUnitProgramItemId,
                    type = _tmpType,
                    subType = _tmpSubType,
                    title = _tmpTitle,
                    description = _tmpDescription,
                    number = _tmpNumber,
                    url = _tmpUrl,
                    imageRenditions = _tmpImageRenditions,
                    imageAssetId = _tmpImageAssetId,
                    position = _tmpPosition,
                )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Lists the ids of playlists marked dirty with the captured share type, in the order SQLite
 * returns them. It gives an empty list when none match.
 */
internal class FindDirtyPlaylistIdsByShareType(
    private val shareType: ShareType,
) : Function1<SQLiteConnection, List<PlaylistId>> {
    override fun invoke(_connection: SQLiteConnection): List<PlaylistId> {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT id FROM Playlist WHERE dirty = 1 AND shareType = ?")
        try {
            var _argIndex: Int = 1
            // The share type is turned into its stored text by the PlaylistDao_Impl converter, so
            // the filter depends on that mapping staying in step with what was written.
            val _tmp: String = PlaylistDao_Impl.__ShareType_enumToString(shareType)
            _stmt.bindText(_argIndex, _tmp)
            val _result: MutableList<PlaylistId> = mutableListOf()
            while (_stmt.step()) {
                val _item: PlaylistId?
                val _tmpId: String? = _stmt.getText(0)
                if (_tmpId != null) {
                    _item = PlaylistId(_tmpId)
                } else {
                    _item = null
                }
                if (_item == null) {
                    error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.PlaylistId', but it was NULL.")
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Looks up which study plan owns the captured reminder.
 */
internal class FindStudyPlanIdByReminderId(
    private val reminderId: StudyPlanReminderId,
) : Function1<SQLiteConnection, StudyPlanId?> {
    override fun invoke(_connection: SQLiteConnection): StudyPlanId? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT studyPlanId FROM StudyPlanReminder WHERE id = ?")
        try {
            var _argIndex: Int = 1
            val _tmpId: String? = reminderId.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: StudyPlanId?
            if (_stmt.step()) {
                val _tmpStudyPlanId: StudyPlanId?
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                if (_tmp != null) {
                    _tmpStudyPlanId = StudyPlanId(_tmp)
                } else {
                    _tmpStudyPlanId = null
                }
                _result = _tmpStudyPlanId
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Looks up which study plan owns the captured schedule. It has the same shape as the reminder
 * lookup but reads StudyPlanSchedule.
 */
internal class FindStudyPlanIdByScheduleId(
    private val scheduleId: StudyPlanScheduleId,
) : Function1<SQLiteConnection, StudyPlanId?> {
    override fun invoke(_connection: SQLiteConnection): StudyPlanId? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT studyPlanId FROM StudyPlanSchedule WHERE id = ?")
        try {
            var _argIndex: Int = 1
            val _tmpId: String? = scheduleId.value
            if (_tmpId == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmpId)
            }
            val _result: StudyPlanId?
            if (_stmt.step()) {
                val _tmpStudyPlanId: StudyPlanId?
                val _tmp: String?
                if (_stmt.isNull(0)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(0)
                }
                if (_tmp != null) {
                    _tmpStudyPlanId = StudyPlanId(_tmp)
                } else {
                    _tmpStudyPlanId = null
                }
                _result = _tmpStudyPlanId
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}

/**
 * Binds the captured paragraph aid to placeholder 1 of a statement prepared by its caller. The
 * caller owns the statement and must close it.
 */
internal class BindParagraphAid(
    private val paragraphAid: ParagraphAid,
) : Function1<SQLiteStatement, Unit> {
    override fun invoke(statement: SQLiteStatement) {
        statement.bindText(1, paragraphAid.value)
    }
}

/**
 * Stores each progress report as the current value of the sync object's state flow, where the
 * flow's collectors can read it.
 */
internal class UpdateAnnotationSyncProgress(
    private val annotationSync: AnnotationSync,
) : Function1<AnnotationSyncProgress, Unit> {
    override fun invoke(progress: AnnotationSyncProgress) {
        annotationSync._syncStateFlow.value = progress
    }
}

/**
 * Creates a plain TextView and copies only the font size from the style. No other style attribute
 * is applied.
 */
internal class CreateStyledTextView(
    private val textStyle: TextStyle,
) : Function1<Context, TextView> {
    override fun invoke(context: Context): TextView {
        return TextView(context).apply {
            // The number is taken without its unit, and the textSize setter treats it as scaled
            // pixels. So a 16.sp style gives a 16sp view.
            textSize = textStyle.fontSize.value
        }
    }
}

/**
 * Replaces the view's text with the captured text each time it is called.
 */
internal class SetTextViewText(
    private val text: CharSequence?,
) : Function1<TextView, Unit> {
    override fun invoke(textView: TextView) {
        textView.text = text
    }
}

/**
 * Turns keep-screen-on on for the view as soon as the effect starts. Whatever runs when the effect
 * leaves is left to the returned KeepScreenOnDispose.
 */
internal class KeepScreenOnEffect(
    private val view: View,
) : Function1<DisposableEffectScope, KeepScreenOnDispose> {
    override fun invoke(scope: DisposableEffectScope): KeepScreenOnDispose {
        view.keepScreenOn = true
        return KeepScreenOnDispose(view, 0)
    }
}

/**
 * Passes the chosen days straight to the dialog state's confirm callback.
 */
internal class ConfirmSelectedDays(
    private val uiState: DaySelectionDialogUiState,
) : Function1<SelectedDaysOfWeek, Unit> {
    override fun invoke(selectedDays: SelectedDaysOfWeek) {
        uiState.onConfirm(selectedDays)
    }
}

/**
 * Stores the tag sort setting in a coroutine started in the repository's app scope. invoke returns
 * before the write finishes, and the write is not tied to the caller's lifetime.
 */
internal class SetTagSortType(
    private val pdfUtil: PdfUtil,
) : Function1<TagSortType, Unit> {
    override fun invoke(sortType: TagSortType) {
        val settingsRepository = pdfUtil.fileSystem as SettingsRepository
        settingsRepository.appScope.launch {
            settingsRepository.setTagSortType(sortType)
        }
    }
}

/**
 * Loads the captured HTML string into the web view. Relative links and resources are resolved
 * against the content's base URL, and no history URL is given.
 */
internal class LoadContentData(
    private val contentData: ContentData,
) : Function1<LinkContentWebView, Unit> {
    override fun invoke(view: LinkContentWebView) {
        view.loadDataWithBaseURL(contentData.baseUrl, contentData.content, "text/html", "utf-8", null)
    }
}

/**
 * Stores the list-mode setting in a coroutine on the repository's app scope, so the call returns
 * at once and the setting is saved afterwards.
 */
internal class SetListMode(
    private val builder: ShapeAppearanceModel.Builder,
) : Function1<Boolean, Unit> {
    override fun invoke(listMode: Boolean) {
        val settingsRepository = builder.bottomRightCorner as SettingsRepository
        settingsRepository.appScope.launch {
            settingsRepository.setListMode(listMode)
        }
    }
}

/**
 * Builds a new NoteEditorDialogViewModel on every call. It combines the dialog state's annotation
 * id and folder id with a use case taken from the factory's view model component.
 */
internal class CreateNoteEditorDialogViewModel(
    private val uiState: NoteEditorDialogUiState,
) : Function1<`DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`, NoteEditorDialogViewModel> {
    override fun invoke(factory: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`): NoteEditorDialogViewModel {
        val data = NoteEditorDialogViewModelData(uiState.annotationId, uiState.folderId)
        val noteEditorUiStateUseCase = factory.`this$0`.viewModelCImpl.getNoteEditorUiStateUseCase()
        return NoteEditorDialogViewModel(data, noteEditorUiStateUseCase)
    }
}

/**
 * Forwards each navigation action to the note editor dialog's view model.
 */
internal class NoteEditorDialogNavigate(
    private val viewModel: NoteEditorDialogViewModel,
) : Function1<NavAction, Unit> {
    override fun invoke(navAction: NavAction) {
        viewModel.navigate(navAction)
    }
}

/**
 * Does nothing when the effect starts. All of its work is left to the returned KeepScreenOnDispose
 * built from the permission state.
 */
internal class AlarmPermissionDisposeEffect(
    private val permissionState: AlarmMutablePermissionState,
) : Function1<DisposableEffectScope, KeepScreenOnDispose> {
    override fun invoke(scope: DisposableEffectScope): KeepScreenOnDispose {
        return KeepScreenOnDispose(permissionState, 17)
    }
}

/**
 * Forwards each navigation action to the AI search assistant view model.
 */
internal class AiSearchAssistantNavigate(
    private val viewModel: AiSearchAssistantViewModel,
) : Function1<NavAction, Unit> {
    override fun invoke(navAction: NavAction) {
        viewModel.navigate(navAction)
    }
}

/**
 * Writes the message into the use case's message flow. Each call replaces the previous value, so
 * only the latest message stays readable.
 */
internal class UpdateAiSearchAssistantMessage(
    private val useCase: GetAiSearchAssistantUiStateUseCase,
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        useCase.messageFlow.value = message
    }
}

/**
 * Records text measurements after each layout: the line count, the right edge of the last line and
 * the whole text width. With 3 lines, for example, lastLineWidth comes from getLineRight(2).
 */
internal class UpdateChatRowLayout(
    private val chatRowData: ChatRowData,
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val lineCount = textLayoutResult.multiParagraph.lineCount
        chatRowData.lineCount = lineCount
        chatRowData.lastLineWidth = textLayoutResult.getLineRight(lineCount - 1)
        chatRowData.textWidth = textLayoutResult.size.width
    }
}

/**
 * Forwards each navigation action to the AI search history view model.
 */
internal class AiSearchAssistantHistoryNavigate(
    private val viewModel: AiSearchAssistantHistoryViewModel,
) : Function1<NavAction, Unit> {
    override fun invoke(navAction: NavAction) {
        viewModel.navigate(navAction)
    }
}

/**
 * Deletes one AI search thread in a coroutine on the repository's app scope and its IO dispatcher.
 * The caller returns before the deletion runs.
 */
internal class DeleteAiSearchThread(
    private val safelist: Safelist,
) : Function1<AiSearchThreadId, Unit> {
    override fun invoke(threadId: AiSearchThreadId) {
        val repository = safelist.attributes as AiSearchAssistantRepository
        repository.appScope.launch(repository.ioDispatcher) {
            repository.deleteThread(threadId)
        }
    }
}

/**
 * Pushes the given annotation into a flow as its current value. Collectors of the flow get only
 * the most recent annotation.
 */
internal class UpdateAidAnnotation(
    private val builder: CallOptions.Builder,
) : Function1<AidAnnotation, Unit> {
    override fun invoke(aidAnnotation: AidAnnotation) {
        @Suppress("UNCHECKED_CAST")
        val annotationFlow = builder.maxOutboundMessageSize as MutableStateFlow<AidAnnotation?>
        annotationFlow.value = aidAnnotation
    }
}

/**
 * Forwards each navigation action to the note editor screen's view model.
 */
internal class NoteEditorScreenNavigate(
    private val viewModel: NoteEditorScreenViewModel,
) : Function1<NavAction, Unit> {
    override fun invoke(navAction: NavAction) {
        viewModel.navigate(navAction)
    }
}
