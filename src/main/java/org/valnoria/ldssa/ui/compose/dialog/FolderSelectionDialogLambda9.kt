/*
 * Two-argument composable callback over a FolderSelectionDialogUiState whose mode is set by the
 * constructor. The one-argument constructor gives the icon button variant, and the two-argument
 * one gives the variant that reruns LinkDialogKt.FolderSelectionDialog. The icon button variant
 * skips when the changed flags allow. Otherwise it builds or reuses a click handler and passes it,
 * with folderSelectionIconButtonContent, to IconButton.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.CardKt
import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import org.valnoria.ldssa.ui.web.LinkContentWebViewLambda2

/** Variant 0 draws the folder dialog icon button, variant 1 recomposes the folder selection dialog. */
class FolderSelectionDialogLambda9 : Function2<Any?, Any?, Any?> {
    @JvmField val classId: Int
    @JvmField val state: FolderSelectionDialogUiState

    constructor(state: FolderSelectionDialogUiState) {
        classId = 0
        this.state = state
    }

    constructor(state: FolderSelectionDialogUiState, changedFlags: Int) {
        classId = 1
        this.state = state
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = first as ComposerImpl
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val state = this.state
                    // The click handler lives in the composer's remembered slot. It is rebuilt
                    // only when the state instance differs from the last composition or nothing
                    // has been stored yet, so IconButton receives the same handler while the state
                    // is unchanged.
                    val changedInstance = composer.changedInstance(state)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick == Composer.Companion.Empty) {
                        onClick = LinkContentWebViewLambda2(state, 4)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.IconButton(onClick as Function0<*>, null, false, null, null, LinkDialogKt.folderSelectionIconButtonContent, composer, 1572864, 62)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = first as ComposerImpl
                // The second argument is ignored; the flags always come from
                // updateChangedFlags(1).
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
                LinkDialogKt.FolderSelectionDialog(state, composer, updateChangedFlags)
            }
        }
        return Unit
    }
}
