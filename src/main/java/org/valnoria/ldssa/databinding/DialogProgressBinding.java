/*
 * Holds the dialog_progress layout: a LinearLayout root with a message TextView and a ProgressBar.
 * Both inflate overloads end in bind, which looks up each child in order and throws a
 * NullPointerException naming the first id it can't find. Once bound, the fields give direct,
 * non-null access to both views.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView progressDialogMessage;

  @NonNull
  public final ProgressBar progressDialogProgress;

  private DialogProgressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView progressDialogMessage, @NonNull ProgressBar progressDialogProgress) {
    this.rootView = rootView;
    this.progressDialogMessage = progressDialogMessage;
    this.progressDialogProgress = progressDialogProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the layout params from the parent
    // while letting attachToParent decide whether to attach. With attachToParent true, a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_dialog_message;
      TextView progressDialogMessage = rootView.findViewById(id);
      if (progressDialogMessage == null) {
        break missingId;
      }

      // This point is reached only when the message view exists. If both views are missing, only
      // progress_dialog_message is reported, because the first break wins.
      id = R.id.progress_dialog_progress;
      ProgressBar progressDialogProgress = rootView.findViewById(id);
      if (progressDialogProgress == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, progressDialogMessage,
          progressDialogProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
