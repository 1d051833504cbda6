/*
 * Binds a bookmark-loading layout that is just a TextView root with no child references. bind
 * checks the view for null and casts it, and inflate builds the tree and passes it to bind.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetLauncherBookmarkLoadingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WidgetLauncherBookmarkLoadingBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherBookmarkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherBookmarkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; with attachToParent set to true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.widget_launcher_bookmark_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherBookmarkLoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException.
    return new WidgetLauncherBookmarkLoadingBinding((TextView) rootView);
  }
}
