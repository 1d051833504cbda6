/*
 * Binds activity_search: a SearchBar, a header TextView, a ProgressBar, a TabLayout and a
 * ViewPager2 inside a LinearLayout root, with no included sub-layouts. bind looks each view up in
 * turn and returns an instance with all five set, or throws a NullPointerException naming the
 * first ID not found. Every field is fixed at construction and refers to a view in the tree under
 * getRoot.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.SearchBar;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final TextView searchHeaderTextView;

  @NonNull
  public final ProgressBar searchProgressBar;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchViewPager;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull SearchBar searchBar,
      @NonNull TextView searchHeaderTextView, @NonNull ProgressBar searchProgressBar,
      @NonNull TabLayout searchTabLayout, @NonNull ViewPager2 searchViewPager) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchHeaderTextView = searchHeaderTextView;
    this.searchProgressBar = searchProgressBar;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the return value as the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If both searchBar and searchViewPager are absent, only
    // searchBar is named, because it is checked first.
    missingId: {
      id = R.id.searchBar;
      // The assignment sets the expected class to SearchBar; a view of another class under this ID
      // throws ClassCastException rather than reaching the null check.
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.searchHeaderTextView;
      TextView searchHeaderTextView = rootView.findViewById(id);
      if (searchHeaderTextView == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      ProgressBar searchProgressBar = rootView.findViewById(id);
      if (searchProgressBar == null) {
        break missingId;
      }

      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = rootView.findViewById(id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager2 searchViewPager = rootView.findViewById(id);
      if (searchViewPager == null) {
        break missingId;
      }

      // The cast holds only while the root element of activity_search is a LinearLayout.
      return new ActivitySearchBinding((LinearLayout) rootView, searchBar, searchHeaderTextView,
          searchProgressBar, searchTabLayout, searchViewPager);
    }
    // Reached only by a break, with id holding the lookup that failed; its resource name becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
