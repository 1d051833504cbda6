/*
 * Holds typed references to the fourteen views of the video_controls layout and to its
 * ConstraintLayout root, so callers reach them without repeated lookups. Both inflate overloads
 * create the layout and pass its root to bind, which looks up every view by id and only then calls
 * the private constructor. An instance therefore exists only when every view was found. A missing
 * view makes bind throw a NullPointerException naming the first absent id. All fields are final
 * and instances share no state, so a binding never changes after it is built.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class VideoControlsBinding implements ViewBinding {
  /**
   * Root handed to bind. It is exposed only through getRoot, typed as ConstraintLayout because
   * bind casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView exomediaControlsCurrentTime;

  @NonNull
  public final TextView exomediaControlsDescription;

  @NonNull
  public final TextView exomediaControlsEndTime;

  @NonNull
  public final LinearLayout exomediaControlsExtraContainer;

  @NonNull
  public final LinearLayout exomediaControlsInteractiveContainer;

  @NonNull
  public final ImageButton exomediaControlsNextBtn;

  @NonNull
  public final ImageButton exomediaControlsPlayPauseBtn;

  @NonNull
  public final ImageButton exomediaControlsPreviousBtn;

  @NonNull
  public final TextView exomediaControlsSubTitle;

  /**
   * A nested ConstraintLayout found by id below the root. It is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout exomediaControlsTextContainer;

  @NonNull
  public final TextView exomediaControlsTitle;

  @NonNull
  public final ProgressBar exomediaControlsVideoLoading;

  @NonNull
  public final SeekBar exomediaControlsVideoSeek;

  @NonNull
  public final Toolbar videoControlsToolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The references are stored as given.
   */
  private VideoControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView exomediaControlsCurrentTime, @NonNull TextView exomediaControlsDescription,
      @NonNull TextView exomediaControlsEndTime,
      @NonNull LinearLayout exomediaControlsExtraContainer,
      @NonNull LinearLayout exomediaControlsInteractiveContainer,
      @NonNull ImageButton exomediaControlsNextBtn,
      @NonNull ImageButton exomediaControlsPlayPauseBtn,
      @NonNull ImageButton exomediaControlsPreviousBtn, @NonNull TextView exomediaControlsSubTitle,
      @NonNull ConstraintLayout exomediaControlsTextContainer,
      @NonNull TextView exomediaControlsTitle, @NonNull ProgressBar exomediaControlsVideoLoading,
      @NonNull SeekBar exomediaControlsVideoSeek, @NonNull Toolbar videoControlsToolbar) {
    this.rootView = rootView;
    this.exomediaControlsCurrentTime = exomediaControlsCurrentTime;
    this.exomediaControlsDescription = exomediaControlsDescription;
    this.exomediaControlsEndTime = exomediaControlsEndTime;
    this.exomediaControlsExtraContainer = exomediaControlsExtraContainer;
    this.exomediaControlsInteractiveContainer = exomediaControlsInteractiveContainer;
    this.exomediaControlsNextBtn = exomediaControlsNextBtn;
    this.exomediaControlsPlayPauseBtn = exomediaControlsPlayPauseBtn;
    this.exomediaControlsPreviousBtn = exomediaControlsPreviousBtn;
    this.exomediaControlsSubTitle = exomediaControlsSubTitle;
    this.exomediaControlsTextContainer = exomediaControlsTextContainer;
    this.exomediaControlsTitle = exomediaControlsTitle;
    this.exomediaControlsVideoLoading = exomediaControlsVideoLoading;
    this.exomediaControlsVideoSeek = exomediaControlsVideoSeek;
    this.videoControlsToolbar = videoControlsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object on every call: the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML are not turned into layout
    // params. The returned root is detached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attaching. The parent then only supplies layout params,
    // and the call returns the layout's own root rather than the parent. If true were passed, bind
    // would receive the parent and its lookups and cast would run against the wrong view.
    View root = inflater.inflate(R.layout.video_controls, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the view tree is already in the parent when lookups run.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants by id in a fixed order. rootView must itself be a
   * ConstraintLayout, because it is cast when the binding is built.
   */
  @NonNull
  public static VideoControlsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the lookup that
    // returned null. The return at the end of the block is reached only when all fourteen lookups
    // succeed.
    missingId: {
      id = R.id.exomedia_controls_current_time;
      // findViewById takes its type from the variable. A view with this id but of another class
      // throws ClassCastException here instead of being reported as missing.
      TextView exomediaControlsCurrentTime = rootView.findViewById(id);
      if (exomediaControlsCurrentTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_description;
      TextView exomediaControlsDescription = rootView.findViewById(id);
      if (exomediaControlsDescription == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_end_time;
      TextView exomediaControlsEndTime = rootView.findViewById(id);
      if (exomediaControlsEndTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_extra_container;
      LinearLayout exomediaControlsExtraContainer = rootView.findViewById(id);
      if (exomediaControlsExtraContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_interactive_container;
      LinearLayout exomediaControlsInteractiveContainer = rootView.findViewById(id);
      if (exomediaControlsInteractiveContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_next_btn;
      ImageButton exomediaControlsNextBtn = rootView.findViewById(id);
      if (exomediaControlsNextBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_play_pause_btn;
      ImageButton exomediaControlsPlayPauseBtn = rootView.findViewById(id);
      if (exomediaControlsPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_previous_btn;
      ImageButton exomediaControlsPreviousBtn = rootView.findViewById(id);
      if (exomediaControlsPreviousBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_sub_title;
      TextView exomediaControlsSubTitle = rootView.findViewById(id);
      if (exomediaControlsSubTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_text_container;
      ConstraintLayout exomediaControlsTextContainer = rootView.findViewById(id);
      if (exomediaControlsTextContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_title;
      TextView exomediaControlsTitle = rootView.findViewById(id);
      if (exomediaControlsTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_loading;
      ProgressBar exomediaControlsVideoLoading = rootView.findViewById(id);
      if (exomediaControlsVideoLoading == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_seek;
      SeekBar exomediaControlsVideoSeek = rootView.findViewById(id);
      if (exomediaControlsVideoSeek == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several views are missing. For example,
      // if both end time and the toolbar are absent, end time is reported, because it is checked
      // first.
      id = R.id.videoControlsToolbar;
      Toolbar videoControlsToolbar = rootView.findViewById(id);
      if (videoControlsToolbar == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout root is not a
      // ConstraintLayout. The root is not looked up by id.
      return new VideoControlsBinding((ConstraintLayout) rootView, exomediaControlsCurrentTime,
          exomediaControlsDescription, exomediaControlsEndTime, exomediaControlsExtraContainer,
          exomediaControlsInteractiveContainer, exomediaControlsNextBtn,
          exomediaControlsPlayPauseBtn, exomediaControlsPreviousBtn, exomediaControlsSubTitle,
          exomediaControlsTextContainer, exomediaControlsTitle, exomediaControlsVideoLoading,
          exomediaControlsVideoSeek, videoControlsToolbar);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing seek bar yields a message ending in id/exomedia_controls_video_seek.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of inflate and bind never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
