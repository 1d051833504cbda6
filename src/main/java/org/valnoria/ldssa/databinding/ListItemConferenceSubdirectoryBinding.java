/*
 * Declares the binding type for a conference subdirectory row: three views as public fields and
 * one bindable subdirectory item whose setter a subclass supplies. Every inflate and bind overload
 * resolves to R.layout.list_item_conference_subdirectory. The overloads without a component use
 * DataBindingUtil's default one and delegate to the deprecated variants.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.catalog.conferencesubdirectory.ConferenceSubdirectoryItem;
import org.valnoria.mobile.ui.widget.list.ImageLineItem;

public abstract class ListItemConferenceSubdirectoryBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout conferenceSubdirectoryListItemLayout;
    @NonNull
    public final View coverArtAlphaView;
    @NonNull
    public final ImageLineItem listItem;

    @Bindable
    protected ConferenceSubdirectoryItem mSubdirectoryItem;

    protected ListItemConferenceSubdirectoryBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout conferenceSubdirectoryListItemLayout,
            View coverArtAlphaView, ImageLineItem listItem) {
        // The base class receives the count of observable fields the subclass tracks before the
        // view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.conferenceSubdirectoryListItemLayout = conferenceSubdirectoryListItemLayout;
        this.coverArtAlphaView = coverArtAlphaView;
        this.listItem = listItem;
    }

    public abstract void setSubdirectoryItem(@Nullable ConferenceSubdirectoryItem subdirectoryItem);

    @Nullable
    public ConferenceSubdirectoryItem getSubdirectoryItem() {
        return mSubdirectoryItem;
    }

    public static ListItemConferenceSubdirectoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemConferenceSubdirectoryBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated row is added to root during inflation; with false,
        // root only supplies layout params.
        return ViewDataBinding.<ListItemConferenceSubdirectoryBinding>inflateInternal(inflater, R.layout.list_item_conference_subdirectory, root, attachToRoot, component);
    }

    public static ListItemConferenceSubdirectoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemConferenceSubdirectoryBinding inflate(LayoutInflater inflater,
            Object component) {
        // A null root means the row gets no layout params from a parent and is not attached.
        return ViewDataBinding.<ListItemConferenceSubdirectoryBinding>inflateInternal(inflater, R.layout.list_item_conference_subdirectory, null, false, component);
    }

    public static ListItemConferenceSubdirectoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemConferenceSubdirectoryBinding bind(View view, Object component) {
        // Binds an already inflated view of this layout; the cast narrows the base result to this
        // type.
        return (ListItemConferenceSubdirectoryBinding)bind(component, view, R.layout.list_item_conference_subdirectory);
    }
}
