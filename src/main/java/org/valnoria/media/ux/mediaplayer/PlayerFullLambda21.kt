/*
 * Calls one of four unrelated composables again from two untyped arguments: PlayerControls,
 * ContentDirectoryChildScreen, AcknowledgementWebview or LanguageSelectionContent. The variant
 * decides how first and second are cast. Both the changed flags, with bit 0x1 set, and
 * defaultFlags are passed through.
 */
package org.valnoria.media.ux.mediaplayer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryChildScreen
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel
import org.valnoria.mobile.about.ux.about.AcknowledgementWebview
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionContent
import org.valnoria.mobile.ui.compose.material3.language.LanguageSelectionUiState

class PlayerFullLambda21(
    private val first: Any,
    private val second: Any,
    private val changed: Int,
    private val defaultFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    // variant picks which composable is restarted; first and second hold its two arguments
    public override fun invoke(composer: Composer, force: Int) {
        // Each branch casts first and second to that composable's parameter types, so a pair
        // stored for a different variant throws ClassCastException here. The Map cast in the last
        // branch checks only for Map at runtime, so wrong key or value types surface later, where
        // they are used.
        when (variant) {
            0 -> PlayerControls(first as AnchoredMediaPlayerUiState, second as Modifier,
                    composer, updateChangedFlags(changed or 0x1), defaultFlags)
            1 -> ContentDirectoryChildScreen(first as NavController,
                    second as ContentDirectoryItemsViewModel, composer, updateChangedFlags(changed or
                    0x1), defaultFlags)
            // The star-projected cast checks only that first is a StateFlow, not what type of
            // value it emits.
            2 -> AcknowledgementWebview(first as StateFlow<*>, second as Modifier, composer,
                    updateChangedFlags(changed or 0x1), defaultFlags)
            else -> LanguageSelectionContent(first as LanguageSelectionUiState,
                    second as Map<String, Boolean>, composer, updateChangedFlags(changed or 0x1),
                    defaultFlags)
        }
    }
}
