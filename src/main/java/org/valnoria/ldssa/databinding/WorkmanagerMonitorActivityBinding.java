/*
 * Inflates the WorkManager monitor screen and exposes a nested toolbar binding, the content
 * FrameLayout and the root RelativeLayout. bind first finds the appbar view and wraps it with
 * ToolbarActionbarBinding.bind, then checks the container. A missing view ends in a
 * NullPointerException that carries its resource name.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WorkmanagerMonitorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToolbarActionbarBinding appbar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout parentView;

  private WorkmanagerMonitorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarActionbarBinding appbar, @NonNull FrameLayout container,
      @NonNull RelativeLayout parentView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.container = container;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkmanagerMonitorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkmanagerMonitorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and the RelativeLayout root is added to the parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.workmanager_monitor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkmanagerMonitorActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The appbar is checked before the container, so when both are missing the error names the
      // appbar.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The included toolbar view is wrapped in its own binding before the container lookup.
      ToolbarActionbarBinding binding_appbar = ToolbarActionbarBinding.bind(appbar);

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // parentView is the root itself rather than a looked-up child, so it needs no null check and
      // refers to the same object as rootView.
      RelativeLayout parentView = (RelativeLayout) rootView;

      return new WorkmanagerMonitorActivityBinding((RelativeLayout) rootView, binding_appbar,
          container, parentView);
    }
    // Only a break reaches here, with id naming the appbar or the container, whichever was missing
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
