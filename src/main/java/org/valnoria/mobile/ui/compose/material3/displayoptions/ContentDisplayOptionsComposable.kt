/*
 * Calls ContentDisplayOptions with the flow, change callback, items and content captured at
 * construction, plus the composer it receives. Its (ComposerImpl?, Int) shape lets it be passed on
 * as a function value wherever that signature is expected.
 */
package org.valnoria.mobile.ui.compose.material3.displayoptions

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.media.ui.compose.ResizableIconButtonKt

internal class ContentDisplayOptionsComposable(
    private val dataFlow: StateFlow<*>,
    private val onDataChange: Function1<*, *>,
    private val items: List<*>,
    private val content: Function2<*, *, *>,
    changed: Int,
    private val classId: Int,
) : (ComposerImpl?, Int) -> Unit {
    override fun invoke(
        composer: ComposerImpl?,
        changed: Int
    ) {
        // Both branches make the same call with the same arguments, so classId does not change
        // what is invoked.
        when (classId) {
            0 -> {
                // The flags come from the fixed value 3073, not from the changed argument given to
                // invoke.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                ResizableIconButtonKt.ContentDisplayOptions(
                    dataFlow,
                    onDataChange,
                    items,
                    content,
                    composer,
                    updateChangedFlags,
                )
            }
            else -> {
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(3073)
                ResizableIconButtonKt.ContentDisplayOptions(
                    dataFlow,
                    onDataChange,
                    items,
                    content,
                    composer,
                    updateChangedFlags,
                )
            }
        }
    }
}
