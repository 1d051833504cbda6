/*
 * Draws the trailing action for a tag item inside composition. It remembers a callback bound to
 * onAction and the item, then shows either an icon button or a filled icon toggle button that uses
 * it. The remembered callback is reused across recompositions until onAction or the item changes,
 * so the button keeps the same handler between passes.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.material3.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.ui.web.`ContentWebView$$ExternalSyntheticLambda3`
import org.valnoria.ldssa.ux.`NavTrailTitleBarKt$$ExternalSyntheticLambda6`

class TagsItemActionLambda(
    val onAction: Function2<*, *, *>,
    val item: TagViewItem,
    val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(p1: ComposerImpl, p2: Int) {
        // The first argument is false only when the two low bits of p2 equal 2, for example p2 = 6
        // gives 6 and 3 = 2; in the skip case the group must still be closed by skipToGroupEnd.
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            // The non-short-circuit or makes both checks run, so each one records its current
            // argument in the composition even when the first already reports a change.
            val z = p1.changed(onAction) or p1.changedInstance(item)
            var localValue: Any? = p1.rememberedValue()
            // Empty means nothing has been remembered in this slot yet, as on first composition.
            if (z || localValue === Composer.Companion.Empty) {
                // Kind 0 builds a callback that is later cast to a no-argument function for the
                // icon button; any other kind builds one cast to a one-argument function for the
                // toggle.
                localValue = if (kind == 0) {
                    `NavTrailTitleBarKt$$ExternalSyntheticLambda6`(10, onAction, item)
                } else {
                    `ContentWebView$$ExternalSyntheticLambda3`(25, onAction, item)
                }
                p1.updateRememberedValue(localValue)
            }
            if (kind == 0) {
                CardKt.IconButton(
                    localValue as Function0<*>,
                    null,
                    false,
                    null,
                    null,
                    TagsScreenKt.`_lambda$_821587648`,
                    p1,
                    1572864,
                    62,
                )
            } else {
                // The toggle is always passed true as its checked state, so it never shows as
                // unchecked here.
                CardKt.FilledIconToggleButton(
                    true,
                    localValue as Function1<*, *>,
                    null,
                    false,
                    null,
                    null,
                    TagsScreenKt.`lambda$757903744`,
                    p1,
                    12582918,
                    124,
                )
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
