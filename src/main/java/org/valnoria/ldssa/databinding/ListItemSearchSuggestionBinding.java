/*
 * Inflates the search suggestion row and resolves its two images and two texts by id before
 * building the binding. Each lookup runs in order inside a labeled block, and the first one that
 * returns null jumps past the return. The failure path then reports the resource name of that id.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import org.valnoria.ldssa.R;

public final class ListItemSearchSuggestionBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView linkImageView;

  public final ImageView preImageView;

  public final TextView subtitleTextView;

  public final TextView titleTextView;

  public ListItemSearchSuggestionBinding(ConstraintLayout rootView,
      ImageView linkImageView, ImageView preImageView,
      TextView subtitleTextView, TextView titleTextView) {
    this.rootView = rootView;
    this.linkImageView = linkImageView;
    this.preImageView = preImageView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static ListItemSearchSuggestionBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // The parent supplies layout params, but attachToRoot is false, so whoever holds the row adds
    // it to the hierarchy.
    View root = inflater.inflate(R.layout.list_item_search_suggestion, parent, false);
    // Each lookup stores its id here first, so after a break this still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.linkImageView;
      ImageView linkImageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (linkImageView == null) {
        break missingId;
      }

      id = R.id.preImageView;
      ImageView preImageView = (ImageView) ViewBindings.findChildViewById(root, id);
      if (preImageView == null) {
        break missingId;
      }

      // The root view is itself the ConstraintLayout and is cast, not looked up. A layout with a
      // different root type would throw ClassCastException here.
      ConstraintLayout rootView = (ConstraintLayout) root;

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(root, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ListItemSearchSuggestionBinding(rootView, linkImageView, preImageView,
          subtitleTextView, titleTextView);
    }
    // Produces the full resource name in package:type/entry form, for example
    // org.valnoria.ldssa:id/titleTextView when the title lookup failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
