/*
 * Gives typed access to the views of the widget_banner_family_search layout: four children found
 * by id, plus the root, which also serves as bannerLayout. The inflate overloads create the layout
 * and pass the root to bind. bind checks each child in order and constructs the binding only when
 * all are present. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import org.valnoria.ldssa.R;

public final class WidgetBannerFamilySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView bannerImageView;

  /**
   * Refers to the root itself, the same object getRoot returns, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final TextView secondaryTextView;

  private WidgetBannerFamilySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull ImageView bannerImageView,
      @NonNull ConstraintLayout bannerLayout, @NonNull TextView primaryTextView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.bannerImageView = bannerImageView;
    this.bannerLayout = bannerLayout;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBannerFamilySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBannerFamilySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root for bind. A non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.widget_banner_family_search, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBannerFamilySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four lookups run in order: actionButton, bannerImageView, primaryTextView,
    // secondaryTextView. id holds the one being tried, so a break reports the first that was null.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.bannerImageView;
      ImageView bannerImageView = rootView.findViewById(id);
      if (bannerImageView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id is not updated and this entry cannot produce
      // the missing-view error.
      ConstraintLayout bannerLayout = (ConstraintLayout) rootView;

      id = R.id.primaryTextView;
      TextView primaryTextView = rootView.findViewById(id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = rootView.findViewById(id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field. Both casts yield the same object that
      // bannerLayout holds.
      return new WidgetBannerFamilySearchBinding((ConstraintLayout) rootView, actionButton,
          bannerImageView, bannerLayout, primaryTextView, secondaryTextView);
    }
    // For example, if only secondaryTextView is absent, the message ends with
    // id/secondaryTextView, resolved from the id left by the last lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
