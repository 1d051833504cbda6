/*
 * Binding holder for four layouts holding a root, a document editor and a toolbar, with
 * $r8$classId from the caller. getRoot casts the root to RelativeLayout for 0 and 2, LinearLayout
 * for 1 and ConstraintLayout otherwise.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NoteDialogBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    /**
     * Typed Object so each layout can store its own editor type in one field; callers must cast it
     * back.
     */
    public final Object documentEditor;

    public final View toolbar;

    public NoteDialogBinding(ViewGroup rootView, Object documentEditor, View toolbar, int i) {
        $r8$classId = i;
        this.rootView = rootView;
        this.documentEditor = documentEditor;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return (RelativeLayout) rootView;
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

}
