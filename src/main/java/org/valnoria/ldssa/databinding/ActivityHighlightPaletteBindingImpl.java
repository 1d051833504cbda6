/*
 * Keeps a highlight palette screen in step with a HighlightPaletteViewModel: ten color indicators,
 * three style indicators (fill, underline, clear), five recent-highlight slots and an included
 * toolbar binding. Each change is recorded as a bit in mDirtyFlags. onFieldChange sets a bit for
 * each observed field of the view model, and setViewModel and invalidateAll set their own bits.
 * executeBindings takes and clears those bits under the lock and refreshes only the views that
 * depend on them. Clicks travel through eighteen numbered OnClickListener objects into
 * _internalCallbackOnClick, which calls the view model's matching handler. The toolbar binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.ui.binding.CustomBinders;

/**
 * Implements the callback Listener so that each numbered OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its own source id.
 */
public class ActivityHighlightPaletteBindingImpl extends ActivityHighlightPaletteBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 is the size of the array filled by mapBindings: slot 0 is the root, slots 1 to 18 are
        // the bound indicators, 19 is the toolbar binding, and 20 and 21 are the two views found
        // only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // The root at slot 0 includes the toolbar_dim layout, and its binding object is stored at
        // slot 19.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_dim"},
            new int[] {19},
            new int[] {org.valnoria.ldssa.R.layout.toolbar_dim});
        // These two views have no expressions bound to them, so they are located by id and given
        // the fixed slots 20 and 21.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldssa.R.id.textView2, 20);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.recentSeparatorView, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Each listener field is built once in the constructor and carries a source id equal to its
     * number minus 54, e.g. mCallback67 carries 13 (gray).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated view tree into the 22 slots described by sIncludes and sViewsWithIds, then
     * hands the array to the private constructor.
     */
    public ActivityHighlightPaletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityHighlightPaletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the count of local observable fields, matching localFieldId 0 to 7 in
        // onFieldChange. The casts pass array slots to the parent's view fields in its constructor
        // order, so each slot number here must agree with the static tables above.
        super(bindingComponent, root, 8
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[8]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[12]
            , (org.valnoria.ldssa.ui.widget.IndicatorImageSelection) bindings[3]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[9]
            , (org.valnoria.ldssa.ui.widget.IndicatorImageSelection) bindings[1]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[13]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[7]
            , (org.valnoria.ldssa.databinding.ToolbarDimBinding) bindings[19]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[5]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[11]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[10]
            , (org.valnoria.ldssa.ui.widget.HighlightStyleIndicator) bindings[14]
            , (org.valnoria.ldssa.ui.widget.HighlightStyleIndicator) bindings[15]
            , (org.valnoria.ldssa.ui.widget.HighlightStyleIndicator) bindings[16]
            , (org.valnoria.ldssa.ui.widget.HighlightStyleIndicator) bindings[17]
            , (org.valnoria.ldssa.ui.widget.HighlightStyleIndicator) bindings[18]
            , (android.view.View) bindings[21]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (org.valnoria.ldssa.ui.widget.IndicatorImageSelection) bindings[2]
            , (org.valnoria.ldssa.ui.widget.HighlightColorIndicator) bindings[6]
            );
        // Once mapBindings has used the views' tags to fill the array, the tags are reset to null.
        this.blueColorIndicator.setTag(null);
        this.brownColorIndicator.setTag(null);
        this.clearIndicator.setTag(null);
        this.darkBlueColorIndicator.setTag(null);
        this.fillIndicator.setTag(null);
        this.grayColorIndicator.setTag(null);
        this.greenColorIndicator.setTag(null);
        // Registers the toolbar as a child binding of this one.
        setContainedBinding(this.mainToolbar);
        // The root at slot 0 is kept in a private field because the parent constructor takes no
        // argument for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orangeColorIndicator.setTag(null);
        this.pinkColorIndicator.setTag(null);
        this.purpleColorIndicator.setTag(null);
        this.recent1ColorIndicator.setTag(null);
        this.recent2ColorIndicator.setTag(null);
        this.recent3ColorIndicator.setTag(null);
        this.recent4ColorIndicator.setTag(null);
        this.recent5ColorIndicator.setTag(null);
        this.redColorIndicator.setTag(null);
        this.underlineIndicator.setTag(null);
        this.yellowColorIndicator.setTag(null);
        // Ties this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback59 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 5);
        mCallback67 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 13);
        mCallback55 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback62 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 8);
        mCallback70 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 16);
        mCallback56 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        mCallback68 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 14);
        mCallback63 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 9);
        mCallback71 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 17);
        mCallback69 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 15);
        mCallback57 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        mCallback65 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 11);
        mCallback64 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 10);
        mCallback72 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 18);
        mCallback60 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 6);
        mCallback58 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 4);
        mCallback66 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 12);
        mCallback61 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 7);
        // Forces a full first pass: 0x200 makes the first executeBindings attach every listener
        // and read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings contains
                // 0x200, e.g. 0x200 & 0x301 and 0x200 & 0x308 are both nonzero.
                mDirtyFlags = 0x200L;
        }
        // The 0x200 bit does not cover the toolbar bit 0x80, so the toolbar is invalidated on its
        // own.
        mainToolbar.invalidateAll();
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding has any dirty bit set or the contained toolbar
        // reports its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 30 returns false, telling the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 30: viewModel variable id
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel ViewModel) {
        // 0x100 is part of every view-model mask (0x311, 0x302, 0x304, 0x308, 0x320, 0x340), so
        // the next pass re-reads and re-registers all seven observed fields of the new view model.
        // If the new view model is null, the next pass clears them instead.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies observers of this binding that variable 30 has changed.
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The toolbar receives the same owner, so its bindings follow the same lifecycle as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and each case
        // sets bit 1 << localFieldId, e.g. id 4 (selectedStyle) sets 0x10. A true result makes the
        // base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedColor((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType>) object, fieldId);
            case 1 :
                return onChangeViewModelRecent5((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle>) object, fieldId);
            case 2 :
                return onChangeViewModelRecent3((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle>) object, fieldId);
            case 3 :
                return onChangeViewModelRecent1((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedStyle((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType>) object, fieldId);
            case 5 :
                return onChangeViewModelRecent4((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle>) object, fieldId);
            case 6 :
                return onChangeViewModelRecent2((androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle>) object, fieldId);
            case 7 :
                return onChangeMainToolbar((org.valnoria.ldssa.databinding.ToolbarDimBinding) object, fieldId);
        }
        // Ids outside 0 to 7 are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeViewModelSelectedColor(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType> ViewModelSelectedColor, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports when set, marks the
        // bit. Any other fieldId leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The recent slots do not get bits in numeric order: recent5 is 0x2, recent3 0x4, recent1 0x8,
     * recent4 0x20 and recent2 0x40. A slot's bit must therefore be taken from its own method, not
     * from its number.
     */
    private boolean onChangeViewModelRecent5(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> ViewModelRecent5, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecent3(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> ViewModelRecent3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecent1(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> ViewModelRecent1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedStyle(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType> ViewModelSelectedStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecent4(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> ViewModelRecent4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecent2(androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> ViewModelRecent2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainToolbar(org.valnoria.ldssa.databinding.ToolbarDimBinding MainToolbar, int fieldId) {
        // No mask in executeBindings tests 0x80. Its only effect is to make the flags nonzero and
        // trigger a pass, and that pass ends by running the toolbar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives mid-pass then
        // sets a fresh bit for the next pass instead of being wiped when this pass finishes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All values start as null. When the view model is null no getter runs, so null is
        // registered, which drops any old listener, and null is passed on to the binders.
        org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType viewModelSelectedColorGet = null;
        org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle viewModelRecent5Get = null;
        org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle viewModelRecent3Get = null;
        org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle viewModelRecent1Get = null;
        org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType viewModelSelectedStyleGet = null;
        org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle viewModelRecent4Get = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType> viewModelSelectedColor = null;
        org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle viewModelRecent2Get = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> viewModelRecent5 = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> viewModelRecent3 = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> viewModelRecent1 = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType> viewModelSelectedStyle = null;
        org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> viewModelRecent4 = null;
        androidx.databinding.ObservableField<org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle> viewModelRecent2 = null;

        // 0x37f is the union of the view-model bits 0x1 to 0x40, 0x100 and 0x200. Only the toolbar
        // bit 0x80 is left out, so a toolbar-only change skips every read.
        if ((dirtyFlags & 0x37fL) != 0) {


            // The selected color and style are read together because the style indicators need
            // both, so bit 0x1 or bit 0x10 alone triggers both reads.
            if ((dirtyFlags & 0x311L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;
                    // read viewModel
                    org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel viewModel_ = mViewModel;



                    viewModelJavaLangObjectNull = (viewModel_) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelSelectedColor = viewModel_.getSelectedColor();
                        viewModelSelectedStyle = viewModel_.getSelectedStyle();
                    }


                    // Registration indexes 0 and 4 route later set() calls on these fields to
                    // onFieldChange cases 0 and 4. Registering a different field under the same
                    // index replaces the listener on the previous one.
                    updateRegistration(0, viewModelSelectedColor);
                    updateRegistration(4, viewModelSelectedStyle);


                    // A field obtained from the view model may itself be null, in which case the
                    // value passed to the binders stays null.
                    if (viewModelSelectedColor != null) {
                        // read viewModel.selectedColor.get()
                        viewModelSelectedColorGet = viewModelSelectedColor.get();
                    }
                    if (viewModelSelectedStyle != null) {
                        // read viewModel.selectedStyle.get()
                        viewModelSelectedStyleGet = viewModelSelectedStyle.get();
                    }

            }
            // Each recent slot has its own block, guarded by its own bit plus 0x300. A change to
            // recent5 sets 0x2: 0x2 & 0x302 is nonzero, while the other four recent masks all give
            // zero.
            if ((dirtyFlags & 0x302L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecent5 = viewModel.getRecent5();
                    }


                    // Index 1 matches onFieldChange case 1, which sets 0x2.
                    updateRegistration(1, viewModelRecent5);


                    if (viewModelRecent5 != null) {
                        // read viewModel.recent5.get()
                        viewModelRecent5Get = viewModelRecent5.get();
                    }
            }
            // recent3 uses bit 0x4 and registration index 2.
            if ((dirtyFlags & 0x304L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecent3 = viewModel.getRecent3();
                    }


                    updateRegistration(2, viewModelRecent3);


                    if (viewModelRecent3 != null) {
                        // read viewModel.recent3.get()
                        viewModelRecent3Get = viewModelRecent3.get();
                    }
            }
            // recent1 uses bit 0x8 and registration index 3.
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecent1 = viewModel.getRecent1();
                    }


                    updateRegistration(3, viewModelRecent1);


                    if (viewModelRecent1 != null) {
                        // read viewModel.recent1.get()
                        viewModelRecent1Get = viewModelRecent1.get();
                    }
            }
            // recent4 uses bit 0x20 and registration index 5.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecent4 = viewModel.getRecent4();
                    }


                    updateRegistration(5, viewModelRecent4);


                    if (viewModelRecent4 != null) {
                        // read viewModel.recent4.get()
                        viewModelRecent4Get = viewModelRecent4.get();
                    }
            }
            // recent2 uses bit 0x40 and registration index 6.
            if ((dirtyFlags & 0x340L) != 0) {

                    // read viewModel != null
                    boolean viewModelJavaLangObjectNull = false;



                    viewModelJavaLangObjectNull = (viewModel) != (null);
                    if (viewModelJavaLangObjectNull) {


                        viewModelRecent2 = viewModel.getRecent2();
                    }


                    updateRegistration(6, viewModelRecent2);


                    if (viewModelRecent2 != null) {
                        // read viewModel.recent2.get()
                        viewModelRecent2Get = viewModelRecent2.get();
                    }
            }
        }
        // The listeners never depend on data, so they are attached only on a full invalidation,
        // not on setViewModel. At click time they dispatch to whichever view model is current.
        if ((dirtyFlags & 0x200L) != 0) {

            this.blueColorIndicator.setOnClickListener(mCallback62);
            this.brownColorIndicator.setOnClickListener(mCallback66);
            this.clearIndicator.setOnClickListener(mCallback57);
            this.darkBlueColorIndicator.setOnClickListener(mCallback63);
            this.fillIndicator.setOnClickListener(mCallback55);
            this.grayColorIndicator.setOnClickListener(mCallback67);
            this.greenColorIndicator.setOnClickListener(mCallback61);
            this.orangeColorIndicator.setOnClickListener(mCallback59);
            this.pinkColorIndicator.setOnClickListener(mCallback65);
            this.purpleColorIndicator.setOnClickListener(mCallback64);
            this.recent1ColorIndicator.setOnClickListener(mCallback68);
            this.recent2ColorIndicator.setOnClickListener(mCallback69);
            this.recent3ColorIndicator.setOnClickListener(mCallback70);
            this.recent4ColorIndicator.setOnClickListener(mCallback71);
            this.recent5ColorIndicator.setOnClickListener(mCallback72);
            this.redColorIndicator.setOnClickListener(mCallback58);
            this.underlineIndicator.setOnClickListener(mCallback56);
            this.yellowColorIndicator.setOnClickListener(mCallback60);
        }
        // The color checks depend only on the selected color. A style-only change sets 0x10, and
        // 0x10 & 0x301 is 0, so these ten calls are skipped while the style block below still
        // runs.
        if ((dirtyFlags & 0x301L) != 0) {

            // Each indicator receives its own color constant and the current selection, which may
            // be null, and CustomBinders.setHighlightColorChecked decides from both.
            CustomBinders.setHighlightColorChecked(this.blueColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.BLUE, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.brownColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.BROWN, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.darkBlueColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.DARK_BLUE, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.grayColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.GRAY, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.greenColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.GREEN, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.orangeColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.ORANGE, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.pinkColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.PINK, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.purpleColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.PURPLE, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.redColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.RED, viewModelSelectedColorGet);
            CustomBinders.setHighlightColorChecked(this.yellowColorIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType.YELLOW, viewModelSelectedColorGet);
        }
        if ((dirtyFlags & 0x311L) != 0) {

            // The style indicators also receive the selected color, which is why this mask, 0x311,
            // includes the color bit 0x1.
            CustomBinders.setHighlightStyle(this.clearIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType.CLEAR, viewModelSelectedStyleGet, viewModelSelectedColorGet);
            CustomBinders.setHighlightStyle(this.fillIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType.FILL, viewModelSelectedStyleGet, viewModelSelectedColorGet);
            CustomBinders.setHighlightStyle(this.underlineIndicator, org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType.UNDERLINE, viewModelSelectedStyleGet, viewModelSelectedColorGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The recent slots are refreshed in view order, each under its own bit, so the masks
            // here run 0x308, 0x340, 0x304, 0x320, 0x302.
            CustomBinders.setHighlightRecent(this.recent1ColorIndicator, viewModelRecent1Get);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            CustomBinders.setHighlightRecent(this.recent2ColorIndicator, viewModelRecent2Get);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            CustomBinders.setHighlightRecent(this.recent3ColorIndicator, viewModelRecent3Get);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            CustomBinders.setHighlightRecent(this.recent4ColorIndicator, viewModelRecent4Get);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            CustomBinders.setHighlightRecent(this.recent5ColorIndicator, viewModelRecent5Get);
        }
        // The toolbar's pending bindings run at the end of every pass, whichever bits were set.
        executeBindingsOn(mainToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.valnoria.ldssa.ux.annotations.highlight.palette.HighlightPaletteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source ids map to handlers as follows: 1 to 3 are fill, underline and clear; 4 to 13 are
        // red, orange, yellow, green, blue, dark blue, purple, pink, brown and gray; 14 to 18 are
        // recent slots 1 to 5. A click with no view model set is ignored, and an id outside 1 to
        // 18 does nothing.
        switch(sourceId) {
            // Fill indicator, wired to mCallback55 in executeBindings.
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onFillClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onUnderlineClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onClearClicked();
                }
                break;
            }
            // The color cases start here: red has id 4 and listener mCallback58.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRedClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onOrangeClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onYellowClicked();
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onGreenClicked();
                }
                break;
            }
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onBlueClicked();
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onDarkBlueClicked();
                }
                break;
            }
            case 10: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onPurpleClicked();
                }
                break;
            }
            case 11: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onPinkClicked();
                }
                break;
            }
            case 12: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onBrownClicked();
                }
                break;
            }
            case 13: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onGrayClicked();
                }
                break;
            }
            // The recent-slot cases start here: id 14 comes from recent1ColorIndicator through
            // mCallback68.
            case 14: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRecent1Clicked();
                }
                break;
            }
            case 15: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRecent2Clicked();
                }
                break;
            }
            case 16: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRecent3Clicked();
                }
                break;
            }
            case 17: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRecent4Clicked();
                }
                break;
            }
            // The last id, 18, comes from recent5ColorIndicator through mCallback72.
            case 18: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {














                    viewModel.onRecent5Clicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedColor
        flag 1 (0x2L): viewModel.recent5
        flag 2 (0x4L): viewModel.recent3
        flag 3 (0x8L): viewModel.recent1
        flag 4 (0x10L): viewModel.selectedStyle
        flag 5 (0x20L): viewModel.recent4
        flag 6 (0x40L): viewModel.recent2
        flag 7 (0x80L): mainToolbar
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
