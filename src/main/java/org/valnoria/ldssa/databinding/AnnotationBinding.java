/*
 * View-binding holder shared by two layouts: one rooted in a LinearLayout with folder, highlight,
 * link, note and tag views, and one rooted in a NestedScrollableWebviewHost with a content web
 * view, two handle images, a study plan callout and a topic chip area. Each constructor fixes
 * $r8$classId, and getRoot casts rootView by that value. bind$1 looks up the second layout's
 * children by id and builds the second form, so the field names describe the first layout; in the
 * second form the same fields hold the web view, handle and chip views.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import org.valnoria.documentedit.widget.DocumentViewer;
import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.web.ContentWebView;
import org.valnoria.ldssa.ui.widget.NestedScrollableWebviewHost;

public final class AnnotationBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    /**
     * Folders LinearLayout in the first form; the ContentWebView in the second.
     */
    public final ViewGroup foldersLayout;

    /**
     * Highlight LinearLayout in the first form; the left handle ImageView in the second.
     */
    public final View highlightLayout;

    /**
     * Typed Object because it carries a LinksFragmentBinding in the first form and a plain View,
     * the study plan callout, in the second.
     */
    public final Object highlightReference;

    /**
     * Last-modified TextView in the first form; the topic chip ConstraintLayout in the second.
     */
    public final View lastModifiedTextView;

    /**
     * Links LinearLayout in the first form; the right handle ImageView in the second.
     */
    public final View linksLayout;

    /**
     * DocumentViewer in the first form; the topics horizontal break view in the second.
     */
    public final View noteDocumentViewer;

    /**
     * Tags chip group in the first form; the topic chip group in the second.
     */
    public final ChipGroup tagsLayout;

    public AnnotationBinding(LinearLayout rootView, LinearLayout foldersLayout, LinearLayout highlightLayout,
                             LinksFragmentBinding highlightReference, TextView lastModifiedTextView,
                             LinearLayout linksLayout, DocumentViewer noteDocumentViewer, ChipGroup tagsLayout) {
        $r8$classId = 0;
        this.rootView = rootView;
        this.foldersLayout = foldersLayout;
        this.highlightLayout = highlightLayout;
        this.highlightReference = highlightReference;
        this.lastModifiedTextView = lastModifiedTextView;
        this.linksLayout = linksLayout;
        this.noteDocumentViewer = noteDocumentViewer;
        this.tagsLayout = tagsLayout;
    }

    public static AnnotationBinding bind$1(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block past the constructor call, so all
        // seven checks share one error path below.
        missingId: {
            id = R.id.contentWebView;
            ContentWebView contentWebView = (ContentWebView) ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }

            id = R.id.leftHandleImageView;
            ImageView leftHandleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftHandleImageView == null) {
                break missingId;
            }

            id = R.id.rightHandleImageView;
            ImageView rightHandleImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightHandleImageView == null) {
                break missingId;
            }

            id = R.id.studyPlanCallout;
            View studyPlanCallout = ViewBindings.findChildViewById(rootView, id);
            if (studyPlanCallout == null) {
                break missingId;
            }

            id = R.id.topicChipGroup;
            ChipGroup topicChipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
            if (topicChipGroup == null) {
                break missingId;
            }

            id = R.id.topicChipLayout;
            ConstraintLayout topicChipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topicChipLayout == null) {
                break missingId;
            }

            id = R.id.topicsHorizontalBreak;
            View topicsHorizontalBreak = ViewBindings.findChildViewById(rootView, id);
            if (topicsHorizontalBreak == null) {
                break missingId;
            }

            // The root itself is cast without a lookup, so a root of any other type throws
            // ClassCastException.
            return new AnnotationBinding((NestedScrollableWebviewHost) rootView, contentWebView,
                    leftHandleImageView, rightHandleImageView, studyPlanCallout, topicChipGroup,
                    topicChipLayout, topicsHorizontalBreak);
        }
        // id still holds the last id tried, so a missing topicChipGroup, after four earlier
        // lookups succeed, is reported by its own resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        // The constructors set only 0 or 1, so the default branch always means the web-view host
        // form.
        switch ($r8$classId) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (NestedScrollableWebviewHost) rootView;
        }
    }

    public AnnotationBinding(NestedScrollableWebviewHost rootView, ContentWebView foldersLayout,
                             ImageView highlightLayout, ImageView linksLayout, View highlightReference,
                             ChipGroup tagsLayout, ConstraintLayout lastModifiedTextView,
                             View noteDocumentViewer) {
        $r8$classId = 1;
        this.rootView = rootView;
        this.foldersLayout = foldersLayout;
        this.highlightLayout = highlightLayout;
        this.linksLayout = linksLayout;
        this.highlightReference = highlightReference;
        this.tagsLayout = tagsLayout;
        this.lastModifiedTextView = lastModifiedTextView;
        this.noteDocumentViewer = noteDocumentViewer;
    }

}
