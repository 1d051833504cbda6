/*
 * Wraps the downloaded-media activity layout so callers reach its empty-state indicator, toolbar,
 * mini playback controls and recycler view through final fields. Both inflate overloads end in
 * bind, and callers can also call bind directly on a root they already hold. bind looks up each
 * view by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding never holds a null view.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.MiniPlaybackControls;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class ActivityDownloadedMediaBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EmptyStateIndicator emptyListIndicator;

  /**
   * Held as a nested binding built by ToolbarActionbarBinding.bind from the view found under the
   * mainToolbar ID, not as a raw view.
   */
  public final ToolbarActionbarBinding mainToolbar;

  public final MiniPlaybackControls miniPlaybackControls;

  public final RecyclerView recyclerView;

  private ActivityDownloadedMediaBinding(RelativeLayout rootView,
      EmptyStateIndicator emptyListIndicator, ToolbarActionbarBinding mainToolbar,
      MiniPlaybackControls miniPlaybackControls, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.emptyListIndicator = emptyListIndicator;
    this.mainToolbar = mainToolbar;
    this.miniPlaybackControls = miniPlaybackControls;
    this.recyclerView = recyclerView;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityDownloadedMediaBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the layout with no parent and leaves the
    // root detached.
    return inflate(inflater, null, false);
  }

  public static ActivityDownloadedMediaBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view by hand, so the returned
    // root is the layout's own root and not the parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_downloaded_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDownloadedMediaBinding bind(View rootView) {
    // Holds the ID of the last lookup tried, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the return is
    // reached only when all four views are found.
    missingId: {
      id = R.id.emptyListIndicator;
      EmptyStateIndicator emptyListIndicator = rootView.findViewById(id);
      if (emptyListIndicator == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.miniPlaybackControls;
      MiniPlaybackControls miniPlaybackControls = rootView.findViewById(id);
      if (miniPlaybackControls == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityDownloadedMediaBinding((RelativeLayout) rootView, emptyListIndicator,
          binding_mainToolbar, miniPlaybackControls, recyclerView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
