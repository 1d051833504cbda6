/*
 * Binds a markdown controls layout with a RelativeLayout root and four ImageView controls: bold,
 * italic, ordered list and unordered list. inflate builds the tree and passes it to bind. bind
 * looks the four up by ID in that order and throws on the first one missing, naming it by resource
 * name. After construction the fields are final and non-null.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class WidgetMarkdownControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView boldImageView;

  @NonNull
  public final ImageView italicImageView;

  @NonNull
  public final ImageView orderedListImageView;

  @NonNull
  public final ImageView unorderedListImageView;

  private WidgetMarkdownControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView boldImageView, @NonNull ImageView italicImageView,
      @NonNull ImageView orderedListImageView, @NonNull ImageView unorderedListImageView) {
    this.rootView = rootView;
    this.boldImageView = boldImageView;
    this.italicImageView = italicImageView;
    this.orderedListImageView = orderedListImageView;
    this.unorderedListImageView = unorderedListImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMarkdownControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMarkdownControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives correct layout params; the explicit addView
    // then attaches, and a null parent with attachToParent set to true fails there.
    View root = inflater.inflate(R.layout.widget_markdown_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMarkdownControlsBinding bind(@NonNull View rootView) {
    // Leaving the block reports the first required view that is missing.
    int id;
    // Lookup order decides the report: with italicImageView and unorderedListImageView both
    // absent, the break happens at italicImageView, so only that ID appears in the message.
    missingId: {
      id = R.id.boldImageView;
      ImageView boldImageView = (ImageView) rootView.findViewById(id);
      if (boldImageView == null) {
        break missingId;
      }

      id = R.id.italicImageView;
      ImageView italicImageView = (ImageView) rootView.findViewById(id);
      if (italicImageView == null) {
        break missingId;
      }

      id = R.id.orderedListImageView;
      ImageView orderedListImageView = (ImageView) rootView.findViewById(id);
      if (orderedListImageView == null) {
        break missingId;
      }

      id = R.id.unorderedListImageView;
      ImageView unorderedListImageView = (ImageView) rootView.findViewById(id);
      if (unorderedListImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new WidgetMarkdownControlsBinding((RelativeLayout) rootView, boldImageView,
          italicImageView, orderedListImageView, unorderedListImageView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, which reads more
    // clearly than the raw number in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
