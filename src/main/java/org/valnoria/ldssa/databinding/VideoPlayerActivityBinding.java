/*
 * Binds video_player_activity, whose root is a FrameLayout holding a Compose bottom sheet, a
 * toolbar and a media3 PlayerView. inflate builds the view tree and passes it to bind. bind looks
 * up each child by id in a fixed order and fails fast with a NullPointerException naming the first
 * one missing.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

/**
 * Holds the views of video_player_activity, looked up once. Every field is non-null once an
 * instance exists.
 */
public final class VideoPlayerActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView bottomSheet;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final PlayerView videoView;

  private VideoPlayerActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView bottomSheet, @NonNull Toolbar mainToolbar,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.mainToolbar = mainToolbar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root. When attachToParent is
    // true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerActivityBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the first view that was not found.
    int id;
    missingId: {
      // Lookups run bottomSheet, mainToolbar, videoView: if mainToolbar and videoView are both
      // absent, the message names only mainToolbar.
      id = R.id.bottomSheet;
      ComposeView bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      Toolbar mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      PlayerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a FrameLayout.
      return new VideoPlayerActivityBinding((FrameLayout) rootView, bottomSheet, mainToolbar,
          videoView);
    }
    // getResourceName gives the full name, such as org.valnoria.ldssa:id/videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
