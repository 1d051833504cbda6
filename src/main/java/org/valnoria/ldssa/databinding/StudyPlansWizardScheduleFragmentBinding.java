/*
 * Groups the views of a study plan wizard step about the schedule: a schedule switch, daily and
 * split-chapters checkboxes, seven DaySelector fields, start and end title/value text pairs, a
 * summary text view, and top and bottom WizardNavBar fields. It has the same day selectors and
 * navigation bars as the reminder step binding, adds the start/end pairs and the split-chapters
 * option, and has no time or ComposeView field. The constructor copies arguments into final
 * fields, and getRoot returns the LinearLayout root.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.ui.widget.DaySelector;
import org.valnoria.ldssa.ui.widget.WizardNavBar;

public final class StudyPlansWizardScheduleFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WizardNavBar bottomWizardNavBar;
    public final CheckBox dailyCheckBox;
    /**
     * Start and end each come as a separate title and value TextView, so a caller changing what is
     * shown writes the ValueTextView field and leaves the title alone.
     */
    public final TextView endTitleTextView;
    public final TextView endValueTextView;
    public final DaySelector fridayDaySelector;
    public final DaySelector mondayDaySelector;
    public final DaySelector saturdayDaySelector;
    public final Switch scheduleSwitch;
    public final CheckBox splitChaptersCheckBox;
    public final TextView startTitleTextView;
    public final TextView startValueTextView;
    public final TextView summaryTextView;
    public final DaySelector sundayDaySelector;
    public final DaySelector thursdayDaySelector;
    public final WizardNavBar topWizardNavBar;
    public final DaySelector tuesdayDaySelector;
    public final DaySelector wednesdayDaySelector;

    /**
     * The same ordering rule holds as in the other bindings here: rootView first, then fields
     * alphabetically. Mixing up the five TextView or two CheckBox arguments still compiles
     * silently.
     */
    public StudyPlansWizardScheduleFragmentBinding(LinearLayout rootView, WizardNavBar bottomWizardNavBar, CheckBox dailyCheckBox, TextView endTitleTextView, TextView endValueTextView, DaySelector fridayDaySelector, DaySelector mondayDaySelector, DaySelector saturdayDaySelector, Switch scheduleSwitch, CheckBox splitChaptersCheckBox, TextView startTitleTextView, TextView startValueTextView, TextView summaryTextView, DaySelector sundayDaySelector, DaySelector thursdayDaySelector, WizardNavBar topWizardNavBar, DaySelector tuesdayDaySelector, DaySelector wednesdayDaySelector) {
        this.rootView = rootView;
        this.bottomWizardNavBar = bottomWizardNavBar;
        this.dailyCheckBox = dailyCheckBox;
        this.endTitleTextView = endTitleTextView;
        this.endValueTextView = endValueTextView;
        this.fridayDaySelector = fridayDaySelector;
        this.mondayDaySelector = mondayDaySelector;
        this.saturdayDaySelector = saturdayDaySelector;
        this.scheduleSwitch = scheduleSwitch;
        this.splitChaptersCheckBox = splitChaptersCheckBox;
        this.startTitleTextView = startTitleTextView;
        this.startValueTextView = startValueTextView;
        this.summaryTextView = summaryTextView;
        this.sundayDaySelector = sundayDaySelector;
        this.thursdayDaySelector = thursdayDaySelector;
        this.topWizardNavBar = topWizardNavBar;
        this.tuesdayDaySelector = tuesdayDaySelector;
        this.wednesdayDaySelector = wednesdayDaySelector;
    }

    /**
     * Returns the stored root unchanged.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
