/*
 * Wraps a QuickLinksUiState and a changed mask in a two-argument function that runs QuickLinksCard
 * again with the composer it is given. Both classId branches make the same call, so classId does
 * not change the result.
 */
package org.valnoria.ldssa.ux.home.cards.quicklinks

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.google.firebase.firestore.index.IndexByteEncoder

class QuickLinksCardLambda0(
    val state: QuickLinksUiState,
    val changed: Int,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // composer must be a ComposerImpl and changedFlags must be an Int, or these casts throw
        // ClassCastException.
        val composerImpl = composer as ComposerImpl
        changedFlags as Int
        when (classId) {
            0 -> {
                // The lowest bit of the stored mask is set before it goes into updateChangedFlags,
                // so a stored changed of 6 is passed in as 7.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                IndexByteEncoder.AscendingIndexByteEncoder.QuickLinksCard(state, composerImpl, updateChangedFlags)
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
                IndexByteEncoder.AscendingIndexByteEncoder.QuickLinksCard(state, composerImpl, updateChangedFlags)
            }
        }
        return Unit
    }
}
