package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.web.ContentWebView;
import org.valnoria.ldssa.ui.widget.NestedScrollableWebviewHost;
import org.valnoria.ldssa.ui.widget.StudyPlansContentOverlay;

/**
 * Binds the content web view layout, whose root is a NestedScrollableWebviewHost. Its children are
 * the ContentWebView, left and right handle images, a study-plan callout and overlay, and a topic
 * chip group with its container and a divider view. inflate produces the tree, and bind resolves
 * all eight children by id, in field order, before building the binding. A caller therefore gets
 * either every reference non-null or a NullPointerException naming the first absent id.
 */
public final class ContentWebviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollableWebviewHost rootView;

  @NonNull
  public final ContentWebView contentWebView;

  @NonNull
  public final ImageView leftHandleImageView;

  @NonNull
  public final ImageView rightHandleImageView;

  /**
   * This field is typed only as View, so any view class with this id satisfies the lookup, and the
   * same holds for topicsHorizontalBreak.
   */
  @NonNull
  public final View studyPlanCallout;

  @NonNull
  public final StudyPlansContentOverlay studyPlansContentOverlay;

  @NonNull
  public final ChipGroup topicChipGroup;

  @NonNull
  public final ConstraintLayout topicChipLayout;

  @NonNull
  public final View topicsHorizontalBreak;

  private ContentWebviewBinding(@NonNull NestedScrollableWebviewHost rootView,
      @NonNull ContentWebView contentWebView, @NonNull ImageView leftHandleImageView,
      @NonNull ImageView rightHandleImageView, @NonNull View studyPlanCallout,
      @NonNull StudyPlansContentOverlay studyPlansContentOverlay, @NonNull ChipGroup topicChipGroup,
      @NonNull ConstraintLayout topicChipLayout, @NonNull View topicsHorizontalBreak) {
    this.rootView = rootView;
    this.contentWebView = contentWebView;
    this.leftHandleImageView = leftHandleImageView;
    this.rightHandleImageView = rightHandleImageView;
    this.studyPlanCallout = studyPlanCallout;
    this.studyPlansContentOverlay = studyPlansContentOverlay;
    this.topicChipGroup = topicChipGroup;
    this.topicChipLayout = topicChipLayout;
    this.topicsHorizontalBreak = topicsHorizontalBreak;
  }

  @Override
  @NonNull
  public NestedScrollableWebviewHost getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, so inflate returns the inflated root
    // rather than the parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.content_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root, and the first view with a matching id is the one returned.
      id = R.id.contentWebView;
      ContentWebView contentWebView = rootView.findViewById(id);
      if (contentWebView == null) {
        break missingId;
      }

      id = R.id.leftHandleImageView;
      ImageView leftHandleImageView = rootView.findViewById(id);
      if (leftHandleImageView == null) {
        break missingId;
      }

      id = R.id.rightHandleImageView;
      ImageView rightHandleImageView = rootView.findViewById(id);
      if (rightHandleImageView == null) {
        break missingId;
      }

      id = R.id.studyPlanCallout;
      View studyPlanCallout = rootView.findViewById(id);
      if (studyPlanCallout == null) {
        break missingId;
      }

      id = R.id.studyPlansContentOverlay;
      StudyPlansContentOverlay studyPlansContentOverlay = rootView.findViewById(id);
      if (studyPlansContentOverlay == null) {
        break missingId;
      }

      id = R.id.topicChipGroup;
      ChipGroup topicChipGroup = rootView.findViewById(id);
      if (topicChipGroup == null) {
        break missingId;
      }

      id = R.id.topicChipLayout;
      ConstraintLayout topicChipLayout = rootView.findViewById(id);
      if (topicChipLayout == null) {
        break missingId;
      }

      id = R.id.topicsHorizontalBreak;
      View topicsHorizontalBreak = rootView.findViewById(id);
      if (topicsHorizontalBreak == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is of another type, and
      // the missing-id exit is not taken in that case.
      return new ContentWebviewBinding((NestedScrollableWebviewHost) rootView, contentWebView,
          leftHandleImageView, rightHandleImageView, studyPlanCallout, studyPlansContentOverlay,
          topicChipGroup, topicChipLayout, topicsHorizontalBreak);
    }
    // getResourceName gives the name in package:type/entry form. An id with no resource makes it
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
