/*
 * Binds the reminder step of the study-plan wizard to a StudyPlanWizardViewModel: a reminder
 * switch, a reminder time, a daily check box, seven day selectors, a schedule title and value, and
 * two wizard nav bars. Each change in one of the view model's twelve observables goes through
 * onFieldChange and sets one bit of mDirtyFlags. requestRebind later runs executeBindings, which
 * re-reads only the dirty observables and pushes their values into the views. The switch and the
 * daily check box also write back, setting reminderEnabled and reminderDaily through two
 * InverseBindingListener fields, while clicks on the switch, the time text and the check box reach
 * _internalCallbackOnClick as ids 1, 2 and 3. Every read and write of the dirty flags synchronizes
 * on this instance.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.time.LocalTime;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.binding.CustomBinders;

/**
 * Implements the callback Listener so that each of the three click listeners built in the
 * constructor can hand its numeric source id back to _internalCallbackOnClick.
 */
public class FragmentStudyPlansWizardReminderBindingImpl extends FragmentStudyPlansWizardReminderBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views that carry no binding expression to their slot in the bindings array; here
     * only introTextView, at slot 15, the last of the 16 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 15 is the only view found by its id; every other slot is filled from the view's
        // layout tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.introTextView, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback4;
    /**
     * The switch listener (id 1); the check box gets mCallback4 (id 3) and the time text gets
     * mCallback3 (id 2). All three are attached once, in executeBindings under the full-refresh
     * bit.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Public entry point: mapBindings walks the inflated root and fills a 16-slot array, with slot
     * 0 the root LinearLayout and slots 1 to 15 the named views, which the private constructor
     * then casts.
     */
    public FragmentStudyPlansWizardReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlansWizardReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots this binding tracks, matching
        // updateRegistration ids 0 to 11 and the twelve cases of onFieldChange. Each cast must
        // match the slot the view has in the layout, e.g. slot 2 is the reminder Switch, slot 1
        // the top nav bar and slot 14 the bottom one.
        super(bindingComponent, root, 12
            , (org.valnoria.ldssa.ui.widget.WizardNavBar) bindings[14]
            , (android.widget.CheckBox) bindings[4]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[5]
            , (android.widget.Switch) bindings[2]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[11]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (org.valnoria.ldssa.ui.widget.WizardNavBar) bindings[1]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[6]
            , (org.valnoria.ldssa.ui.widget.DaySelector) bindings[7]
            );
        // Clearing each tag removes the marker mapBindings used to find the view; the root view is
        // kept in this class's own field because the superclass constructor takes only the named
        // views.
        this.bottomWizardNavBar.setTag(null);
        this.dailyCheckBox.setTag(null);
        this.fridayDaySelector.setTag(null);
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.mondayDaySelector.setTag(null);
        this.reminderSwitch.setTag(null);
        this.saturdayDaySelector.setTag(null);
        this.scheduleTitleTextView.setTag(null);
        this.scheduleValueTextView.setTag(null);
        this.sundayDaySelector.setTag(null);
        this.thursdayDaySelector.setTag(null);
        this.timeTextView.setTag(null);
        this.topWizardNavBar.setTag(null);
        this.tuesdayDaySelector.setTag(null);
        this.wednesdayDaySelector.setTag(null);
        // setRootTag ties the root view back to this binding so the binding can later be found
        // from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id later passed to _internalCallbackOnClick: 3 for
        // mCallback4, 1 for mCallback2 and 2 for mCallback3.
        mCallback2 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback3 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        // Runs last, after every view and listener is in place, so the first executeBindings finds
        // all of them ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags outright with 0x2000, a bit that every reminder mask in
                // executeBindings includes (0x3001 through 0x3800), so one pass re-reads every
                // observable and also attaches the click and inverse listeners, which happens only
                // under this bit.
                mDirtyFlags = 0x2000L;
        }
        // requestRebind schedules the pass instead of running it at once, so several changes made
        // before it runs share one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x2000 from invalidateAll, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the activityViewModel variable exists here; any other id changes nothing and
        // returns false so the caller knows the variable was not accepted.
        boolean variableSet = true;
        // 1 is the id of the activityViewModel variable
        if (1 == variableId) {
            setActivityViewModel((org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel ActivityViewModel) {
        // Stored before the flag is raised, so the next executeBindings reads the new model; a
        // null model is allowed and leaves every bound value at its default.
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // 0x1000 is flag 12 and is part of every reminder mask, so a new model makes the next
            // pass re-read all twelve observables and move each registration slot onto the new
            // model's fields.
            mDirtyFlags |= 0x1000L;
        }
        // Notifies listeners on this binding that variable 1 changed; super.requestRebind then
        // schedules the pass that applies the new model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 Saturday, 1
        // Tuesday, 2 daily, 3 Wednesday, 4 time, 5 Monday, 6 Friday, 7 scheduleEnabled, 8 summary,
        // 9 reminderEnabled, 10 Sunday, 11 Thursday; the casts depend on that order.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelReminderSaturday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeActivityViewModelReminderTuesday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeActivityViewModelReminderDaily((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeActivityViewModelReminderWednesday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeActivityViewModelReminderTime((androidx.databinding.ObservableField<java.time.LocalTime>) object, fieldId);
            case 5 :
                return onChangeActivityViewModelReminderMonday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActivityViewModelReminderFriday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActivityViewModelScheduleEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeActivityViewModelReminderSummary((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeActivityViewModelReminderEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeActivityViewModelReminderSunday((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeActivityViewModelReminderThursday((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // A slot outside 0 to 11 marks nothing dirty and returns false, so no rebind follows.
        return false;
    }
    // fieldId 0 means that all properties of the observable changed
    private boolean onChangeActivityViewModelReminderSaturday(androidx.databinding.ObservableBoolean ActivityViewModelReminderSaturday, int fieldId) {
        // Each handler sets the single bit 1 shifted left by its slot, e.g. slot 0 gives 0x1, slot
        // 4 gives 0x10, slot 9 gives 0x200, and returns true so a rebind is scheduled; any fieldId
        // other than 0 returns false and is ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderTuesday(androidx.databinding.ObservableBoolean ActivityViewModelReminderTuesday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderDaily(androidx.databinding.ObservableBoolean ActivityViewModelReminderDaily, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderWednesday(androidx.databinding.ObservableBoolean ActivityViewModelReminderWednesday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * The time is an ObservableField rather than an ObservableBoolean, but its handler works the
     * same way: slot 4, bit 0x10.
     */
    private boolean onChangeActivityViewModelReminderTime(androidx.databinding.ObservableField<java.time.LocalTime> ActivityViewModelReminderTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderMonday(androidx.databinding.ObservableBoolean ActivityViewModelReminderMonday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderFriday(androidx.databinding.ObservableBoolean ActivityViewModelReminderFriday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x80 is tested only by the 0x3280 masks, so a schedule change also makes executeBindings
     * re-read reminderEnabled, since the schedule and day views depend on both values.
     */
    private boolean onChangeActivityViewModelScheduleEnabled(androidx.databinding.ObservableBoolean ActivityViewModelScheduleEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderSummary(androidx.databinding.ObservableField<java.lang.String> ActivityViewModelReminderSummary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x200 sits in both the 0x3280 and the 0x3200 masks, so one reminder change refreshes the
     * switch, the time view's visibility and the schedule and day-selection visibility.
     */
    private boolean onChangeActivityViewModelReminderEnabled(androidx.databinding.ObservableBoolean ActivityViewModelReminderEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderSunday(androidx.databinding.ObservableBoolean ActivityViewModelReminderSunday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderThursday(androidx.databinding.ObservableBoolean ActivityViewModelReminderThursday, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while this
        // pass runs sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that a setActivityViewModel call on another thread cannot swap
        // the model partway through this pass.
        org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        // These defaults stand whenever the model or an observable is null: unchecked selectors, a
        // null time and summary, and visibility 0, which is View.VISIBLE.
        boolean activityViewModelReminderSaturdayGet = false;
        boolean activityViewModelReminderTuesdayGet = false;
        boolean activityViewModelReminderDailyGet = false;
        boolean activityViewModelReminderWednesdayGet = false;
        LocalTime activityViewModelReminderTimeGet = null;
        boolean activityViewModelIsStudyPlanEditing = false;
        boolean activityViewModelIsStudyPlanEditingNot = false;
        boolean activityViewModelReminderMondayGet = false;
        boolean activityViewModelReminderFridayGet = false;
        java.lang.String activityViewModelReminderSummaryGet = null;
        boolean activityViewModelReminderEnabledGet = false;
        int activityViewModelReminderEnabledGetViewVISIBLEViewGONE = 0;
        boolean activityViewModelReminderSundayGet = false;
        boolean activityViewModelReminderThursdayGet = false;
        boolean activityViewModelScheduleEnabledGet = false;
        boolean activityViewModelScheduleEnabledGetNot = false;
        // The two visibility values are assigned and applied only under the 0x3280 mask, so they
        // never reach the views with their default of 0.
        int scheduleVisibility = 0;
        int daySelectionVisibility = 0;

        // 0x3fff covers flags 0 to 13, the observable, model and full-refresh bits; when none is
        // set the whole read phase is skipped.
        if ((dirtyFlags & 0x3fffL) != 0) {

                // Each mask pairs one observable's bit with 0x3000 (new model or full refresh).
                // For example, Saturday changing alone gives 0x1, and 0x1 & 0x3001 is nonzero
                // while 0x1 & 0x3002 is zero, so only Saturday is re-read.
                if ((dirtyFlags & 0x3001L) != 0) {
                        ObservableBoolean activityViewModelReminderSaturday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderSaturday
                            activityViewModelReminderSaturday = activityViewModel.getReminderSaturday();
                        }
                        // updateRegistration moves slot 0's listener onto the current observable,
                        // or clears it when the model or field is null, so later Saturday changes
                        // come back through onFieldChange case 0.
                        updateRegistration(0, activityViewModelReminderSaturday);
                        if (activityViewModelReminderSaturday != null) {
                            // read activityViewModel.reminderSaturday.get()
                            activityViewModelReminderSaturdayGet = activityViewModelReminderSaturday.get();
                        }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                        ObservableBoolean activityViewModelReminderTuesday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderTuesday
                            activityViewModelReminderTuesday = activityViewModel.getReminderTuesday();
                        }
                        updateRegistration(1, activityViewModelReminderTuesday);
                        if (activityViewModelReminderTuesday != null) {
                            // read activityViewModel.reminderTuesday.get()
                            activityViewModelReminderTuesdayGet = activityViewModelReminderTuesday.get();
                        }
                }
                if ((dirtyFlags & 0x3004L) != 0) {
                        ObservableBoolean activityViewModelReminderDaily = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderDaily
                            activityViewModelReminderDaily = activityViewModel.getReminderDaily();
                        }
                        updateRegistration(2, activityViewModelReminderDaily);
                        if (activityViewModelReminderDaily != null) {
                            // read activityViewModel.reminderDaily.get()
                            activityViewModelReminderDailyGet = activityViewModelReminderDaily.get();
                        }
                }
                if ((dirtyFlags & 0x3008L) != 0) {
                        ObservableBoolean activityViewModelReminderWednesday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderWednesday
                            activityViewModelReminderWednesday = activityViewModel.getReminderWednesday();
                        }
                        updateRegistration(3, activityViewModelReminderWednesday);
                        if (activityViewModelReminderWednesday != null) {
                            // read activityViewModel.reminderWednesday.get()
                            activityViewModelReminderWednesdayGet = activityViewModelReminderWednesday.get();
                        }
                }
                // The time follows the same pattern with slot 4; the LocalTime is passed on as is
                // and any formatting happens in CustomBinders.setTextTime.
                if ((dirtyFlags & 0x3010L) != 0) {
                        ObservableField<LocalTime> activityViewModelReminderTime = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderTime
                            activityViewModelReminderTime = activityViewModel.getReminderTime();
                        }
                        updateRegistration(4, activityViewModelReminderTime);
                        if (activityViewModelReminderTime != null) {
                            // read activityViewModel.reminderTime.get()
                            activityViewModelReminderTimeGet = activityViewModelReminderTime.get();
                        }
                }
                // isStudyPlanEditing is a plain method, not an observable, so it is refreshed only
                // when a model is set or everything is invalidated; its negation drives the bottom
                // nav bar.
                if ((dirtyFlags & 0x3000L) != 0) {
                        if (activityViewModel != null) {
                            // read activityViewModel.isStudyPlanEditing()
                            activityViewModelIsStudyPlanEditing = activityViewModel.isStudyPlanEditing();
                        }
                        activityViewModelIsStudyPlanEditingNot = !activityViewModelIsStudyPlanEditing;
                }
                // Slots are not in calendar order (Saturday 0, Monday 5, Friday 6); a new
                // observable needs a slot below the 12 given to the superclass and a matching
                // onFieldChange case.
                if ((dirtyFlags & 0x3020L) != 0) {
                        ObservableBoolean activityViewModelReminderMonday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderMonday
                            activityViewModelReminderMonday = activityViewModel.getReminderMonday();
                        }
                        updateRegistration(5, activityViewModelReminderMonday);
                        if (activityViewModelReminderMonday != null) {
                            // read activityViewModel.reminderMonday.get()
                            activityViewModelReminderMondayGet = activityViewModelReminderMonday.get();
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {
                        ObservableBoolean activityViewModelReminderFriday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderFriday
                            activityViewModelReminderFriday = activityViewModel.getReminderFriday();
                        }
                        updateRegistration(6, activityViewModelReminderFriday);
                        if (activityViewModelReminderFriday != null) {
                            // read activityViewModel.reminderFriday.get()
                            activityViewModelReminderFridayGet = activityViewModelReminderFriday.get();
                        }
                }
                // Slot 8, bit 0x100, feeds only the schedule value text; no other view depends on
                // the summary.
                if ((dirtyFlags & 0x3100L) != 0) {
                        ObservableField<java.lang.String> activityViewModelReminderSummary = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderSummary
                            activityViewModelReminderSummary = activityViewModel.getReminderSummary();
                        }
                        updateRegistration(8, activityViewModelReminderSummary);
                        if (activityViewModelReminderSummary != null) {
                            // read activityViewModel.reminderSummary.get()
                            activityViewModelReminderSummaryGet = activityViewModelReminderSummary.get();
                        }
                }
                // 0x3280 adds scheduleEnabled's bit 0x80, so a schedule change also re-reads
                // reminderEnabled, whose value decides whether scheduleEnabled is read at all.
                if ((dirtyFlags & 0x3280L) != 0) {
                        ObservableBoolean activityViewModelReminderEnabled = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderEnabled
                            activityViewModelReminderEnabled = activityViewModel.getReminderEnabled();
                        }
                        updateRegistration(9, activityViewModelReminderEnabled);
                        if (activityViewModelReminderEnabled != null) {
                            // read activityViewModel.reminderEnabled.get()
                            activityViewModelReminderEnabledGet = activityViewModelReminderEnabled.get();
                        }
                        // Local bits 14 to 17 record which branch of the reminderEnabled ternary
                        // applies: enabled sets 0x8000 and 0x20000, which later trigger the
                        // scheduleEnabled read, and disabled sets 0x4000 and 0x10000.
                        if((dirtyFlags & 0x3280L) != 0) {
                            if(activityViewModelReminderEnabledGet) {
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // Bits 22 and 23 record the branch of the time view's visibility, and are
                        // set only when reminderEnabled itself, the model or a full refresh is
                        // dirty.
                        if((dirtyFlags & 0x3200L) != 0) {
                            if(activityViewModelReminderEnabledGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                        // GONE only when the 0x3200 bits are dirty and the reminder is off; in any
                        // other case the value is VISIBLE, but the time view is updated only under
                        // 0x3200 anyway.
                        activityViewModelReminderEnabledGetViewVISIBLEViewGONE = (((dirtyFlags & 0x3200L) != 0) && !activityViewModelReminderEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                if ((dirtyFlags & 0x3400L) != 0) {
                        ObservableBoolean activityViewModelReminderSunday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderSunday
                            activityViewModelReminderSunday = activityViewModel.getReminderSunday();
                        }
                        updateRegistration(10, activityViewModelReminderSunday);
                        if (activityViewModelReminderSunday != null) {
                            // read activityViewModel.reminderSunday.get()
                            activityViewModelReminderSundayGet = activityViewModelReminderSunday.get();
                        }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                        ObservableBoolean activityViewModelReminderThursday = null;
                        if (activityViewModel != null) {
                            // read activityViewModel.reminderThursday
                            activityViewModelReminderThursday = activityViewModel.getReminderThursday();
                        }
                        updateRegistration(11, activityViewModelReminderThursday);
                        if (activityViewModelReminderThursday != null) {
                            // read activityViewModel.reminderThursday.get()
                            activityViewModelReminderThursdayGet = activityViewModelReminderThursday.get();
                        }
                }
        }
        // scheduleEnabled is only read while the reminder is enabled
        if ((dirtyFlags & 0x28000L) != 0) {
                // 0x28000 is set only by the enabled branch above, e.g. reminder on gives 0x8000 |
                // 0x20000, so while the reminder is off scheduleEnabled is not read and keeps its
                // default of false.
                ObservableBoolean activityViewModelScheduleEnabled = null;
                if (activityViewModel != null) {
                    // read activityViewModel.scheduleEnabled
                    activityViewModelScheduleEnabled = activityViewModel.getScheduleEnabled();
                }
                // Registering slot 7 lets a later schedule change return as bit 0x80 and rerun the
                // 0x3280 path.
                updateRegistration(7, activityViewModelScheduleEnabled);
                if (activityViewModelScheduleEnabled != null) {
                    // read activityViewModel.scheduleEnabled.get()
                    activityViewModelScheduleEnabledGet = activityViewModelScheduleEnabled.get();
                }
                // 0x20000 is always set together with 0x8000, so the negation comes from the same
                // read as the value.
                if ((dirtyFlags & 0x20000L) != 0) {
                    activityViewModelScheduleEnabledGetNot = !activityViewModelScheduleEnabledGet;
                }
        }
        // Applies the ternaries of flags 14 to 17: with the reminder off, both schedule values are
        // forced to false, so the schedule texts and the day selectors are all hidden.
        if ((dirtyFlags & 0x3280L) != 0) {
                if (!activityViewModelReminderEnabledGet) {
                    activityViewModelScheduleEnabledGet = false;
                }
                if (!activityViewModelReminderEnabledGet) {
                    activityViewModelScheduleEnabledGetNot = false;
                }
                if((dirtyFlags & 0x3280L) != 0) {
                    // Bits 18 to 21 mark which visibility branch applies for the schedule texts
                    // and the day selectors.
                    if(activityViewModelScheduleEnabledGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x3280L) != 0) {
                    if(activityViewModelScheduleEnabledGetNot) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // Worked cases: reminder on and schedule on gives schedule VISIBLE and days GONE;
                // reminder on and schedule off gives schedule GONE and days VISIBLE; reminder off
                // gives GONE for both.
                scheduleVisibility = ((activityViewModelScheduleEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                daySelectionVisibility = ((activityViewModelScheduleEnabledGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3000L) != 0) {
                // The bottom bar's left and right text buttons show only when isStudyPlanEditing
                // is false, and the top bar's right text button only when it is true.
                CustomBinders.showLeftTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditingNot);
                CustomBinders.showRightTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditingNot);
                CustomBinders.showRightTextButton(this.topWizardNavBar, activityViewModelIsStudyPlanEditing);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
                // CompoundButtonBindingAdapter.setChecked changes the view only when its state
                // differs, so writing back a value that came from the inverse listener does not
                // start a loop.
                CompoundButtonBindingAdapter.setChecked(this.dailyCheckBox, activityViewModelReminderDailyGet);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Listeners are attached only under the full-refresh bit 0x2000, which the
            // constructor's invalidateAll sets for the first pass; each compound button gets its
            // inverse listener as the attribute-changed argument and no plain checked-change
            // listener.
            this.dailyCheckBox.setOnClickListener(mCallback4);
            CompoundButtonBindingAdapter.setListeners(this.dailyCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener)null, dailyCheckBoxCheckedAttrChanged);
            this.reminderSwitch.setOnClickListener(this.mCallback2);
            CompoundButtonBindingAdapter.setListeners(this.reminderSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, reminderSwitchCheckedAttrChanged);
            this.timeTextView.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x3280L) != 0) {
            // The daily box, the seven day selectors and the two schedule texts get their
            // visibility together whenever reminderEnabled, scheduleEnabled, the model or a full
            // refresh is dirty.
            this.dailyCheckBox.setVisibility(daySelectionVisibility);
            this.fridayDaySelector.setVisibility(daySelectionVisibility);
            this.mondayDaySelector.setVisibility(daySelectionVisibility);
            this.saturdayDaySelector.setVisibility(daySelectionVisibility);
            this.scheduleTitleTextView.setVisibility(scheduleVisibility);
            this.scheduleValueTextView.setVisibility(scheduleVisibility);
            this.sundayDaySelector.setVisibility(daySelectionVisibility);
            this.thursdayDaySelector.setVisibility(daySelectionVisibility);
            this.tuesdayDaySelector.setVisibility(daySelectionVisibility);
            this.wednesdayDaySelector.setVisibility(daySelectionVisibility);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
                // CustomBinders.setChecked pushes each weekday flag into its DaySelector; each
                // weekday block runs only for its own bit or for 0x3000.
                CustomBinders.setChecked(this.fridayDaySelector, activityViewModelReminderFridayGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
                CustomBinders.setChecked(this.mondayDaySelector, activityViewModelReminderMondayGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
                // The switch and the time view's visibility share the 0x3200 mask, so they update
                // when reminderEnabled or the model changes but not on a schedule change.
                CompoundButtonBindingAdapter.setChecked(this.reminderSwitch, activityViewModelReminderEnabledGet);
            this.timeTextView.setVisibility(activityViewModelReminderEnabledGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
                CustomBinders.setChecked(this.saturdayDaySelector, activityViewModelReminderSaturdayGet);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
                // The summary is shown as read; when the model or the field is null, null reaches
                // setText.
                TextViewBindingAdapter.setText(this.scheduleValueTextView, activityViewModelReminderSummaryGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
                CustomBinders.setChecked(this.sundayDaySelector, activityViewModelReminderSundayGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
                CustomBinders.setChecked(this.thursdayDaySelector, activityViewModelReminderThursdayGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
                // CustomBinders.setTextTime receives null when the model or the time field is null
                // or the field holds no value.
                CustomBinders.setTextTime(this.timeTextView, activityViewModelReminderTimeGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
                CustomBinders.setChecked(this.tuesdayDaySelector, activityViewModelReminderTuesdayGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
                CustomBinders.setChecked(this.wednesdayDaySelector, activityViewModelReminderWednesdayGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor; every case copies
        // mActivityViewModel into a local and does nothing when it is null, so a click before
        // setActivityViewModel is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activityViewModel
                org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    // CompoundButton toggles its state before running its click listener, so by
                    // the time this runs the inverse listener has already stored the switch's new
                    // value in reminderEnabled.
                    activityViewModel.reminderSwitchClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activityViewModel
                org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    // The time text has a click listener but no inverse binding, so the shown time
                    // changes only when the model updates reminderTime, which arrives as slot 4.
                    activityViewModel.onReminderTimeClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // activityViewModel != null
                boolean activityViewModelJavaLangObjectNull = false;
                // activityViewModel
                org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
                activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
                if (activityViewModelJavaLangObjectNull) {
                    // Same order as the switch: reminderDaily already holds the check box's new
                    // state when this runs.
                    activityViewModel.reminderDailyClicked();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener dailyCheckBoxCheckedAttrChanged = new InverseBindingListener() {
        // Reads the check box's current state into reminderDaily, doing nothing when the model or
        // the field is null. A changed value raises slot 2, and the next pass writes the same
        // value back to the box, which setChecked then ignores.
        @Override
        public void onChange() {
            // Inverse of activityViewModel.reminderDaily
            //         is activityViewModel.reminderDaily.set((boolean) callbackArg_0)
            boolean callbackArg_0 = dailyCheckBox.isChecked();
            // localize variables for thread safety
            // activityViewModel.reminderDaily
            androidx.databinding.ObservableBoolean activityViewModelReminderDaily = null;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.reminderDaily != null
            boolean activityViewModelReminderDailyJavaLangObjectNull = false;
            // activityViewModel
            org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;

            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {
                activityViewModelReminderDaily = activityViewModel.getReminderDaily();

                activityViewModelReminderDailyJavaLangObjectNull = (activityViewModelReminderDaily) != (null);
                if (activityViewModelReminderDailyJavaLangObjectNull) {
                    activityViewModelReminderDaily.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as the check box listener, for the reminder switch: its checked state goes into
     * reminderEnabled, which then reruns the 0x3280 and 0x3200 paths and shows or hides the
     * schedule, day-selection and time views.
     */
    private InverseBindingListener reminderSwitchCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.reminderEnabled
            //         is activityViewModel.reminderEnabled.set((boolean) callbackArg_0)
            boolean callbackArg_0 = reminderSwitch.isChecked();
            // localize variables for thread safety
            // activityViewModel.reminderEnabled
            androidx.databinding.ObservableBoolean activityViewModelReminderEnabled = null;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;
            // activityViewModel.reminderEnabled != null
            boolean activityViewModelReminderEnabledJavaLangObjectNull = false;
            // activityViewModel
            org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;

            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {
                activityViewModelReminderEnabled = activityViewModel.getReminderEnabled();

                activityViewModelReminderEnabledJavaLangObjectNull = (activityViewModelReminderEnabled) != (null);
                if (activityViewModelReminderEnabledJavaLangObjectNull) {
                    activityViewModelReminderEnabled.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.reminderSaturday
        flag 1 (0x2L): activityViewModel.reminderTuesday
        flag 2 (0x4L): activityViewModel.reminderDaily
        flag 3 (0x8L): activityViewModel.reminderWednesday
        flag 4 (0x10L): activityViewModel.reminderTime
        flag 5 (0x20L): activityViewModel.reminderMonday
        flag 6 (0x40L): activityViewModel.reminderFriday
        flag 7 (0x80L): activityViewModel.scheduleEnabled
        flag 8 (0x100L): activityViewModel.reminderSummary
        flag 9 (0x200L): activityViewModel.reminderEnabled
        flag 10 (0x400L): activityViewModel.reminderSunday
        flag 11 (0x800L): activityViewModel.reminderThursday
        flag 12 (0x1000L): activityViewModel
        flag 13 (0x2000L): null
        flag 14 (0x4000L): activityViewModel.reminderEnabled.get() ? activityViewModel.scheduleEnabled.get() : false
        flag 15 (0x8000L): activityViewModel.reminderEnabled.get() ? activityViewModel.scheduleEnabled.get() : false
        flag 16 (0x10000L): activityViewModel.reminderEnabled.get() ? !activityViewModel.scheduleEnabled.get() : false
        flag 17 (0x20000L): activityViewModel.reminderEnabled.get() ? !activityViewModel.scheduleEnabled.get() : false
        flag 18 (0x40000L): schedule visible ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): schedule visible ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): day selection visible ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): day selection visible ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): activityViewModel.reminderEnabled.get() ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): activityViewModel.reminderEnabled.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
