/*
 * Composable callbacks for the link dialog, both reading the list of link items from uiState. Type
 * 0 draws the top bar action IconButton, which is enabled only when that list is non-null and
 * non-empty. Any other type draws LinkChipsFlowRow with click and delete callbacks. Each callback
 * is kept in the composer's remembered slots and rebuilt only when linkState is a different
 * instance or the slot is still empty.
 */
package org.valnoria.ldssa.ui.compose.dialog

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.State

class LinkDialogLambda2(
    val linkState: LinkDialogInternalUiState,
    val uiState: State<List<LinkViewItem>?>,
    val type: Int,
) : Function3<Any?, Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        val composer = p2 as ComposerImpl
        val changed = p3 as Int
        when (type) {
            0 -> {
                // Execution is forced unless the bits 0x11 of changed equal 16. Changed 16 allows
                // skipping, while 17 or 0 does not.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val changedInstance = composer.changedInstance(linkState)
                    var onClick = composer.rememberedValue()
                    if (changedInstance || onClick === Composer.Empty) {
                        onClick = LinkDialogLambda9(linkState, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    // A null list and an empty list both disable the button.
                    CardKt.IconButton(
                        onClick as Function0<Unit>,
                        null,
                        uiState.value?.isNotEmpty() == true,
                        null,
                        null,
                        LinkDialogKt.topAppBarActionContent,
                        composer,
                        1572864,
                        58,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val linkViewItems = uiState.value
                    val changedInstance = composer.changedInstance(linkState)
                    var onLinkClick = composer.rememberedValue()
                    if (changedInstance || onLinkClick === Composer.Empty) {
                        onLinkClick = LinkDialogLambda13(linkState, 2)
                        composer.updateRememberedValue(onLinkClick)
                    }
                    // This second changedInstance and rememberedValue pair reads the next slots.
                    // Both pairs must keep this order across compositions, or each callback would
                    // be read from the other's slot.
                    val changedInstanceForDelete = composer.changedInstance(linkState)
                    var onDeleteLinkClick = composer.rememberedValue()
                    if (changedInstanceForDelete || onDeleteLinkClick === Composer.Empty) {
                        onDeleteLinkClick = LinkDialogLambda13(linkState, 3)
                        composer.updateRememberedValue(onDeleteLinkClick)
                    }
                    LinkDialogKt.LinkChipsFlowRow(
                        linkViewItems,
                        onLinkClick as Function1<Any?, Unit>,
                        onDeleteLinkClick as Function1<Any?, Unit>,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
