/*
 * Holds typed references to the views of the side_bar_associated_image layout, including a nested
 * binding for its included sidebar toolbar. inflate creates the tree without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind resolves the required views
 * in a fixed order and throws a NullPointerException naming the first missing id.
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

public final class SideBarAssociatedImageBinding implements ViewBinding {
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

  private SideBarAssociatedImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionTextView, @NonNull ImageView imageView,
      @NonNull ImageView infoButton, @NonNull SidebarToolbarBinding sideBarToolbarInclude) {
    this.rootView = rootView;
    this.captionTextView = captionTextView;
    this.imageView = imageView;
    this.infoButton = infoButton;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarAssociatedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarAssociatedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind gets the layout's root even when attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.side_bar_associated_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarAssociatedImageBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up so the error names the one that failed.
    int id;
    missingId: {
      // Views are checked in the order caption, image, info button, toolbar; if the image and the
      // toolbar are both missing, only the image id is reported.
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
      // The toolbar include is found by id and wrapped in its own binding built from that view.
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SideBarAssociatedImageBinding((ConstraintLayout) rootView, captionTextView,
          imageView, infoButton, binding_sideBarToolbarInclude);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
