/*
 * Holds references into a highlight-style indicator layout: a background view, a style image and
 * an underline, all children of a ConstraintLayout root. inflate builds the tree and defers to
 * bind. bind finds the three children by ID in a fixed order and throws, naming the first one
 * missing; otherwise every field is non-null.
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

public final class WidgetHighlightStyleIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView highlightStyleImageView;

  @NonNull
  public final View underlineView;

  private WidgetHighlightStyleIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull ImageView highlightStyleImageView,
      @NonNull View underlineView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.highlightStyleImageView = highlightStyleImageView;
    this.underlineView = underlineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetHighlightStyleIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetHighlightStyleIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.widget_highlight_style_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetHighlightStyleIndicatorBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundView;
      // backgroundView and underlineView are taken as plain View with no cast, so any view type
      // carrying these IDs is accepted; only highlightStyleImageView must be an ImageView.
      View backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.highlightStyleImageView;
      ImageView highlightStyleImageView = (ImageView) rootView.findViewById(id);
      if (highlightStyleImageView == null) {
        break missingId;
      }

      id = R.id.underlineView;
      View underlineView = rootView.findViewById(id);
      if (underlineView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of the
      // wrong type throws ClassCastException rather than the missing-view error.
      return new WidgetHighlightStyleIndicatorBinding((ConstraintLayout) rootView, backgroundView,
          highlightStyleImageView, underlineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
