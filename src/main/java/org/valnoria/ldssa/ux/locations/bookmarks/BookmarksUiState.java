/*
 * Groups what the bookmarks screen reads and calls: flows for the bookmark list, refresh progress
 * and dialog state, a flag for the floating action button, and callbacks for refreshing, clicking
 * a bookmark, adding one, saving a new order and building per-item menus. Instances are plain
 * holders with no logic of their own. equals, hashCode and toString each cover all nine fields,
 * and equality of each field is delegated to that field's own equals. The dialog and refreshing
 * flows are mutable, so holders of this object can push new values into them.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.animation.core.Animation;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem;
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState;
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem;


public final class BookmarksUiState {
    public final StateFlow<List<BookmarkViewItem>> bookmarksListFlow;
    public final MutableStateFlow<DialogUiState<?>> dialogUiStateFlow;
    public final boolean fabVisible;
    /**
     * Receives the whole current list and the item whose menu is opened, and returns the menu
     * entries for that item.
     */
    public final Function2<List<BookmarkViewItem>, BookmarkViewItem, List<OverflowMenuItem>> getMenuItems;
    public final Function0<Unit> onAddBookmarkClick;
    public final Function1<BookmarkViewItem, Unit> onBookmarkClick;
    public final MutableStateFlow<Boolean> refreshingFlow;
    /**
     * Called with the full list in its new order.
     */
    public final Function1<List<BookmarkViewItem>, Unit> saveBookmarksOrder;
    public final Function0<Unit> refresh;

    /**
     * Parameter order differs from field declaration order: the dialog flow comes first and
     * getMenuItems last. No argument is checked, so a null surfaces later as a
     * NullPointerException in equals, hashCode or wherever that field is used.
     */
    public BookmarksUiState(MutableStateFlow dialogUiStateFlow, boolean fabVisible, StateFlow bookmarksListFlow, MutableStateFlow refreshingFlow, Function0 refresh, Function1 onBookmarkClick, Function0 onAddBookmarkClick, Function1 saveBookmarksOrder, Function2 getMenuItems) {
        this.dialogUiStateFlow = dialogUiStateFlow;
        this.fabVisible = fabVisible;
        this.bookmarksListFlow = bookmarksListFlow;
        this.refreshingFlow = refreshingFlow;
        this.refresh = refresh;
        this.onBookmarkClick = onBookmarkClick;
        this.onAddBookmarkClick = onAddBookmarkClick;
        this.saveBookmarksOrder = saveBookmarksOrder;
        this.getMenuItems = getMenuItems;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookmarksUiState)) {
            return false;
        }
        BookmarksUiState bookmarksUiState = (BookmarksUiState) obj;
        // All nine fields must match; a single field whose equals returns false makes the two
        // states unequal.
        return this.dialogUiStateFlow.equals(bookmarksUiState.dialogUiStateFlow) && this.fabVisible == bookmarksUiState.fabVisible && this.bookmarksListFlow.equals(bookmarksUiState.bookmarksListFlow) && this.refreshingFlow.equals(bookmarksUiState.refreshingFlow) && this.refresh.equals(bookmarksUiState.refresh) && this.onBookmarkClick.equals(bookmarksUiState.onBookmarkClick) && this.onAddBookmarkClick.equals(bookmarksUiState.onAddBookmarkClick) && this.saveBookmarksOrder.equals(bookmarksUiState.saveBookmarksOrder) && this.getMenuItems.equals(bookmarksUiState.getMenuItems);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false; with fabVisible
        // true, i is (dialogHash * 31 + 1231) * 31.
        int i = (this.dialogUiStateFlow.hashCode() * 31 + (this.fabVisible ? 1231 : 1237)) * 31;
        // Both flows go through Animation.m with the running value and the multiplier 31.
        int m = Animation.m(this.bookmarksListFlow, i, 31);
        int m1 = Animation.m(this.refreshingFlow, m, 31);
        // The remaining lambdas are folded in the order refresh, onBookmarkClick,
        // onAddBookmarkClick, saveBookmarksOrder, getMenuItems, so the same nine fields as in
        // equals feed the hash.
        int hashCode = (this.onBookmarkClick.hashCode() + ((this.refresh.hashCode() + m1) * 31)) * 31;
        return this.getMenuItems.hashCode() + ((this.saveBookmarksOrder.hashCode() + ((this.onAddBookmarkClick.hashCode() + hashCode) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "BookmarksUiState(dialogUiStateFlow=" + this.dialogUiStateFlow + ", fabVisible=" + this.fabVisible + ", bookmarksListFlow=" + this.bookmarksListFlow + ", refreshingFlow=" + this.refreshingFlow + ", refresh=" + this.refresh + ", onBookmarkClick=" + this.onBookmarkClick + ", onAddBookmarkClick=" + this.onAddBookmarkClick + ", saveBookmarksOrder=" + this.saveBookmarksOrder + ", getMenuItems=" + this.getMenuItems + ")";
    }
}
