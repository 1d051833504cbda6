/*
 * Holds the feedback_category_spinner_text_view layout, which is a single TextView, so the root
 * and feedbackCategorySpinnerTextView are the same object. Both inflate overloads end in bind,
 * which only checks for null and casts.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class FeedbackCategorySpinnerTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView feedbackCategorySpinnerTextView;

  private FeedbackCategorySpinnerTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView feedbackCategorySpinnerTextView) {
    this.rootView = rootView;
    this.feedbackCategorySpinnerTextView = feedbackCategorySpinnerTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackCategorySpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackCategorySpinnerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.feedback_category_spinner_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackCategorySpinnerTextViewBinding bind(@NonNull View rootView) {
    // No lookup here dereferences rootView, and casting null succeeds. Without this check, a null
    // root would produce a holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any view other than a TextView.
    TextView feedbackCategorySpinnerTextView = (TextView) rootView;

    return new FeedbackCategorySpinnerTextViewBinding((TextView) rootView,
        feedbackCategorySpinnerTextView);
  }
}
