/*
 * Binds the views of the activity_study_plan_items layout to typed fields. Both inflate methods
 * build the tree and hand its root to bind. bind finds the toolbar view and wraps it in a nested
 * ToolbarActionbarBinding, then finds the RecyclerView and the ToolbarExpandLayout. It stops at
 * the first missing one and reports its resource name. The resulting instance is immutable and
 * returns the RelativeLayout root from getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityStudyPlanItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityStudyPlanItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlanItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive the root's layout params
    // without attaching. If attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.activity_study_plan_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanItemsBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView and topLayout are checked, so any exception it
      // raises comes first.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException although
      // every required child was found.
      return new ActivityStudyPlanItemsBinding((RelativeLayout) rootView, binding_mainToolbar,
          recyclerView, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
