/*
 * Performs one of nine annotation-screen actions on an AllAnnotationsViewModel, casting the
 * untyped argument to the type its case expects. Navigation cases hand a route to the view model.
 * Dialog cases publish a new dialog state to dialogUiStateFlow, with callbacks bound to that same
 * flow. Data cases launch a coroutine block on one of the view model's scopes. An argument of the
 * wrong type fails with a ClassCastException at the cast.
 */
package org.valnoria.ldssa.ux.annotations.allannotations

import androidx.datastore.core.`DataStoreImpl$data$1$3`
import androidx.lifecycle.viewModelScope
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsLambda0
import org.valnoria.ldssa.ux.annotations.AnnotationDialogsLambda1
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModelNewTag1
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.mobile.navigation.NavAction
import org.slf4j.`Logger$_CC`

// label selects which screen action this callback performs
class AllAnnotationsScreenLambda4(

    val viewModel: AllAnnotationsViewModel,
    val label: Int
) : Function1<Any, Unit> {

    override fun invoke(obj: Any) {
        when (this.label) {
            0 -> {
                val screenId = obj as ScreenId
                // Launched on appScope with the view model's IO dispatcher. Cases 4 and 5 use
                // viewModelScope instead, so their work is cancelled when the view model is
                // cleared.
                viewModel.appScope.launch(viewModel.ioDispatcher, block = TagsViewModelNewTag1(7, viewModel, screenId, null))
            }

            1 -> {
                val annotationId = obj as AnnotationId
                val route = `Logger$_CC`.m("annotationInfo/", annotationId.value, "<this>")
                // Unlike the other navigation cases, this one wraps the route in
                // NavAction.Navigate and passes no second argument.
                viewModel.navigate(NavAction.Navigate(route))
            }

            2 -> {
                val annotationId = obj as AnnotationId
                val dialogUiStateFlow = viewModel.dialogUiStateFlow
                // All three callbacks get the same flow this case writes to, and the integer
                // chooses which behavior each wrapper runs.
                val onDismiss = AnnotationDialogsLambda0(dialogUiStateFlow, 3)
                val onFirstAction = AnnotationDialogsLambda1(dialogUiStateFlow, 3)
                val onSecondAction = AnnotationDialogsLambda1(dialogUiStateFlow, 4)
                dialogUiStateFlow.value = NoteEditorDialogUiState(annotationId, null, onDismiss, onFirstAction, onSecondAction)
            }

            3 -> {
                val annotationId = obj as AnnotationId
                viewModel.navigate(SingleAnnotationRoute.createRoute(annotationId, null), false)
            }

            4 -> {
                val link = obj as Link
                viewModel.viewModelScope.launch(block = `DataStoreImpl$data$1$3`(23, link, viewModel, null))
            }

            5 -> {
                val annotationId = obj as AnnotationId
                viewModel.viewModelScope.launch(block = TagsViewModelNewTag1(6, viewModel, annotationId, null))
            }

            6 -> {
                val tagId = obj as TagId
                viewModel.navigate(TagItemsRoute.createRoute(tagId), false)
            }

            7 -> {
                val annotationId = obj as AnnotationId
                val dialogUiStateFlow = viewModel.dialogUiStateFlow
                // Built like the note editor callbacks, but with codes 1, 6 and 7 instead of 3, 3
                // and 4.
                val onDismiss = AnnotationDialogsLambda0(dialogUiStateFlow, 1)
                val onFirstAction = AnnotationDialogsLambda1(dialogUiStateFlow, 6)
                val onSecondAction = AnnotationDialogsLambda1(dialogUiStateFlow, 7)
                dialogUiStateFlow.value = TagSelectionDialogUiState(annotationId, onDismiss, onFirstAction, onSecondAction)
            }

            else -> {
                // Every label outside 0 to 7, for example 8, ends up here, so it opens a folder's
                // items.
                val folderId = obj as FolderId
                viewModel.navigate(FolderItemsRoute.createRoute(folderId), false)
            }
        }
    }
}
