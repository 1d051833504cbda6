/*
 * Declares the typed binding for a study plan item row that shows a title and a subtitle. It
 * exposes four views plus the list item and items view model variables, which the concrete
 * subclass uses to route clicks. The getters read the protected fields directly, and the abstract
 * setters leave storage, dirty marking and change notification to that subclass. Every inflate and
 * bind overload targets the list_item_study_plan_item_title_subtitle layout, and the shorter forms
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

public abstract class ListItemStudyPlanItemTitleSubtitleBinding extends ViewDataBinding {
    @Bindable
    protected StudyPlanItemListItem mListItem;
    @Bindable
    protected org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel mViewModel;
    public final ImageView completedIconView;
    public final ImageView coverArtImageView;
    public final TextView primaryTextView;
    /**
     * The four view fields are final; unlike the two variables, they cannot be reassigned after
     * construction.
     */
    public final TextView secondaryTextView;

    /**
     * Returns whatever setListItem last stored, or null before any call.
     */
    public StudyPlanItemListItem getListItem() {
        return mListItem;
    }
    public StudyPlanItemsViewModel getViewModel() {
        // Returns the view model set through setViewModel or setVariable, or null.
        return mViewModel;
    }

    /**
     * The shown subclass stores the value, marks bit 0x1 dirty, notifies property 16 and schedules
     * a rebind.
     */
    public abstract void setListItem(@Nullable StudyPlanItemListItem ListItem);
    /**
     * The shown subclass follows the same steps with bit 0x2 and property 30.
     */
    public abstract void setViewModel(@Nullable StudyPlanItemsViewModel ViewModel);

    @NonNull
    public static ListItemStudyPlanItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id fixed here must match the class the library creates for the inflated view,
        // or the cast fails.
        return (ListItemStudyPlanItemTitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_item_title_subtitle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemStudyPlanItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemStudyPlanItemTitleSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the row is returned detached.
        return (ListItemStudyPlanItemTitleSubtitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_study_plan_item_title_subtitle, null, false, bindingComponent);
    }

    public static ListItemStudyPlanItemTitleSubtitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemStudyPlanItemTitleSubtitleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view inflated earlier from this same layout.
        return (ListItemStudyPlanItemTitleSubtitleBinding) bind(bindingComponent, view, R.layout.list_item_study_plan_item_title_subtitle);
    }

    protected ListItemStudyPlanItemTitleSubtitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageView completedIconView
        , android.widget.ImageView coverArtImageView
        , android.widget.TextView primaryTextView
        , android.widget.TextView secondaryTextView
        ) {
        // The subclass passes 0 for localFieldCount because it observes no fields.
        super(bindingComponent, root, localFieldCount);
        this.completedIconView = completedIconView;
        this.coverArtImageView = coverArtImageView;
        this.primaryTextView = primaryTextView;
        // Each view comes from a fixed slot of the subclass's array, for example secondaryTextView
        // from slot 4.
        this.secondaryTextView = secondaryTextView;
    }

}
