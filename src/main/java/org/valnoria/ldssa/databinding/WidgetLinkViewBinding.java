/*
 * Binds a link layout whose root is a TextView, exposed both as the root and as linkTextView.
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

public final class WidgetLinkViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView linkTextView;

  private WidgetLinkViewBinding(@NonNull TextView rootView, @NonNull TextView linkTextView) {
    this.rootView = rootView;
    this.linkTextView = linkTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params; the view is added to it only through the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_link_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLinkViewBinding bind(@NonNull View rootView) {
    // Nothing dereferences rootView before the cast, so this check is what turns a null root into
    // a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // linkTextView is the root itself, not a child, so no ID lookup can fail here.
    TextView linkTextView = (TextView) rootView;

    return new WidgetLinkViewBinding((TextView) rootView, linkTextView);
  }
}
