/*
 * Binds activity_custom_collections so that a collection list, an empty-state indicator, a
 * floating add button, the toolbar include and an expanding top layout become final fields of one
 * holder. inflate creates the tree without attaching, optionally adds it to the parent, and passes
 * the root to bind. bind checks each child in declaration order and throws a NullPointerException
 * naming the first one that is missing.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityCustomCollectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitRecyclerView customCollectionRecyclerView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  /**
   * The view under this ID must be a FloatingActionButton. A view of another class there fails the
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton newFloatingActionButton;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityCustomCollectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitRecyclerView customCollectionRecyclerView,
      @NonNull EmptyStateIndicator emptyStateIndicator,
      @NonNull ToolbarActionbarBinding mainToolbar,
      @NonNull FloatingActionButton newFloatingActionButton,
      @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.customCollectionRecyclerView = customCollectionRecyclerView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.mainToolbar = mainToolbar;
    this.newFloatingActionButton = newFloatingActionButton;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. The manual addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_custom_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomCollectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // A break here skips the constructor, and id still names the failing lookup for the message
    // below.
    missingId: {
      id = R.id.customCollectionRecyclerView;
      AutoFitRecyclerView customCollectionRecyclerView = rootView.findViewById(id);
      if (customCollectionRecyclerView == null) {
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
      // The toolbar include's children are resolved by their own binding before the floating
      // button and top layout are looked up.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.newFloatingActionButton;
      FloatingActionButton newFloatingActionButton = rootView.findViewById(id);
      if (newFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityCustomCollectionsBinding((RelativeLayout) rootView,
          customCollectionRecyclerView, emptyStateIndicator, binding_mainToolbar,
          newFloatingActionButton, topLayout);
    }
    // Only the first missing view in lookup order is reported. For example, if both the button and
    // topLayout are absent, the message names newFloatingActionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
