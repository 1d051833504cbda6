/*
 * Binds the catalog directory screen: an app bar, a tab layout, a lockable view pager, a nested
 * toolbar binding, an expandable top layout and an upcoming-event banner under a RelativeLayout
 * root. Inflation always passes through bind. bind resolves the six children in a fixed order,
 * wraps the toolbar view in ToolbarActionbarBinding, and throws at the first absent ID. A binding
 * object therefore exists only when every one of these views was found.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.UpcomingEventBanner;
import org.valnoria.mobile.ui.viewpager.LockableViewPager;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

public final class ActivityCatalogDirectoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout catalogDirectoryTabLayout;

  @NonNull
  public final LockableViewPager catalogDirectoryViewPager;

  /**
   * A nested binding rather than a View. Its children are bound separately when bind calls
   * ToolbarActionbarBinding.bind on the toolbar view.
   */
  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  @NonNull
  public final UpcomingEventBanner upcomingEventBanner;

  private ActivityCatalogDirectoryBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout catalogDirectoryTabLayout,
      @NonNull LockableViewPager catalogDirectoryViewPager,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull ToolbarExpandLayout topLayout,
      @NonNull UpcomingEventBanner upcomingEventBanner) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.catalogDirectoryTabLayout = catalogDirectoryTabLayout;
    this.catalogDirectoryViewPager = catalogDirectoryViewPager;
    this.mainToolbar = mainToolbar;
    this.topLayout = topLayout;
    this.upcomingEventBanner = upcomingEventBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCatalogDirectoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a parentless, unattached inflate. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatalogDirectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The explicit addView does the attaching when
    // asked, and it throws if parent is null at that point.
    View root = inflater.inflate(R.layout.activity_catalog_directory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCatalogDirectoryBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in this order: appBarLayout, catalogDirectoryTabLayout,
    // catalogDirectoryViewPager, mainToolbar, topLayout, upcomingEventBanner. Each one updates id
    // before it searches.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.catalogDirectoryTabLayout;
      TabLayout catalogDirectoryTabLayout = rootView.findViewById(id);
      if (catalogDirectoryTabLayout == null) {
        break missingId;
      }

      id = R.id.catalogDirectoryViewPager;
      LockableViewPager catalogDirectoryViewPager = rootView.findViewById(id);
      if (catalogDirectoryViewPager == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // This runs only after the toolbar view is known to be non-null, so the nested bind always
      // receives a real view.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // This is the last check. If only the banner is missing, all five earlier lookups succeed
      // and the exception names upcomingEventBanner.
      id = R.id.upcomingEventBanner;
      UpcomingEventBanner upcomingEventBanner = rootView.findViewById(id);
      if (upcomingEventBanner == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException
      // even when all six children were found.
      return new ActivityCatalogDirectoryBinding((RelativeLayout) rootView, appBarLayout,
          catalogDirectoryTabLayout, catalogDirectoryViewPager, binding_mainToolbar, topLayout,
          upcomingEventBanner);
    }
    // getResourceName turns the integer id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
