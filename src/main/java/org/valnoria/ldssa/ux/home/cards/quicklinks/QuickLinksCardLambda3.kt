/*
 * Routes a clicked item to one of the three callbacks held on QuickLinksUiState. classId picks the
 * callback, and the argument is cast to the matching info type. Ids 0 and 3 go to
 * onScripturesClick, 1 and 4 go to onGeneralConferenceClick, and 2 and any other id go to
 * onMusicClick.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import org.valnoria.ldssa.shared.model.domain.homescreen.CollectionInfo
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo

class QuickLinksCardLambda3(
    val state: QuickLinksUiState,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (classId) {
            0 -> {
                // The cast throws ClassCastException if the argument's type does not match the
                // chosen callback, for example a GeneralConferenceInfo sent with id 0.
                val info = it as CollectionInfo
                state.onScripturesClick.invoke(info)
            }
            1 -> {
                val info = it as GeneralConferenceInfo
                state.onGeneralConferenceClick.invoke(info)
            }
            2 -> {
                val info = it as CollectionInfo
                state.onMusicClick.invoke(info)
            }
            3 -> {
                val info = it as CollectionInfo
                state.onScripturesClick.invoke(info)
            }
            4 -> {
                val info = it as GeneralConferenceInfo
                state.onGeneralConferenceClick.invoke(info)
            }
            else -> {
                val info = it as CollectionInfo
                state.onMusicClick.invoke(info)
            }
        }
        return Unit
    }
}
