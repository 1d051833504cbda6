/*
 * Holds typed references to the views of the fragment_study_plans_wizard_schedule layout and a
 * slot for the shared StudyPlanWizardViewModel. The static inflate and bind methods both end in
 * ViewDataBinding helpers that take that layout id, then return an instance of this class with
 * every view field filled in. A caller first inflates or binds, then passes the view model to
 * setActivityViewModel, and reads it back through getActivityViewModel. The view fields are final
 * and set once in the constructor.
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

/**
 * Subclasses supply the view instances and the setActivityViewModel body; this class only holds
 * them and offers the factory methods.
 */
public abstract class FragmentStudyPlansWizardScheduleBinding extends ViewDataBinding {

  @NonNull

  public final WizardNavBar bottomWizardNavBar;

  @NonNull

  public final CheckBox dailyCheckBox;

  @NonNull

  public final TextView endTitleTextView;

  @NonNull

  public final TextView endValueTextView;

  /**
   * The seven DaySelector fields cover one weekday each, spread through the field list in name
   * order rather than week order.
   */
  @NonNull

  public final DaySelector fridayDaySelector;

  @NonNull

  public final TextView introTextView;

  @NonNull

  public final DaySelector mondayDaySelector;

  @NonNull

  public final DaySelector saturdayDaySelector;

  @NonNull

  public final Switch scheduleSwitch;

  @NonNull

  public final CheckBox splitChaptersCheckBox;

  @NonNull

  public final TextView startTitleTextView;

  @NonNull

  public final TextView startValueTextView;

  @NonNull

  public final TextView summaryTextView;

  @NonNull

  public final DaySelector sundayDaySelector;

  @NonNull

  public final DaySelector thursdayDaySelector;

  @NonNull

  public final WizardNavBar topWizardNavBar;

  @NonNull

  public final DaySelector tuesdayDaySelector;

  @NonNull

  public final DaySelector wednesdayDaySelector;

  /**
   * Stays null until setActivityViewModel stores a model, so getActivityViewModel returns null
   * before then.
   */
  @Bindable

  protected StudyPlanWizardViewModel mActivityViewModel;

  /**
   * Parameters follow the alphabetical order of the field names, so a subclass must pass views in
   * exactly this order, for example fridayDaySelector fifth and mondayDaySelector seventh, or the
   * fields point at the wrong views.
   */
  protected FragmentStudyPlansWizardScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WizardNavBar bottomWizardNavBar, CheckBox dailyCheckBox,
      TextView endTitleTextView, TextView endValueTextView, DaySelector fridayDaySelector,
      TextView introTextView, DaySelector mondayDaySelector, DaySelector saturdayDaySelector,
      Switch scheduleSwitch, CheckBox splitChaptersCheckBox, TextView startTitleTextView,
      TextView startValueTextView, TextView summaryTextView, DaySelector sundayDaySelector,
      DaySelector thursdayDaySelector, WizardNavBar topWizardNavBar, DaySelector tuesdayDaySelector,
      DaySelector wednesdayDaySelector) {
    // The super call must come first and receives the local field count unchanged, before any view
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWizardNavBar = bottomWizardNavBar;
    this.dailyCheckBox = dailyCheckBox;
    this.endTitleTextView = endTitleTextView;
    this.endValueTextView = endValueTextView;
    this.fridayDaySelector = fridayDaySelector;
    this.introTextView = introTextView;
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
   * Subclasses decide how the model is stored and pushed to the views.
   */
  public abstract void setActivityViewModel(@Nullable StudyPlanWizardViewModel activityViewModel);

  @Nullable
  public StudyPlanWizardViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentStudyPlansWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentStudyPlansWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlansWizardScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view unattached, and its root layout
    // parameters are not taken from any parent.
    return ViewDataBinding.<FragmentStudyPlansWizardScheduleBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_schedule, null, false, component);
  }

  public static FragmentStudyPlansWizardScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlansWizardScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the schedule layout, since the layout
    // id is passed in for the lookup.
    return (FragmentStudyPlansWizardScheduleBinding)bind(component, view, R.layout.fragment_study_plans_wizard_schedule);
  }
}
