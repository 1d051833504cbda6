/*
 * Holds direct references to the views of a catalog grid cell whose root is a ConstraintLayout:
 * cover art card, image and alpha overlay, title block, two collection lines and their container,
 * install progress bar, two badges and title and subtitle text. inflate builds grid_item_catalog
 * and passes the root to bind. bind finds all twelve children by id once, so callers can update
 * them without repeated lookups. It either returns a complete holder or throws naming the first id
 * not found.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class GridItemCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView artCardView;

  @NonNull
  public final LinearLayout catalogTitleLayout;

  /**
   * Held as plain View, so any view class with this id is accepted by the lookup.
   */
  @NonNull
  public final View collectionLine1;

  @NonNull
  public final View collectionLine2;

  /**
   * Both this field and rootView are ConstraintLayouts, but this one is a child found by id, not
   * the root.
   */
  @NonNull
  public final ConstraintLayout collectionLines;

  @NonNull
  public final View coverArtAlphaView;

  @NonNull
  public final ImageView coverArtImageView;

  @NonNull
  public final ProgressBar installProgressBar;

  @NonNull
  public final TextView largeBadge;

  @NonNull
  public final ImageView smallBadge;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  private GridItemCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView artCardView,
      @NonNull LinearLayout catalogTitleLayout, @NonNull View collectionLine1,
      @NonNull View collectionLine2, @NonNull ConstraintLayout collectionLines,
      @NonNull View coverArtAlphaView, @NonNull ImageView coverArtImageView,
      @NonNull ProgressBar installProgressBar, @NonNull TextView largeBadge,
      @NonNull ImageView smallBadge, @NonNull TextView subTitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.artCardView = artCardView;
    this.catalogTitleLayout = catalogTitleLayout;
    this.collectionLine1 = collectionLine1;
    this.collectionLine2 = collectionLine2;
    this.collectionLines = collectionLines;
    this.coverArtAlphaView = coverArtAlphaView;
    this.coverArtImageView = coverArtImageView;
    this.installProgressBar = installProgressBar;
    this.largeBadge = largeBadge;
    this.smallBadge = smallBadge;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: there is no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens below, so attachToParent set
    // to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.grid_item_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemCatalogBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id for the error message.
    int id;
    // Twelve lookups in field order; the first null ends the block with id still holding that
    // view's id. Example: if smallBadge is missing, the nine views before it were found, id is
    // R.id.smallBadge, and titleTextView is never searched.
    missingId: {
      id = R.id.artCardView;
      CardView artCardView = rootView.findViewById(id);
      if (artCardView == null) {
        break missingId;
      }

      // The layout ids catalog_title_layout, collection_line_1, collection_line_2 and
      // collection_lines use a different naming style from their fields; only these assignments
      // pair them up.
      id = R.id.catalog_title_layout;
      LinearLayout catalogTitleLayout = rootView.findViewById(id);
      if (catalogTitleLayout == null) {
        break missingId;
      }

      id = R.id.collection_line_1;
      View collectionLine1 = rootView.findViewById(id);
      if (collectionLine1 == null) {
        break missingId;
      }

      id = R.id.collection_line_2;
      View collectionLine2 = rootView.findViewById(id);
      if (collectionLine2 == null) {
        break missingId;
      }

      id = R.id.collection_lines;
      ConstraintLayout collectionLines = rootView.findViewById(id);
      if (collectionLines == null) {
        break missingId;
      }

      id = R.id.coverArtAlphaView;
      View coverArtAlphaView = rootView.findViewById(id);
      if (coverArtAlphaView == null) {
        break missingId;
      }

      id = R.id.coverArtImageView;
      ImageView coverArtImageView = rootView.findViewById(id);
      if (coverArtImageView == null) {
        break missingId;
      }

      id = R.id.installProgressBar;
      ProgressBar installProgressBar = rootView.findViewById(id);
      if (installProgressBar == null) {
        break missingId;
      }

      id = R.id.largeBadge;
      TextView largeBadge = rootView.findViewById(id);
      if (largeBadge == null) {
        break missingId;
      }

      id = R.id.smallBadge;
      ImageView smallBadge = rootView.findViewById(id);
      if (smallBadge == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = rootView.findViewById(id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView assumes the inflated root is a ConstraintLayout; any other root type
      // throws ClassCastException instead of the missing-view error.
      return new GridItemCatalogBinding((ConstraintLayout) rootView, artCardView, catalogTitleLayout,
          collectionLine1, collectionLine2, collectionLines, coverArtAlphaView, coverArtImageView,
          installProgressBar, largeBadge, smallBadge, subTitleTextView, titleTextView);
    }
    // getResourceName yields the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
