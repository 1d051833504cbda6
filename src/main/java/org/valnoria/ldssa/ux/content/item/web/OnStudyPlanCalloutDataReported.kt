/*
 * Scales the reported callout bounds by screen density and sends them as a ShowStudyPlanCallout
 * event.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.model.webview.content.dto.StudyPlanCalloutDataDto

internal fun ContentItemWebViewModel.onStudyPlanCalloutDataReported(calloutData: StudyPlanCalloutDataDto, density: Float) {
    // Convert the callout bounds to device pixels, keeping a start margin of at least 18
    val topPx = (calloutData.topPx * density).toInt()
    // Height is the scaled bottom minus the truncated scaled top.
    val heightPx = (calloutData.bottomPx * density).toInt() - topPx
    val calloutStartMarginPx = ((calloutData.leftPx - 18) * density).toInt()
    // Example: leftPx 30 at density 2 gives (30 - 18) * 2 = 24, while leftPx 20 gives 4, which
    // becomes 18.
    val leftPx = if (calloutStartMarginPx < 18) {
        18
    } else {
        calloutStartMarginPx
    }

    _eventChannel.sendAsync(
        ContentItemWebViewModel.Event.ShowStudyPlanCallout(
            top = topPx,
            height = heightPx,
            marginStart = leftPx,
        )
    )
}
