/*
 * Plain view binding for the numbered title list row: it finds six required child views under a
 * ConstraintLayout root and holds them in public final fields. inflate always inflates without
 * attaching and then adds the root to the parent itself when asked, so bind receives the row's own
 * root rather than the parent. bind looks up each id in turn and stops at the first one missing.
 * It turns that id into its resource name for a NullPointerException message; there is no data
 * binding or rebind step.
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

/**
 * A {@link ViewBinding} for {@code list_item_numbered_title.xml}.
 */
public final class ListItemNumberedTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listContentImageView;

  @NonNull
  public final View listIndentationView;

  @NonNull
  public final TextView listNumberTitleTextView;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listSuperTitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  private ListItemNumberedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listContentImageView, @NonNull View listIndentationView,
      @NonNull TextView listNumberTitleTextView, @NonNull TextView listSubtitleTextView,
      @NonNull TextView listSuperTitleTextView, @NonNull TextView listTitleTextView) {
    this.rootView = rootView;
    this.listContentImageView = listContentImageView;
    this.listIndentationView = listIndentationView;
    this.listNumberTitleTextView = listNumberTitleTextView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listSuperTitleTextView = listSuperTitleTextView;
    this.listTitleTextView = listTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNumberedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNumberedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root that bind casts to
    // ConstraintLayout; passing parent still supplies its layout params.
    View root = inflater.inflate(R.layout.list_item_numbered_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNumberedTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first missing view. For example,
    // if listSubtitleTextView is absent the exception names it, and the last two lookups never
    // run.
    missingId: {
      id = R.id.listContentImageView;
      ImageView listContentImageView = rootView.findViewById(id);
      if (listContentImageView == null) {
        break missingId;
      }

      id = R.id.listIndentationView;
      View listIndentationView = rootView.findViewById(id);
      if (listIndentationView == null) {
        break missingId;
      }

      id = R.id.listNumberTitleTextView;
      TextView listNumberTitleTextView = rootView.findViewById(id);
      if (listNumberTitleTextView == null) {
        break missingId;
      }

      id = R.id.listSubtitleTextView;
      TextView listSubtitleTextView = rootView.findViewById(id);
      if (listSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.listSuperTitleTextView;
      TextView listSuperTitleTextView = rootView.findViewById(id);
      if (listSuperTitleTextView == null) {
        break missingId;
      }

      id = R.id.listTitleTextView;
      TextView listTitleTextView = rootView.findViewById(id);
      if (listTitleTextView == null) {
        break missingId;
      }

      // Reached only when all six views exist; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ListItemNumberedTitleBinding((ConstraintLayout) rootView, listContentImageView,
          listIndentationView, listNumberTitleTextView, listSubtitleTextView, listSuperTitleTextView,
          listTitleTextView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
