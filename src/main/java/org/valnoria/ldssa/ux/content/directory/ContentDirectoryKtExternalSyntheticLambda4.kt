/*
 * Stores the arguments of a DirectoryWithFilterSearchBar call and repeats that call when invoke
 * gets a Composer as its first argument. The second argument is unused. Fields map one to one, in
 * declaration order, onto the composable's parameters, followed by the composer and two flag
 * words.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo

internal class ContentDirectoryKtExternalSyntheticLambda4(
    private val browserModeType: BrowserModeType,
    private val nonFilteredBrowserModeType: CatalogBrowserModeType,
    private val directoryInfo: StateFlow<*>,
    private val catalogItemMap: Map<*, *>,
    private val flatListData: List<*>,
    private val onNameClick: Function1<*, *>,
    private val onNavigateUpClick: Function1<*, *>,
    private val onSelectClick: Function1<*, *>,
    private val onMultiSelectClick: Function0<*>,
    private val onFilterSubmitted: Function1<*, *>,
    private val onFilterClear: Function1<*, *>,
    private val focusIdState: StateFlow<*>,
    private val updateFocusItem: Function1<*, *>,
    private val mediaPlayerInfo: MediaPlayerInfo,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Sets the lowest bit of changed and normalizes it with updateChangedFlags. Unlike
        // ContentDirectoryKtExternalSyntheticLambda3, this class normalizes the second flag word
        // as well.
        val updatedChanged = updateChangedFlags(this.changed or 1)
        val updatedChanged1 = updateChangedFlags(this.changed1)
        // mediaPlayerInfo is the last stored value passed, matching its place in the constructor,
        // and it comes just before the composer and the flags.
        DirectoryWithFilterSearchBar(
            this.browserModeType,
            this.nonFilteredBrowserModeType,
            this.directoryInfo,
            this.catalogItemMap,
            this.flatListData,
            this.onNameClick,
            this.onNavigateUpClick,
            this.onSelectClick,
            this.onMultiSelectClick,
            this.onFilterSubmitted,
            this.onFilterClear,
            this.focusIdState,
            this.updateFocusItem,
            this.mediaPlayerInfo,
            composer,
            updatedChanged,
            updatedChanged1,
        )
    }
}
