/*
 * Holds typed references to the views of the overlay_video_controls layout: a FlexboxLayout root
 * with a CircularProgressView and download, play and remove ImageButtons. Both inflate overloads
 * lead into bind. bind finds each child by id and stops at the first missing one, throwing an
 * error that names it by resource name. Callers then reach the views through the public final
 * fields and getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.CircularProgressView;

public final class OverlayVideoControlsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final CircularProgressView circularProgressView;

  @NonNull
  public final ImageButton downloadVideo;

  @NonNull
  public final ImageButton playVideo;

  @NonNull
  public final ImageButton removeVideo;

  /**
   * Same object as rootView, because bind passes the cast root view for both arguments.
   */
  @NonNull
  public final FlexboxLayout videoControlsOverlay;

  private OverlayVideoControlsBinding(@NonNull FlexboxLayout rootView,
      @NonNull CircularProgressView circularProgressView, @NonNull ImageButton downloadVideo,
      @NonNull ImageButton playVideo, @NonNull ImageButton removeVideo,
      @NonNull FlexboxLayout videoControlsOverlay) {
    this.rootView = rootView;
    this.circularProgressView = circularProgressView;
    this.downloadVideo = downloadVideo;
    this.playVideo = playVideo;
    this.removeVideo = removeVideo;
    this.videoControlsOverlay = videoControlsOverlay;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayVideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverlayVideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching happens in the
    // next step, so the inflater returns the layout root rather than the parent, and bind needs
    // the layout root.
    View root = inflater.inflate(R.layout.overlay_video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayVideoControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this block therefore
    // leaves id naming the first child that was not found, and the children after it are not
    // searched.
    missingId: {
      id = R.id.circularProgressView;
      CircularProgressView circularProgressView = rootView.findViewById(id);
      if (circularProgressView == null) {
        break missingId;
      }

      id = R.id.downloadVideo;
      ImageButton downloadVideo = rootView.findViewById(id);
      if (downloadVideo == null) {
        break missingId;
      }

      id = R.id.playVideo;
      ImageButton playVideo = rootView.findViewById(id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.removeVideo;
      ImageButton removeVideo = rootView.findViewById(id);
      if (removeVideo == null) {
        break missingId;
      }

      // The root itself stands for the overlay, so no lookup is needed. A root that is not a
      // FlexboxLayout fails here with ClassCastException.
      FlexboxLayout videoControlsOverlay = (FlexboxLayout) rootView;

      return new OverlayVideoControlsBinding((FlexboxLayout) rootView, circularProgressView,
          downloadVideo, playVideo, removeVideo, videoControlsOverlay);
    }
    // Reached only through a break above. The resource name turns the numeric id into a readable
    // entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
