/*
 * Holds the link card's three views (the card, its edit button and the layout for the link text)
 * so callers need no lookups. getRoot returns the card for insertion into a parent.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class AnnotationItemLinkBinding implements ViewBinding {
  public final CardView rootView;

  public final ImageButton editLinkImageButton;

  public final LinearLayout linkTextLayout;

  public AnnotationItemLinkBinding(CardView rootView,
      ImageButton editLinkImageButton, LinearLayout linkTextLayout) {
    this.rootView = rootView;
    this.editLinkImageButton = editLinkImageButton;
    this.linkTextLayout = linkTextLayout;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
