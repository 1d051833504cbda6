/*
 * Binds an image-selection indicator layout and exposes a HighlightStyleIndicator and an ImageView
 * inside a ConstraintLayout root. bind looks up the style indicator first and then the image, and
 * throws naming whichever is missing first. inflate only builds the tree and passes its root to
 * bind.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.HighlightStyleIndicator;

public final class WidgetImageSelectionIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HighlightStyleIndicator indicatorHighlightStyle;

  @NonNull
  public final ImageView indicatorImageView;

  private WidgetImageSelectionIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull HighlightStyleIndicator indicatorHighlightStyle,
      @NonNull ImageView indicatorImageView) {
    this.rootView = rootView;
    this.indicatorHighlightStyle = indicatorHighlightStyle;
    this.indicatorImageView = indicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetImageSelectionIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetImageSelectionIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params, and adding to it happens separately, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_image_selection_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetImageSelectionIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.indicatorHighlightStyle;
      // If a view with this ID exists but is not a HighlightStyleIndicator or a subclass, the cast
      // throws ClassCastException before the null check runs.
      HighlightStyleIndicator indicatorHighlightStyle =
          (HighlightStyleIndicator) rootView.findViewById(id);
      if (indicatorHighlightStyle == null) {
        break missingId;
      }

      id = R.id.indicatorImageView;
      ImageView indicatorImageView = (ImageView) rootView.findViewById(id);
      if (indicatorImageView == null) {
        break missingId;
      }

      return new WidgetImageSelectionIndicatorBinding((ConstraintLayout) rootView,
          indicatorHighlightStyle, indicatorImageView);
    }
    // Example: if indicatorHighlightStyle is found but indicatorImageView is not, id was last set
    // to R.id.indicatorImageView, so getResourceName returns that ID's full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
