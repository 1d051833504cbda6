/*
 * Wraps a filter text field as a two-argument composable callback. It keeps the field's text,
 * state flow, modifier and three handlers. On invoke it passes them, with the given composer, to
 * either the tags or the folders filter text field, as chosen by kind.
 */
package org.valnoria.ldssa.ux.annotations.tags

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.annotations.folders.FoldersScreenKt

class TagsFilterLambda(
    val text: String,
    val flow: StateFlow<*>,
    val modifier: Modifier,
    val onChange: Function1<*, *>,
    val onClear: Function0<*>,
    val onDone: Function1<*, *>,
    // Accepted but not used; the call below always passes its own changed flags.
    changed: Int,
    val kind: Int,
) : Function2<ComposerImpl, Int, Unit> {
    override fun invoke(p1: ComposerImpl, p2: Int) {
        // The changed flags are rebuilt from the constant 1 instead of from p2, so the incoming p2
        // never reaches either field.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(1)
        // Only kind 0 selects the tags field; every other value, not just 1, selects the folders
        // field.
        if (kind == 0) {
            TagsScreenKt.TagsFilterTextField(
                text,
                flow,
                modifier,
                onChange,
                onClear,
                onDone,
                p1,
                updateChangedFlags,
            )
        } else {
            FoldersScreenKt.FoldersFilterTextField(
                text,
                flow,
                modifier,
                onChange,
                onClear,
                onDone,
                p1,
                updateChangedFlags,
            )
        }
    }
}
