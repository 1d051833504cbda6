/*
 * Binds a loading layout with a LinearLayout root and one required text child. bind finds that
 * child by ID and throws with its resource name if it is absent; inflate builds the tree and
 * defers to bind.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetLoadingText;

  private WidgetLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView widgetLoadingText) {
    this.rootView = rootView;
    this.widgetLoadingText = widgetLoadingText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes layout params only; addView below does the attaching, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, leaving this block can only mean widget_loading_text was not found,
    // and the message carries that ID's resource name.
    missingId: {
      id = R.id.widget_loading_text;
      TextView widgetLoadingText = (TextView) rootView.findViewById(id);
      if (widgetLoadingText == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when the text view is present.
      return new WidgetLoadingBinding((LinearLayout) rootView, widgetLoadingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
