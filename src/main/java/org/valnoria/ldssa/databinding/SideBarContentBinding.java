/*
 * Binds the side_bar_content layout: a ConstraintLayout root holding a scroll view, a linear
 * layout and an included sidebar toolbar. inflate creates the view tree and hands it to bind. bind
 * looks up each required child by id in a fixed order and wraps the included toolbar in its own
 * SidebarToolbarBinding. The first child not found stops the lookup and is reported by resource
 * name.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class SideBarContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView contentScrollView;

  /**
   * Binding for the included toolbar, built by SidebarToolbarBinding.bind from the include's root,
   * so its fields reach the toolbar's inner title view.
   */
  @NonNull
  public final SidebarToolbarBinding sideBarToolbarInclude;

  @NonNull
  public final LinearLayout uriItemContentLayout;

  private SideBarContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView contentScrollView, @NonNull SidebarToolbarBinding sideBarToolbarInclude,
      @NonNull LinearLayout uriItemContentLayout) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.sideBarToolbarInclude = sideBarToolbarInclude;
    this.uriItemContentLayout = uriItemContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SideBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_bar_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideBarContentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was being
    // looked up. For example, if the scroll view is present but the include is not, id is
    // R.id.sideBarToolbarInclude and that name goes into the exception. Reaching the return skips
    // the throw entirely.
    missingId: {
      id = R.id.contentScrollView;
      ScrollView contentScrollView = rootView.findViewById(id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.sideBarToolbarInclude;
      View sideBarToolbarInclude = rootView.findViewById(id);
      if (sideBarToolbarInclude == null) {
        break missingId;
      }
      SidebarToolbarBinding binding_sideBarToolbarInclude = SidebarToolbarBinding.bind(sideBarToolbarInclude);

      id = R.id.uriItemContentLayout;
      LinearLayout uriItemContentLayout = rootView.findViewById(id);
      if (uriItemContentLayout == null) {
        break missingId;
      }

      return new SideBarContentBinding((ConstraintLayout) rootView, contentScrollView,
          binding_sideBarToolbarInclude, uriItemContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
