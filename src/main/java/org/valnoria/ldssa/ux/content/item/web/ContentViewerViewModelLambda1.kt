/*
 * Forwards pairs of values into ContentViewerViewModel, with classId choosing between search-match
 * counters, find-on-page counts and a video's install progress.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valnoria.ldssa.download.InstallProgress

// classId selects which of the merged lambda bodies runs
class ContentViewerViewModelLambda1(
    val model: ContentViewerViewModel,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // p1 is the current position and p2 the total; both are stored before
                // updateSearchMatchPositionText runs, so it reads the new values.
                p1 as Int
                p2 as Int
                model.totalMarkCount = p2
                model.markCurrentPosition = p1
                model.updateSearchMatchPositionText()
            }
            1 -> {
                p1 as Int
                p2 as Int
                model.findOnPageDataFlow.value = FindOnPageData(p1, p2)
            }
            else -> {
                // This branch handles every classId other than 0 and 1.
                p1 as VideoAssetId
                p2 as InstallProgress
                model.setInstallProgress(p1, p2)
            }
        }
        return Unit
    }
}
