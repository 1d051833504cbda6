/*
 * Wraps an inflated content-item layout in a holder of typed view references. inflate builds the
 * view tree, and bind looks up each required child by id and passes the results to the private
 * constructor. getRoot returns the top ConstraintLayout. The included layout gets its own holder
 * from ContentWebviewBinding.bind, so callers reach its views through contentWebViewInclude. If
 * any required view is missing, bind stops with an exception that names that view's id.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class FragmentContentItemWebBinding implements ViewBinding {
  /**
   * Same object as contentItemView, because bind passes the root view into both parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentItemView;

  /**
   * A holder for the included layout rather than a raw View; bind builds it from the view found
   * under R.id.contentWebViewInclude.
   */
  @NonNull
  public final ContentWebviewBinding contentWebViewInclude;

  @NonNull
  public final ConstraintLayout findOnPageLayout;

  @NonNull
  public final ImageButton markTextCloseButton;

  @NonNull
  public final ImageButton markTextNextButton;

  @NonNull
  public final TextView markTextPositionTextView;

  @NonNull
  public final ImageButton markTextPrevButton;

  private FragmentContentItemWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentItemView, @NonNull ContentWebviewBinding contentWebViewInclude,
      @NonNull ConstraintLayout findOnPageLayout, @NonNull ImageButton markTextCloseButton,
      @NonNull ImageButton markTextNextButton, @NonNull TextView markTextPositionTextView,
      @NonNull ImageButton markTextPrevButton) {
    this.rootView = rootView;
    this.contentItemView = contentItemView;
    this.contentWebViewInclude = contentWebViewInclude;
    this.findOnPageLayout = findOnPageLayout;
    this.markTextCloseButton = markTextCloseButton;
    this.markTextNextButton = markTextNextButton;
    this.markTextPositionTextView = markTextPositionTextView;
    this.markTextPrevButton = markTextPrevButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentItemWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached, and LayoutInflater applies no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentItemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns this layout's own root
    // rather than the parent; bind needs that root, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.fragment_content_item_web, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentItemWebBinding bind(@NonNull View rootView) {
    // The root itself serves as contentItemView, so it has no lookup and is never the reported
    // missing view; a root of another type throws ClassCastException here.
    ConstraintLayout contentItemView = (ConstraintLayout) rootView;

    int id;
    // Each lookup stores its id in id before searching, and the first null breaks out of the
    // block. id then still names that view, and the views after it are not checked.
    missingId: {
      id = R.id.contentWebViewInclude;
      View contentWebViewInclude = rootView.findViewById(id);
      if (contentWebViewInclude == null) {
        break missingId;
      }
      ContentWebviewBinding binding_contentWebViewInclude = ContentWebviewBinding.bind(contentWebViewInclude);

      id = R.id.findOnPageLayout;
      ConstraintLayout findOnPageLayout = rootView.findViewById(id);
      if (findOnPageLayout == null) {
        break missingId;
      }

      id = R.id.markTextCloseButton;
      ImageButton markTextCloseButton = rootView.findViewById(id);
      if (markTextCloseButton == null) {
        break missingId;
      }

      id = R.id.markTextNextButton;
      ImageButton markTextNextButton = rootView.findViewById(id);
      if (markTextNextButton == null) {
        break missingId;
      }

      id = R.id.markTextPositionTextView;
      TextView markTextPositionTextView = rootView.findViewById(id);
      if (markTextPositionTextView == null) {
        break missingId;
      }

      id = R.id.markTextPrevButton;
      ImageButton markTextPrevButton = rootView.findViewById(id);
      if (markTextPrevButton == null) {
        break missingId;
      }

      return new FragmentContentItemWebBinding((ConstraintLayout) rootView, contentItemView,
          binding_contentWebViewInclude, findOnPageLayout, markTextCloseButton, markTextNextButton,
          markTextPositionTextView, markTextPrevButton);
    }
    // Reached only through a break. For example, if markTextNextButton is absent, id holds
    // R.id.markTextNextButton and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
