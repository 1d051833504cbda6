/*
 * Binds the activity_link_content layout, whose LinearLayout root holds two included sub-layouts
 * and no directly referenced views. bind finds each include by ID and delegates to that include's
 * own bind, so a failure inside either include comes from the nested call rather than from this
 * class. Once construction succeeds, both nested bindings are non-null.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityLinkContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentWebviewBinding contentWebViewInclude;

  @NonNull
  public final ToolbarDimBinding mainToolbar;

  private ActivityLinkContentBinding(@NonNull LinearLayout rootView,
      @NonNull ContentWebviewBinding contentWebViewInclude,
      @NonNull ToolbarDimBinding mainToolbar) {
    this.rootView = rootView;
    this.contentWebViewInclude = contentWebViewInclude;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value as the inflated root
    // instead of the parent, which is what bind requires.
    View root = inflater.inflate(R.layout.activity_link_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkContentBinding bind(@NonNull View rootView) {
    int id;
    // The first include that is not found breaks out with id still set to it, and the code after
    // the block reports that name.
    missingId: {
      id = R.id.contentWebViewInclude;
      View contentWebViewInclude = rootView.findViewById(id);
      if (contentWebViewInclude == null) {
        break missingId;
      }
      // Built before the toolbar is looked up, so an error inside the web view include is raised
      // before a missing toolbar is noticed.
      ContentWebviewBinding binding_contentWebViewInclude = ContentWebviewBinding.bind(contentWebViewInclude);

      id = R.id.mainToolbar;
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      ToolbarDimBinding binding_mainToolbar = ToolbarDimBinding.bind(mainToolbar);

      // The cast holds only while the layout's root element is a LinearLayout.
      return new ActivityLinkContentBinding((LinearLayout) rootView, binding_contentWebViewInclude,
          binding_mainToolbar);
    }
    // Only a break reaches this point; the resource name of the last ID tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
