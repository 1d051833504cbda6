/*
 * Declares the typed binding for the completed study plan row, whose only exposed view is an
 * ImageLineItem, and supplies the static factories that create it. Every inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the list_item_study_plan_completed layout.
 * The cast back to this type depends on that layout producing this binding class. The shorter
 * overloads only fill in DataBindingUtil's default component.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.list.ImageLineItem;

public abstract class ListItemStudyPlanCompletedBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the slot array the concrete subclass builds; in that
     * subclass it is the root view itself.
     */
    public final ImageLineItem listItem;

    @NonNull
    public static ListItemStudyPlanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is also added to root.
        return (ListItemStudyPlanCompletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_completed, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemStudyPlanCompletedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the view is inflated detached from any hierarchy.
        return (ListItemStudyPlanCompletedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_completed, null, false, bindingComponent);
    }

    public static ListItemStudyPlanCompletedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStudyPlanCompletedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (ListItemStudyPlanCompletedBinding) bind(bindingComponent, view, R.layout.list_item_study_plan_completed);
    }

    protected ListItemStudyPlanCompletedBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , org.valnoria.mobile.ui.widget.list.ImageLineItem listItem
        ) {
        // localFieldCount is the number of observable fields the subclass tracks; the shown
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.listItem = listItem;
    }

}
