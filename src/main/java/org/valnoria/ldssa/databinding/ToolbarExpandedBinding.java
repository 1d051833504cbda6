/*
 * Binds toolbar_expanded, whose root is a ToolbarExpand widget containing a RecyclerView for the
 * navigation trail. inflate builds the tree, and bind looks up the one child by id and reuses the
 * root for the toolbarExpand field. bind then returns the binding, or throws naming the missing
 * id.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpand;

public final class ToolbarExpandedBinding implements ViewBinding {
  @NonNull
  private final ToolbarExpand rootView;

  @NonNull
  public final RecyclerView navigationTrailRecyclerView;

  /**
   * Same instance as the root; bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final ToolbarExpand toolbarExpand;

  private ToolbarExpandedBinding(@NonNull ToolbarExpand rootView,
      @NonNull RecyclerView navigationTrailRecyclerView, @NonNull ToolbarExpand toolbarExpand) {
    this.rootView = rootView;
    this.navigationTrailRecyclerView = navigationTrailRecyclerView;
    this.toolbarExpand = toolbarExpand;
  }

  @Override
  @NonNull
  public ToolbarExpand getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarExpandedBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // With one lookup, any break leaves id at R.id.navigationTrailRecyclerView, so that is the
    // only name the exception can carry.
    missingId: {
      id = R.id.navigationTrailRecyclerView;
      RecyclerView navigationTrailRecyclerView = rootView.findViewById(id);
      if (navigationTrailRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ToolbarExpand throws ClassCastException here, after the recycler view
      // has already been found.
      ToolbarExpand toolbarExpand = (ToolbarExpand) rootView;

      return new ToolbarExpandedBinding((ToolbarExpand) rootView, navigationTrailRecyclerView,
          toolbarExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
