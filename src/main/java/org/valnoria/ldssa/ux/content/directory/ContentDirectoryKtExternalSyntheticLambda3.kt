/*
 * Holds every argument of one ContentDirectory call and replays that call when invoked with a
 * Composer as the first argument. This lets the composable run again with the same state flows,
 * data and callbacks. The second argument is ignored.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

internal class ContentDirectoryKtExternalSyntheticLambda3(
    private val contentDirectoryInfo: StateFlow<*>,
    private val mediaPlayerInfo: MediaPlayerInfo,
    private val catalogItemMap: Map<*, *>,
    private val onItemClick: Function1<*, *>,
    private val longClickItem: Function1<*, *>,
    private val flatListData: List<*>,
    private val browserModeType: BrowserModeType,
    private val nonFilteredBrowserModeType: CatalogBrowserModeType,
    private val focusIdState: StateFlow<*>,
    private val externalUpdate: StateFlow<*>,
    private val onSortClick: Function1<*, *>,
    private val onFilterClick: Function1<*, *>,
    private val onSearchClick: Function0<*>,
    private val onFilterSubmitted: Function1<*, *>,
    private val onFilterClear: Function1<*, *>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Sets the lowest bit of changed and passes the result through updateChangedFlags, while
        // changed1 reaches ContentDirectory unchanged.
        val updatedChanged = updateChangedFlags(this.changed or 1)
        // Values are passed in the order the constructor received them, so the field order must
        // match ContentDirectory's parameter list, followed by the composer and the two flag
        // words.
        ContentDirectory(
            this.contentDirectoryInfo,
            this.mediaPlayerInfo,
            this.catalogItemMap,
            this.onItemClick,
            this.longClickItem,
            this.flatListData,
            this.browserModeType,
            this.nonFilteredBrowserModeType,
            this.focusIdState,
            this.externalUpdate,
            this.onSortClick,
            this.onFilterClick,
            this.onSearchClick,
            this.onFilterSubmitted,
            this.onFilterClear,
            composer,
            updatedChanged,
            this.changed1,
        )
    }
}
