/*
 * Inflates the study plans overlay card and exposes its close, completed and secondary icons and
 * its two text views. Inflation always happens detached, followed by an optional attach and then
 * bind. bind checks the five children in a fixed order and stops at the first missing one, turning
 * its id into a resource name for the exception.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetStudyPlansContentOverlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView closeIconView;

  @NonNull
  public final ImageView completedIconView;

  @NonNull
  public final TextView primaryTextView;

  @NonNull
  public final ImageView secondaryIconView;

  @NonNull
  public final TextView secondaryTextView;

  private WidgetStudyPlansContentOverlayBinding(@NonNull CardView rootView,
      @NonNull ImageView closeIconView, @NonNull ImageView completedIconView,
      @NonNull TextView primaryTextView, @NonNull ImageView secondaryIconView,
      @NonNull TextView secondaryTextView) {
    this.rootView = rootView;
    this.closeIconView = closeIconView;
    this.completedIconView = completedIconView;
    this.primaryTextView = primaryTextView;
    this.secondaryIconView = secondaryIconView;
    this.secondaryTextView = secondaryTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStudyPlansContentOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStudyPlansContentOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the card itself, and addView attaches it only when
    // requested; a true flag with a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.widget_study_plans_content_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStudyPlansContentOverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was null. For
      // example, if closeIconView is found but completedIconView is not, id holds
      // R.id.completedIconView and the remaining three are never looked up.
      id = R.id.closeIconView;
      ImageView closeIconView = rootView.findViewById(id);
      if (closeIconView == null) {
        break missingId;
      }

      id = R.id.completedIconView;
      ImageView completedIconView = rootView.findViewById(id);
      if (completedIconView == null) {
        break missingId;
      }

      id = R.id.primaryTextView;
      TextView primaryTextView = rootView.findViewById(id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryIconView;
      ImageView secondaryIconView = rootView.findViewById(id);
      if (secondaryIconView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      TextView secondaryTextView = rootView.findViewById(id);
      if (secondaryTextView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView.
      return new WidgetStudyPlansContentOverlayBinding((CardView) rootView, closeIconView,
          completedIconView, primaryTextView, secondaryIconView, secondaryTextView);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException for an id
    // with no resource, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
