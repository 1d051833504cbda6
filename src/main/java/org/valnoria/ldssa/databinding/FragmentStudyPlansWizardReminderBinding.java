/*
 * Declares the data-binding holder for the study-plan wizard reminder screen: fifteen views and a
 * bindable activity view model. Seven DaySelector fields cover the days of the week. Alongside
 * them are a daily check box, a reminder switch, four text views and top and bottom wizard nav
 * bars. The class is abstract; its static inflate and bind methods pass this layout's id to
 * ViewDataBinding, which returns the concrete subclass implementing setActivityViewModel.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.DaySelector;
import org.valnoria.ldssa.ui.widget.WizardNavBar;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel;

public abstract class FragmentStudyPlansWizardReminderBinding extends ViewDataBinding {
  @NonNull
  public final WizardNavBar bottomWizardNavBar;

  @NonNull
  public final CheckBox dailyCheckBox;

  @NonNull
  public final DaySelector fridayDaySelector;

  @NonNull
  public final TextView introTextView;

  @NonNull
  public final DaySelector mondayDaySelector;

  @NonNull
  public final Switch reminderSwitch;

  @NonNull
  public final DaySelector saturdayDaySelector;

  @NonNull
  public final TextView scheduleTitleTextView;

  @NonNull
  public final TextView scheduleValueTextView;

  @NonNull
  public final DaySelector sundayDaySelector;

  @NonNull
  public final DaySelector thursdayDaySelector;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final WizardNavBar topWizardNavBar;

  @NonNull
  public final DaySelector tuesdayDaySelector;

  @NonNull
  public final DaySelector wednesdayDaySelector;

  @Bindable
  protected StudyPlanWizardViewModel mActivityViewModel;

  /**
   * Views arrive in alphabetical order of field name and must be passed in that order. Seven
   * parameters share the DaySelector type and four share TextView, so a swapped pair still
   * compiles but binds the wrong view.
   */
  protected FragmentStudyPlansWizardReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WizardNavBar bottomWizardNavBar, CheckBox dailyCheckBox,
      DaySelector fridayDaySelector, TextView introTextView, DaySelector mondayDaySelector,
      Switch reminderSwitch, DaySelector saturdayDaySelector, TextView scheduleTitleTextView,
      TextView scheduleValueTextView, DaySelector sundayDaySelector, DaySelector thursdayDaySelector,
      TextView timeTextView, WizardNavBar topWizardNavBar, DaySelector tuesdayDaySelector,
      DaySelector wednesdayDaySelector) {
    // _localFieldCount is the number of observable fields the subclass tracks, handed straight to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWizardNavBar = bottomWizardNavBar;
    this.dailyCheckBox = dailyCheckBox;
    this.fridayDaySelector = fridayDaySelector;
    this.introTextView = introTextView;
    this.mondayDaySelector = mondayDaySelector;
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

  public abstract void setActivityViewModel(@Nullable StudyPlanWizardViewModel activityViewModel);

  @Nullable
  public StudyPlanWizardViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentStudyPlansWizardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot carry their LayoutInflater
    // meaning, so root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding registered for this layout id, typed
    // through the explicit type argument.
    return ViewDataBinding.<FragmentStudyPlansWizardReminderBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_reminder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlansWizardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyPlansWizardReminderBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_reminder, null, false, component);
  }

  public static FragmentStudyPlansWizardReminderBinding bind(@NonNull View view) {
    // view must be the root inflated from this layout, because the lookup goes by layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlansWizardReminderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns the binding registered for this layout id, which is cast here to this
    // type.
    return (FragmentStudyPlansWizardReminderBinding)bind(component, view, R.layout.fragment_study_plans_wizard_reminder);
  }
}
