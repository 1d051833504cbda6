/*
 * Shows the study plan overlay for the model's current study plan item, placed at the touch
 * location scaled to device pixels and labelled with the plan's name.
 */
package org.valnoria.ldssa.ux.content.item.web

internal open class ShowStudyPlanOverlayAction(
    private val model: ContentItemWebViewModel,
    private val location: Float
) {
    suspend fun run() {
        // Without a study plan item nothing is looked up or sent.
        val provider = model.studyPlanItemForOverlay ?: return

        val density = model.uiUtil.getDeviceDisplayDensity(model.application)
        val studyPlanName = provider.title

        // Name of the study plan that contains this item
        val planTitle = model.studyPlanRepository.studyPlanItemDao().findStudyPlanNameById(provider.id) ?: ""

        // The location is multiplied by display density and truncated; for example, 100f at
        // density 2.75 gives 275.
        model._eventChannel.sendAsync(
            ContentItemWebViewModel.Event.ShowStudyPlanOverlay(
                (location * density).toInt(),
                studyPlanName,
                planTitle,
                provider.completed
            )
        )
    }
}
