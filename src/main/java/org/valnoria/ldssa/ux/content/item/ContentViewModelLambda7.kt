/*
 * Runs ContentViewModel's no-argument callbacks, chosen by classId: scheduling an annotation sync,
 * opening the sidebar with an empty related-content list, clearing or setting print state,
 * navigating, or dismissing the dialog held in dialogUiStateFlow. The print-type branches set
 * printNowFlow before they dismiss the dialog.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.ux.content.item.web.ContentPrintType
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.mobile.navigation.asNavRoute

/**
 * No-argument callbacks of [ContentViewModel]; [classId] selects which one runs.
 */
class ContentViewModelLambda7(
    val viewModel: ContentViewModel,
    val classId: Int,
) : Function0<Any?> {

    /**
     * ClassIds 1 to 5 and 9 do the same work, and any classId past 13, or a negative one, only
     * dismisses the dialog, like 13. Every branch returns Unit.
     */
    override fun invoke(): Any? {
        val model = viewModel
        when (classId) {
            0 -> {
                model.workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE)
            }
            1 -> {
                model.openSidebar()
                // An empty list is passed here, while the one-argument callback's branch 8 passes
                // the selected highlight list.
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            2 -> {
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            3 -> {
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            4 -> {
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            5 -> {
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            6 -> {
                // Setting the flow to null clears the print UI state.
                model.printUiStateFlow.value = null
            }
            7 -> {
                val itemId = model.itemId
                val subitemId = model.selectedSubitemIdFlow.value
                // The route is built by hand as "contentSource/", the item id value, "/subitemId/"
                // and the id value of the subitem selected at call time.
                model.navigate(("contentSource/" + itemId.value + "/subitemId/" + subitemId.value).asNavRoute(), false)
            }
            8 -> {
                model.popBackStack(null, false)
            }
            9 -> {
                model.openSidebar()
                model.loadSidebarFullRelatedContentData(emptyList())
            }
            10 -> {
                // The print type is published first and the dialog is dismissed after it.
                model.printNowFlow.value = ContentPrintType.EVERYTHING
                dismissDialog(model.dialogUiStateFlow)
            }
            11 -> {
                model.printNowFlow.value = ContentPrintType.TWO_COLUMNS
                dismissDialog(model.dialogUiStateFlow)
            }
            12 -> {
                model.printNowFlow.value = ContentPrintType.TEXT_ONLY
                dismissDialog(model.dialogUiStateFlow)
            }
            13 -> {
                dismissDialog(model.dialogUiStateFlow)
            }
            else -> {
                dismissDialog(model.dialogUiStateFlow)
            }
        }
        return Unit
    }
}
