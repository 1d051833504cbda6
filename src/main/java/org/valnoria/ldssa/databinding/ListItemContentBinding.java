/*
 * Holds direct references to the five child views of a content list row whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout resource and passes its root to
 * bind. bind looks up each view by id and builds the holder, and the first id it cannot find ends
 * the lookup with an exception naming that resource. No data is bound here; callers set text and
 * images through the public fields.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ListItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listContentImageView;

  @NonNull
  public final View listIndentationView;

  @NonNull
  public final TextView listSubtitleTextView;

  @NonNull
  public final TextView listSuperTitleTextView;

  @NonNull
  public final TextView listTitleTextView;

  private ListItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView listContentImageView, @NonNull View listIndentationView,
      @NonNull TextView listSubtitleTextView, @NonNull TextView listSuperTitleTextView,
      @NonNull TextView listTitleTextView) {
    this.rootView = rootView;
    this.listContentImageView = listContentImageView;
    this.listIndentationView = listIndentationView;
    this.listSubtitleTextView = listSubtitleTextView;
    this.listSuperTitleTextView = listSuperTitleTextView;
    this.listTitleTextView = listTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the row root. The row is added to the
    // parent separately when asked, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContentBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the error path names the view that was
    // missing.
    int id;
    // Any break leaves this block and skips the return, going straight to the exception.
    missingId: {
      id = R.id.listContentImageView;
      ImageView listContentImageView = rootView.findViewById(id);
      if (listContentImageView == null) {
        break missingId;
      }

      id = R.id.listIndentationView;
      View listIndentationView = rootView.findViewById(id);
      if (listIndentationView == null) {
        break missingId;
      }

      id = R.id.listSubtitleTextView;
      TextView listSubtitleTextView = rootView.findViewById(id);
      if (listSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.listSuperTitleTextView;
      TextView listSuperTitleTextView = rootView.findViewById(id);
      if (listSuperTitleTextView == null) {
        break missingId;
      }

      id = R.id.listTitleTextView;
      TextView listTitleTextView = rootView.findViewById(id);
      if (listTitleTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type makes this cast throw
      // ClassCastException.
      return new ListItemContentBinding((ConstraintLayout) rootView, listContentImageView,
          listIndentationView, listSubtitleTextView, listSuperTitleTextView, listTitleTextView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
