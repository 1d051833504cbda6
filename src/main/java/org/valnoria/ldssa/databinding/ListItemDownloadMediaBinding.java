/*
 * Holds references to the title, detail and type-icon views of a downloaded-media row whose root
 * is a RelativeLayout. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind finds each view by id and throws at the first one missing, naming that resource.
 * Callers set the text and icon through the public fields.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;

public final class ListItemDownloadMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView typeIcon;

  private ListItemDownloadMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView detailView, @NonNull TextView titleView, @NonNull ImageView typeIcon) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.titleView = titleView;
    this.typeIcon = typeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDownloadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDownloadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the row root. The row is added separately when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_download_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDownloadMediaBinding bind(@NonNull View rootView) {
    // Holds the id being searched, so that after a break the exception names the missing view.
    int id;
    // Any break leaves this block and skips the return, going straight to the error path.
    missingId: {
      id = R.id.detailView;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.typeIcon;
      ImageView typeIcon = rootView.findViewById(id);
      if (typeIcon == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new ListItemDownloadMediaBinding((RelativeLayout) rootView, detailView, titleView,
          typeIcon);
    }
    // getResourceName converts the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
