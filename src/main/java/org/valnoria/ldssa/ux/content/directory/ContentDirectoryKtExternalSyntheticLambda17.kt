/*
 * Packages the arguments of one of two composables so that the whole call can be replayed later.
 * invoke receives a Composer as its first argument and calls either
 * DirectoryListWithFilterSearchBar or PlaylistItemsList with the stored values. Each public
 * constructor fixes classId and places its arguments into the shared fields in a set order, and
 * invoke reverses that order with casts. The second argument to invoke is ignored.
 */
package org.valnoria.ldssa.ux.content.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.ui.type.CatalogBrowserModeType
import org.valnoria.ldssa.ux.main.MediaPlayerInfo
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistItemsList
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistScreenUiData

// Restart lambda shared by DirectoryListWithFilterSearchBar (classId 0) and PlaylistItemsList (classId 1);
// slots that differ in type between the two hold either value.
internal class ContentDirectoryKtExternalSyntheticLambda17 private constructor(
    private val classId: Int,
    private val browserModeTypeOrUiData: Any?,
    private val catalogBrowserModeTypeOrListState: Any?,
    private val catalogItemMapOrAction: Any?,
    private val flatListDataOrHandler: Any?,
    private val mediaPlayerInfo: MediaPlayerInfo,
    private val firstHandler: Function1<*, *>,
    private val secondHandler: Function1<*, *>,
    private val thirdHandler: Function1<*, *>,
    private val action: Function0<*>,
    private val fourthHandler: Function1<*, *>,
    private val fifthHandler: Function1<*, *>,
    private val focusIdStateOrHandler: Any?,
    private val sixthHandler: Function1<*, *>,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds the classId 0 instance. Each argument goes into the field at the same position, so
     * invoke can pass them back to DirectoryListWithFilterSearchBar in this order. Casts restore
     * the BrowserModeType, CatalogBrowserModeType, Map, List and StateFlow values.
     */
    constructor(
        browserModeType: BrowserModeType,
        catalogBrowserModeType: CatalogBrowserModeType,
        catalogItemMap: Map<*, *>,
        flatListData: List<*>,
        mediaPlayerInfo: MediaPlayerInfo,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        action: Function0<*>,
        fourthHandler: Function1<*, *>,
        fifthHandler: Function1<*, *>,
        focusIdState: StateFlow<*>,
        sixthHandler: Function1<*, *>,
        changed: Int,
        changed1: Int,
    ) : this(
        0,
        browserModeType,
        catalogBrowserModeType,
        catalogItemMap,
        flatListData,
        mediaPlayerInfo,
        firstHandler,
        secondHandler,
        thirdHandler,
        action,
        fourthHandler,
        fifthHandler,
        focusIdState,
        sixthHandler,
        changed,
        changed1,
    )

    /**
     * Builds the classId 1 instance and reorders its arguments to fit the shared fields. For
     * example, listState lands in catalogBrowserModeTypeOrListState, otherAction in
     * catalogItemMapOrAction, seventhHandler in flatListDataOrHandler and eighthHandler in
     * focusIdStateOrHandler. invoke reads them back from those same fields, so changing this order
     * without changing invoke makes the casts throw or passes handlers in the wrong positions.
     */
    constructor(
        uiData: PlaylistScreenUiData,
        mediaPlayerInfo: MediaPlayerInfo,
        listState: LazyListState,
        action: Function0<*>,
        otherAction: Function0<*>,
        firstHandler: Function1<*, *>,
        secondHandler: Function1<*, *>,
        thirdHandler: Function1<*, *>,
        fourthHandler: Function1<*, *>,
        fifthHandler: Function1<*, *>,
        sixthHandler: Function1<*, *>,
        seventhHandler: Function1<*, *>,
        eighthHandler: Function1<*, *>,
        changed: Int,
        changed1: Int,
    ) : this(
        1,
        uiData,
        listState,
        otherAction,
        seventhHandler,
        mediaPlayerInfo,
        firstHandler,
        secondHandler,
        thirdHandler,
        action,
        fourthHandler,
        fifthHandler,
        eighthHandler,
        sixthHandler,
        changed,
        changed1,
    )

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Only 0 selects the directory list. Any other classId takes the playlist branch, and the
        // constructors set it only to 1. A cast that meets the value stored by the other
        // constructor throws ClassCastException.
        when (this.classId) {
            0 -> {
                // Sets the lowest bit of changed before passing it through updateChangedFlags.
                // Both flag words are normalized in this branch.
                val updatedChanged = updateChangedFlags(this.changed or 1)
                val updatedChanged1 = updateChangedFlags(this.changed1)
                DirectoryListWithFilterSearchBar(
                    this.browserModeTypeOrUiData as BrowserModeType,
                    this.catalogBrowserModeTypeOrListState as CatalogBrowserModeType,
                    this.catalogItemMapOrAction as Map<*, *>,
                    this.flatListDataOrHandler as List<*>,
                    this.mediaPlayerInfo,
                    this.firstHandler,
                    this.secondHandler,
                    this.thirdHandler,
                    this.action,
                    this.fourthHandler,
                    this.fifthHandler,
                    this.focusIdStateOrHandler as StateFlow<*>,
                    this.sixthHandler,
                    composer,
                    updatedChanged,
                    updatedChanged1,
                )
            }
            else -> {
                // Only the first flag word is set and normalized here, and changed1 is passed on
                // as stored.
                val updatedChanged = updateChangedFlags(this.changed or 1)
                // Arguments come back in PlaylistItemsList order. The Function0 held in
                // catalogItemMapOrAction follows action, and the handlers held in
                // flatListDataOrHandler and focusIdStateOrHandler go after sixthHandler.
                PlaylistItemsList(
                    this.browserModeTypeOrUiData as PlaylistScreenUiData,
                    this.mediaPlayerInfo,
                    this.catalogBrowserModeTypeOrListState as LazyListState,
                    this.action,
                    this.catalogItemMapOrAction as Function0<*>,
                    this.firstHandler,
                    this.secondHandler,
                    this.thirdHandler,
                    this.fourthHandler,
                    this.fifthHandler,
                    this.sixthHandler,
                    this.flatListDataOrHandler as Function1<*, *>,
                    this.focusIdStateOrHandler as Function1<*, *>,
                    composer,
                    updatedChanged,
                    this.changed1,
                )
            }
        }
    }
}
