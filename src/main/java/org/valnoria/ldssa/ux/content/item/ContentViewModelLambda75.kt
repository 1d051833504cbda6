/*
 * Routes one-argument callbacks to ContentViewModel actions, using the classId fixed at
 * construction to pick the action. Each call casts its untyped argument to the type the branch
 * expects, forwards it to a view-model method or writes it into selectedSubitemIdFlow, and returns
 * Unit. Ids 0, 7 and 11 navigate, 4 and 8 open a sidebar annotation, 5 and 9 handle associated
 * text, and 6 and 10 select a subitem. Every other id saves related-content filters and closes the
 * dialog.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent.AssociatedText
import org.valnoria.ldssa.ux.content.item.ContentViewModel.RelatedContentFilterType
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog

/**
 * An instance stands for a single callback, because classId never changes and every call takes the
 * same branch.
 */
class ContentViewModelLambda75(
    val viewModel: ContentViewModel,
    val classId: Int,
) : (Any?) -> Any? {
    /**
     * If p1 is null or of the wrong type, the branch's cast throws ClassCastException before any
     * view-model call is made.
     */
    override fun invoke(p1: Any?): Any {
        when (this.classId) {
            0 -> {
                viewModel.navigate(p1 as NavAction)
            }

            1 -> { // (AnnotationId) -> Unit
                val annotationId = p1 as AnnotationId
                viewModel.deleteAnnotation(annotationId)
            }

            2 -> { // (AnnotationId) -> Unit
                val annotationId = p1 as AnnotationId
                viewModel.onNoteClick(annotationId)
            }

            3 -> { // (RelatedContentItem) -> Unit
                val relatedContentItem = p1 as RelatedContentItem
                viewModel.printPdf(relatedContentItem)
            }

            4 -> { // (AnnotationId) -> Unit
                val annotationId = p1 as AnnotationId
                viewModel.openSidebarAnnotation(annotationId)
            }

            5 -> { // (AssociatedText) -> Unit
                val associatedText = p1 as AssociatedText
                viewModel.onAssociatedTextClick(associatedText)
            }

            6 -> { // (SubitemId) -> Unit
                val subitemId = p1 as SubitemId
                // This branch stores the subitem by assigning the flow's value directly, without
                // calling a view-model method.
                viewModel.selectedSubitemIdFlow.value = subitemId
            }

            7 -> { // (NavAction) -> Unit
                val action = p1 as NavAction
                viewModel.navigate(action)
            }

            8 -> {
                viewModel.openSidebarAnnotation(p1 as AnnotationId)
            }

            9 -> { // (AssociatedText) -> Unit
                val associatedText = p1 as AssociatedText
                viewModel.onAssociatedTextClick(associatedText)
            }

            10 -> { // (SubitemId) -> Unit
                val subitemId = p1 as SubitemId
                viewModel.selectedSubitemIdFlow.value = subitemId
            }

            11 -> { // (NavAction) -> Unit
                val action = p1 as NavAction
                viewModel.navigate(action)
            }

            else -> {
                // The cast checks only that p1 is a List and not its element types, so an element
                // of another type never matches in contains.
                @Suppress("UNCHECKED_CAST")
                val filterTypeList = p1 as List<RelatedContentFilterType>
                filterTypeList.apply {
                    viewModel.apply {
                        val settingsRepository = viewModel.settingsRepository
                        // Each flag is true exactly when its type is in the list, so missing types
                        // are switched off. For [FOOTNOTES, IMAGES], footnotes and images become
                        // true and the other three false, and an empty list turns all five off.
                        settingsRepository.filterAnnotationsModeAsync(filterTypeList.contains(RelatedContentFilterType.ANNOTATIONS))
                        settingsRepository.filterFootnotesModeAsync(filterTypeList.contains(RelatedContentFilterType.FOOTNOTES))
                        settingsRepository.filterVideosModeAsync(filterTypeList.contains(RelatedContentFilterType.VIDEOS))
                        settingsRepository.filterImagesModeAsync(filterTypeList.contains(RelatedContentFilterType.IMAGES))
                        settingsRepository.filterPublicationsModeAsync(filterTypeList.contains(RelatedContentFilterType.PUBLICATIONS))
                        // The dialog is dismissed only after all five settings calls have been
                        // issued.
                        dialogUiStateFlow.dismissDialog()
                    }
                }
            }
        }
        return Unit
    }
}
