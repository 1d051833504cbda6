/*
 * Binds a study-plan schedule screen to a StudyPlanWizardViewModel. The screen has a schedule
 * switch, a daily check box, seven day selectors, start and end date rows, a split-chapters check
 * box, a summary line and two WizardNavBar widgets. One long bit mask records what has changed:
 * bits 0x1 to 0x4000 stand for the fifteen observable fields registered in executeBindings, 0x8000
 * for a newly set view model, and 0x10000 for a full refresh. Change callbacks and the view model
 * setter set bits and request a rebind; executeBindings then takes and clears the mask, reads only
 * the values whose bits are set, and pushes them into the views. Data flows back through three
 * inverse listeners that copy check states into observable booleans, and through seven click
 * callbacks that route by id to view model methods.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDate;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.binding.CustomBinders;

/**
 * Implements OnClickListener.Listener so that each of the seven callback objects built in the
 * constructor can call back into _internalCallbackOnClick with its own small integer id.
 */
public class FragmentStudyPlansWizardScheduleBindingImpl extends FragmentStudyPlansWizardScheduleBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout maps no included layouts, so mapBindings has no nested bindings to
     * build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that mapBindings must find by view id instead of by binding tag, paired with
     * their slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // introTextView is placed in slot 18, the last of the 19 slots. Apart from being passed to
        // the superclass, it receives no bound values in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.introTextView, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Click callback with id 3, attached to startTitleTextView; a click opens the start date path
     * through onScheduleStartDateClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Click callback with id 7, attached to splitChaptersCheckBox; it calls
     * scheduleAllowSplitChaptersClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Click callback with id 6, attached to endValueTextView; it shares onScheduleEndDateClicked
     * with id 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Click callback with id 1, attached to scheduleSwitch; it calls scheduleSwitchClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    /**
     * Click callback with id 4, attached to startValueTextView; it shares
     * onScheduleStartDateClicked with id 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Click callback with id 2, attached to dailyCheckBox; it calls scheduleDailyClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Click callback with id 5, attached to endTitleTextView; title and value rows open the same
     * end date action.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private InverseBindingListener dailyCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        // Registered on dailyCheckBox during the full-refresh pass. When the box's checked state
        // changes, this copies isChecked into scheduleDaily. If the view model or its
        // scheduleDaily is null, the new state is dropped, and the box and the model can differ
        // until the next bind writes the model value back.
        @Override
        public void onChange() {
            // Inverse of activityViewModel.scheduleDaily
            boolean scheduleDailyIsChecked = dailyCheckBox
                .isChecked();
            // activityViewModel
            org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.scheduleDaily
            androidx.databinding.ObservableBoolean activityViewModelScheduleDaily = null;
            // activityViewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            // The view model is read from mActivityViewModel at event time, so a view model set
            // after the listeners were attached is still reached.
            if (activityViewModelJavaLangObjectNull) {



                // A fresh getter call is used here rather than the observable cached during
                // binding, so whatever object the view model holds now receives the value.
                activityViewModelScheduleDaily = activityViewModel.getScheduleDaily();
                // activityViewModel.scheduleDaily.set(scheduleDailyIsChecked)
                boolean scheduleDailyJavaLangObjectNull = false;
                // activityViewModel.scheduleDaily != null
                scheduleDailyJavaLangObjectNull = (activityViewModelScheduleDaily) != (null);
                if (scheduleDailyJavaLangObjectNull) {




                    // Setting the observable notifies this binding through slot 6, which sets bit
                    // 0x40 and schedules a pass that writes the same value back into the check
                    // box.
                    activityViewModelScheduleDaily.set(((boolean) (scheduleDailyIsChecked)));
                }
            }
        }
    };
    /**
     * Two-way path for the schedule switch into scheduleEnabled. Writing a new value notifies slot
     * 10 (bit 0x400). On the next pass that bit shows or hides every date row, day selector and
     * check box, and it also decides summary visibility.
     */
    private InverseBindingListener scheduleSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.scheduleEnabled
            boolean scheduleEnabledIsChecked = scheduleSwitch
                .isChecked();
            // activityViewModel
            org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.scheduleEnabled
            androidx.databinding.ObservableBoolean activityViewModelScheduleEnabled = null;
            // activityViewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            // With a null view model the switch state is not stored anywhere; the next bind resets
            // the switch to unchecked, because the enabled value defaults to false.
            if (activityViewModelJavaLangObjectNull) {



                activityViewModelScheduleEnabled = activityViewModel.getScheduleEnabled();
                // activityViewModel.scheduleEnabled.set(scheduleEnabledIsChecked)
                boolean scheduleEnabledJavaLangObjectNull = false;
                // activityViewModel.scheduleEnabled != null
                scheduleEnabledJavaLangObjectNull = (activityViewModelScheduleEnabled) != (null);
                if (scheduleEnabledJavaLangObjectNull) {




                    // After this set, scheduleEnabled holds the user's choice. The click callback
                    // with id 1 still fires separately for the same tap, and the shown code does
                    // not fix the order of these two events.
                    activityViewModelScheduleEnabled.set(((boolean) (scheduleEnabledIsChecked)));
                }
            }
        }
    };
    /**
     * Two-way path for splitChaptersCheckBox into scheduleAllowSplitChapters, built the same way
     * as the daily listener. A change is notified back through slot 7 (bit 0x80).
     */
    private InverseBindingListener splitChaptersCheckBoxandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.scheduleAllowSplitChapters
            boolean scheduleAllowSplitChaptersIsChecked = splitChaptersCheckBox
                .isChecked();
            // activityViewModel
            org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.scheduleAllowSplitChapters
            androidx.databinding.ObservableBoolean activityViewModelScheduleAllowSplitChapters = null;
            // activityViewModel != null
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            // Both the view model and the observable must be non-null for the check state to be
            // kept.
            if (activityViewModelJavaLangObjectNull) {



                activityViewModelScheduleAllowSplitChapters = activityViewModel.getScheduleAllowSplitChapters();
                // activityViewModel.scheduleAllowSplitChapters.set(scheduleAllowSplitChaptersIsChecked)
                boolean scheduleAllowSplitChaptersJavaLangObjectNull = false;
                // activityViewModel.scheduleAllowSplitChapters != null
                scheduleAllowSplitChaptersJavaLangObjectNull = (activityViewModelScheduleAllowSplitChapters) != (null);
                if (scheduleAllowSplitChaptersJavaLangObjectNull) {




                    // The write goes to the observable registered under slot 7, so the binding
                    // rebinds the check box from the model value on the next pass.
                    activityViewModelScheduleAllowSplitChapters.set(((boolean) (scheduleAllowSplitChaptersIsChecked)));
                }
            }
        }
    };

    /**
     * mapBindings scans the root and fills an array of 19 views. Tagged views land in slots 0 to
     * 17, and introTextView lands in slot 18 through sViewsWithIds.
     */
    public FragmentStudyPlansWizardScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 here must match the highest slot index plus one; a smaller count would leave
        // views out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Hands each view from its slot to the superclass fields. Slot 0 is the root LinearLayout, 1
     * and 17 are the top and bottom nav bars, 2 is the switch, and 3 is the daily box. Slots 4 to
     * 10 are Monday through Sunday, 11 to 14 are the start and end title and value rows, 15 is the
     * split-chapters box, and 16 is the summary.
     */
    private FragmentStudyPlansWizardScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 is the number of observable slots, matching localFieldId 0 to 14 in onFieldChange
        // and the indexes passed to updateRegistration.
        super(bindingComponent, root, 15
            , (org.valnoria.ldssa.ui.widget.WizardNavBar) bindings[17]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[4]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[9]
            , (android.widget.Switch) bindings[2]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[10]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[7]
            , (org.valnoria.ldssa.ui.widget.WizardNavBar) bindings[1]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[5]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[6]
            );
        // Each tagged view has its lookup tag cleared once mapBindings has found it, so the tag no
        // longer marks it as a binding target.
        this.bottomWizardNavBar.setTag(null);
        this.dailyCheckBox.setTag(null);
        this.endTitleTextView.setTag(null);
        this.endValueTextView.setTag(null);
        this.fridayDaySelector.setTag(null);
        // The root LinearLayout is kept only as a field here; no value is bound to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mondayDaySelector.setTag(null);
        this.saturdayDaySelector.setTag(null);
        this.scheduleSwitch.setTag(null);
        this.splitChaptersCheckBox.setTag(null);
        this.startTitleTextView.setTag(null);
        this.startValueTextView.setTag(null);
        this.summaryTextView.setTag(null);
        this.sundayDaySelector.setTag(null);
        this.thursdayDaySelector.setTag(null);
        this.topWizardNavBar.setTag(null);
        this.tuesdayDaySelector.setTag(null);
        this.wednesdayDaySelector.setTag(null);
        // Links the root view to this binding object so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback39 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        // Each callback carries the id that _internalCallbackOnClick switches on. Field names run
        // from 37 to 43 for ids 1 to 7, so, for example, mCallback43 carries 7.
        mCallback43 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 7);
        mCallback42 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 6);
        mCallback37 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback40 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 4);
        mCallback38 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        mCallback41 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 5);
        // The first pass must run with the full-refresh bit set so that the listeners are attached
        // and every view gets its first value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough, because 0x10000 is part of every mask tested in
        // executeBindings. For example, 0x18002 = 0x10000 | 0x8000 | 0x2, so each block runs.
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // Only schedules a pass; views change later, when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including only 0x8000 after a new view model, counts as pending. Reading
        // under the same lock as the writers keeps the check consistent with concurrent flagging.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for variable id 1, the activityViewModel variable. Any other id is
        // ignored and reported as not set, with no cast attempted.
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast fails with a ClassCastException if a non-null object of another type is
            // passed for id 1.
            setActivityViewModel((org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel ActivityViewModel) {
        // The field is stored before the bit is set, so a pass triggered by another change already
        // sees the new view model.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Bit 0x8000 is in every mask except 0x10000 alone. So a new view model re-reads and
            // re-registers all fifteen observables but does not attach click or inverse listeners
            // again; those read mActivityViewModel when they fire.
            mDirtyFlags |= 0x8000L;
        }
        // Notifies observers of this binding that its variable with id 1 changed.
        notifyPropertyChanged(1);
        // Schedules executeBindings so the views pick up values from the new view model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case casts to that slot's
        // observable type and sets bit 1 << slot. For example, slot 14 (Friday) sets 0x4000, and
        // any id outside 0 to 14 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelScheduleEstimate((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeActivityViewModelScheduleThursday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityViewModelScheduleStartDate((androidx.databinding.ObservableField<LocalDate>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelScheduleTuesday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeActivityViewModelScheduleEndDate((androidx.databinding.ObservableField<LocalDate>) object, fieldId);
            case 5 :
                return onChangeActivityViewModelScheduleSaturday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActivityViewModelScheduleDaily((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActivityViewModelScheduleAllowSplitChapters((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeActivityViewModelScheduleWednesday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeActivityViewModelScheduleAllowStartDateChanges((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeActivityViewModelScheduleEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeActivityViewModelScheduleSunday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeActivityViewModelScheduleMonday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeActivityViewModelScheduleAllowScheduleEnabledChanges((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeActivityViewModelScheduleFriday((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Handles slot 0. Only the whole-object change id BR._all marks bit 0x1; any other field id
     * returns false and schedules nothing. Returning true tells ViewDataBinding to request a
     * rebind.
     */
    private boolean onChangeActivityViewModelScheduleEstimate(androidx.databinding.ObservableInt ActivityViewModelScheduleEstimate, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    // Bit 0x1 runs both the summary text block (mask 0x18001) and the enabled
                    // block (mask 0x18401), because the summary's visibility depends on the
                    // estimate too.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: only the Thursday selector's checked state is rebound.
     */
    private boolean onChangeActivityViewModelScheduleThursday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleThursday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: the start date text is rebound.
     */
    private boolean onChangeActivityViewModelScheduleStartDate(androidx.databinding.ObservableField<LocalDate> ActivityViewModelScheduleStartDate, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleTuesday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleTuesday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: the end date text is rebound.
     */
    private boolean onChangeActivityViewModelScheduleEndDate(androidx.databinding.ObservableField<LocalDate> ActivityViewModelScheduleEndDate, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleSaturday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleSaturday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: only the daily check box is rebound. This is also how a write from the
     * daily inverse listener comes back.
     */
    private boolean onChangeActivityViewModelScheduleDaily(androidx.databinding.ObservableBoolean ActivityViewModelScheduleDaily, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleAllowSplitChapters(androidx.databinding.ObservableBoolean ActivityViewModelScheduleAllowSplitChapters, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleWednesday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleWednesday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: switches whether the start date rows are enabled.
     */
    private boolean onChangeActivityViewModelScheduleAllowStartDateChanges(androidx.databinding.ObservableBoolean ActivityViewModelScheduleAllowStartDateChanges, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: drives the visibility of most of the screen, the switch's checked state
     * and the summary's visibility.
     */
    private boolean onChangeActivityViewModelScheduleEnabled(androidx.databinding.ObservableBoolean ActivityViewModelScheduleEnabled, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleSunday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleSunday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleMonday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleMonday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: the switch's own visibility is rebound.
     */
    private boolean onChangeActivityViewModelScheduleAllowScheduleEnabledChanges(androidx.databinding.ObservableBoolean ActivityViewModelScheduleAllowScheduleEnabledChanges, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: the Friday selector is rebound.
     */
    private boolean onChangeActivityViewModelScheduleFriday(androidx.databinding.ObservableBoolean ActivityViewModelScheduleFriday, int fieldId) {
        if (fieldId == org.valnoria.ldssa.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. Changes that arrive while views are being
        // updated then set fresh bits and get their own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or an observable is null.
        // Day selectors and check boxes go unchecked, dates are null, most rows and the summary
        // are GONE, and the summary count is 0.
        boolean activityViewModelScheduleEstimateGetInt0 = false;
        LocalDate activityViewModelScheduleEndDateGet = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleSaturday = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleAllowStartDateChanges = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleTuesday = null;
        boolean activityViewModelScheduleFridayGet = false;
        androidx.databinding.ObservableBoolean activityViewModelScheduleWednesday = null;
        org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        LocalDate activityViewModelScheduleStartDateGet = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleThursday = null;
        int activityViewModelScheduleEnabledViewGONEViewVISIBLE = 0;
        boolean activityViewModelScheduleThursdayGet = false;
        boolean activityViewModelScheduleSundayGet = false;
        boolean activityViewModelScheduleEnabledGet = false;
        boolean activityViewModelScheduleMondayGet = false;
        boolean activityViewModelScheduleTuesdayGet = false;
        boolean activityViewModelScheduleSaturdayGet = false;
        boolean activityViewModelIsStudyPlanEditing1 = false;
        androidx.databinding.ObservableField<LocalDate> activityViewModelScheduleStartDate = null;
        int activityViewModelScheduleEstimateGetInt0ViewVISIBLEViewGONE = 0;
        boolean activityViewModelScheduleWednesdayGet1 = false;
        androidx.databinding.ObservableBoolean activityViewModelScheduleDaily1 = null;
        boolean activityViewModelScheduleAllowStartDateChangesGet = false;
        boolean activityViewModelScheduleAllowSplitChaptersGet = false;
        androidx.databinding.ObservableField<LocalDate> activityViewModelScheduleEndDate = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleAllowSplitChapters1 = null;
        androidx.databinding.ObservableInt activityViewModelScheduleEstimate = null;
        boolean activityViewModelIsStudyPlanEditing = false;
        androidx.databinding.ObservableBoolean activityViewModelScheduleSunday1 = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleEnabled1 = null;
        androidx.databinding.ObservableInt activityViewModelScheduleEstimate1 = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleMonday1 = null;
        boolean activityViewModelScheduleAllowScheduleEnabledChangesGet = false;
        androidx.databinding.ObservableBoolean activityViewModelScheduleFriday1 = null;
        androidx.databinding.ObservableBoolean activityViewModelScheduleAllowScheduleEnabledChanges1 = null;
        int activityViewModelScheduleEstimateGet = 0;
        java.lang.String summaryTextViewResourcesGetQuantityStringActivityViewModelScheduleEstimateGetActivityViewModelScheduleEstimateGet6 = null;
        boolean activityViewModelScheduleDailyGet1 = false;

        // 0x1ffff covers every bit from 0x1 to 0x10000, so this outer block runs whenever any
        // input changed.
        if (((dirtyFlags & 0x1ffffL) != 0)) {



                // Runs for an estimate change, a new view model or a full refresh. Example: a mask
                // of just 0x2 skips this block and leaves the summary text alone.
                if (((dirtyFlags & 0x18001L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleEstimate
                            activityViewModelScheduleEstimate = activityViewModel.getScheduleEstimate();
                        }
                        // Attaches a listener for slot 0 to the current estimate observable. A
                        // null observable from a null view model removes the registration for that
                        // slot.
                        updateRegistration(0, activityViewModelScheduleEstimate);


                        // The estimate stays 0 when the observable is null, so the plural lookup
                        // below still gets a valid quantity.
                        if (activityViewModelScheduleEstimate != null) {
                            // read activityViewModel.scheduleEstimate.get()
                            activityViewModelScheduleEstimateGet = activityViewModelScheduleEstimate.get();
                        }
                        // read R.plurals.study_plan_reading_estimate_chapters
                        summaryTextView.getResources().getQuantityString(R.plurals.study_plan_reading_estimate_chapters, activityViewModelScheduleEstimateGet, activityViewModelScheduleEstimateGet);
                        // read R.plurals.study_plan_reading_estimate_chapters(activityViewModel.scheduleEstimate.get(), activityViewModel.scheduleEstimate.get())
                        summaryTextViewResourcesGetQuantityStringActivityViewModelScheduleEstimateGetActivityViewModelScheduleEstimateGet6 = summaryTextView.getResources().getQuantityString(R.plurals.study_plan_reading_estimate_chapters, activityViewModelScheduleEstimateGet, activityViewModelScheduleEstimateGet);
                }
                // Every day and option block uses the same pattern: fetch the observable, register
                // it under its slot so later changes set its bit, then read its value if present.
                if (((dirtyFlags & 0x18002L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleThursday
                            activityViewModelScheduleThursday = activityViewModel.getScheduleThursday();
                        }
                        updateRegistration(1, activityViewModelScheduleThursday);


                        if (activityViewModelScheduleThursday != null) {
                            // read activityViewModel.scheduleThursday.get()
                            activityViewModelScheduleThursdayGet = activityViewModelScheduleThursday.get();
                        }
                }
                // The LocalDate read here may itself be null; it is passed as is to
                // CustomBinders.setTextDate.
                if (((dirtyFlags & 0x18004L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleStartDate
                            activityViewModelScheduleStartDate = activityViewModel.getScheduleStartDate();
                        }
                        updateRegistration(2, activityViewModelScheduleStartDate);


                        if (activityViewModelScheduleStartDate != null) {
                            // read activityViewModel.scheduleStartDate.get()
                            activityViewModelScheduleStartDateGet = activityViewModelScheduleStartDate.get();
                        }
                }
                if (((dirtyFlags & 0x18008L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleTuesday
                            activityViewModelScheduleTuesday = activityViewModel.getScheduleTuesday();
                        }
                        updateRegistration(3, activityViewModelScheduleTuesday);


                        if (activityViewModelScheduleTuesday != null) {
                            // read activityViewModel.scheduleTuesday.get()
                            activityViewModelScheduleTuesdayGet = activityViewModelScheduleTuesday.get();
                        }
                }
                // The end date uses slot 4 and the same null handling as the start date.
                if (((dirtyFlags & 0x18010L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleEndDate
                            activityViewModelScheduleEndDate = activityViewModel.getScheduleEndDate();
                        }
                        updateRegistration(4, activityViewModelScheduleEndDate);


                        if (activityViewModelScheduleEndDate != null) {
                            // read activityViewModel.scheduleEndDate.get()
                            activityViewModelScheduleEndDateGet = activityViewModelScheduleEndDate.get();
                        }
                }
                if (((dirtyFlags & 0x18020L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleSaturday
                            activityViewModelScheduleSaturday = activityViewModel.getScheduleSaturday();
                        }
                        updateRegistration(5, activityViewModelScheduleSaturday);


                        if (activityViewModelScheduleSaturday != null) {
                            // read activityViewModel.scheduleSaturday.get()
                            activityViewModelScheduleSaturdayGet = activityViewModelScheduleSaturday.get();
                        }
                }
                // Slot 6 is re-registered here, so the daily inverse listener's writes into this
                // observable come back as bit 0x40.
                if (((dirtyFlags & 0x18040L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleDaily
                            activityViewModelScheduleDaily1 = activityViewModel.getScheduleDaily();
                        }
                        updateRegistration(6, activityViewModelScheduleDaily1);


                        if (activityViewModelScheduleDaily1 != null) {
                            // read activityViewModel.scheduleDaily.get()
                            activityViewModelScheduleDailyGet1 = activityViewModelScheduleDaily1.get();
                        }
                }
                if (((dirtyFlags & 0x18080L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleAllowSplitChapters
                            activityViewModelScheduleAllowSplitChapters1 = activityViewModel.getScheduleAllowSplitChapters();
                        }
                        updateRegistration(7, activityViewModelScheduleAllowSplitChapters1);


                        if (activityViewModelScheduleAllowSplitChapters1 != null) {
                            // read activityViewModel.scheduleAllowSplitChapters.get()
                            activityViewModelScheduleAllowSplitChaptersGet = activityViewModelScheduleAllowSplitChapters1.get();
                        }
                }
                if (((dirtyFlags & 0x18100L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleWednesday
                            activityViewModelScheduleWednesday = activityViewModel.getScheduleWednesday();
                        }
                        updateRegistration(8, activityViewModelScheduleWednesday);


                        if (activityViewModelScheduleWednesday != null) {
                            // read activityViewModel.scheduleWednesday.get()
                            activityViewModelScheduleWednesdayGet1 = activityViewModelScheduleWednesday.get();
                        }
                }
                // Controls whether the start date rows are enabled, not whether they are visible.
                if (((dirtyFlags & 0x18200L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleAllowStartDateChanges
                            activityViewModelScheduleAllowStartDateChanges = activityViewModel.getScheduleAllowStartDateChanges();
                        }
                        updateRegistration(9, activityViewModelScheduleAllowStartDateChanges);


                        if (activityViewModelScheduleAllowStartDateChanges != null) {
                            // read activityViewModel.scheduleAllowStartDateChanges.get()
                            activityViewModelScheduleAllowStartDateChangesGet = activityViewModelScheduleAllowStartDateChanges.get();
                        }
                }
                // isStudyPlanEditing is a plain method call with no registration. It is re-read
                // only on a new view model or a full refresh, and with a null view model it counts
                // as false, not editing.
                if (((dirtyFlags & 0x18000L) != 0)) {

                    // read activityViewModel.isStudyPlanEditing()
                    activityViewModelIsStudyPlanEditing = (activityViewModel != null) ? (activityViewModel.isStudyPlanEditing()) : (false);
                    // read !activityViewModel.isStudyPlanEditing()
                    activityViewModelIsStudyPlanEditing1 = !activityViewModelIsStudyPlanEditing;
                }
                // The mask includes 0x1 as well as 0x400, so an estimate change alone also
                // re-reads scheduleEnabled. Both values are needed to decide the summary's
                // visibility.
                if (((dirtyFlags & 0x18401L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleEnabled
                            activityViewModelScheduleEnabled1 = activityViewModel.getScheduleEnabled();
                        }
                        updateRegistration(10, activityViewModelScheduleEnabled1);


                        if (activityViewModelScheduleEnabled1 != null) {
                            // read activityViewModel.scheduleEnabled.get()
                            activityViewModelScheduleEnabledGet = activityViewModelScheduleEnabled1.get();
                        }
                    // Only bit 0x400000 is read later. Setting it when the schedule is enabled is
                    // what makes the estimate read at the block below happen.
                    if ((dirtyFlags & 0x18401L) != 0) {
                        // the estimate is only evaluated while the schedule is enabled
                        if (activityViewModelScheduleEnabledGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    if ((dirtyFlags & 0x18400L) != 0) {
                        // Enabled chooses VISIBLE for the schedule controls, and disabled chooses
                        // GONE, which removes them from the layout.
                        if (activityViewModelScheduleEnabledGet) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                        // read activityViewModel.scheduleEnabled ? View.VISIBLE : View.GONE
                        activityViewModelScheduleEnabledViewGONEViewVISIBLE = ((activityViewModelScheduleEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x18800L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleSunday
                            activityViewModelScheduleSunday1 = activityViewModel.getScheduleSunday();
                        }
                        updateRegistration(11, activityViewModelScheduleSunday1);


                        if (activityViewModelScheduleSunday1 != null) {
                            // read activityViewModel.scheduleSunday.get()
                            activityViewModelScheduleSundayGet = activityViewModelScheduleSunday1.get();
                        }
                }
                if (((dirtyFlags & 0x19000L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleMonday
                            activityViewModelScheduleMonday1 = activityViewModel.getScheduleMonday();
                        }
                        updateRegistration(12, activityViewModelScheduleMonday1);


                        if (activityViewModelScheduleMonday1 != null) {
                            // read activityViewModel.scheduleMonday.get()
                            activityViewModelScheduleMondayGet = activityViewModelScheduleMonday1.get();
                        }
                }
                // Slot 13 decides the switch's visibility. A null view model or observable leaves
                // it false, so the switch is GONE.
                if (((dirtyFlags & 0x1a000L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleAllowScheduleEnabledChanges
                            activityViewModelScheduleAllowScheduleEnabledChanges1 = activityViewModel.getScheduleAllowScheduleEnabledChanges();
                        }
                        updateRegistration(13, activityViewModelScheduleAllowScheduleEnabledChanges1);


                        if (activityViewModelScheduleAllowScheduleEnabledChanges1 != null) {
                            // read activityViewModel.scheduleAllowScheduleEnabledChanges.get()
                            activityViewModelScheduleAllowScheduleEnabledChangesGet = activityViewModelScheduleAllowScheduleEnabledChanges1.get();
                        }
                    if ((dirtyFlags & 0x1a000L) != 0) {
                        if (activityViewModelScheduleAllowScheduleEnabledChangesGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                }
                // The Friday mask 0x1c000 follows the same pattern as the other days, with its own
                // bit 0x4000.
                if (((dirtyFlags & 0x1c000L) != 0)) {

                        if (activityViewModel != null) {
                            // read activityViewModel.scheduleFriday
                            activityViewModelScheduleFriday1 = activityViewModel.getScheduleFriday();
                        }
                        updateRegistration(14, activityViewModelScheduleFriday1);


                        if (activityViewModelScheduleFriday1 != null) {
                            // read activityViewModel.scheduleFriday.get()
                            activityViewModelScheduleFridayGet = activityViewModelScheduleFriday1.get();
                        }
                }
        }

        // Bit 0x400000 is set only when this pass found the schedule enabled. Re-registering slot
        // 0 here reaches the same estimate observable as the earlier registration, so a later
        // change still sets 0x1.
        if (((dirtyFlags & 0x400000L) != 0)) {

                // read activityViewModel.scheduleEstimate
                activityViewModelScheduleEstimate1 = (activityViewModel != null) ? activityViewModel.getScheduleEstimate() : null;
            updateRegistration(0, activityViewModelScheduleEstimate1);


            // read activityViewModel.scheduleEstimate.get() > 0
            activityViewModelScheduleEstimateGetInt0 = ((activityViewModelScheduleEstimate1 != null) ? (activityViewModelScheduleEstimate1.get()) : (0)) > 0;
        }
        // Whenever the enabled or estimate inputs changed, the summary flag is finalised here
        // before visibility is derived.
        if ((dirtyFlags & 0x18401L) != 0) {

            // A disabled schedule forces the flag to false even if the estimate is positive. The
            // summary shows only when scheduleEnabled is true and the estimate is above 0.
            if (!activityViewModelScheduleEnabledGet) {
                    activityViewModelScheduleEstimateGetInt0 = false;
            }
            if ((dirtyFlags & 0x18401L) != 0) {
                if (activityViewModelScheduleEstimateGetInt0) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x18401L) != 0) {

            // Example: enabled with an estimate of 5 gives VISIBLE, while enabled with 0 or
            // disabled with 5 gives GONE.
            activityViewModelScheduleEstimateGetInt0ViewVISIBLEViewGONE = ((activityViewModelScheduleEstimateGetInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // While not editing, the bottom bar shows both text buttons and the top bar hides its
        // right button; while editing, the reverse holds for the right buttons.
        if ((dirtyFlags & 0x18000L) != 0) {

            CustomBinders.showLeftTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditing1);
            CustomBinders.showRightTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditing1);
            CustomBinders.showRightTextButton(this.topWizardNavBar, activityViewModelIsStudyPlanEditing);
        }
        // The daily box's checked state follows scheduleDaily, or false with no view model.
        if ((dirtyFlags & 0x18040L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dailyCheckBox, activityViewModelScheduleDailyGet1);
        }
        // Listeners are attached only on a full refresh, that is construction or invalidateAll,
        // not on every view model change.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.dailyCheckBox.setOnClickListener(mCallback38);
            // Passing a null OnCheckedChangeListener means the inverse listener is the only
            // check-change hook this binding installs on the daily box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dailyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, dailyCheckBoxandroidCheckedAttrChanged);
            // Title and value rows get separate callbacks, ids 5 and 6, that end in the same view
            // model method.
            this.endTitleTextView.setOnClickListener(mCallback41);
            this.endValueTextView.setOnClickListener(mCallback42);
            this.scheduleSwitch.setOnClickListener(mCallback37);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.scheduleSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, scheduleSwitchandroidCheckedAttrChanged);
            this.splitChaptersCheckBox.setOnClickListener(mCallback43);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.splitChaptersCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, splitChaptersCheckBoxandroidCheckedAttrChanged);
            this.startTitleTextView.setOnClickListener(mCallback39);
            this.startValueTextView.setOnClickListener(mCallback40);
        }
        // One value, derived from scheduleEnabled, drives the visibility of both date rows, all
        // seven selectors and both check boxes, so these stay in step.
        if ((dirtyFlags & 0x18400L) != 0) {

            this.dailyCheckBox.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.endTitleTextView.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.endValueTextView.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.fridayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.mondayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.saturdayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            // The switch's checked state is set in the same block because it depends on the same
            // enabled value and bit.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.scheduleSwitch, activityViewModelScheduleEnabledGet);
            this.splitChaptersCheckBox.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.startTitleTextView.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.startValueTextView.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.sundayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.thursdayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.tuesdayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
            this.wednesdayDaySelector.setVisibility(activityViewModelScheduleEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18010L) != 0) {

            // A null end date is passed through unchanged to CustomBinders.setTextDate.
            org.valnoria.ldssa.ui.binding.CustomBinders.setTextDate(this.endValueTextView, activityViewModelScheduleEndDateGet);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {

            // Each day selector is checked through CustomBinders.setChecked from its own
            // observable, and each rebinds only on its own bit or a full or view model change.
            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.fridayDaySelector, activityViewModelScheduleFridayGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {

            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.mondayDaySelector, activityViewModelScheduleMondayGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {

            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.saturdayDaySelector, activityViewModelScheduleSaturdayGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {

            // Hidden unless scheduleAllowScheduleEnabledChanges is true, so a null view model
            // hides the switch.
            this.scheduleSwitch.setVisibility(activityViewModelScheduleAllowScheduleEnabledChangesGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x18080L) != 0) {

            // The split-chapters box mirrors scheduleAllowSplitChapters; with no view model it
            // shows unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.splitChaptersCheckBox, activityViewModelScheduleAllowSplitChaptersGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {

            // Both the title and the value of the start date row are enabled or disabled together,
            // so neither can be tapped alone when changes are not allowed.
            this.startTitleTextView.setEnabled(activityViewModelScheduleAllowStartDateChangesGet);
            this.startValueTextView.setEnabled(activityViewModelScheduleAllowStartDateChangesGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {

            // The start date text is rebound only on bit 0x4 or a view model or full change.
            org.valnoria.ldssa.ui.binding.CustomBinders.setTextDate(this.startValueTextView, activityViewModelScheduleStartDateGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            // The text updates whenever the estimate changes, even while the summary is hidden, so
            // it is current when it becomes visible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryTextView, summaryTextViewResourcesGetQuantityStringActivityViewModelScheduleEstimateGetActivityViewModelScheduleEstimateGet6);
        }
        if ((dirtyFlags & 0x18401L) != 0) {

            // Uses the value worked out from both scheduleEnabled and the estimate.
            this.summaryTextView.setVisibility(activityViewModelScheduleEstimateGetInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18800L) != 0) {

            // Sunday selector, rebound on bit 0x800.
            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.sundayDaySelector, activityViewModelScheduleSundayGet);
        }
        if ((dirtyFlags & 0x18002L) != 0) {

            // Thursday selector, rebound on bit 0x2.
            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.thursdayDaySelector, activityViewModelScheduleThursdayGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {

            // Tuesday selector, rebound on bit 0x8.
            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.tuesdayDaySelector, activityViewModelScheduleTuesdayGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {

            // Wednesday selector, rebound on bit 0x100.
            org.valnoria.ldssa.ui.binding.CustomBinders.setChecked(this.wednesdayDaySelector, activityViewModelScheduleWednesdayGet1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // activityViewModel
        org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;



        // Routes each click by the id given to its callback in the constructor. Every case does
        // nothing when no view model is set, and an unknown id falls through with no action.
        switch(sourceId) {
            // Id 2 comes from dailyCheckBox. This click call runs in addition to the inverse
            // listener that stores the checked state.
            case 2: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.scheduleDailyClicked();
                }
                break;
            }
            // Id 6, the end date value, and id 5, the end date title, both open the end date
            // action.
            case 6: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.onScheduleEndDateClicked();
                }
                break;
            }
            case 5: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.onScheduleEndDateClicked();
                }
                break;
            }
            // Id 3, the start date title, and id 4, the start date value, both call
            // onScheduleStartDateClicked. The rows are disabled by scheduleAllowStartDateChanges
            // when start date changes are not allowed.
            case 3: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.onScheduleStartDateClicked();
                }
                break;
            }
            // Id 1 comes from scheduleSwitch. The switch's checked state reaches scheduleEnabled
            // through its inverse listener, not through this call.
            case 1: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.scheduleSwitchClicked();
                }
                break;
            }
            case 4: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.onScheduleStartDateClicked();
                }
                break;
            }
            // Id 7 comes from splitChaptersCheckBox and pairs with its inverse listener in the
            // same way as the daily box.
            case 7: {
                // activityViewModel != null
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {



                    activityViewModel.scheduleAllowSplitChaptersClicked();
                }
                break;
            }
        }
    }
}
