/*
 * Turns tags screen events into view model work, with classId picking the handler. Tag creation
 * and sort persistence run in coroutines, the filter text and dialog state are written straight
 * into their flows, and navigation goes through model.navigate. Cases 5 and 6 open dialogs whose
 * text comes from TagsScreenLambda0 and whose callbacks are bound to the model and the tapped tag.
 * Each call returns Unit, and a p0 of the wrong type fails its cast with ClassCastException.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.foundation.text.KeyboardOptions
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.JobKt
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType
import org.valnoria.ldssa.shared.model.repository.`DownloadCatalogRepository$delete$2$1`
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ui.web.ContentWebViewLambda3
import org.valnoria.ldssa.ux.NavTrailTitleBarLambda6
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogKt
import org.valnoria.mobile.ui.compose.material3.dialog.InputDialogUiState
import io.ktor.util.date.`GMTDate$$ExternalSyntheticLambda0`

// One class backs several view model callbacks of the tags screen; classId selects which one runs.
class TagsScreenLambda15(
    private val model: TagsViewModel,
    private val classId: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (classId) {
            0 -> {
                val screenId = p0 as ScreenId
                // Runs on model.appScope with the IO dispatcher instead of viewModelScope, so the
                // job's lifetime follows that scope rather than the view model.
                JobKt.`launch$default`(
                    model.appScope, model.ioDispatcher, null,
                    `TagsViewModel$newTag$1`(14, model, screenId, null), 2,
                )
            }
            1 -> {
                val text = p0 as String
                JobKt.`launch$default`(
                    model.viewModelScope, null, null,
                    `TagsViewModel$newTag$1`(0, model, text, null), 3,
                )
                // The dialog is dismissed right after the launch, without waiting for the
                // coroutine to finish.
                InputDialogKt.dismissDialog(model.dialogUiStateFlow)
            }
            2 -> {
                val filterText = p0 as String
                // Only stores the text in the flow; no coroutine is started here.
                model.filterTextFlow.value = filterText
            }
            3 -> {
                val sortType = p0 as TagSortType
                val settingsRepository: SettingsRepository = model.settingsRepository
                // The sort type is persisted on the settings repository's appScope, not on the
                // view model's scope.
                JobKt.`launch$default`(
                    settingsRepository.appScope, null, null,
                    `DownloadCatalogRepository$delete$2$1`(22, settingsRepository, sortType, null), 3,
                )
            }
            4 -> {
                val tagId = p0 as TagId
                model.navigate(TagItemsRoute.createRoute(tagId), false)
            }
            5 -> {
                val item = p0 as TagViewItem
                val dialogUiStateFlow = model.dialogUiStateFlow
                // A whole new state is built and assigned to dialogUiStateFlow, so it replaces
                // whatever dialog state was there. TagsScreenLambda0 with classId 2 supplies the
                // tag's current name.
                val state = InputDialogUiState(
                    TagsViewModelLambda9(0),
                    null,
                    TagsScreenLambda0(item, 2),
                    null,
                    KeyboardOptions(0, 0, 126),
                    true,
                    256,
                    ContentWebViewLambda3(26, model, item),
                    TagsViewModelLambda0(model, 1),
                    TagsViewModelLambda0(model, 2),
                    4918,
                )
                dialogUiStateFlow.value = state
            }
            6 -> {
                val item = p0 as TagViewItem
                // The message text comes from TagsScreenLambda0 with classId 3, which is the
                // delete_x_message string holding the tag's name. NavTrailTitleBarLambda6 is bound
                // to the model and to this item.
                InputDialogKt.`showMessageDialog$default`(
                    model.dialogUiStateFlow,
                    TagsViewModelLambda9(12),
                    TagsScreenLambda0(item, 3),
                    TagsViewModelLambda9(13),
                    null,
                    NavTrailTitleBarLambda6(11, model, item),
                    `GMTDate$$ExternalSyntheticLambda0`(7),
                    null,
                    296,
                )
            }
            7 -> {
                val it = p0 as NavAction
                // Case 7 and the default case both pass the action straight to the model.
                model.navigate(it)
            }
            else -> {
                val it = p0 as NavAction
                model.navigate(it)
            }
        }
        return Unit
    }
}
