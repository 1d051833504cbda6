/*
 * Declares the data-binding holder for a mini media playback controls layout: final references to
 * its buttons, seek bar, progress and status views, plus a bindable MiniPlaybackControlsManager
 * variable. The class is abstract, and setPlaybackManager has no body here. getPlaybackManager
 * returns the protected field as it stands. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with this layout's resource ID. Overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.media.MiniPlaybackControlsManager;

public abstract class WidgetMiniMediaPlaybackControlsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView currentPositionTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final Toolbar mediaPlaybackToolbar;

  @NonNull
  public final LinearLayout miniMediaPlaybackControlsTopLayout;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ImageButton replayButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout statusBarLayout;

  @NonNull
  public final ImageView statusIconImageView;

  @NonNull
  public final TextView statusTextView;

  @Bindable
  protected MiniPlaybackControlsManager mPlaybackManager;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view
   * arguments are stored as given, with no lookup or null check in this constructor.
   */
  protected WidgetMiniMediaPlaybackControlsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout controlsLayout, TextView currentPositionTextView,
      TextView durationTextView, ImageButton forwardButton, ProgressBar loadingProgressBar,
      Toolbar mediaPlaybackToolbar, LinearLayout miniMediaPlaybackControlsTopLayout,
      ImageButton nextButton, ImageButton playPauseButton, ImageButton previousButton,
      RelativeLayout progressLayout, ImageButton replayButton, SeekBar seekBar,
      ConstraintLayout statusBarLayout, ImageView statusIconImageView, TextView statusTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controlsLayout = controlsLayout;
    this.currentPositionTextView = currentPositionTextView;
    this.durationTextView = durationTextView;
    this.forwardButton = forwardButton;
    this.loadingProgressBar = loadingProgressBar;
    this.mediaPlaybackToolbar = mediaPlaybackToolbar;
    this.miniMediaPlaybackControlsTopLayout = miniMediaPlaybackControlsTopLayout;
    this.nextButton = nextButton;
    this.playPauseButton = playPauseButton;
    this.previousButton = previousButton;
    this.progressLayout = progressLayout;
    this.replayButton = replayButton;
    this.seekBar = seekBar;
    this.statusBarLayout = statusBarLayout;
    this.statusIconImageView = statusIconImageView;
    this.statusTextView = statusTextView;
  }

  /**
   * Abstract, so a concrete subclass supplies the body; null is an accepted argument.
   */
  public abstract void setPlaybackManager(@Nullable MiniPlaybackControlsManager playbackManager);

  /**
   * Returns whatever mPlaybackManager holds, which is null before a manager has been assigned.
   */
  @Nullable
  public MiniPlaybackControlsManager getPlaybackManager() {
    return mPlaybackManager;
  }

  @NonNull
  public static WidgetMiniMediaPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMiniMediaPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource ID and returns the binding typed as this
    // class. root and attachToRoot are passed through, so the inflater does any attaching rather
    // than an explicit addView.
    return ViewDataBinding.<WidgetMiniMediaPlaybackControlsBinding>inflateInternal(inflater, R.layout.widget_mini_media_playback_controls, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetMiniMediaPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetMiniMediaPlaybackControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the other inflate, with no root and attachToRoot set to false, so the inflated
    // tree is left unattached.
    return ViewDataBinding.<WidgetMiniMediaPlaybackControlsBinding>inflateInternal(inflater, R.layout.widget_mini_media_playback_controls, null, false, component);
  }

  public static WidgetMiniMediaPlaybackControlsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetMiniMediaPlaybackControlsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is given the component, the view and this layout's ID, and its result
    // is cast back to this type.
    return (WidgetMiniMediaPlaybackControlsBinding)bind(component, view, R.layout.widget_mini_media_playback_controls);
  }
}
