/*
 * Declares the typed binding for a study plan item row that shows a date and a title. It holds the
 * four views the layout exposes and two bound variables, the list item and the items view model.
 * The getters read the protected fields directly, while the setters are left to the concrete
 * subclass, which also marks them dirty and wires click handling. The static inflate and bind
 * overloads all resolve to the list_item_study_plan_item_date_title layout, and the shorter forms
 * fill in DataBindingUtil's default component.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.model.db.studyplan.studyplanlistitem.StudyPlanItemListItem;
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel;

public abstract class ListItemStudyPlanItemDateTitleBinding extends ViewDataBinding {
    /**
     * Written only through the subclass setter. It is null until set and may be set back to null.
     */
    @Bindable
    protected StudyPlanItemListItem mListItem;
    /**
     * The subclass reads this when a click happens and ignores the click while it is null.
     */
    @Bindable
    protected org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel mViewModel;
    public final ImageView completedIconView;
    public final ImageView coverArtImageView;
    public final TextView dateTextView;
    public final TextView primaryTextView;

    /**
     * Returns the last value passed to setListItem, or null if none has been set.
     */
    public StudyPlanItemListItem getListItem() {
        return mListItem;
    }
    public StudyPlanItemsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The implementation must store the value and schedule a rebind; the shown subclass also
     * notifies observers of property 16.
     */
    public abstract void setListItem(@Nullable StudyPlanItemListItem ListItem);
    /**
     * The shown subclass stores the value, marks bit 0x2 dirty and notifies property 30.
     */
    public abstract void setViewModel(@Nullable StudyPlanItemsViewModel ViewModel);

    @NonNull
    public static ListItemStudyPlanItemDateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanItemDateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated view is added to root; the returned object is
        // the binding created for this layout.
        return (ListItemStudyPlanItemDateTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_item_date_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemStudyPlanItemDateTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanItemDateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached from any parent.
        return (ListItemStudyPlanItemDateTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_item_date_title, null, false, bindingComponent);
    }

    public static ListItemStudyPlanItemDateTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStudyPlanItemDateTitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an existing view already inflated from this layout.
        return (ListItemStudyPlanItemDateTitleBinding) bind(bindingComponent, view, R.layout.list_item_study_plan_item_date_title);
    }

    protected ListItemStudyPlanItemDateTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView completedIconView
        , android.widget.ImageView coverArtImageView
        , android.widget.TextView dateTextView
        , android.widget.TextView primaryTextView
        ) {
        // The view arguments come from the subclass's slot array and stay fixed for the life of
        // the binding.
        super(bindingComponent, root, localFieldCount);
        this.completedIconView = completedIconView;
        this.coverArtImageView = coverArtImageView;
        this.dateTextView = dateTextView;
        this.primaryTextView = primaryTextView;
    }

}
