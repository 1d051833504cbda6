/*
 * Binds the views of the activity_study_plans layout to typed fields for a list screen. The fields
 * cover the empty-state indicator, toolbar, list, floating action button, swipe-to-refresh
 * container and expandable top layout. Both inflate methods build the tree and pass its root to
 * bind. bind finds each view by ID in a fixed order and wraps the toolbar in a nested
 * ToolbarActionbarBinding. It stops at the first missing view and reports its resource name. The
 * resulting instance is immutable and returns the RelativeLayout root from getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityStudyPlansBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FloatingActionButton studyPlanFloatingActionBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityStudyPlansBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull RecyclerView recyclerView,
      @NonNull FloatingActionButton studyPlanFloatingActionBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
    this.studyPlanFloatingActionBar = studyPlanFloatingActionBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only decides the root's layout params. Any attaching
    // happens in addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_study_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlansBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // The six lookups run in a fixed order, and the first null breaks out. For example, if both
    // recyclerView and topLayout are missing, only recyclerView is named, because id still holds
    // its value when the break happens.
    missingId: {
      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces before
      // later missing views are reported.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.studyPlanFloatingActionBar;
      FloatingActionButton studyPlanFloatingActionBar = rootView.findViewById(id);
      if (studyPlanFloatingActionBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all six
      // lookups succeed.
      return new ActivityStudyPlansBinding((RelativeLayout) rootView, emptyStateIndicator,
          binding_mainToolbar, recyclerView, studyPlanFloatingActionBar, swipeRefreshLayout,
          topLayout);
    }
    // getResourceName converts the numeric ID into its resource name for the message. An ID
    // without a resource entry throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
