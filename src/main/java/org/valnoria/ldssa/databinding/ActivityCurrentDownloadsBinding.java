/*
 * Binds activity_current_downloads, a RelativeLayout screen with a downloads list, an empty-state
 * indicator and the toolbar include, to final typed fields. inflate builds the tree and hands its
 * root to bind. bind resolves each child by ID in a fixed order and throws with the missing view's
 * resource name if any lookup returns null.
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
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class ActivityCurrentDownloadsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is filled from R.id.downloading_fragment, so the ID is written in a different form
   * from the field name.
   */
  @NonNull
  public final RelativeLayout downloadingFragment;

  @NonNull
  public final RecyclerView downloadsRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  private ActivityCurrentDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout downloadingFragment, @NonNull RecyclerView downloadsRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarActionbarBinding mainToolbar) {
    this.rootView = rootView;
    this.downloadingFragment = downloadingFragment;
    this.downloadsRecyclerView = downloadsRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurrentDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurrentDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root. Attaching happens only through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_current_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurrentDownloadsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block with id still set to the failing ID. The return
    // inside is reached only when all four children exist.
    missingId: {
      id = R.id.downloading_fragment;
      RelativeLayout downloadingFragment = rootView.findViewById(id);
      if (downloadingFragment == null) {
        break missingId;
      }

      id = R.id.downloadsRecyclerView;
      RecyclerView downloadsRecyclerView = rootView.findViewById(id);
      if (downloadsRecyclerView == null) {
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
      // The toolbar include is looked up last, so its nested binding is created only after the
      // list and empty-state views were found.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActivityCurrentDownloadsBinding((RelativeLayout) rootView, downloadingFragment,
          downloadsRecyclerView, emptyStateIndicator, binding_mainToolbar);
    }
    // The error path names the first absent view in lookup order. For example, if both the list
    // and the toolbar are missing, the message names downloadsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
