/*
 * Holds typed references into the activity_content_topic_subdirectory layout: an auto-fitting
 * recycler view, the toolbar include wrapped in its own binding, and the expanding top layout.
 * Both inflate overloads funnel into bind, which performs the ID lookups in field order and throws
 * on the first one that is absent.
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
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

/**
 * Binding for R.layout.activity_content_topic_subdirectory with a RelativeLayout root.
 */
public final class ActivityContentTopicSubdirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitRecyclerView contentTopicSubdirectoryRecyclerView;

  /**
   * This wrapper binding over the included toolbar is built in bind from the include's root view.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ActivityContentTopicSubdirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitRecyclerView contentTopicSubdirectoryRecyclerView,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.contentTopicSubdirectoryRecyclerView = contentTopicSubdirectoryRecyclerView;
    this.mainToolbar = mainToolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentTopicSubdirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentTopicSubdirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the result is its own root, then attached
    // explicitly. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_content_topic_subdirectory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentTopicSubdirectoryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // This labeled block works like a jump: a null lookup breaks to the shared error path while id
    // still names what failed.
    missingId: {
      id = R.id.contentTopicSubdirectoryRecyclerView;
      AutoFitRecyclerView contentTopicSubdirectoryRecyclerView = rootView.findViewById(id);
      if (contentTopicSubdirectoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested bind runs before topLayout is looked up, so the toolbar's children are resolved
      // even if topLayout then turns out to be missing.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root and throws ClassCastException otherwise, even
      // though every lookup has already succeeded.
      return new ActivityContentTopicSubdirectoryBinding((RelativeLayout) rootView,
          contentTopicSubdirectoryRecyclerView, binding_mainToolbar, topLayout);
    }
    // id holds the last ID assigned before the break, for example R.id.topLayout when only that
    // view is absent, and is rendered here as its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
