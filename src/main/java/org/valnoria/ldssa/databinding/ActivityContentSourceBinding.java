/*
 * Binds the activity_content_source layout to typed fields: a LinearLayout root holding a WebView,
 * a search field, previous and next buttons, and a count label. inflate creates the view tree and
 * delegates to bind. bind resolves all five children by ID and either builds the binding or
 * throws, naming the first view that is absent. Fields are final and set once, so the binding
 * reflects the tree as it stood when bind ran.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityContentSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTextView;

  @NonNull
  public final ImageButton searchNextButton;

  @NonNull
  public final ImageButton searchPrevButton;

  @NonNull
  public final EditText sourceSearchEditText;

  @NonNull
  public final WebView sourceWebView;

  private ActivityContentSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTextView, @NonNull ImageButton searchNextButton,
      @NonNull ImageButton searchPrevButton, @NonNull EditText sourceSearchEditText,
      @NonNull WebView sourceWebView) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.searchNextButton = searchNextButton;
    this.searchPrevButton = searchPrevButton;
    this.sourceSearchEditText = sourceSearchEditText;
    this.sourceWebView = sourceWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, and the addView below does the
    // attaching. For that reason parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_content_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentSourceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id left at the failing ID, and the method
    // returns inside the block only when all five views are found. Order decides the message: if
    // both search buttons are missing, searchNextButton is the one named.
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = rootView.findViewById(id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.searchNextButton;
      ImageButton searchNextButton = rootView.findViewById(id);
      if (searchNextButton == null) {
        break missingId;
      }

      id = R.id.searchPrevButton;
      ImageButton searchPrevButton = rootView.findViewById(id);
      if (searchPrevButton == null) {
        break missingId;
      }

      id = R.id.sourceSearchEditText;
      EditText sourceSearchEditText = rootView.findViewById(id);
      if (sourceSearchEditText == null) {
        break missingId;
      }

      id = R.id.sourceWebView;
      WebView sourceWebView = rootView.findViewById(id);
      if (sourceWebView == null) {
        break missingId;
      }

      // The cast requires the passed root to be a LinearLayout. Calling bind on any other view
      // type throws ClassCastException here, even after every child was found.
      return new ActivityContentSourceBinding((LinearLayout) rootView, countTextView,
          searchNextButton, searchPrevButton, sourceSearchEditText, sourceWebView);
    }
    // Only a break reaches this line, so id names the missing view. getResourceName renders it in
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
