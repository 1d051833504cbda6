/*
 * Holds the views of a highlight selection row: the row layout, its text and the margin indicator
 * image. getRoot returns the row layout, which callers attach wherever the row is shown.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ListItemHighlightSelectionBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView listItemTextView;

  public final ImageView marginIndicatorImageView;

  public ListItemHighlightSelectionBinding(LinearLayout rootView,
      TextView listItemTextView, ImageView marginIndicatorImageView) {
    this.rootView = rootView;
    this.listItemTextView = listItemTextView;
    this.marginIndicatorImageView = marginIndicatorImageView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
