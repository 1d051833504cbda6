/*
 * Binds a study plan wizard summary screen, a LinearLayout holding a title EditText, a reminder
 * switch, a schedule switch, days-ahead and days-missed rows, a recalculate button and two
 * WizardNavBar bars, to a StudyPlanWizardViewModel. Setting the view model or any of its twelve
 * observable fields sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits and re-reads only the fields whose bit, the view-model bit or the
 * full-invalidation bit is set. It pushes the values into the views through CustomBinders,
 * TextViewBindingAdapter and plain setters. The title EditText also writes its text back into the
 * view model, and the recalculate button forwards clicks to the view model.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.generated.callback.OnClickListener;
import org.valnoria.ldssa.ui.binding.CustomBinders;
import org.valnoria.ldssa.ui.widget.TwoLineSwitch;
import org.valnoria.ldssa.ui.widget.WizardNavBar;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel;

/**
 * Works as the data binding for the summary layout and as the click receiver for the recalculate
 * button, which calls back into _internalCallbackOnClick with source id 1.
 */
public class FragmentStudyPlansWizardSummaryBindingImpl extends FragmentStudyPlansWizardSummaryBinding implements OnClickListener.Listener {

    /**
     * Both stay null because the layout has no included layouts and no views that are found only
     * by id, so mapBindings locates every view through its binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated tree and fills an 11-slot array by tag index: slot 0 is the
     * root LinearLayout and slots 1 to 10 are the views handed to the superclass below.
     */
    public FragmentStudyPlansWizardSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlansWizardSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable slots, 0 to 11, that executeBindings later registers
        // through updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 12
            , (WizardNavBar) bindings[10]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (Button) bindings[9]
            , (TwoLineSwitch) bindings[4]
            , (TwoLineSwitch) bindings[3]
            , (EditText) bindings[2]
            , (WizardNavBar) bindings[1]
            );
        // The binding tags were needed only to locate the views, so they are cleared once each
        // view is held in a field.
        this.bottomWizardNavBar.setTag(null);
        this.daysAheadIcon.setTag(null);
        this.daysAheadTextView.setTag(null);
        this.daysMissedIcon.setTag(null);
        this.daysMissedTextView.setTag(null);
        // The root LinearLayout has no public field, so it is kept privately here only to clear
        // its tag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recalculateButton.setTag(null);
        this.reminderSwitch.setTag(null);
        this.scheduleSwitch.setTag(null);
        this.titleTextView.setTag(null);
        this.topWizardNavBar.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Leaves only the 0x2000 full-invalidation bit set, so the first executeBindings pass
        // binds every view and also attaches the click listener and the text watcher.
        invalidateAll();
    }

    /**
     * Replaces whatever bits are pending with 0x2000 alone; executeBindings treats that bit as
     * covering every field because each field test mask includes 0x2000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is still set; this binding has no included child
     * bindings to ask as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 1, the activity view model, belongs to this layout; any other id is ignored
     * and reported back as false, so a caller can tell the variable was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setActivityViewModel((StudyPlanWizardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1000, which every field mask in executeBindings includes, so a new view model, or
     * null, causes every field to be re-read and re-registered on the next pass.
     */
    @Override
    public void setActivityViewModel(StudyPlanWizardViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, so each case
     * must keep the same number and observable type as the matching registration; an unknown slot
     * reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelSummaryReminderSecondary((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeActivityViewModelSummaryDaysAhead((ObservableInt) object, fieldId);
            case 2 :
                return onChangeActivityViewModelSummaryReminderPrimary((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeActivityViewModelSummaryTitle((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeActivityViewModelSummaryDaysMissed((ObservableInt) object, fieldId);
            case 5 :
                return onChangeActivityViewModelScheduleCanBeShown((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeActivityViewModelScheduleEnabled((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeActivityViewModelSummaryScheduleSecondary((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeActivityViewModelScheduleAllowScheduleEnabledChanges((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeActivityViewModelReminderEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeActivityViewModelIsOffSchedule((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeActivityViewModelSummarySchedulePrimary((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a fieldId of 0 marks the field dirty; any other id returns false and the views are left
     * alone.
     */
    private boolean onChangeActivityViewModelSummaryReminderSecondary(ObservableField<String> ActivityViewModelSummaryReminderSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSummaryDaysAhead(ObservableInt ActivityViewModelSummaryDaysAhead, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSummaryReminderPrimary(ObservableField<String> ActivityViewModelSummaryReminderPrimary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSummaryTitle(ObservableField<String> ActivityViewModelSummaryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSummaryDaysMissed(ObservableInt ActivityViewModelSummaryDaysMissed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleCanBeShown(ObservableBoolean ActivityViewModelScheduleCanBeShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleEnabled(ObservableBoolean ActivityViewModelScheduleEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelSummaryScheduleSecondary(ObservableField<String> ActivityViewModelSummaryScheduleSecondary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelScheduleAllowScheduleEnabledChanges(ObservableBoolean ActivityViewModelScheduleAllowScheduleEnabledChanges, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelReminderEnabled(ObservableBoolean ActivityViewModelReminderEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeActivityViewModelIsOffSchedule(ObservableBoolean ActivityViewModelIsOffSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Every handler sets the bit 1 shifted left by its slot number; for example slot 11 gives 1 <<
     * 11 = 0x800, the bit that executeBindings tests for summarySchedulePrimary.
     */
    private boolean onChangeActivityViewModelSummarySchedulePrimary(ObservableField<String> ActivityViewModelSummarySchedulePrimary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each needed view model value into a local, then applies the locals to the views in a
     * second phase; both phases test the same dirty mask per field, so a view is only touched when
     * its source may have changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives while the views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or one of its fields is
        // null: null text, unchecked switches, and counts of 0, which hide the day rows.
        String activityViewModelSummaryReminderSecondaryGet = null;
        String daysAheadTextViewAndroidStringStudyPlanDaysAheadActivityViewModelSummaryDaysAheadGetActivityViewModelSummaryDaysAhead = null;
        int activityViewModelSummaryDaysAheadGet = 0;
        StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        String activityViewModelSummaryReminderPrimaryGet = null;
        String activityViewModelSummaryTitleGet = null;
        int daysAheadIconViewVISIBLEDaysAheadIconViewGONE = 0;
        String daysMissedTextViewAndroidStringStudyPlanDaysMissedActivityViewModelSummaryDaysMissedGetActivityViewModelSummaryDaysMissed = null;
        int daysMissedIconViewVISIBLEDaysMissedIconViewGONE = 0;
        int activityViewModelSummaryDaysMissedGet = 0;
        boolean activityViewModelReminderEnabledGet = false;
        boolean activityViewModelScheduleAllowScheduleEnabledChangesGet = false;
        String activityViewModelSummaryScheduleSecondaryGet = null;
        int activityViewModelScheduleCanBeShownScheduleSwitchVISIBLEScheduleSwitchGONE = 0;
        boolean activityViewModelScheduleEnabledGet = false;
        int daysAheadTextViewVISIBLEDaysAheadTextViewGONE = 0;
        String activityViewModelSummarySchedulePrimaryGet = null;
        boolean activityViewModelIsStudyPlanEditingRecalculateButtonVISIBLERecalculateButtonGONE2 = false;
        boolean activityViewModelIsStudyPlanEditing = false;
        int daysMissedTextViewVISIBLEDaysMissedTextViewGONE = 0;
        boolean activityViewModelSummaryDaysAheadGet1 = false;
        boolean activityViewModelSummaryDaysMissedGet1 = false;
        boolean activityViewModelIsOffScheduleGet = false;
        boolean activityViewModelScheduleCanBeShownGet = false;
        int recalculateButtonGONERecalculateButtonVISIBLE = 0;

        // 0x3fff covers the twelve field bits plus the view-model bit 0x1000 and the
        // full-invalidation bit 0x2000; when none is set there is nothing to read.
        if ((dirtyFlags & 0x3fffL) != 0) {

            // Each read block tests its own field bit together with 0x3000, so a field is re-read
            // when it changed itself, when the view model was replaced, or on a full invalidation.
            if ((dirtyFlags & 0x3001L) != 0) {
                        // read activityViewModel.summaryReminderSecondary
                        ObservableField<String> activityViewModelSummaryReminderSecondary = activityViewModel != null ? activityViewModel.getSummaryReminderSecondary() : null;
                        // Registering under slot 0 moves this binding's listener to the current
                        // observable; passing null, when there is no view model, leaves the slot
                        // with nothing to listen to.
                        updateRegistration(0, activityViewModelSummaryReminderSecondary);
                        if (activityViewModelSummaryReminderSecondary != null) {
                            activityViewModelSummaryReminderSecondaryGet = activityViewModelSummaryReminderSecondary.get();
                        }
            }
            // The count drives three things: the plural text, and the visibility of both the icon
            // and the text. For example a count of 3 picks the quantity-3 plural form with 3
            // formatted into it and makes both views VISIBLE, while 0 or any negative count makes
            // both GONE.
            if ((dirtyFlags & 0x3002L) != 0) {
                        // read activityViewModel.summaryDaysAhead
                        ObservableInt activityViewModelSummaryDaysAhead = activityViewModel != null ? activityViewModel.getSummaryDaysAhead() : null;
                        updateRegistration(1, activityViewModelSummaryDaysAhead);
                        if (activityViewModelSummaryDaysAhead != null) {
                            activityViewModelSummaryDaysAheadGet = activityViewModelSummaryDaysAhead.get();
                        }
                        // read activityViewModel.summaryDaysAhead > 0
                        activityViewModelSummaryDaysAheadGet1 = activityViewModelSummaryDaysAheadGet > 0;
                    // read plurals/study_plan_days_ahead(activityViewModel.summaryDaysAhead)
                    daysAheadTextViewAndroidStringStudyPlanDaysAheadActivityViewModelSummaryDaysAheadGetActivityViewModelSummaryDaysAhead = daysAheadTextView.getResources().getQuantityString(R.plurals.study_plan_days_ahead, activityViewModelSummaryDaysAheadGet, activityViewModelSummaryDaysAheadGet);
                if ((dirtyFlags & 0x3002L) != 0) {
                    if(activityViewModelSummaryDaysAheadGet1) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                    // read activityViewModel.summaryDaysAhead > 0 ? View.VISIBLE : View.GONE
                    daysAheadIconViewVISIBLEDaysAheadIconViewGONE = ((activityViewModelSummaryDaysAheadGet1) ? (View.VISIBLE) : (View.GONE));
                    // read activityViewModel.summaryDaysAhead > 0 ? View.VISIBLE : View.GONE
                    daysAheadTextViewVISIBLEDaysAheadTextViewGONE = ((activityViewModelSummaryDaysAheadGet1) ? (View.VISIBLE) : (View.GONE));
            }
            // isStudyPlanEditing is a plain method, not an observable, so it is re-read only when
            // the view model is replaced or all bindings are invalidated and never on its own.
            if ((dirtyFlags & 0x3000L) != 0) {
                        // read activityViewModel.isStudyPlanEditing()
                        activityViewModelIsStudyPlanEditing = activityViewModel != null ? activityViewModel.isStudyPlanEditing() : false;
                        // read !activityViewModel.isStudyPlanEditing()
                        activityViewModelIsStudyPlanEditingRecalculateButtonVISIBLERecalculateButtonGONE2 = !activityViewModelIsStudyPlanEditing;
            }
            if ((dirtyFlags & 0x3004L) != 0) {
                        // read activityViewModel.summaryReminderPrimary
                        ObservableField<String> activityViewModelSummaryReminderPrimary = activityViewModel != null ? activityViewModel.getSummaryReminderPrimary() : null;
                        updateRegistration(2, activityViewModelSummaryReminderPrimary);
                        if (activityViewModelSummaryReminderPrimary != null) {
                            activityViewModelSummaryReminderPrimaryGet = activityViewModelSummaryReminderPrimary.get();
                        }
            }
            if ((dirtyFlags & 0x3008L) != 0) {
                        // read activityViewModel.summaryTitle
                        ObservableField<String> activityViewModelSummaryTitle = activityViewModel != null ? activityViewModel.getSummaryTitle() : null;
                        updateRegistration(3, activityViewModelSummaryTitle);
                        if (activityViewModelSummaryTitle != null) {
                            activityViewModelSummaryTitleGet = activityViewModelSummaryTitle.get();
                        }
            }
            // Follows the same pattern as the days-ahead block: a count above 0 shows the icon and
            // the plural text, and 0, a negative count or a missing field hides both.
            if ((dirtyFlags & 0x3010L) != 0) {
                        // read activityViewModel.summaryDaysMissed
                        ObservableInt activityViewModelSummaryDaysMissed = activityViewModel != null ? activityViewModel.getSummaryDaysMissed() : null;
                        updateRegistration(4, activityViewModelSummaryDaysMissed);
                        if (activityViewModelSummaryDaysMissed != null) {
                            activityViewModelSummaryDaysMissedGet = activityViewModelSummaryDaysMissed.get();
                        }
                        // read activityViewModel.summaryDaysMissed > 0
                        activityViewModelSummaryDaysMissedGet1 = activityViewModelSummaryDaysMissedGet > 0;
                    // read plurals/study_plan_days_missed(activityViewModel.summaryDaysMissed)
                    daysMissedTextViewAndroidStringStudyPlanDaysMissedActivityViewModelSummaryDaysMissedGetActivityViewModelSummaryDaysMissed = daysMissedTextView.getResources().getQuantityString(R.plurals.study_plan_days_missed, activityViewModelSummaryDaysMissedGet, activityViewModelSummaryDaysMissedGet);
                if ((dirtyFlags & 0x3010L) != 0) {
                    if(activityViewModelSummaryDaysMissedGet1) {
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L;
                    }
                }

                    // read activityViewModel.summaryDaysMissed > 0 ? View.VISIBLE : View.GONE
                    daysMissedIconViewVISIBLEDaysMissedIconViewGONE = ((activityViewModelSummaryDaysMissedGet1) ? (View.VISIBLE) : (View.GONE));
                    // read activityViewModel.summaryDaysMissed > 0 ? View.VISIBLE : View.GONE
                    daysMissedTextViewVISIBLEDaysMissedTextViewGONE = ((activityViewModelSummaryDaysMissedGet1) ? (View.VISIBLE) : (View.GONE));
            }
            // The schedule switch is VISIBLE only while scheduleCanBeShown is true; false or a
            // missing observable hides it with GONE, which also frees its space in the layout.
            if ((dirtyFlags & 0x3020L) != 0) {
                        // read activityViewModel.scheduleCanBeShown
                        ObservableBoolean activityViewModelScheduleCanBeShown = activityViewModel != null ? activityViewModel.getScheduleCanBeShown() : null;
                        updateRegistration(5, activityViewModelScheduleCanBeShown);
                        if (activityViewModelScheduleCanBeShown != null) {
                            activityViewModelScheduleCanBeShownGet = activityViewModelScheduleCanBeShown.get();
                        }
                if ((dirtyFlags & 0x3020L) != 0) {
                    if(activityViewModelScheduleCanBeShownGet) {
                        dirtyFlags |= 0x80000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                    // read activityViewModel.scheduleCanBeShown ? View.VISIBLE : View.GONE
                    activityViewModelScheduleCanBeShownScheduleSwitchVISIBLEScheduleSwitchGONE = ((activityViewModelScheduleCanBeShownGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3040L) != 0) {
                        // read activityViewModel.scheduleEnabled
                        ObservableBoolean activityViewModelScheduleEnabled = activityViewModel != null ? activityViewModel.getScheduleEnabled() : null;
                        updateRegistration(6, activityViewModelScheduleEnabled);
                        if (activityViewModelScheduleEnabled != null) {
                            activityViewModelScheduleEnabledGet = activityViewModelScheduleEnabled.get();
                        }
            }
            if ((dirtyFlags & 0x3080L) != 0) {
                        // read activityViewModel.summaryScheduleSecondary
                        ObservableField<String> activityViewModelSummaryScheduleSecondary = activityViewModel != null ? activityViewModel.getSummaryScheduleSecondary() : null;
                        updateRegistration(7, activityViewModelSummaryScheduleSecondary);
                        if (activityViewModelSummaryScheduleSecondary != null) {
                            activityViewModelSummaryScheduleSecondaryGet = activityViewModelSummaryScheduleSecondary.get();
                        }
            }
            // This value only enables or disables the schedule switch; whether it is checked comes
            // separately from scheduleEnabled.
            if ((dirtyFlags & 0x3100L) != 0) {
                        // read activityViewModel.scheduleAllowScheduleEnabledChanges
                        ObservableBoolean activityViewModelScheduleAllowScheduleEnabledChanges = activityViewModel != null ? activityViewModel.getScheduleAllowScheduleEnabledChanges() : null;
                        updateRegistration(8, activityViewModelScheduleAllowScheduleEnabledChanges);
                        if (activityViewModelScheduleAllowScheduleEnabledChanges != null) {
                            activityViewModelScheduleAllowScheduleEnabledChangesGet = activityViewModelScheduleAllowScheduleEnabledChanges.get();
                        }
            }
            if ((dirtyFlags & 0x3200L) != 0) {
                        // read activityViewModel.reminderEnabled
                        ObservableBoolean activityViewModelReminderEnabled = activityViewModel != null ? activityViewModel.getReminderEnabled() : null;
                        updateRegistration(9, activityViewModelReminderEnabled);
                        if (activityViewModelReminderEnabled != null) {
                            activityViewModelReminderEnabledGet = activityViewModelReminderEnabled.get();
                        }
            }
            // The recalculate button is VISIBLE only while isOffSchedule is true and GONE
            // otherwise, including when there is no view model.
            if ((dirtyFlags & 0x3400L) != 0) {
                        // read activityViewModel.isOffSchedule
                        ObservableBoolean activityViewModelIsOffSchedule = activityViewModel != null ? activityViewModel.isOffSchedule() : null;
                        updateRegistration(10, activityViewModelIsOffSchedule);
                        if (activityViewModelIsOffSchedule != null) {
                            activityViewModelIsOffScheduleGet = activityViewModelIsOffSchedule.get();
                        }
                if ((dirtyFlags & 0x3400L) != 0) {
                    if(activityViewModelIsOffScheduleGet) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                    // read activityViewModel.isOffSchedule ? View.VISIBLE : View.GONE
                    recalculateButtonGONERecalculateButtonVISIBLE = ((activityViewModelIsOffScheduleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                        // read activityViewModel.summarySchedulePrimary
                        ObservableField<String> activityViewModelSummarySchedulePrimary = activityViewModel != null ? activityViewModel.getSummarySchedulePrimary() : null;
                        updateRegistration(11, activityViewModelSummarySchedulePrimary);
                        if (activityViewModelSummarySchedulePrimary != null) {
                            activityViewModelSummarySchedulePrimaryGet = activityViewModelSummarySchedulePrimary.get();
                        }
            }
        }
        // The two bars get opposite flags: the bottom bar's left and right text buttons receive
        // the negation of isStudyPlanEditing, while the top bar's left icon button and right text
        // button receive isStudyPlanEditing itself.
        if ((dirtyFlags & 0x3000L) != 0) {
            CustomBinders.showLeftTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditingRecalculateButtonVISIBLERecalculateButtonGONE2);
            CustomBinders.showRightTextButton(this.bottomWizardNavBar, activityViewModelIsStudyPlanEditingRecalculateButtonVISIBLERecalculateButtonGONE2);
            CustomBinders.showLeftIconButton(this.topWizardNavBar, activityViewModelIsStudyPlanEditing);
            CustomBinders.showRightTextButton(this.topWizardNavBar, activityViewModelIsStudyPlanEditing);
        }
        // Text and visibility are applied together so the shown count and whether the row shows
        // always come from the same read.
        if ((dirtyFlags & 0x3002L) != 0) {
            this.daysAheadIcon.setVisibility(daysAheadIconViewVISIBLEDaysAheadIconViewGONE);
            TextViewBindingAdapter.setText(this.daysAheadTextView, daysAheadTextViewAndroidStringStudyPlanDaysAheadActivityViewModelSummaryDaysAheadGetActivityViewModelSummaryDaysAhead);
            this.daysAheadTextView.setVisibility(daysAheadTextViewVISIBLEDaysAheadTextViewGONE);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            this.daysMissedIcon.setVisibility(daysMissedIconViewVISIBLEDaysMissedIconViewGONE);
            TextViewBindingAdapter.setText(this.daysMissedTextView, daysMissedTextViewAndroidStringStudyPlanDaysMissedActivityViewModelSummaryDaysMissedGetActivityViewModelSummaryDaysMissed);
            this.daysMissedTextView.setVisibility(daysMissedTextViewVISIBLEDaysMissedTextViewGONE);
        }
        // The listener and the text watcher are attached only on a full invalidation, because they
        // read mActivityViewModel when an event happens rather than capturing a value at bind
        // time.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.recalculateButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.titleTextView, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleTextViewAttrChanged);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            this.recalculateButton.setVisibility(recalculateButtonGONERecalculateButtonVISIBLE);
        }
        // The reminder switch's checked state, primary text and secondary text each have their own
        // bit, so a change to one field redraws only that part of the switch.
        if ((dirtyFlags & 0x3200L) != 0) {
            CustomBinders.setChecked(this.reminderSwitch, activityViewModelReminderEnabledGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            CustomBinders.setPrimaryText(this.reminderSwitch, activityViewModelSummaryReminderPrimaryGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            CustomBinders.setSecondaryText(this.reminderSwitch, activityViewModelSummaryReminderSecondaryGet);
        }
        // The schedule switch takes four separately tracked values: enabled, visibility, checked
        // state and its two texts.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.scheduleSwitch.setEnabled(activityViewModelScheduleAllowScheduleEnabledChangesGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            this.scheduleSwitch.setVisibility(activityViewModelScheduleCanBeShownScheduleSwitchVISIBLEScheduleSwitchGONE);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            CustomBinders.setChecked(this.scheduleSwitch, activityViewModelScheduleEnabledGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            CustomBinders.setPrimaryText(this.scheduleSwitch, activityViewModelSummarySchedulePrimaryGet);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            CustomBinders.setSecondaryText(this.scheduleSwitch, activityViewModelSummaryScheduleSecondaryGet);
        }
        // Bit 0x8 is set both by the view model and by the text watcher writing back, so typing in
        // the field also passes through this setText.
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, activityViewModelSummaryTitleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activityViewModel
        StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        // activityViewModel != null
        boolean activityViewModelJavaLangObjectNull = false;

        // The view model is read at click time, so a click when no view model is set does nothing;
        // sourceId is not checked because mCallback2, with id 1, is the only callback this class
        // creates.
        activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
        if (activityViewModelJavaLangObjectNull) {
            activityViewModel.summaryRecalculateClicked();
        }
    }
    /**
     * Reverse half of the two-way title binding: the text watcher attached in executeBindings
     * calls onChange after each edit, and onChange copies the EditText's current string into the
     * view model's summaryTitle.
     */
    private InverseBindingListener titleTextViewAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activityViewModel.summaryTitle.get()
            //         is activityViewModel.summaryTitle.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(titleTextView);
            // localize variables for thread safety
            // activityViewModel
            StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
            // activityViewModel.summaryTitle != null
            boolean activityViewModelSummaryTitleJavaLangObjectNull = false;
            // activityViewModel.summaryTitle
            ObservableField<String> activityViewModelSummaryTitle = null;
            // activityViewModel != null
            boolean activityViewModelJavaLangObjectNull = false;

            // When either the view model or its summaryTitle field is null the typed text is
            // simply not stored, and the EditText keeps showing it.
            activityViewModelJavaLangObjectNull = (activityViewModel) != (null);
            if (activityViewModelJavaLangObjectNull) {

                activityViewModelSummaryTitle = activityViewModel.getSummaryTitle();

                activityViewModelSummaryTitleJavaLangObjectNull = (activityViewModelSummaryTitle) != (null);
                if (activityViewModelSummaryTitleJavaLangObjectNull) {
                    // This set notifies slot 3, which marks bit 0x8 and rebinds the title;
                    // TextViewBindingAdapter.setText leaves the view alone when the contents
                    // already match, so the round trip ends there.
                    activityViewModelSummaryTitle.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
