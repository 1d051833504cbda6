/*
 * Content slot passed to the scaffold by MusicAccompanistScreenLambda21. When the composer
 * requires work, it remembers its own NavController-based callback, keyed on the controller
 * instance like the outer one but built with a different selector. It then renders
 * MusicAccompanistContent with the state, flag, value and that callback.
 */
package org.valnoria.ldssa.ux.content.item.accompanist

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.navigation.NavController
import androidx.navigation.`NavController$$ExternalSyntheticLambda0`

class MusicAccompanistScreenLambda24
(private val value: Long,
 private val controller: NavController,
 private val state: MusicAccompanistUiState,
 private val flag: Boolean) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        val composer = composer as ComposerImpl
        if (composer.shouldExecute((changed and 17) != 16, changed and 1)) {
            val paddingValues = controller
            val trailing = composer.rememberedValue()
            // Rebuilt on first composition or when the controller instance changes, so the content
            // never keeps a callback bound to a stale controller.
            val rememberedValue = if (composer.changedInstance(paddingValues) || trailing === Composer.Empty) {
                val navController = controller
                val controller = `NavController$$ExternalSyntheticLambda0`(navController, 21)
                composer.updateRememberedValue(controller)
                controller
            } else trailing
            MusicAccompanistScreenKt.MusicAccompanistContent_T042LqI(state, flag, value, rememberedValue as Function0<*>, 0, composer, 0)
        } else composer.skipToGroupEnd()
    }
}
