/*
 * Keeps the selected-content title text in step with the activity view model and routes taps on
 * seven text views to the screen view model. Setters and the observable-field callback only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes those bits under the
 * lock and touches only the views whose inputs changed. Click listeners are made once in the
 * constructor and installed on the first full pass. Each listener forwards a fixed source id to
 * _internalCallbackOnClick, which reads the current mViewModel at tap time.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.BR;
import org.valnoria.ldssa.R;

public class FragmentStudyPlansWizardWelcomeBindingImpl extends FragmentStudyPlansWizardWelcomeBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression; mapBindings puts them in slots 8
        // and 9, while slots 0 to 7 are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.introTextView, 8);
        sViewsWithIds.put(R.id.wizardNavBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // click callbacks
    private final android.view.View.OnClickListener mCallback16;
    /**
     * Each callback is one listener with a fixed source id, from mCallback10 as id 1 up to
     * mCallback16 as id 7. Each is made once so later passes reuse it.
     */
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public FragmentStudyPlansWizardWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root into a 10-slot array, one slot per tagged or id-listed view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStudyPlansWizardWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the title field. The array
        // indices follow the layout's tag numbering, so introTextView is slot 8 and wizardNavBar
        // is slot 9.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (org.valnoria.ldssa.ui.widget.WizardNavBar) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags once mapping is done. setRootTag then tags the root with this
        // binding so that bind() on that view can find it again.
        this.mboundView0.setTag(null);
        this.selectedContentTitleTextView.setTag(null);
        this.stepOneBulletTextView.setTag(null);
        this.stepOneTextView.setTag(null);
        this.stepThreeBulletTextView.setTag(null);
        this.stepThreeTextView.setTag(null);
        this.stepTwoBulletTextView.setTag(null);
        this.stepTwoTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 7);
        mCallback14 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 5);
        mCallback15 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 6);
        mCallback12 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        mCallback13 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 4);
        mCallback10 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback11 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        // Schedules the first pass so the text and listeners get set even before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value with flag 3
                // alone. executeBindings treats that flag as a full rebind, including the one-time
                // listener setup.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 and 30 are this layout's variable ids. Any other id returns false so the caller knows
        // the variable is not used here, and a value of the wrong type throws ClassCastException.
        if (1 == variableId) {
            setActivityViewModel((org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel) variable);
        }
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivityViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel ActivityViewModel) {
        this.mActivityViewModel = ActivityViewModel;
        synchronized(this) {
            // Flag 1 is inside mask 0xb, so a new activity view model makes the next pass re-read
            // the title and re-register its observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 2 is outside both masks in executeBindings. No view shows viewModel data, and
            // the click callbacks read mViewModel when tapped, so storing the value is enough.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable, registered through updateRegistration(0, ...); any other
        // slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeActivityViewModelIntroSelectedContentTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActivityViewModelIntroSelectedContentTitle(androidx.databinding.ObservableField<java.lang.String> ActivityViewModelIntroSelectedContentTitle, int fieldId) {
        // Only a whole-object change marks the title dirty, and returning true makes the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel activityViewModel = mActivityViewModel;
        org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> activityViewModelIntroSelectedContentTitle = null;
        java.lang.String activityViewModelIntroSelectedContentTitleGet = null;

        // 0xb combines flags 0, 1 and 3. For example, a title update sets 0x1, and 0x1 & 0xb is
        // nonzero, while a viewModel-only change (0x4) gives 0 and skips this work.
        if ((dirtyFlags & 0xbL) != 0) {



                if (activityViewModel != null) {
                    // read activityViewModel.introSelectedContentTitle
                    activityViewModelIntroSelectedContentTitle = activityViewModel.getIntroSelectedContentTitle();
                }
                // Moves the slot-0 listener to the current field and drops any earlier one. When
                // the field is null it only unregisters, and the text later becomes null.
                updateRegistration(0, activityViewModelIntroSelectedContentTitle);


                if (activityViewModelIntroSelectedContentTitle != null) {
                    // read activityViewModel.introSelectedContentTitle.get()
                    activityViewModelIntroSelectedContentTitleGet = activityViewModelIntroSelectedContentTitle.get();
                }
        }
        // Only a full invalidation installs the listeners; they are final objects, so later passes
        // need not install them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.selectedContentTitleTextView.setOnClickListener(mCallback12);
            this.stepOneBulletTextView.setOnClickListener(mCallback10);
            this.stepOneTextView.setOnClickListener(mCallback11);
            this.stepThreeBulletTextView.setOnClickListener(mCallback15);
            this.stepThreeTextView.setOnClickListener(mCallback16);
            this.stepTwoBulletTextView.setOnClickListener(mCallback13);
            this.stepTwoTextView.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses the same mask as the read above, so the text is set to null whenever the
            // activity view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedContentTitleTextView, activityViewModelIntroSelectedContentTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // With no view model set, every case ignores the tap. Ids 2 and 3 call
        // onSelectedContentTitleClicked, and ids 1 and 4 to 7 call onNextClicked.
        switch(sourceId) {
            // Source 1 is stepOneBulletTextView, through mCallback10.
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
            // Source 2 is stepOneTextView, through mCallback11.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectedContentTitleClicked();
                }
                break;
            }
            // Source 3 is selectedContentTitleTextView, through mCallback12.
            case 3: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSelectedContentTitleClicked();
                }
                break;
            }
            // Source 4 is stepTwoBulletTextView, through mCallback13.
            case 4: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
            // Source 5 is stepTwoTextView, through mCallback14.
            case 5: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
            // Source 6 is stepThreeBulletTextView, through mCallback15.
            case 6: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
            // Source 7 is stepThreeTextView, through mCallback16.
            case 7: {
                // localize variables for thread safety
                // viewModel
                org.valnoria.ldssa.ux.studyplans.wizard.welcome.StudyPlanWizardWelcomeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onNextClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityViewModel.introSelectedContentTitle
        flag 1 (0x2L): activityViewModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
