/*
 * Binds side_bar_related_content_item, a ConstraintLayout whose bound children are a text view, a
 * linear layout and an included sidebar toolbar. bind checks the three ids in that order, building
 * a nested SidebarToolbarBinding for the include, and only then creates the binding. The inflate
 * overloads are thin wrappers that inflate the layout first. Any absent view ends in a
 * NullPointerException naming it.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SideBarRelatedContentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView refContentTextView;

  @NonNull
  public final LinearLayout refItemContentLayout;

  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private SideBarRelatedContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView refContentTextView, @NonNull LinearLayout refItemContentLayout,
      @NonNull SidebarToolbarBinding sideBarToolbarInclude) {
    this.rootView = rootView;
    this.refContentTextView = refContentTextView;
    this.refItemContentLayout = refItemContentLayout;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarRelatedContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarRelatedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_bar_related_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarRelatedContentItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Labelled block used as a single exit for failures. The order of the three lookups decides
    // which id is reported when several are missing. For example, with both the text view and the
    // include gone, only refContentTextView is named.
    missingId: {
      id = R.id.refContentTextView;
      TextView refContentTextView = rootView.findViewById(id);
      if (refContentTextView == null) {
        break missingId;
      }

      id = R.id.refItemContentLayout;
      LinearLayout refItemContentLayout = rootView.findViewById(id);
      if (refItemContentLayout == null) {
        break missingId;
      }

      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      // The root is cast without a check. A layout whose root is not a ConstraintLayout fails here
      // with ClassCastException rather than the missing-view error.
      return new SideBarRelatedContentItemBinding((ConstraintLayout) rootView,
          refContentTextView, refItemContentLayout, binding_sideBarToolbarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
