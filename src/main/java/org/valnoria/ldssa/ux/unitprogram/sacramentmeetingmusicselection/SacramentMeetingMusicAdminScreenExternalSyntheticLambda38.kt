/*
 * Holds a navigation controller and view model so the hymns selection screen can be recomposed
 * later with a given composer. Each classId branch makes the same
 * SacramentMeetingHymnsSelectionScreen call with changed flags derived from 1, then returns Unit.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavController

class SacramentMeetingMusicAdminScreenExternalSyntheticLambda38(
    val navController: NavController,
    val viewModel: SacramentMeetingMusicAdminViewModel,
    changed: Int,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        when (classId) {
            // The composer is cast to ComposerImpl, so any other composer type throws
            // ClassCastException here.
            0 -> SacramentMeetingMusicAdminScreenKt.SacramentMeetingHymnsSelectionScreen(navController, viewModel, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            1 -> SacramentMeetingMusicAdminScreenKt.SacramentMeetingHymnsSelectionScreen(navController, viewModel, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
            else -> SacramentMeetingMusicAdminScreenKt.SacramentMeetingHymnsSelectionScreen(navController, viewModel, composer as ComposerImpl, AnchoredGroupPath.updateChangedFlags(1))
        }
        return Unit
    }
}
