/*
 * Declares the bookmark row's binding type: five child views as public final fields, plus two
 * bindable values, a bookmark item and a view model, whose setters a subclass must supply. The
 * static inflate and bind overloads all resolve to R.layout.list_item_bookmark. The overloads
 * without a component argument fill in DataBindingUtil's default component and delegate to the
 * deprecated variants that take it explicitly.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem;
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel;

public abstract class ListItemBookmarkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageButton menuView;
    @NonNull
    public final TextView subTitleTextView;
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final TextView titleTextView;

    @Bindable
    protected BookmarkViewItem mBookmarkViewItem;
    @Bindable
    protected BookmarksViewModel mViewModel;

    protected ListItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, ImageButton menuView, TextView subTitleTextView,
            LinearLayout textLayout, TextView titleTextView) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // passed to the base class before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.menuView = menuView;
        this.subTitleTextView = subTitleTextView;
        this.textLayout = textLayout;
        this.titleTextView = titleTextView;
    }

    public abstract void setBookmarkViewItem(@Nullable BookmarkViewItem bookmarkViewItem);

    @Nullable
    public BookmarkViewItem getBookmarkViewItem() {
        return mBookmarkViewItem;
    }

    public abstract void setViewModel(@Nullable BookmarksViewModel viewModel);

    @Nullable
    public BookmarksViewModel getViewModel() {
        return mViewModel;
    }

    public static ListItemBookmarkBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot is passed on unchanged, so with true the row is added to root as part of
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBookmarkBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, root, attachToRoot, component);
    }

    public static ListItemBookmarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBookmarkBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach: the row is inflated standalone, and the caller adds it to a
        // container.
        return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, null, false, component);
    }

    public static ListItemBookmarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBookmarkBinding bind(View view, Object component) {
        // Binds an already inflated view of list_item_bookmark; the cast narrows the base result
        // to this type.
        return (ListItemBookmarkBinding)bind(component, view, R.layout.list_item_bookmark);
    }
}
