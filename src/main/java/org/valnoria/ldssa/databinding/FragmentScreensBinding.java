/*
 * Holds the two views of the screens layout under a RelativeLayout root. inflate builds the layout
 * and hands it to bind. bind looks up the loading view and the auto-fit recycler view and throws a
 * NullPointerException naming whichever one is absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.LoadingView;
import org.valnoria.mobile.ui.recyclerview.AutoFitRecyclerView;

public final class FragmentScreensBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AutoFitRecyclerView screensRecyclerView;

  private FragmentScreensBinding(@NonNull RelativeLayout rootView, @NonNull LoadingView loadingView,
      @NonNull AutoFitRecyclerView screensRecyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.screensRecyclerView = screensRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScreensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params here; attaching is a separate step, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_screens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreensBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being searched
    // for, and the code after the block turns that id into the error message.
    missingId: {
      id = R.id.loadingView;
      LoadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.screensRecyclerView;
      AutoFitRecyclerView screensRecyclerView = rootView.findViewById(id);
      if (screensRecyclerView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentScreensBinding((RelativeLayout) rootView, loadingView, screensRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
