/*
 * Wraps the views of a list row with an image, title, subtitle and menu button, giving typed
 * fields in place of repeated findViewById calls. inflate creates the layout and hands it to bind,
 * which looks up the four children by id and throws naming the first one it cannot find.
 * linearLayout4 is not a child: it is the root ConstraintLayout itself, so it and getRoot() return
 * the same object.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ListItemCheckableTitleSubtileMenuBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout linearLayout4;

    @NonNull
    public final ImageView listItemImageView;

    @NonNull
    public final ImageButton menuButton;

    @NonNull
    public final TextView subTitleView;

    @NonNull
    public final TextView titleView;

    private ListItemCheckableTitleSubtileMenuBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout linearLayout4, @NonNull ImageView listItemImageView,
            @NonNull ImageButton menuButton, @NonNull TextView subTitleView,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.linearLayout4 = linearLayout4;
        this.listItemImageView = listItemImageView;
        this.menuButton = menuButton;
        this.subTitleView = subTitleView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemCheckableTitleSubtileMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemCheckableTitleSubtileMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent for layout params but attaches by hand below. attachToParent
        // true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.list_item_checkable_title_subtile_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemCheckableTitleSubtileMenuBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first missing one, id names it in the exception.
        int id;
        missingId: {
            // Taken from the root without a lookup, so this cast is its only check. A root of
            // another type throws ClassCastException before any id is recorded.
            ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;

            // Lookup order decides which missing view is reported. If both the image and the menu
            // button are absent, the image's name is the one thrown.
            id = R.id.listItemImageView;
            ImageView listItemImageView = rootView.findViewById(R.id.listItemImageView);
            if (listItemImageView == null) {
                break missingId;
            }

            id = R.id.menuButton;
            ImageButton menuButton = rootView.findViewById(R.id.menuButton);
            if (menuButton == null) {
                break missingId;
            }

            id = R.id.subTitleView;
            TextView subTitleView = rootView.findViewById(R.id.subTitleView);
            if (subTitleView == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(R.id.titleView);
            if (titleView == null) {
                break missingId;
            }

            // Reached only when all four lookups found a view.
            return new ListItemCheckableTitleSubtileMenuBinding((ConstraintLayout) rootView,
                    linearLayout4, listItemImageView, menuButton, subTitleView, titleView);
        }
        // id still holds the last id assigned, which is the one whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
