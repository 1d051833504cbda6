/*
 * Loads the associated-content margin indicator data for the current item and subitem, and
 * publishes it to the model's flow for the view.
 */
package org.valnoria.ldssa.ux.content.item.web

internal class GetAssociatedContentMarginDataAction(private val model: ContentItemWebViewModel) {

    suspend fun invoke() {
        model.associatedContentMarginDataFlow.value =
            model.contentRepository.getAssociatedContentMarginIndicatorData(model.itemId, model.subitemId)
    }
}
