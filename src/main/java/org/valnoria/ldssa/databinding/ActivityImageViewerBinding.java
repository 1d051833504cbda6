/*
 * Gives typed access to the image viewer layout: inflate builds the tree from
 * R.layout.activity_image_viewer, and bind looks up the loading view and the photo view. bind
 * throws as soon as either view is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.LoadingView;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final PhotoView photoView;

  private ActivityImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters, then attaches the root itself when
    // attachToParent is set, so it is added at most once.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so after a break the id still names the first
    // view that was missing.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which is the type getRoot returns.
      return new ActivityImageViewerBinding((LinearLayout) rootView, loadingView, photoView);
    }
    // The id is turned into its resource name for the exception message, e.g. naming the photoView
    // id when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
