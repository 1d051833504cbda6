/*
 * Holds every argument of the custom collection catalog directory grid or list composable, so that
 * composable can be called again later with only a composer. The state flow, item list, callbacks
 * and scroll position pass through unchanged. Only the composer and the changed flags are supplied
 * per call, and kind picks which composable receives them.
 */
package org.valnoria.ldssa.ux.customcollection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.ComposerImpl
import com.google.firebase.firestore.index.`IndexByteEncoder$AscendingIndexByteEncoder`
import kotlin.uuid.UuidKt
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.util.ScrollPosition

/**
 * Recomposes the custom collection catalog directory grid (kind 0) or list (any other kind).
 */
class CustomCollectionsCatalogDirectoryGridKtExternalSyntheticLambda4(
    stateFlow: StateFlow<*>,
    @JvmField val items: List<*>,
    @JvmField val onItemClick: Function2<*, *, *>,
    @JvmField val onItemMove: Function2<*, *, *>,
    @JvmField val scrollPosition: ScrollPosition,
    @JvmField val onScrollPositionChange: Function2<*, *, *>,
    @JvmField val onDragEnd: Function0<*>,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kept as Any and cast back to StateFlow on each call.
     */
    @JvmField val stateFlow: Any = stateFlow

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as ComposerImpl
                // The changedArg passed in is ignored. The flags come from changedFlags with bit 1
                // set, passed through AnchoredGroupPath.updateChangedFlags.
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                UuidKt.CustomCollectionsCatalogDirectoryGrid(
                    stateFlow as StateFlow<*>, items, onItemClick, onItemMove, scrollPosition,
                    onScrollPositionChange, onDragEnd, composer, updateChangedFlags,
                )
            }
            else -> {
                val composer = composerArg as ComposerImpl
                val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changedFlags or 1)
                // Takes the same argument list as the grid branch, so both composables must keep
                // matching parameters.
                `IndexByteEncoder$AscendingIndexByteEncoder`.CustomCollectionsCatalogDirectoryList(
                    stateFlow as StateFlow<*>, items, onItemClick, onItemMove, scrollPosition,
                    onScrollPositionChange, onDragEnd, composer, updateChangedFlags,
                )
            }
        }
        return Unit
    }
}
