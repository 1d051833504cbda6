/*
 * Composable body for the link dialog, with the branch chosen by the type field. Type 0 reads
 * typeState and shows either the link selection or the paragraph selection, adding 16.dp of bottom
 * padding only when withPadding is set. Any other type draws a full-size Surface inside the safe
 * drawing area. That Surface's content is a remembered LinkDialogLambda0 built from the same
 * captured values with type 0, so the outer call always nests the inner one. Both paths follow the
 * composer's skip check and call skipToGroupEnd when nothing needs to be redrawn.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class LinkDialogLambda0(
    val linkState: LinkDialogInternalUiState,
    val uiState: LinkDialogUiState,
    val withPadding: Boolean,
    val model: LinkDialogViewModel,
    val typeState: State<LinkDialogType>,
    val type: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ) {
        val composerImpl = composer as ComposerImpl
        val flags = changed as Int
        when (type) {
            0 -> {
                // The first argument is true unless the two lowest bits of flags equal 2. For
                // example, flags 2 gives false, so the composer may skip, while flags 0 or 1 gives
                // true and forces execution.
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // Ordinal 0 shows the link selection, ordinal 1 the paragraph selection
                    when (typeState.value.ordinal) {
                        0 -> {
                            composerImpl.startReplaceGroup(-346581247)
                            LinkDialogKt.LinkSelect(
                                linkState,
                                uiState.annotationId,
                                Modifier.padding(bottom = if (withPadding) 16.dp else 0.dp),
                                uiState.onDismissRequest,
                                composerImpl,
                                0,
                            )
                            composerImpl.endReplaceGroup()
                        }

                        1 -> {
                            composerImpl.startReplaceGroup(-346170714)
                            LinkDialogKt.ParagraphSelect(
                                model,
                                Modifier.padding(bottom = if (withPadding) 16.dp else 0.dp),
                                composerImpl,
                                0,
                            )
                            composerImpl.endReplaceGroup()
                        }

                        else -> {
                            // Ordinals past 1 open and close an empty group before throwing
                            // NoWhenBranchMatchedException, so the start and end calls stay
                            // paired.
                            composerImpl.startReplaceGroup(1374291534)
                            composerImpl.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                // Full screen surface hosting the dialog content
                if (composerImpl.shouldExecute((flags and 3) != 2, flags and 1)) {
                    // The content lambda is remembered under its own key, so recomposing this
                    // surface reuses it. Only that inner lambda reads typeState.value; this branch
                    // never does.
                    SurfaceKt.Surface_T9BRK9s(
                        Modifier.fillMaxSize().safeDrawingPadding(),
                        null,
                        0L,
                        0L,
                        0f,
                        0f,
                        Expect_jvmKt.rememberComposableLambda(
                            -1071194444,
                            LinkDialogLambda0(linkState, uiState, withPadding, model, typeState, 0),
                            composerImpl,
                        ),
                        composerImpl,
                        12582912,
                        126,
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
