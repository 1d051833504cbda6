/*
 * Groups the views of a study plan wizard step about reminders: a reminder switch, a daily
 * checkbox, seven DaySelector fields (one per weekday), time and schedule text views, a
 * ComposeView for a notification permission area, and navigation bars at the top and bottom. The
 * constructor only copies each argument into its matching final field, and getRoot returns the
 * LinearLayout root.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import org.valnoria.ldssa.ui.widget.DaySelector;
import org.valnoria.ldssa.ui.widget.WizardNavBar;

public final class StudyPlansWizardReminderFragmentBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WizardNavBar bottomWizardNavBar;
    public final CheckBox dailyCheckBox;
    public final DaySelector fridayDaySelector;
    public final DaySelector mondayDaySelector;
    /**
     * Unlike the other fields this is a ComposeView, so its content is supplied through Compose's
     * setContent rather than through child widgets in the layout.
     */
    public final ComposeView notificationPermissionView;
    public final Switch reminderSwitch;
    public final DaySelector saturdayDaySelector;
    public final TextView scheduleTitleTextView;
    public final TextView scheduleValueTextView;
    public final DaySelector sundayDaySelector;
    public final DaySelector thursdayDaySelector;
    public final TextView timeTextView;
    public final WizardNavBar topWizardNavBar;
    public final DaySelector tuesdayDaySelector;
    public final DaySelector wednesdayDaySelector;

    /**
     * Parameter order is rootView, then the remaining fields alphabetically, so the seven
     * DaySelector arguments are mixed in with other types. Passing them in weekday order would
     * still compile but wire days to the wrong fields.
     */
    public StudyPlansWizardReminderFragmentBinding(LinearLayout rootView, WizardNavBar bottomWizardNavBar, CheckBox dailyCheckBox, DaySelector fridayDaySelector, DaySelector mondayDaySelector, ComposeView notificationPermissionView, Switch reminderSwitch, DaySelector saturdayDaySelector, TextView scheduleTitleTextView, TextView scheduleValueTextView, DaySelector sundayDaySelector, DaySelector thursdayDaySelector, TextView timeTextView, WizardNavBar topWizardNavBar, DaySelector tuesdayDaySelector, DaySelector wednesdayDaySelector) {
        this.rootView = rootView;
        this.bottomWizardNavBar = bottomWizardNavBar;
        this.dailyCheckBox = dailyCheckBox;
        this.fridayDaySelector = fridayDaySelector;
        this.mondayDaySelector = mondayDaySelector;
        this.notificationPermissionView = notificationPermissionView;
        this.reminderSwitch = reminderSwitch;
        this.saturdayDaySelector = saturdayDaySelector;
        this.scheduleTitleTextView = scheduleTitleTextView;
        this.scheduleValueTextView = scheduleValueTextView;
        this.sundayDaySelector = sundayDaySelector;
        this.thursdayDaySelector = thursdayDaySelector;
        this.timeTextView = timeTextView;
        this.topWizardNavBar = topWizardNavBar;
        this.tuesdayDaySelector = tuesdayDaySelector;
        this.wednesdayDaySelector = wednesdayDaySelector;
    }

    /**
     * Returns the root stored at construction, with no lookup and no null check.
     */
    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
