/*
 * Binds the tip screen's layout, which has no data expressions. inflate builds the view tree, and
 * bind looks up six required child views by id and wraps them with the LinearLayout root in a
 * holder with final fields. A layout lacking any of these ids fails at bind time with the name of
 * the first missing id, so a returned binding never has null view fields.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.media.exomedia.ui.widget.VideoView;

public final class FragmentTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final Toolbar tipToolbar;

  @NonNull
  public final VideoView tipVideoView;

  @NonNull
  public final TextView titleTextView;

  private FragmentTipBinding(@NonNull LinearLayout rootView, @NonNull TextView descriptionTextView,
      @NonNull LinearLayout mainLayout, @NonNull ImageView previewImageView,
      @NonNull Toolbar tipToolbar, @NonNull VideoView tipVideoView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.mainLayout = mainLayout;
    this.previewImageView = previewImageView;
    this.tipToolbar = tipToolbar;
    this.tipVideoView = tipVideoView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false still lets the parent supply layout params.
    // The root is then added explicitly, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it naming the view that
    // was not found.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.previewImageView;
      ImageView previewImageView = rootView.findViewById(id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.tipToolbar;
      Toolbar tipToolbar = rootView.findViewById(id);
      if (tipToolbar == null) {
        break missingId;
      }

      id = R.id.tipVideoView;
      VideoView tipVideoView = rootView.findViewById(id);
      if (tipVideoView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentTipBinding((LinearLayout) rootView, descriptionTextView, mainLayout,
          previewImageView, tipToolbar, tipVideoView, titleTextView);
    }
    // Turns the failed id into its resource name for the message; for example, the name of
    // R.id.tipToolbar if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
