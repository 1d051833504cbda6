/*
 * Holds typed references to the views of the activity_language_selection layout. inflate builds
 * the view tree under a ConstraintLayout root and hands it to bind, which looks up each required
 * child by ID and wraps the included toolbar in its own ToolbarActionbarBinding. A caller gets
 * either an instance with every public field non-null or a NullPointerException naming the first
 * ID that could not be found. Apart from the references captured at bind time, the instance keeps
 * no state.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.LoadingView;
import org.valnoria.mobile.ui.widget.input.ListFilterEditText;

public final class ActivityLanguageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languagesEmptyIndicator;

  @NonNull
  public final ListFilterEditText languagesListFilterEditText;

  @NonNull
  public final LoadingView languagesLoadingView;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  /**
   * This field is not a view but the nested binding of the included toolbar layout, built in bind
   * from the view found under mainToolbar.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  private ActivityLanguageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languagesEmptyIndicator,
      @NonNull ListFilterEditText languagesListFilterEditText,
      @NonNull LoadingView languagesLoadingView, @NonNull RecyclerView languagesRecyclerView,
      @NonNull ToolbarActionbarBinding mainToolbar) {
    this.rootView = rootView;
    this.languagesEmptyIndicator = languagesEmptyIndicator;
    this.languagesListFilterEditText = languagesListFilterEditText;
    this.languagesLoadingView = languagesLoadingView;
    this.languagesRecyclerView = languagesRecyclerView;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. When attaching, LayoutInflater
    // returns the parent rather than the new root, and bind needs the layout's own root. The
    // parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.activity_language_selection, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageSelectionBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break out of the labeled block it names
    // the view that was missing.
    int id;
    // Lookups run in this fixed order, and the block stops at the first null, so only the earliest
    // missing ID is reported. If languagesEmptyIndicator and languagesRecyclerView are both
    // absent, the message names languagesEmptyIndicator.
    missingId: {
      id = R.id.languagesEmptyIndicator;
      TextView languagesEmptyIndicator = rootView.findViewById(id);
      if (languagesEmptyIndicator == null) {
        break missingId;
      }

      id = R.id.languagesListFilterEditText;
      ListFilterEditText languagesListFilterEditText = rootView.findViewById(id);
      if (languagesListFilterEditText == null) {
        break missingId;
      }

      id = R.id.languagesLoadingView;
      LoadingView languagesLoadingView = rootView.findViewById(id);
      if (languagesLoadingView == null) {
        break missingId;
      }

      id = R.id.languagesRecyclerView;
      RecyclerView languagesRecyclerView = rootView.findViewById(id);
      if (languagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and handed to ToolbarActionbarBinding.bind,
      // which does its own lookups inside that subtree.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityLanguageSelectionBinding((ConstraintLayout) rootView,
          languagesEmptyIndicator, languagesListFilterEditText, languagesLoadingView,
          languagesRecyclerView, binding_mainToolbar);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
