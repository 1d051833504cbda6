/*
 * Holds the fragment_content_item_pdf layout: a ConstraintLayout root with a PdfPageView, a
 * download and a load-failure empty-state indicator, and a no-permission message. It also has a
 * find-on-page bar with previous, next and close buttons and a position label. bind takes the root
 * by cast as contentItemView, then resolves nine children by id in a fixed order. The first
 * missing child stops the sequence and is named in a NullPointerException. Both inflate overloads
 * end in bind, so the holder is only made once every field is found.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.R;
import org.valnoria.mobile.ui.widget.EmptyStateIndicator;
import org.valnoria.pdf.PdfPageView;

public final class FragmentContentItemPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by cast rather than lookup.
   */
  @NonNull
  public final ConstraintLayout contentItemView;

  /**
   * This view differs from pdfLoadFailedEmptyStateIndicator only by id, and each is resolved by
   * its own findViewById call.
   */
  @NonNull
  public final EmptyStateIndicator downloadEmptyStateIndicator;

  /**
   * This layout holds the find-on-page controls. bind looks up the buttons and the label from the
   * root, not from this layout, so it doesn't check that they are its children.
   */
  @NonNull
  public final ConstraintLayout findOnPageLayout;

  @NonNull
  public final ImageButton markTextCloseButton;

  @NonNull
  public final ImageButton markTextNextButton;

  @NonNull
  public final TextView markTextPositionTextView;

  @NonNull
  public final ImageButton markTextPrevButton;

  @NonNull
  public final TextView noPermissionView;

  @NonNull
  public final EmptyStateIndicator pdfLoadFailedEmptyStateIndicator;

  @NonNull
  public final PdfPageView pdfView;

  private FragmentContentItemPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentItemView,
      @NonNull EmptyStateIndicator downloadEmptyStateIndicator,
      @NonNull ConstraintLayout findOnPageLayout, @NonNull ImageButton markTextCloseButton,
      @NonNull ImageButton markTextNextButton, @NonNull TextView markTextPositionTextView,
      @NonNull ImageButton markTextPrevButton, @NonNull TextView noPermissionView,
      @NonNull EmptyStateIndicator pdfLoadFailedEmptyStateIndicator, @NonNull PdfPageView pdfView) {
    this.rootView = rootView;
    this.contentItemView = contentItemView;
    this.downloadEmptyStateIndicator = downloadEmptyStateIndicator;
    this.findOnPageLayout = findOnPageLayout;
    this.markTextCloseButton = markTextCloseButton;
    this.markTextNextButton = markTextNextButton;
    this.markTextPositionTextView = markTextPositionTextView;
    this.markTextPrevButton = markTextPrevButton;
    this.noPermissionView = noPermissionView;
    this.pdfLoadFailedEmptyStateIndicator = pdfLoadFailedEmptyStateIndicator;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentItemPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentItemPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_content_item_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentItemPdfBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a lookup. A root of another type fails with ClassCastException before
      // any id is set, so this view never reaches the missing-id path.
      ConstraintLayout contentItemView = (ConstraintLayout) rootView;

      // Lookups run in this fixed order and the first null breaks out. For example, if
      // downloadEmptyStateIndicator and pdfView are both missing, the message names only
      // downloadEmptyStateIndicator.
      id = R.id.downloadEmptyStateIndicator;
      EmptyStateIndicator downloadEmptyStateIndicator = rootView.findViewById(id);
      if (downloadEmptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.findOnPageLayout;
      ConstraintLayout findOnPageLayout = rootView.findViewById(id);
      if (findOnPageLayout == null) {
        break missingId;
      }

      id = R.id.markTextCloseButton;
      ImageButton markTextCloseButton = rootView.findViewById(id);
      if (markTextCloseButton == null) {
        break missingId;
      }

      id = R.id.markTextNextButton;
      ImageButton markTextNextButton = rootView.findViewById(id);
      if (markTextNextButton == null) {
        break missingId;
      }

      id = R.id.markTextPositionTextView;
      TextView markTextPositionTextView = rootView.findViewById(id);
      if (markTextPositionTextView == null) {
        break missingId;
      }

      id = R.id.markTextPrevButton;
      ImageButton markTextPrevButton = rootView.findViewById(id);
      if (markTextPrevButton == null) {
        break missingId;
      }

      id = R.id.noPermissionView;
      TextView noPermissionView = rootView.findViewById(id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.pdfLoadFailedEmptyStateIndicator;
      EmptyStateIndicator pdfLoadFailedEmptyStateIndicator = rootView.findViewById(id);
      if (pdfLoadFailedEmptyStateIndicator == null) {
        break missingId;
      }

      id = R.id.pdfView;
      // This is the last lookup, so reaching the return below means all nine children were found.
      PdfPageView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentContentItemPdfBinding((ConstraintLayout) rootView, contentItemView,
          downloadEmptyStateIndicator, findOnPageLayout, markTextCloseButton, markTextNextButton,
          markTextPositionTextView, markTextPrevButton, noPermissionView,
          pdfLoadFailedEmptyStateIndicator, pdfView);
    }
    // id still holds the id of the lookup that broke out, so the message names the first missing
    // view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
