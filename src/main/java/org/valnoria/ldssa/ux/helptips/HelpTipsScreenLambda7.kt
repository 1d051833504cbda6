/*
 * Provides two composable content lambdas over one HelpUiState, selected by classId. Branch 0
 * renders HelpTipsContent for the state. Any other classId renders two transparent list items, one
 * that opens the user guide and one that sends feedback, each wired to a remembered
 * HelpTipsScreenLambda3. Both branches take the composer as the second argument and the changed
 * flags as the third, and both call skipToGroupEnd when the composer says the body need not run.
 */
package org.valnoria.ldssa.ux.helptips

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ListItemKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import org.valnoria.mobile.ui.compose.material3.listitem.ListItemExtKt

class HelpTipsScreenLambda7 : (Any?, Any?, Any?) -> Unit {
    @JvmField
    val classId: Int
    @JvmField
    val helpUiState: HelpUiState

    constructor(helpUiState: HelpUiState, classId: Int) {
        this.classId = classId
        this.helpUiState = helpUiState
    }

    /**
     * p1 is not read; p2 must be a ComposerImpl and p3 an Int, or the casts fail.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val state = this.helpUiState
        when (this.classId) {
            0 -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                // shouldExecute decides from the changed flags whether the body runs. When it
                // returns false, skipToGroupEnd must be called so the composer moves past the
                // group's existing content.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    HelpTipsScreenKt.HelpTipsContent(state, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as ComposerImpl
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // remembered click handlers are recreated only when the ui state instance changes
                    val stateChanged = composer.changedInstance(state)
                    // rememberedValue returns what this slot held in the previous composition, or
                    // Composer.Empty on the first one; either case triggers a new handler below.
                    var userGuideClick = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (stateChanged || userGuideClick === empty) {
                        userGuideClick = HelpTipsScreenLambda3(state, 0)
                        composer.updateRememberedValue(userGuideClick)
                    }
                    // The remembered handler becomes the row's click action, so tapping the row
                    // calls onUserGuideClick.
                    val modifier = ImageKt.`clickable_oSLSa3U$default`(
                        Modifier,
                        false,
                        null,
                        null,
                        userGuideClick as Function0<*>,
                        15
                    )
                    val elevation = ListItemDefaults.Elevation
                    val transparentContainerColors = ListItemExtKt.transparentContainerColors_YDsKvHw(composer)
                    // The content slots come from shared lambdas in HelpTipsScreenKt; across the
                    // two rows only those lambdas, the modifier and the colors differ.
                    ListItemKt.ListItem_HXNGIdc(
                        HelpTipsScreenKt.`_lambda$_1483925914`,
                        modifier,
                        null,
                        null,
                        HelpTipsScreenKt.`_lambda$_195155230`,
                        null,
                        transparentContainerColors,
                        0f,
                        0f,
                        composer,
                        24582,
                        428
                    )
                    // Remembered slots are matched by call order, so this second read must stay
                    // after the first on every composition. classId 3 falls to the else branch,
                    // which calls onSendFeedbackClick.
                    val stateChanged2 = composer.changedInstance(state)
                    var sendFeedbackClick = composer.rememberedValue()
                    if (stateChanged2 || sendFeedbackClick === empty) {
                        sendFeedbackClick = HelpTipsScreenLambda3(state, 3)
                        composer.updateRememberedValue(sendFeedbackClick)
                    }
                    val modifier2 = ImageKt.`clickable_oSLSa3U$default`(
                        Modifier,
                        false,
                        null,
                        null,
                        sendFeedbackClick as Function0<*>,
                        15
                    )
                    val transparentContainerColors2 = ListItemExtKt.transparentContainerColors_YDsKvHw(composer)
                    ListItemKt.ListItem_HXNGIdc(
                        HelpTipsScreenKt.`_lambda$_80075761`,
                        modifier2,
                        null,
                        null,
                        HelpTipsScreenKt.`lambda$1477970315`,
                        null,
                        transparentContainerColors2,
                        0f,
                        0f,
                        composer,
                        24582,
                        428
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
