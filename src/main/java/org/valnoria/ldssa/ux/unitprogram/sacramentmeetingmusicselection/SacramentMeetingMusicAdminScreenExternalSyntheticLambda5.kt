/*
 * Captures every argument of SacramentMeetingMusicViewAllList so that list can be recomposed on
 * its own with a fresh composer, passing the arguments through unchanged.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlinx.datetime.DayOfWeek

class SacramentMeetingMusicAdminScreenExternalSyntheticLambda5(
    val enabled: Boolean,
    val items: List<*>,
    val dayOfWeek: DayOfWeek,
    val onClick: Function0<*>,
    val width: Float,
    val selectedItems: List<*>,
    val uiState: SacramentMeetingMusicAdminUiState,
    val visible: Boolean,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changedArg: Any?): Any? {
        // The stored changed flags are ORed with 1 before updating, so bit 1 is always set on the
        // re-call.
        SacramentMeetingMusicAdminScreenKt.SacramentMeetingMusicViewAllList_iHT_50w(enabled, items, dayOfWeek, onClick, width, selectedItems, uiState, visible, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(changed or 1))
        return Unit
    }
}
