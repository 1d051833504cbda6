/*
 * Binds side_bar_related_content: a ConstraintLayout root with an EmptyStateIndicator, a
 * RecyclerView and an included sidebar toolbar. The inflate overloads build the tree and pass it
 * to bind. bind resolves the children in order (indicator, list, then toolbar include) and nests a
 * SidebarToolbarBinding for the include. A missing child makes bind throw with that child's
 * resource name instead of returning a partly filled binding.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;

public final class SideBarRelatedContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateIndicator emptyStateIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  private SideBarRelatedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateIndicator emptyStateIndicator, @NonNull RecyclerView recyclerView,
      @NonNull SidebarToolbarBinding sideBarToolbarInclude) {
    this.rootView = rootView;
    this.emptyStateIndicator = emptyStateIndicator;
    this.recyclerView = recyclerView;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarRelatedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarRelatedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. With attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.side_bar_related_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarRelatedContentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.emptyStateIndicator;
      EmptyStateIndicator emptyStateIndicator = rootView.findViewById(id);
      if (emptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      // Fails inside SidebarToolbarBinding.bind, not here, if the include lacks its title text
      // view or its root is not a Toolbar.
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      return new SideBarRelatedContentBinding((ConstraintLayout) rootView, emptyStateIndicator,
          recyclerView, binding_sideBarToolbarInclude);
    }
    // Only reached through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
