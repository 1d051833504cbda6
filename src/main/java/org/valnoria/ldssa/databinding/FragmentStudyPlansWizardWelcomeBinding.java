/*
 * Declares the data-binding type for the study-plan wizard welcome layout. It holds direct
 * references to that layout's text views and nav bar, and keeps the two view-model variables the
 * layout binds to. Static factories either inflate the layout or attach to a view that is already
 * inflated. The setters are abstract, so a concrete subclass supplies the view mapping, dirty
 * tracking and rebinding, and callers get instances only through inflate or bind.
 */
package org.valnoria.ldssa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.ui.widget.WizardNavBar;
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel;
import org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel;

public abstract class FragmentStudyPlansWizardWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView introTextView;

  @NonNull
  public final TextView selectedContentTitleTextView;

  @NonNull
  public final TextView stepOneBulletTextView;

  @NonNull
  public final TextView stepOneTextView;

  @NonNull
  public final TextView stepThreeBulletTextView;

  @NonNull
  public final TextView stepThreeTextView;

  @NonNull
  public final TextView stepTwoBulletTextView;

  @NonNull
  public final TextView stepTwoTextView;

  @NonNull
  public final WizardNavBar wizardNavBar;

  /**
   * Activity-level view model. Only the subclass setter writes it and getActivityViewModel reads
   * it back; it is null until set.
   */
  @Bindable
  protected StudyPlanWizardViewModel mActivityViewModel;

  /**
   * Screen-level view model whose handlers the subclass's click callbacks call; it is null until
   * setViewModel runs.
   */
  @Bindable
  protected StudyPlanWizardWelcomeViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, and _localFieldCount tells the base class
   * how many observable slots the subclass watches.
   */
  protected FragmentStudyPlansWizardWelcomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView introTextView, TextView selectedContentTitleTextView,
      TextView stepOneBulletTextView, TextView stepOneTextView, TextView stepThreeBulletTextView,
      TextView stepThreeTextView, TextView stepTwoBulletTextView, TextView stepTwoTextView,
      WizardNavBar wizardNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.introTextView = introTextView;
    this.selectedContentTitleTextView = selectedContentTitleTextView;
    this.stepOneBulletTextView = stepOneBulletTextView;
    this.stepOneTextView = stepOneTextView;
    this.stepThreeBulletTextView = stepThreeBulletTextView;
    this.stepThreeTextView = stepThreeTextView;
    this.stepTwoBulletTextView = stepTwoBulletTextView;
    this.stepTwoTextView = stepTwoTextView;
    this.wizardNavBar = wizardNavBar;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind rather than updating
   * views at once.
   */
  public abstract void setActivityViewModel(@Nullable StudyPlanWizardViewModel activityViewModel);

  @Nullable
  public StudyPlanWizardViewModel getActivityViewModel() {
    return mActivityViewModel;
  }

  @Nullable
  public StudyPlanWizardWelcomeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable StudyPlanWizardWelcomeViewModel viewModel);

  @NonNull
  public static FragmentStudyPlansWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, so callers need not pass
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout resource under root, attaches it only when
    // attachToRoot is true, and returns the generated binding for it.
    return ViewDataBinding.<FragmentStudyPlansWizardWelcomeBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStudyPlansWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStudyPlansWizardWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a container itself.
    return ViewDataBinding.<FragmentStudyPlansWizardWelcomeBinding>inflateInternal(inflater, R.layout.fragment_study_plans_wizard_welcome, null, false, component);
  }

  public static FragmentStudyPlansWizardWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStudyPlansWizardWelcomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for an existing view inflated from this layout; the cast holds
    // because the layout id selects this binding type.
    return (FragmentStudyPlansWizardWelcomeBinding)bind(component, view, R.layout.fragment_study_plans_wizard_welcome);
  }
}
