/*
 * Binds a grid content card whose root is a CardView, holding its image, super-title, title and
 * subtitle text views. inflate builds grid_item_content and passes the root to bind. bind finds
 * the four children by id and reuses the root itself as itemLayout. If a child is missing, bind
 * throws with that child's resource name and returns no partial holder.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class GridItemContentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView gridContentImageView;

  @NonNull
  public final TextView gridSubTitleTextView;

  @NonNull
  public final TextView gridSuperTitleTextView;

  @NonNull
  public final TextView gridTitleTextView;

  /**
   * The same object as the root returned by getRoot; it is never looked up, so it can never be the
   * missing view.
   */
  @NonNull
  public final CardView itemLayout;

  private GridItemContentBinding(@NonNull CardView rootView,
      @NonNull ImageView gridContentImageView, @NonNull TextView gridSubTitleTextView,
      @NonNull TextView gridSuperTitleTextView, @NonNull TextView gridTitleTextView,
      @NonNull CardView itemLayout) {
    this.rootView = rootView;
    this.gridContentImageView = gridContentImageView;
    this.gridSubTitleTextView = gridSubTitleTextView;
    this.gridSuperTitleTextView = gridSuperTitleTextView;
    this.gridTitleTextView = gridTitleTextView;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent set to true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.grid_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemContentBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Example: if gridSuperTitleTextView is missing, the image and subtitle views were found, id
    // holds R.id.gridSuperTitleTextView, and the title view is never searched.
    missingId: {
      id = R.id.gridContentImageView;
      ImageView gridContentImageView = rootView.findViewById(id);
      if (gridContentImageView == null) {
        break missingId;
      }

      id = R.id.gridSubTitleTextView;
      TextView gridSubTitleTextView = rootView.findViewById(id);
      if (gridSubTitleTextView == null) {
        break missingId;
      }

      id = R.id.gridSuperTitleTextView;
      TextView gridSuperTitleTextView = rootView.findViewById(id);
      if (gridSuperTitleTextView == null) {
        break missingId;
      }

      id = R.id.gridTitleTextView;
      TextView gridTitleTextView = rootView.findViewById(id);
      if (gridTitleTextView == null) {
        break missingId;
      }

      // itemLayout comes from casting the root, not from an id lookup; a root of another type
      // throws ClassCastException here.
      CardView itemLayout = (CardView) rootView;

      return new GridItemContentBinding((CardView) rootView, gridContentImageView, gridSubTitleTextView,
          gridSuperTitleTextView, gridTitleTextView, itemLayout);
    }
    // Runs only after a break, so id always matches the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
