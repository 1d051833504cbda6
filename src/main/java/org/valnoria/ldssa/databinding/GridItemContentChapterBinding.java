/*
 * Binds a chapter grid cell: a CardView root, also used as itemLayout, with one numbered chapter
 * text view. bind finds that text view by id and throws with its resource name if it is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class GridItemContentChapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only child found by id, so it is the only view that can trigger the missing-view
   * exception.
   */
  @NonNull
  public final TextView gridNumberedChapterTextView;

  @NonNull
  public final CardView itemLayout;

  private GridItemContentChapterBinding(@NonNull CardView rootView,
      @NonNull TextView gridNumberedChapterTextView, @NonNull CardView itemLayout) {
    this.rootView = rootView;
    this.gridNumberedChapterTextView = gridNumberedChapterTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemContentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemContentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.grid_item_content_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemContentChapterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.gridNumberedChapterTextView;
      TextView gridNumberedChapterTextView = rootView.findViewById(id);
      if (gridNumberedChapterTextView == null) {
        break missingId;
      }

      // itemLayout and the root are the same CardView; a root of another type fails this cast with
      // ClassCastException.
      CardView itemLayout = (CardView) rootView;

      return new GridItemContentChapterBinding((CardView) rootView, gridNumberedChapterTextView,
          itemLayout);
    }
    // getResourceName returns the package:type/entry name of R.id.gridNumberedChapterTextView, the
    // only id that can reach here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
