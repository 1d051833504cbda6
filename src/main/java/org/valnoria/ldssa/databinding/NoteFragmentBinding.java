/*
 * Holds a root and a document editor view for two layouts; getRoot casts the root to
 * ConstraintLayout when $r8$classId is 0 and to LinearLayout for any other value.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class NoteFragmentBinding implements ViewBinding {
    // Selects which of the merged layouts this binding holds.
    public final int $r8$classId;

    public final ViewGroup rootView;

    public final View documentEditor;

    /**
     * The parameter list runs id, editor, root, so the id comes first and the root last.
     */
    public NoteFragmentBinding(int i, View documentEditor, ViewGroup rootView) {
        $r8$classId = i;
        this.rootView = rootView;
        this.documentEditor = documentEditor;
    }

    @Override
    public final View getRoot() {
        switch ($r8$classId) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

}
