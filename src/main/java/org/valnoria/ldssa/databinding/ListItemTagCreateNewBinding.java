package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the row offering a new tag: an icon and a label. getRoot returns the
 * constraint layout that holds both.
 */
public final class ListItemTagCreateNewBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView listItemImageView;

  public final TextView listItemTextView;

  public ListItemTagCreateNewBinding(ConstraintLayout rootView,
      ImageView listItemImageView, TextView listItemTextView) {
    this.rootView = rootView;
    this.listItemImageView = listItemImageView;
    this.listItemTextView = listItemTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
