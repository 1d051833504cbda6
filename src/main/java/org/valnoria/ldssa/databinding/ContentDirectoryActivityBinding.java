package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.toolbar.ToolbarExpandLayout;

/**
 * Holds typed references to the views of the content-directory activity layout: a tab layout, a
 * ViewPager2, an expandable top layout and the included toolbar wrapped in its own binding.
 * inflate builds the view tree and hands it to bind. bind looks up each id in turn and either
 * returns a binding or throws, naming the first id it could not find.
 */
public final class ContentDirectoryActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout contentDirectoryTabLayout;

  @NonNull
  public final ViewPager2 contentDirectoryViewPager;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  @NonNull
  public final ToolbarExpandLayout topLayout;

  private ContentDirectoryActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout contentDirectoryTabLayout, @NonNull ViewPager2 contentDirectoryViewPager,
      @NonNull ToolbarActionbarBinding mainToolbar, @NonNull ToolbarExpandLayout topLayout) {
    this.rootView = rootView;
    this.contentDirectoryTabLayout = contentDirectoryTabLayout;
    this.contentDirectoryViewPager = contentDirectoryViewPager;
    this.mainToolbar = mainToolbar;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDirectoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDirectoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // still returning the inflated root, because attaching here would make inflate return the
    // parent instead. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.content_directory_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDirectoryActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentDirectoryTabLayout;
      TabLayout contentDirectoryTabLayout = rootView.findViewById(id);
      if (contentDirectoryTabLayout == null) {
        break missingId;
      }

      id = R.id.contentDirectoryViewPager;
      ViewPager2 contentDirectoryViewPager = rootView.findViewById(id);
      if (contentDirectoryViewPager == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The included toolbar root is wrapped by ToolbarActionbarBinding.bind right away, before
      // topLayout is checked.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      id = R.id.topLayout;
      ToolbarExpandLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ContentDirectoryActivityBinding((RelativeLayout) rootView,
          contentDirectoryTabLayout, contentDirectoryViewPager, binding_mainToolbar, topLayout);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
