/*
 * Routes a single untyped value to ContentTopicSubdirectoryViewModel according to variant. Variant
 * 0 treats it as a ScreenId and starts a coroutine on appScope with ioDispatcher. Variants 1 and 2
 * pass it as a NavAction to navigate, and any higher variant treats it as a SubitemId and launches
 * on viewModelScope.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.ux.content.item.ContentViewModel1
import org.valnoria.ldssa.ux.content.item.ContentViewModelPrintPdf1
import org.valnoria.mobile.navigation.NavAction

class ContentTopicSubdirectoryScreenKtExternalSyntheticLambda7(
    val viewModel: ContentTopicSubdirectoryViewModel,
    // Selects which of the merged lambda bodies runs
    val variant: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (variant) {
            0 -> {
                // Each branch casts value directly, so a value of another type throws a
                // ClassCastException.
                val screenId = value as ScreenId
                viewModel.appScope.launch(viewModel.ioDispatcher, block = ContentViewModelPrintPdf1(9, viewModel, screenId, null))
            }
            1 -> {
                val navAction = value as NavAction
                viewModel.navigate(navAction)
            }
            2 -> {
                val navAction = value as NavAction
                viewModel.navigate(navAction)
            }
            else -> {
                val subitemId = value as SubitemId
                viewModel.viewModelScope.launch(block = ContentViewModel1(13, viewModel, subitemId, null))
            }
        }
    }
}
