/*
 * Builds the study plan overlay content as three nested composable levels, each creating the next
 * with the same fields. Level 0 applies AppTheme, level 1 adds a Surface in the theme's web view
 * background color at zero alpha, and level 2 shows StudyPlanOverlayCard. Every level can skip its
 * body when Compose reports its inputs unchanged.
 */
package org.valnoria.ldssa.ui.web

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.platform.ComposeView
import io.ktor.http.`Url$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.LocalAppColors

// Composable content of the study plan overlay; classId selects the nesting level
class ContentWebViewLambda8(
    val planName: String,
    val planDescription: String,
    val isPlanActive: Boolean,
    val contentWebView: ContentWebView,
    val composeView: ComposeView,
    val classId: Int,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                // When the low two bits of changed equal 2, shouldExecute may skip the body, and
                // skipToGroupEnd must then run in its place.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    AppTheme(false, rememberComposableLambda(466798891, ContentWebViewLambda8(planName, planDescription, isPlanActive, contentWebView, composeView, 1), composer), composer, 384, 3)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // copy(0.0f) sets alpha to zero, so the surface paints no visible background.
                    Surface(null, null, composer.consume(LocalAppColors).webViewBackground.color.copy(0.0f), 0L, 0.0f, 0.0f, rememberComposableLambda(-1748287376, ContentWebViewLambda8(planName, planDescription, isPlanActive, contentWebView, composeView, 2), composer), composer, 12582912, 123)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = composerValue as Composer
                val changed = changedValue as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val view = contentWebView
                    val changedInstance = composer.changedInstance(view)
                    // Remembered slots are read by position, so the two rememberedValue reads must
                    // keep this order on every recomposition. Each slot is refilled only when it
                    // is empty or when its keyed instance changed.
                    var rememberedItemAction = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (changedInstance || rememberedItemAction === empty) {
                        // Branch 1 of ContentWebViewLambda7 ignores its argument and launches the
                        // overlay item's block, so the Boolean passed by the card has no effect
                        // there.
                        rememberedItemAction = ContentWebViewLambda7(view, 1)
                        composer.updateRememberedValue(rememberedItemAction)
                    }
                    val onItemAction = rememberedItemAction as (Boolean) -> Unit
                    // This callback captures both views, so a change in either one rebuilds it.
                    val viewsChanged = composer.changedInstance(view) or composer.changedInstance(composeView)
                    var rememberedViewAction = composer.rememberedValue()
                    if (viewsChanged || rememberedViewAction === empty) {
                        rememberedViewAction = `Url$$ExternalSyntheticLambda1`(27, view, composeView)
                        composer.updateRememberedValue(rememberedViewAction)
                    }
                    val onViewAction = rememberedViewAction as () -> Unit
                    StudyPlanOverlayCard(planName, planDescription, isPlanActive, onItemAction, onViewAction, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
