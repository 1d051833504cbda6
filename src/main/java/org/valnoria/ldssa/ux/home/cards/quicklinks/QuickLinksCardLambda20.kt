/*
 * A click handler that forwards the captured collectionInfo to onCollectionClick whatever
 * QuickLinkInfo is passed in; all four classId paths make the same call.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.QuickLinkInfo

class QuickLinksCardLambda20(
    val onCollectionClick: (CollectionInfo) -> Unit,
    val collectionInfo: CollectionInfo,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        // A null argument, or one that is not a QuickLinkInfo, throws here before the callback
        // runs.
        it as QuickLinkInfo
        when (classId) {
            0 -> onCollectionClick.invoke(collectionInfo)
            1 -> onCollectionClick.invoke(collectionInfo)
            2 -> onCollectionClick.invoke(collectionInfo)
            else -> onCollectionClick.invoke(collectionInfo)
        }
        return Unit
    }
}
