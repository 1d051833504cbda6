/*
 * Holds the summary step's views as untyped, mutable Object fields with no constructor, so they
 * must be assigned before use. getRoot casts rootView to LinearLayout and throws
 * ClassCastException if it holds any other type.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class StudyPlansWizardSummaryFragmentBinding implements ViewBinding {
    public Object bottomWizardNavBar;
    public Object daysAheadIcon;
    public Object daysAheadTextView;
    public Object daysMissedIcon;
    public Object daysMissedTextView;
    public Object recalculateButton;
    public Object reminderSwitch;
    public Object rootView;
    public Object scheduleSwitch;
    public Object titleTextView;
    public Object topWizardNavBar;

    @Override
    public View getRoot() {
        return (LinearLayout) this.rootView;
    }
}
