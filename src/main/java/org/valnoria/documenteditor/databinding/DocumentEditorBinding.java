/*
 * Holds direct references to the views of the document_editor layout, so callers need not look
 * them up. inflate builds the layout, optionally attaches it, and hands the root to bind. bind
 * looks up each required child by id in a fixed order. It either returns a binding holding all of
 * them or throws an exception naming the first id it could not find. The root itself must be a
 * LinearLayout, since bind casts it.
 */
package org.valnoria.documenteditor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.valnoria.documentedit.widget.DocumentEditorControls;
import org.valnoria.documentedit.widget.DocumentEditorWebView;
import org.valnoria.ldssa.R;

/**
 * View binding for the document_editor layout: the editor web view, its controls bar and the
 * find-on-page bar.
 */
public final class DocumentEditorBinding implements ViewBinding {
    /**
     * The inflated layout's root, the same view getRoot returns.
     */
    public final LinearLayout rootView;
    public final DocumentEditorControls controls;
    public final DocumentEditorWebView editor;
    public final MaterialButton findOnPageCloseButton;
    public final LinearLayout findOnPageLayout;
    public final MaterialButton findOnPageNextButton;
    public final TextView findOnPagePositionTextView;
    public final MaterialButton findOnPagePrevButton;

    /**
     * Private, so instances come only from bind after every view was found; no field of a binding
     * is ever null.
     */
    private DocumentEditorBinding(LinearLayout rootView, DocumentEditorControls controls, DocumentEditorWebView editor,
            MaterialButton findOnPageCloseButton, LinearLayout findOnPageLayout, MaterialButton findOnPageNextButton,
            TextView findOnPagePositionTextView, MaterialButton findOnPagePrevButton) {
        this.rootView = rootView;
        this.controls = controls;
        this.editor = editor;
        this.findOnPageCloseButton = findOnPageCloseButton;
        this.findOnPageLayout = findOnPageLayout;
        this.findOnPageNextButton = findOnPageNextButton;
        this.findOnPagePositionTextView = findOnPagePositionTextView;
        this.findOnPagePrevButton = findOnPagePrevButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Always inflates with attachToParent false and then adds the root itself, so bind receives
     * the layout's own root rather than the parent; parent must be non-null when attachToParent is
     * true.
     */
    public static DocumentEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.document_editor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DocumentEditorBinding bind(View rootView) {
        // id always holds the id currently being looked up, so a failed lookup falls through the
        // nested ifs to the throw with that id; for example, a missing editor leaves id as
        // R.id.editor.
        int id = R.id.controls;
        DocumentEditorControls controls = ViewBindings.findChildViewById(rootView, id);
        if (controls != null) {
            id = R.id.editor;
            DocumentEditorWebView editor = ViewBindings.findChildViewById(rootView, id);
            if (editor != null) {
                id = R.id.findOnPageCloseButton;
                MaterialButton findOnPageCloseButton = ViewBindings.findChildViewById(rootView, id);
                if (findOnPageCloseButton != null) {
                    id = R.id.findOnPageLayout;
                    LinearLayout findOnPageLayout = ViewBindings.findChildViewById(rootView, id);
                    if (findOnPageLayout != null) {
                        id = R.id.findOnPageNextButton;
                        MaterialButton findOnPageNextButton = ViewBindings.findChildViewById(rootView, id);
                        if (findOnPageNextButton != null) {
                            id = R.id.findOnPagePositionTextView;
                            TextView findOnPagePositionTextView = ViewBindings.findChildViewById(rootView, id);
                            if (findOnPagePositionTextView != null) {
                                id = R.id.findOnPagePrevButton;
                                MaterialButton findOnPagePrevButton = ViewBindings.findChildViewById(rootView, id);
                                if (findOnPagePrevButton != null) {
                                    // The cast throws ClassCastException if the layout's root is
                                    // not a LinearLayout, even though every child was found.
                                    return new DocumentEditorBinding((LinearLayout) rootView, controls, editor, findOnPageCloseButton,
                                            findOnPageLayout, findOnPageNextButton, findOnPagePositionTextView, findOnPagePrevButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
