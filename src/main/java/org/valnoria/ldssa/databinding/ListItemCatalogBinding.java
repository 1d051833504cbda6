/*
 * Holds direct references to the views of the catalog list row and builds them without data
 * binding: inflate creates the layout, and bind looks up each child by id. bind checks the
 * children in a fixed order and stops at the first one not found, throwing with that view's
 * resource name. The instance is created only when every lookup succeeds. The root
 * ConstraintLayout serves as both getRoot() and itemLayout.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ListItemCatalogBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as itemLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView artCardView;

    @NonNull
    public final View collectionLine1;

    @NonNull
    public final View collectionLine2;

    @NonNull
    public final ConstraintLayout collectionLines;

    @NonNull
    public final View coverArtAlphaView;

    @NonNull
    public final ImageView coverArtImageView;

    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ProgressBar installProgressBar;

    /**
     * Not a child lookup: bind assigns the root view itself here.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView largeBadge;

    @NonNull
    public final ImageView overflowMenuView;

    @NonNull
    public final ImageView smallBadge;

    @NonNull
    public final TextView titleTextView;

    private ListItemCatalogBinding(@NonNull ConstraintLayout rootView, @NonNull CardView artCardView,
            @NonNull View collectionLine1, @NonNull View collectionLine2,
            @NonNull ConstraintLayout collectionLines, @NonNull View coverArtAlphaView,
            @NonNull ImageView coverArtImageView, @NonNull Guideline guideline2,
            @NonNull ProgressBar installProgressBar, @NonNull ConstraintLayout itemLayout,
            @NonNull TextView largeBadge, @NonNull ImageView overflowMenuView,
            @NonNull ImageView smallBadge, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.artCardView = artCardView;
        this.collectionLine1 = collectionLine1;
        this.collectionLine2 = collectionLine2;
        this.collectionLines = collectionLines;
        this.coverArtAlphaView = coverArtAlphaView;
        this.coverArtImageView = coverArtImageView;
        this.guideline2 = guideline2;
        this.installProgressBar = installProgressBar;
        this.itemLayout = itemLayout;
        this.largeBadge = largeBadge;
        this.overflowMenuView = overflowMenuView;
        this.smallBadge = smallBadge;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller attaches the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater use it for the root's layout params.
        // Attaching is done below by hand, so the returned view is the row rather than the parent.
        View root = inflater.inflate(R.layout.list_item_catalog, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The row is bound whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ListItemCatalogBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id names it in the exception.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it names the view that was
            // missing.
            id = R.id.artCardView;
            CardView artCardView = rootView.findViewById(R.id.artCardView);
            if (artCardView == null) {
                break missingId;
            }

            id = R.id.collection_line_1;
            View collectionLine1 = rootView.findViewById(R.id.collection_line_1);
            if (collectionLine1 == null) {
                break missingId;
            }

            id = R.id.collection_line_2;
            View collectionLine2 = rootView.findViewById(R.id.collection_line_2);
            if (collectionLine2 == null) {
                break missingId;
            }

            id = R.id.collection_lines;
            ConstraintLayout collectionLines = rootView.findViewById(R.id.collection_lines);
            if (collectionLines == null) {
                break missingId;
            }

            id = R.id.coverArtAlphaView;
            View coverArtAlphaView = rootView.findViewById(R.id.coverArtAlphaView);
            if (coverArtAlphaView == null) {
                break missingId;
            }

            id = R.id.coverArtImageView;
            ImageView coverArtImageView = rootView.findViewById(R.id.coverArtImageView);
            if (coverArtImageView == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(R.id.guideline2);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.installProgressBar;
            ProgressBar installProgressBar = rootView.findViewById(R.id.installProgressBar);
            if (installProgressBar == null) {
                break missingId;
            }

            // Cast rather than looked up, because the root itself is itemLayout. A root that is
            // not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.largeBadge;
            TextView largeBadge = rootView.findViewById(R.id.largeBadge);
            if (largeBadge == null) {
                break missingId;
            }

            id = R.id.overflowMenuView;
            ImageView overflowMenuView = rootView.findViewById(R.id.overflowMenuView);
            if (overflowMenuView == null) {
                break missingId;
            }

            id = R.id.smallBadge;
            ImageView smallBadge = rootView.findViewById(R.id.smallBadge);
            if (smallBadge == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = rootView.findViewById(R.id.titleTextView);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view.
            return new ListItemCatalogBinding((ConstraintLayout) rootView, artCardView,
                    collectionLine1, collectionLine2, collectionLines, coverArtAlphaView,
                    coverArtImageView, guideline2, installProgressBar, itemLayout, largeBadge,
                    overflowMenuView, smallBadge, titleTextView);
        }
        // getResourceName returns the full package:type/entry name for the missing id, and the
        // exception message reports it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
