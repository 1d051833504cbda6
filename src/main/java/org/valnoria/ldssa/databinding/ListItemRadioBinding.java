/*
 * View binding for the radio list row: it finds a RadioButton and a TextView under a LinearLayout
 * root and exposes them as fields. inflate creates the view unattached and adds it to the parent
 * only when asked. bind checks both ids in order and throws a NullPointerException naming the
 * first one absent.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

/**
 * A {@link ViewBinding} for {@code list_item_radio.xml}.
 */
public final class ListItemRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton listItemRadioButton;

  @NonNull
  public final TextView listItemRadioText;

  private ListItemRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton listItemRadioButton, @NonNull TextView listItemRadioText) {
    this.rootView = rootView;
    this.listItemRadioButton = listItemRadioButton;
    this.listItemRadioText = listItemRadioText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller places the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the row root that bind casts; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemRadioBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the failure path reports the exact view not found, e.g.
    // list_item_radio_text when only the button exists.
    missingId: {
      id = R.id.list_item_radio_button;
      RadioButton listItemRadioButton = rootView.findViewById(id);
      if (listItemRadioButton == null) {
        break missingId;
      }

      id = R.id.list_item_radio_text;
      TextView listItemRadioText = rootView.findViewById(id);
      if (listItemRadioText == null) {
        break missingId;
      }

      // Reached only when both views are found; a root that is not a LinearLayout fails the cast
      // here.
      return new ListItemRadioBinding((LinearLayout) rootView, listItemRadioButton,
          listItemRadioText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
