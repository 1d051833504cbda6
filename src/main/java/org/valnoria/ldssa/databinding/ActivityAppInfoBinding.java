/*
 * Binds the app-info screen: two buttons, a checkbox and an info text view, all inside a
 * ScrollView root. The inflate overloads produce the view tree and pass it to bind. bind resolves
 * the four children in declaration order and builds the binding only when all of them are present.
 * Otherwise it throws an exception that names the ID it failed on.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ActivityAppInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. A ScrollView holds a single direct child, so the four bound views are
   * found by a search through the root's descendants rather than among its immediate children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button aaQueueCountButton;

  @NonNull
  public final Button aaQueueSendButton;

  @NonNull
  public final CheckBox includeContentVersionCheckBox;

  @NonNull
  public final TextView infoTextView;

  private ActivityAppInfoBinding(@NonNull ScrollView rootView,
      @NonNull Button aaQueueCountButton, @NonNull Button aaQueueSendButton,
      @NonNull CheckBox includeContentVersionCheckBox, @NonNull TextView infoTextView) {
    this.rootView = rootView;
    this.aaQueueCountButton = aaQueueCountButton;
    this.aaQueueSendButton = aaQueueSendButton;
    this.includeContentVersionCheckBox = includeContentVersionCheckBox;
    this.infoTextView = infoTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The explicit addView attaches the view when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first failure. For example, with both buttons present but
    // includeContentVersionCheckBox missing, id ends as R.id.includeContentVersionCheckBox and
    // infoTextView is never searched for.
    missingId: {
      id = R.id.aaQueueCountButton;
      Button aaQueueCountButton = rootView.findViewById(id);
      if (aaQueueCountButton == null) {
        break missingId;
      }

      id = R.id.aaQueueSendButton;
      Button aaQueueSendButton = rootView.findViewById(id);
      if (aaQueueSendButton == null) {
        break missingId;
      }

      id = R.id.includeContentVersionCheckBox;
      CheckBox includeContentVersionCheckBox = rootView.findViewById(id);
      if (includeContentVersionCheckBox == null) {
        break missingId;
      }

      id = R.id.infoTextView;
      TextView infoTextView = rootView.findViewById(id);
      if (infoTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new ActivityAppInfoBinding((ScrollView) rootView, aaQueueCountButton, aaQueueSendButton,
          includeContentVersionCheckBox, infoTextView);
    }
    // The message joins the fixed prefix with the resource name of whichever ID was last assigned
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
