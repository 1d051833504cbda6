/*
 * Binds the conference subdirectory screen: a list, an empty-state indicator, a nested toolbar
 * binding, a swipe-to-refresh container and an expandable top layout under a RelativeLayout root.
 * The inflate overloads create the view tree and delegate to bind. bind resolves each child by ID
 * in a fixed order and throws with the resource name of the first missing one.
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

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityConferenceSubdirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView conferenceSubdirectoryRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  /**
   * Holds a ToolbarActionbarBinding rather than the toolbar View, so the toolbar's inner views are
   * available through it.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityConferenceSubdirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView conferenceSubdirectoryRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator, @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.conferenceSubdirectoryRecyclerView = conferenceSubdirectoryRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConferenceSubdirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Adding the root to a hierarchy is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConferenceSubdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false in the inflater call. addView below performs the attaching instead,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_conference_subdirectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConferenceSubdirectoryBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups share one id variable. Whichever ID is assigned last before a null result is
    // the one reported by the throw below.
    missingId: {
      id = R.id.conferenceSubdirectoryRecyclerView;
      RecyclerView conferenceSubdirectoryRecyclerView = rootView.findViewById(id);
      if (conferenceSubdirectoryRecyclerView == null) {
        break missingId;
      }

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
      // This is reached only with a non-null toolbar view, which is then bound into its own
      // ToolbarActionbarBinding.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        // Example: with the list, the indicator and the toolbar present but swipeRefreshLayout
        // missing, the block exits here and topLayout is never looked up.
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // All five children were found at this point. The remaining requirement is that the root is
      // a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityConferenceSubdirectoryBinding((RelativeLayout) rootView,
          conferenceSubdirectoryRecyclerView, emptyStateIndicator, binding_mainToolbar,
          swipeRefreshLayout, topLayout);
    }
    // Builds the exception text from the resource name of the failing ID, so a failure points
    // directly at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
