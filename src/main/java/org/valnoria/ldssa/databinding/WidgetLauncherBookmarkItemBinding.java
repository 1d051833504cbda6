/*
 * Binds a bookmark list item whose layout root is a single TextView, exposed both as the root and
 * as text.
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

public final class WidgetLauncherBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private WidgetLauncherBookmarkItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_launcher_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherBookmarkItemBinding bind(@NonNull View rootView) {
    // An explicit null check is needed here because no findViewById call runs that would fail
    // first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text and rootView refer to the same TextView, so changes made through one show in what
    // getRoot returns.
    TextView text = (TextView) rootView;

    return new WidgetLauncherBookmarkItemBinding((TextView) rootView, text);
  }
}
