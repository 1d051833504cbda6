/*
 * Plain view binding for the enroll option row, whose root view is itself a LineItem, with no data
 * variables or dirty tracking. inflate always inflates without attaching and then adds the view to
 * the parent by hand. Both inflate paths end in bind, which casts the root and stores it in both
 * fields.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.list.LineItem;

public final class ListItemStudyPlanEnrollOptionBinding implements ViewBinding {
    @NonNull
    private final LineItem rootView;

    @NonNull
    public final LineItem lineItem;

    private ListItemStudyPlanEnrollOptionBinding(@NonNull LineItem rootView,
                                                 @NonNull LineItem lineItem) {
        this.rootView = rootView;
        this.lineItem = lineItem;
    }

    @Override
    @NonNull
    public LineItem getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemStudyPlanEnrollOptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attachment, so the row comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemStudyPlanEnrollOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false so that the returned view is the row itself rather than the
        // parent. parent must be non-null whenever attachToParent is true, because addView is
        // called on it.
        View root = inflater.inflate(R.layout.list_item_study_plan_enroll_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemStudyPlanEnrollOptionBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a LineItem. rootView and lineItem then
        // refer to the same object.
        LineItem lineItem = (LineItem) rootView;
        return new ListItemStudyPlanEnrollOptionBinding((LineItem) rootView, lineItem);
    }
}
