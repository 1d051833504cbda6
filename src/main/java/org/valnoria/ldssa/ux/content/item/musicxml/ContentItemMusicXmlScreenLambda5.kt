/*
 * Renders one piece of Compose content, picked by classId, from the captured state flow. Branch 0
 * draws RestrictedMusicEmptyState, branches 1 to 3 draw access request or single blessing cards,
 * and any other id draws the compact access request card. Each branch passes the same three
 * things: the flow, the composer, and flags built by AnchoredGroupPath.updateChangedFlags(1).
 */
package org.valnoria.ldssa.ux.content.item.musicxml

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlin.ResultKt
import kotlin.collections.MapsKt__MapsKt
import kotlinx.coroutines.flow.StateFlow

// classId selects which card is recomposed with the captured state flow
class ContentItemMusicXmlScreenLambda5(
    @JvmField val stateFlow: StateFlow<*>,
    ignored: Int,
    @JvmField val classId: Int
) : Function2<ComposerImpl, Int, Unit> {

    override fun invoke(composer: ComposerImpl, changed: Int) {
        // Only ids 0 to 3 have their own branches, so any other value, including a negative one,
        // reaches the else branch.
        when (classId) {
            0 -> {
                // The flags come from the constant 1, not from the incoming changed value.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                MapsKt__MapsKt.RestrictedMusicEmptyState(stateFlow, composer, updateChangedFlags)
            }
            1 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.MediumAccessRequestCard(stateFlow, composer, updateChangedFlags)
            }
            2 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.CompactSingleBlessingCard(stateFlow, composer, updateChangedFlags)
            }
            3 -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.MediumSingleBlessingCard(stateFlow, composer, updateChangedFlags)
            }
            else -> {
                // Every branch builds its flags the same way, so only the card function called
                // depends on classId.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                ResultKt.CompactAccessRequestCard(stateFlow, composer, updateChangedFlags)
            }
        }
    }
}
