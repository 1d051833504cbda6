/*
 * Turns single-argument UI callbacks into view model calls, and each classId picks one callback.
 * Most branches cast the argument to the type they expect, then launch the work in the view
 * model's app scope on its IO dispatcher. So invoke returns before that work finishes. The
 * navigation branches call navigate directly instead. A wrong argument type throws
 * ClassCastException at the cast.
 */
package org.valnoria.ldssa.ux.customcollection.items

import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

// classId selects which single-argument callback of the view model this instance implements
class CustomCollectionDirectoryScreenLambda4(val viewModel: CustomCollectionDirectoryViewModel, val classId: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // Any classId other than 0 to 5 runs the position-update branch.
        when (this.classId) {
            0 -> {
                val screenId = input as ScreenId
                viewModel.appScope.launch(viewModel.ioDispatcher) { viewModel.saveScreenState(screenId) }
            }
            1 -> {
                val action = input as NavAction
                viewModel.navigate(action)
            }
            2 -> {
                val action = input as NavAction
                viewModel.navigate(action)
            }
            3 -> {
                val text = input as String
                // The id is read before the launch, so the coroutine uses the value current at the
                // time of the click.
                val customCollectionId = viewModel.customCollectionId
                viewModel.appScope.launch(viewModel.ioDispatcher) {
                    viewModel.renameCustomCollection(customCollectionId, text)
                }
                // The dialog is dismissed at once, without waiting for the rename to complete.
                viewModel.dialogUiStateFlow.dismissDialog()
            }
            4 -> {
                val id = input as CustomCollectionItemId
                viewModel.appScope.launch(viewModel.ioDispatcher) {
                    viewModel.removeCustomCollectionItem(id)
                }
            }
            5 -> {
                val item = input as CatalogDirectoryItem
                viewModel.appScope.launch(viewModel.ioDispatcher) {
                    viewModel.shareItem(item)
                }
            }
            else -> {
                // At runtime only the List type is checked, because element types are erased.
                @Suppress("UNCHECKED_CAST")
                val customCollectionItemIds = input as List<CustomCollectionItemId>
                viewModel.appScope.launch(viewModel.ioDispatcher) {
                    viewModel.updateCustomCollectionItemPositions(customCollectionItemIds)
                }
            }
        }
    }

}
