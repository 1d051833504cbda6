/*
 * Holds typed references to the views of the side_bar_associated_text layout: an inner
 * ConstraintLayout, a CardView, two text views and a nested binding for the included sidebar
 * toolbar. inflate creates the tree without attaching it, optionally adds it to the parent, and
 * passes the root to bind. bind resolves each required view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SideBarAssociatedTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found by id inside the tree, distinct from the private root.
   */
  @NonNull
  public final ConstraintLayout associatedTextLayout;

  @NonNull
  public final CardView cardViewLayout;

  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  private SideBarAssociatedTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout associatedTextLayout, @NonNull CardView cardViewLayout,
      @NonNull SidebarToolbarBinding sideBarToolbarInclude, @NonNull TextView subtitleTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.associatedTextLayout = associatedTextLayout;
    this.cardViewLayout = cardViewLayout;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarAssociatedTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarAssociatedTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means bind gets the layout's root even when attaching; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.side_bar_associated_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarAssociatedTextBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up so the error names the one that failed.
    int id;
    missingId: {
      // Checks run in the order inner layout, card, toolbar, subtitle, title; only the first
      // missing view in that order is reported.
      id = R.id.associatedTextLayout;
      ConstraintLayout associatedTextLayout = rootView.findViewById(id);
      if (associatedTextLayout == null) {
        break missingId;
      }

      id = R.id.cardViewLayout;
      CardView cardViewLayout = rootView.findViewById(id);
      if (cardViewLayout == null) {
        break missingId;
      }

      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      // The toolbar is bound before subtitle and title are checked, so a missing title still
      // throws after this binding is made, and that binding is discarded.
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      id = R.id.subtitleTextView;
      TextView subtitleTextView = rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new SideBarAssociatedTextBinding((ConstraintLayout) rootView, associatedTextLayout,
          cardViewLayout, binding_sideBarToolbarInclude, subtitleTextView, titleTextView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
