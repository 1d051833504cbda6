/*
 * Fills a bookmark row. The item's name goes into the title and its citation, parsed as HTML, into
 * the subtitle. A click on the root RelativeLayout is sent to the view model's onBookmarkClicked
 * with the current item. Setters store a value, OR a bit into mDirtyFlags and request a rebind;
 * executeBindings snapshots and clears that mask and redoes only the parts whose bits are set.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemBookmarkBindingImpl extends ListItemBookmarkBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 5 come from ids here. Slots 1 and 2, the title and subtitle bound to the
        // item, are filled by the mapping step without an id entry, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.text_layout, 4);
        sViewsWithIds.put(R.id.menuView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener clickCallback;

    public ListItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags on the two bound text views once mapping has placed them in slots 2 and
        // 1.
        this.subTitleTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        // Sets the mask to 0x4. Since 0x4 also falls within the 0x5 test below, the first pass
        // writes both texts too, as null if no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout has no variable for.
        if (7 == variableId) {
            setBookmarkViewItem((org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBookmarkViewItem(@Nullable org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem BookmarkViewItem) {
        this.mBookmarkViewItem = BookmarkViewItem;
        synchronized(this) {
            // OR keeps bits other setters marked, under the same monitor executeBindings uses to
            // read and clear the mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookmarkViewItemCitation = null;
        java.lang.CharSequence bookmarkViewItemCitationHtml = null;
        java.lang.String bookmarkViewItemName = null;
        org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem bookmarkViewItem = mBookmarkViewItem;
        org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel viewModel = mViewModel;

        // 0x5 is the item bit plus the invalidate-all bit. After setBookmarkViewItem alone the
        // mask is 0x1: 0x1 & 0x5 is nonzero, so the texts refresh, while 0x1 & 0x4 is zero, so the
        // listener is not set again. After setViewModel alone (0x2) neither block runs.
        if ((dirtyFlags & 0x5L) != 0) {



                if (bookmarkViewItem != null) {
                    // read bookmarkViewItem.citation
                    bookmarkViewItemCitation = bookmarkViewItem.getCitation();
                    // read bookmarkViewItem.name
                    bookmarkViewItemName = bookmarkViewItem.getName();
                }
            // A null item leaves the citation null and skips HTML parsing; flag 0 selects the
            // legacy parsing mode.
            bookmarkViewItemCitationHtml = bookmarkViewItemCitation != null ? HtmlCompat.fromHtml(bookmarkViewItemCitation, 0) : null;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both texts are written in the same pass, so a null item clears the title and
            // subtitle together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitleTextView, bookmarkViewItemCitationHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, bookmarkViewItemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem bookmarkViewItem = mBookmarkViewItem;
        // The view model is read at click time, so replacing it needs no rebind of views. A null
        // view model makes the click a no-op, while a null item is still passed to
        // onBookmarkClicked.
        org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBookmarkClicked(bookmarkViewItem);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmarkViewItem
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): root click listener
    flag mapping end*/
}
