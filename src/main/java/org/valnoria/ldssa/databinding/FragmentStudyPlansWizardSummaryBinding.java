/*
 * Gives typed access to the views of the fragment_study_plans_wizard_summary layout and a slot for
 * the shared StudyPlanWizardViewModel. Every inflate or bind path ends in a ViewDataBinding helper
 * called with that layout id and returns this type. A caller inflates or binds first, then hands
 * the model to setActivityViewModel.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.TwoLineSwitch;
import org.valnoria.ldssa.ui.widget.WizardNavBar;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel;

/**
 * Subclasses provide the concrete views and the body of setActivityViewModel.
 */
public abstract class FragmentStudyPlansWizardSummaryBinding extends ViewDataBinding {

  @NonNull

  public final WizardNavBar bottomWizardNavBar;

  /**
   * Each of daysAhead and daysMissed pairs an ImageView icon with a TextView.
   */
  @NonNull

  public final ImageView daysAheadIcon;

  @NonNull

  public final TextView daysAheadTextView;

  @NonNull

  public final ImageView daysMissedIcon;

  @NonNull

  public final TextView daysMissedTextView;

  @NonNull

  public final Button recalculateButton;

  /**
   * Both switches are TwoLineSwitch widgets, unlike the platform Switch on the schedule screen.
   */
  @NonNull

  public final TwoLineSwitch reminderSwitch;

  @NonNull

  public final TwoLineSwitch scheduleSwitch;

  /**
   * Declared as an EditText, so its text can be edited through this reference.
   */
  @NonNull

  public final EditText titleTextView;

  @NonNull

  public final WizardNavBar topWizardNavBar;

  /**
   * Null until setActivityViewModel has stored a model.
   */
  @Bindable

  protected StudyPlanWizardViewModel mActivityViewModel;

  /**
   * View parameters come in the alphabetical order of the field names, for example
   * recalculateButton sixth, and must be passed in that order.
   */
  protected FragmentStudyPlansWizardSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WizardNavBar bottomWizardNavBar, ImageView daysAheadIcon,
      TextView daysAheadTextView, ImageView daysMissedIcon, TextView daysMissedTextView,
      Button recalculateButton, TwoLineSwitch reminderSwitch, TwoLineSwitch scheduleSwitch,
      EditText titleTextView, WizardNavBar topWizardNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomWizardNavBar = bottomWizardNavBar;
    this.daysAheadIcon = daysAheadIcon;
    this.daysAheadTextView = daysAheadTextView;
    this.daysMissedIcon = daysMissedIcon;
    this.daysMissedTextView = daysMissedTextView;
    this.recalculateButton = recalculateButton;
    this.reminderSwitch = reminderSwitch;
    this.scheduleSwitch = scheduleSwitch;
    this.titleTextView = titleTextView;
    this.topWizardNavBar = topWizardNavBar;
  }

  public abstract void setActivityViewModel(@Nullable StudyPlanWizardViewModel activityViewModel);

  @Nullable
  public StudyPlanWizardViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @NonNull
  public static FragmentStudyPlansWizardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentStudyPlansWizardSummaryBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlansWizardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<FragmentStudyPlansWizardSummaryBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_summary, null, false, component);
  }

  public static FragmentStudyPlansWizardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlansWizardSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the view coming from the summary layout named by the id passed here.
    return (FragmentStudyPlansWizardSummaryBinding)bind(component, view, R.layout.fragment_study_plans_wizard_summary);
  }
}
