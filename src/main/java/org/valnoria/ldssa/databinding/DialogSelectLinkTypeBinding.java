/*
 * Holds the dialog_select_link_type layout: a FrameLayout root with a RadioGroup and two
 * RadioButtons for external and internal links. Inflation either stands alone or attaches to a
 * parent, and both routes go through bind. bind resolves the three children in a fixed order and
 * builds the holder only when all of them exist. The buttons and the group are each looked up from
 * the root, so bind doesn't check that the buttons sit inside the group.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class DialogSelectLinkTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton externalLinkRadioButton;

  @NonNull
  public final RadioButton internalLinkRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  private DialogSelectLinkTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton externalLinkRadioButton, @NonNull RadioButton internalLinkRadioButton,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.externalLinkRadioButton = externalLinkRadioButton;
    this.internalLinkRadioButton = internalLinkRadioButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectLinkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectLinkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_link_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectLinkTypeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break happens id names the missing
    // view. For example, if only radioGroup is absent, both buttons are found first and the
    // message names R.id.radioGroup.
    missingId: {
      id = R.id.externalLinkRadioButton;
      RadioButton externalLinkRadioButton = rootView.findViewById(id);
      if (externalLinkRadioButton == null) {
        break missingId;
      }

      id = R.id.internalLinkRadioButton;
      RadioButton internalLinkRadioButton = rootView.findViewById(id);
      if (internalLinkRadioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      return new DialogSelectLinkTypeBinding((FrameLayout) rootView, externalLinkRadioButton,
          internalLinkRadioButton, radioGroup);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
