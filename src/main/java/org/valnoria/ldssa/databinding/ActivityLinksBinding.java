/*
 * Wraps the activity_links layout, giving typed access to its app bar, chip group, search field
 * and results list, plus the included dim toolbar. Both inflate overloads funnel into bind, which
 * resolves every ID in turn. It either returns an instance with all fields set or throws a
 * NullPointerException naming the first absent view. The toolbar include is held as its own
 * ToolbarDimBinding rather than as a raw view.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;

import org.valnoria.ldssa.R;

public final class ActivityLinksBinding implements ViewBinding {
  /**
   * Private, so getRoot is the only way to reach the root, already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ChipGroup linksLayout;

  @NonNull
  public final ToolbarDimBinding mainToolbar;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final RecyclerView searchResultsRecyclerView;

  private ActivityLinksBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ChipGroup linksLayout,
      @NonNull ToolbarDimBinding mainToolbar, @NonNull EditText searchEditText,
      @NonNull RecyclerView searchResultsRecyclerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.linksLayout = linksLayout;
    this.mainToolbar = mainToolbar;
    this.searchEditText = searchEditText;
    this.searchResultsRecyclerView = searchResultsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the new tree is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_links, parent, false);
    // Attaching requires a non-null parent; with attachToParent true and parent null, addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinksBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces a chain of nested ifs: each null check jumps past the return to
    // the shared error path below.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.linksLayout;
      ChipGroup linksLayout = rootView.findViewById(id);
      if (linksLayout == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // ToolbarDimBinding.bind runs as soon as mainToolbar is found, before searchEditText is
      // checked. An error from inside the toolbar therefore comes before any report of a missing
      // searchEditText or searchResultsRecyclerView.
      ToolbarDimBinding binding_mainToolbar = ToolbarDimBinding.bind(mainToolbar);

      id = R.id.searchEditText;
      EditText searchEditText = rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchResultsRecyclerView;
      RecyclerView searchResultsRecyclerView = rootView.findViewById(id);
      if (searchResultsRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast holds only while the layout's root element keeps that type.
      return new ActivityLinksBinding((LinearLayout) rootView, appBarLayout, linksLayout,
          binding_mainToolbar, searchEditText, searchResultsRecyclerView);
    }
    // id still holds the ID that failed, so the message names exactly one view, the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
