/*
 * Binds the sidebar_toolbar layout, whose root is itself the Toolbar, plus the title text view
 * inside it. Other bindings in this package nest it for an included toolbar by calling bind on the
 * include's root.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SidebarToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as the root, exposed under the toolbar's own id name.
   */
  @NonNull
  public final Toolbar sideBarToolbar;

  @NonNull
  public final TextView sideBarToolbarTitleTextView;

  private SidebarToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar sideBarToolbar,
      @NonNull TextView sideBarToolbarTitleTextView) {
    this.rootView = rootView;
    this.sideBarToolbar = sideBarToolbar;
    this.sideBarToolbarTitleTextView = sideBarToolbarTitleTextView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static SidebarToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SidebarToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sidebar_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SidebarToolbarBinding bind(@NonNull View rootView) {
    // The root doubles as the toolbar field, so a root of any other type fails with
    // ClassCastException before the title lookup.
    Toolbar sideBarToolbar = (Toolbar) rootView;
    TextView sideBarToolbarTitleTextView = rootView.findViewById(R.id.sideBarToolbarTitleTextView);
    // With a single required child no labelled block is needed; the id is named directly in the
    // error message.
    if (sideBarToolbarTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.sideBarToolbarTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SidebarToolbarBinding((Toolbar) rootView, sideBarToolbar, sideBarToolbarTitleTextView);
  }
}
