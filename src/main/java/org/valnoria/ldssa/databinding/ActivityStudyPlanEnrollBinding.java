/*
 * Binds the activity_study_plan_enroll layout, whose only bound view is its root. Both inflate
 * methods build the tree and pass it to bind. bind does no child lookups and uses the root
 * FrameLayout both as getRoot and as fragmentContainer. No missing-view error path exists here.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import org.valnoria.ldssa.R;

public final class ActivityStudyPlanEnrollBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityStudyPlanEnrollBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyPlanEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyPlanEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_study_plan_enroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyPlanEnrollBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView" before any cast is
    // tried.
    Objects.requireNonNull(rootView, "rootView");

    // fragmentContainer and the root are the same object. A root that isn't a FrameLayout throws
    // ClassCastException.
    FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new ActivityStudyPlanEnrollBinding((FrameLayout) rootView, fragmentContainer);
  }
}
