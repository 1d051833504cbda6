/*
 * A click handler that ignores which QuickLinkInfo was clicked and calls onGeneralConferenceClick
 * with the info captured when it was created; both classId paths do the same.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.QuickLinkInfo

class QuickLinksCardLambda19(
    val onGeneralConferenceClick: (GeneralConferenceInfo) -> Unit,
    val generalConferenceInfo: GeneralConferenceInfo,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        // The argument must be a non-null QuickLinkInfo or this cast throws, even though its value
        // is not used.
        it as QuickLinkInfo
        when (classId) {
            0 -> onGeneralConferenceClick.invoke(generalConferenceInfo)
            else -> onGeneralConferenceClick.invoke(generalConferenceInfo)
        }
        return Unit
    }
}
