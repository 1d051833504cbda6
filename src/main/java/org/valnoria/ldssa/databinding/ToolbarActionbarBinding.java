/*
 * Binds toolbar_actionbar: a Toolbar root holding an arrow image and a ConstraintLayout with title
 * and subtitle text views. inflate produces the tree, and bind resolves the four child ids in
 * declaration order and takes the toolbar from the root itself. The binding is built only once
 * every lookup succeeds. The first lookup that returns null ends the process with an exception
 * naming that id.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ToolbarActionbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView dropArrowImageView;

  /**
   * Not looked up by id: it is the root view, so this field and getRoot return the same Toolbar.
   */
  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView mainToolbarSubTitleTextView;

  @NonNull
  public final ConstraintLayout mainToolbarTextLayout;

  @NonNull
  public final TextView mainToolbarTitleTextView;

  private ToolbarActionbarBinding(@NonNull Toolbar rootView,
      @NonNull ImageView dropArrowImageView, @NonNull Toolbar mainToolbar,
      @NonNull TextView mainToolbarSubTitleTextView,
      @NonNull ConstraintLayout mainToolbarTextLayout,
      @NonNull TextView mainToolbarTitleTextView) {
    this.rootView = rootView;
    this.dropArrowImageView = dropArrowImageView;
    this.mainToolbar = mainToolbar;
    this.mainToolbarSubTitleTextView = mainToolbarSubTitleTextView;
    this.mainToolbarTextLayout = mainToolbarTextLayout;
    this.mainToolbarTitleTextView = mainToolbarTitleTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarActionbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // For example, a layout lacking only the title view leaves id at
    // R.id.mainToolbarTitleTextView, and the message names it.
    missingId: {
      id = R.id.dropArrowImageView;
      ImageView dropArrowImageView = rootView.findViewById(id);
      if (dropArrowImageView == null) {
        break missingId;
      }

      // Placed between lookups to match field order. The cast cannot take the missing-view path,
      // but a non-Toolbar root throws ClassCastException here.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.mainToolbarSubTitleTextView;
      TextView mainToolbarSubTitleTextView = rootView.findViewById(id);
      if (mainToolbarSubTitleTextView == null) {
        break missingId;
      }

      // Searched from the root rather than from inside this text layout, so the title views are
      // found anywhere in the root's subtree.
      id = R.id.mainToolbarTextLayout;
      ConstraintLayout mainToolbarTextLayout = rootView.findViewById(id);
      if (mainToolbarTextLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbarTitleTextView;
      TextView mainToolbarTitleTextView = rootView.findViewById(id);
      if (mainToolbarTitleTextView == null) {
        break missingId;
      }

      return new ToolbarActionbarBinding((Toolbar) rootView, dropArrowImageView, mainToolbar,
          mainToolbarSubTitleTextView, mainToolbarTextLayout, mainToolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
