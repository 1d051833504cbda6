/*
 * Binds a bookmark launcher layout with a RelativeLayout root and exposes its divider, empty text,
 * icon, list and title layout. inflate builds the tree and passes it to bind. bind checks the five
 * children by ID in field order, stops at the first missing one and throws with its resource name.
 * When all five are found, the binding keeps them in final fields, and getRoot returns the root.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetLauncherBookmarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout titleLayout;

  private WidgetLauncherBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout divider, @NonNull TextView empty, @NonNull ImageView icon,
      @NonNull ListView list, @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.empty = empty;
    this.icon = icon;
    this.list = list;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLauncherBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLauncherBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent; the
    // addView call below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_launcher_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLauncherBookmarkBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that is missing.
    int id;
    // The lookups run divider, empty, icon, list, titleLayout. A layout lacking both icon and list
    // reports icon, because the block is left before list is searched.
    missingId: {
      id = R.id.divider;
      FrameLayout divider = (FrameLayout) rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = (TextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = (ListView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // Each cast requires the view found under its ID to be of the declared widget type; a
      // mismatch throws ClassCastException, not the missing-view error.
      RelativeLayout titleLayout = (RelativeLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      return new WidgetLauncherBookmarkBinding((RelativeLayout) rootView, divider, empty, icon, list,
          titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
