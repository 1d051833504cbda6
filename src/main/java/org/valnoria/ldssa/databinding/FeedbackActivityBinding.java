/*
 * Holds the feedback_activity layout: a ConstraintLayout root, a FrameLayout fragment container
 * and an included toolbar that gets its own ToolbarActionbarBinding. bind casts the root, looks up
 * the container and the toolbar by id, then hands the toolbar view to
 * ToolbarActionbarBinding.bind. The nested binding is therefore built only after its view is
 * found. A lookup miss throws a NullPointerException that names the id.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout feedbackActivityRoot;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ToolbarActionbarBinding mainToolbar;

  private FeedbackActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout feedbackActivityRoot, @NonNull FrameLayout fragmentContainer,
      @NonNull ToolbarActionbarBinding mainToolbar) {
    this.rootView = rootView;
    this.feedbackActivityRoot = feedbackActivityRoot;
    this.fragmentContainer = fragmentContainer;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as feedbackActivityRoot and is taken by cast, so it never triggers the
      // missing-id path.
      ConstraintLayout feedbackActivityRoot = (ConstraintLayout) rootView;

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      // The toolbar is looked up as a plain View because its typed fields come from the nested
      // binding rather than this class.
      View mainToolbar = rootView.findViewById(id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Any failure inside the nested bind comes out of this line as that class's own exception,
      // not through this method's missingId path.
      ToolbarActionbarBinding binding_mainToolbar = ToolbarActionbarBinding.bind(mainToolbar);

      return new FeedbackActivityBinding((ConstraintLayout) rootView, feedbackActivityRoot,
          fragmentContainer, binding_mainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
