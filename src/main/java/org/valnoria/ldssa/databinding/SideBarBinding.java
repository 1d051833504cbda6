/*
 * Wraps the side_bar layout, whose root is a RelativeLayout, in a ViewBinding that holds only that
 * root, since no child views are bound. Both inflate overloads funnel into bind, which casts the
 * root.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SideBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private SideBarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still uses the parent, when given, to build the root's
    // layout params. Attaching is then done by hand, so the returned view is always the inflated
    // root.
    View root = inflater.inflate(R.layout.side_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SideBarBinding((RelativeLayout) rootView);
  }
}
