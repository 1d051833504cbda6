/*
 * Holds typed references to the views of the side_bar_associated_video layout, including a video
 * controls overlay and a nested binding for the included sidebar toolbar. inflate creates the tree
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind
 * resolves each required view in a fixed order and throws a NullPointerException naming the first
 * id it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.VideoControlsOverlay;

public final class SideBarAssociatedVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionTextView;

  /**
   * imageView and infoButton share a type and are told apart only by their ids.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  @NonNull
  public final VideoControlsOverlay videoControls;

  private SideBarAssociatedVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull ImageView imageView,
      @NonNull ImageView infoButton, @NonNull SidebarToolbarBinding sideBarToolbarInclude,
      @NonNull VideoControlsOverlay videoControls) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
    this.videoControls = videoControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarAssociatedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind gets the layout's root even when attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.side_bar_associated_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarAssociatedVideoBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up so the error names the one that failed.
    int id;
    missingId: {
      // Checks run in the order caption, image, info button, toolbar, video controls; only the
      // first missing view is reported.
      id = R.id.captionTextView;
      TextView captionTextView = rootView.findViewById(id);
      if (captionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = rootView.findViewById(id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      // The toolbar is bound before videoControls is checked, so a missing overlay still throws
      // after this binding is made, and that binding is discarded.
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      id = R.id.videoControls;
      // findViewById returns the overlay typed as VideoControlsOverlay; a view with this id but of
      // another type would fail the implicit cast.
      VideoControlsOverlay videoControls = rootView.findViewById(id);
      if (videoControls == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SideBarAssociatedVideoBinding((ConstraintLayout) rootView, captionTextView,
          imageView, infoButton, binding_sideBarToolbarInclude, videoControls);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
