/*
 * Sends the study plan overlay for the current item: its title, the stored plan name, its
 * completed flag and a density-scaled position.
 */
package org.valnoria.ldssa.ux.content.item.web

suspend fun ContentViewerViewModel.runShowStudyPlanOverlay(location: Float) {
    // Returns without sending anything when no study plan item is set.
    val item = studyPlanItemForOverlay ?: return
    val baseDensity = ldsUiUtil.getDeviceDisplayDensity(application)
    val title = item.title
    // Second overlay text, read from the user data database by item id
    val subtitle = studyPlanRepository.userDataDatabase.studyPlanItemDao().findStudyPlanNameById(item.id) ?: ""
    // The location is multiplied by display density and truncated, so 100.5 at density 2 gives
    // 201.
    webViewEventChannel.sendAsync(
        ContentViewerViewModel.WebViewEvent.ShowStudyPlanOverlay(
            title,
            subtitle,
            item.completed,
            (location * baseDensity).toInt(),
        ),
    )
}
