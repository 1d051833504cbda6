/*
 * Binds the views of the activity_startup layout to typed fields for the startup screen. Both
 * inflate methods build the tree and pass its root to bind. bind looks up the image, text and
 * progress views by ID in a fixed order and stops at the first one missing. splashLayout is taken
 * from the root itself rather than looked up. The result is immutable and exposes the
 * ConstraintLayout root through getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityStartupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView churchNameImageView;

  @NonNull
  public final ConstraintLayout churchNameImageViewLayout;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ImageView raysImageView;

  @NonNull
  public final ConstraintLayout splashLayout;

  @NonNull
  public final ProgressBar startupProgressBar;

  private ActivityStartupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView churchNameImageView,
      @NonNull ConstraintLayout churchNameImageViewLayout, @NonNull ImageView logoImageView,
      @NonNull TextView messageTextView, @NonNull ImageView raysImageView,
      @NonNull ConstraintLayout splashLayout, @NonNull ProgressBar startupProgressBar) {
    this.rootView = rootView;
    this.churchNameImageView = churchNameImageView;
    this.churchNameImageViewLayout = churchNameImageViewLayout;
    this.logoImageView = logoImageView;
    this.messageTextView = messageTextView;
    this.raysImageView = raysImageView;
    this.splashLayout = splashLayout;
    this.startupProgressBar = startupProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_startup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, and the first null breaks out with its ID, so only one missing
    // view is ever named per failure.
    missingId: {
      id = R.id.churchNameImageView;
      ImageView churchNameImageView = rootView.findViewById(id);
      if (churchNameImageView == null) {
        break missingId;
      }

      id = R.id.churchNameImageViewLayout;
      ConstraintLayout churchNameImageViewLayout = rootView.findViewById(id);
      if (churchNameImageViewLayout == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = rootView.findViewById(id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.raysImageView;
      ImageView raysImageView = rootView.findViewById(id);
      if (raysImageView == null) {
        break missingId;
      }

      // splashLayout is the root view itself, so it needs no lookup and can't be missing. It and
      // getRoot refer to the same object.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      id = R.id.startupProgressBar;
      ProgressBar startupProgressBar = rootView.findViewById(id);
      if (startupProgressBar == null) {
        break missingId;
      }

      // Both casts here need the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException after all lookups succeed.
      return new ActivityStartupBinding((ConstraintLayout) rootView, churchNameImageView,
          churchNameImageViewLayout, logoImageView, messageTextView, raysImageView, splashLayout,
          startupProgressBar);
    }
    // getResourceName turns the numeric ID into its resource name for the message. An ID with no
    // resource entry would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
