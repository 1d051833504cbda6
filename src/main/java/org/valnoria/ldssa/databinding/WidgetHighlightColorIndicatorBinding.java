/*
 * Wraps a highlight-color indicator layout whose root ConstraintLayout also serves as its
 * background, and exposes that root and a checkmark image. inflate creates the tree and passes it
 * to bind. bind casts the root and finds the checkmark by ID, and throws with the checkmark's
 * resource name if it is absent.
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

public final class WidgetHighlightColorIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView checkmarkImageView;

  private WidgetHighlightColorIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView checkmarkImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.checkmarkImageView = checkmarkImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHighlightColorIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHighlightColorIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_highlight_color_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHighlightColorIndicatorBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the background view.
    ConstraintLayout backgroundView = (ConstraintLayout) rootView;

    int id;
    // Only one child is looked up, so reaching the code after this block always means
    // checkmarkImageView was not found.
    missingId: {
      id = R.id.checkmarkImageView;
      ImageView checkmarkImageView = (ImageView) rootView.findViewById(id);
      if (checkmarkImageView == null) {
        break missingId;
      }

      // rootView and backgroundView are the same object, so the root is passed to the constructor
      // twice under two fields.
      return new WidgetHighlightColorIndicatorBinding((ConstraintLayout) rootView, backgroundView,
          checkmarkImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
