/*
 * Captures every argument of a catalog directory grid or list call so that composable can be
 * called again later with a new composer. When invoked, it casts p1 to Composer, ignores p2, and
 * passes the stored arguments on in their original order.
 */
package org.valnoria.ldssa.ux.catalog.directory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldssa.util.ScrollPosition

/**
 * Recomposes CatalogDirectoryGrid (classId 0) or CatalogDirectoryList (other classIds) with the captured arguments.
 */
class CatalogDirectoryGridRecomposeLambda(
    private val stateFlow: StateFlow<*>,
    private val mutableStateFlow: MutableStateFlow<*>?,
    private val readonlyStateFlow: StateFlow<*>,
    private val list: List<*>,
    private val onItemClick: (Any) -> Unit,
    private val onBannerClick: (Any) -> Unit,
    private val onMenuItemClick: (Int, Any) -> Unit,
    private val position: ScrollPosition,
    private val onRefresh: (Any) -> Unit,
    private val changed: Int,
    private val classId: Int,
) : Function2<Any, Any, Unit> {
    /**
     * changed or 1 sets bit 1 of the stored flags before updateChangedFlags adjusts them; for
     * example, a stored 16 becomes 17. A p1 that is not a Composer throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: Any) {
        when (classId) {
            0 -> CatalogDirectoryGrid(
                stateFlow,
                mutableStateFlow,
                readonlyStateFlow,
                list,
                onItemClick,
                onBannerClick,
                onMenuItemClick,
                position,
                onRefresh,
                p1 as Composer,
                updateChangedFlags(changed or 1),
            )

            else -> CatalogDirectoryList(
                stateFlow,
                mutableStateFlow,
                readonlyStateFlow,
                list,
                onItemClick,
                onBannerClick,
                onMenuItemClick,
                position,
                onRefresh,
                p1 as Composer,
                updateChangedFlags(changed or 1),
            )
        }
    }
}
