/*
 * Concrete binding for the language selection row. It finds the row's views, writes the
 * LanguageItem's title and subtitle into two text views, and routes clicks on the row and its menu
 * icon to the view model. Each setter records a dirty bit under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one step and updates only the views
 * they affect. Both click listeners are OnClickListener wrappers tagged 1 and 2 that call
 * _internalCallbackOnClick, which reads the current item and view model at click time.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;
import org.valnoria.ldssa.generated.callback.OnClickListener;

public class ListItemLanguageSelectionBindingImpl extends ListItemLanguageSelectionBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with no binding expression are found by id; this entry puts the selected-image
        // view in slot 4 of the bindings array, which the constructor casts to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.currentLanguageSelectedImageView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener languageClickListener;
    @NonNull
    private final android.view.View.OnClickListener deleteClickListener;
    // bit 0x1: languageItem, bit 0x2: viewModel, bit 0x4: initial binding
    private long mDirtyFlags = -1L;

    public ListItemLanguageSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array: the root at 0, tagged
        // views at 1 to 3, and the id-mapped image view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemLanguageSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // The layout tags used to locate these views are cleared once the views are found.
        this.languageSubtitleTextView.setTag(null);
        this.languageTitleTextView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.menuIcon.setTag(null);
        setRootTag(root);
        // listeners
        deleteClickListener = new OnClickListener(this, 2);
        languageClickListener = new OnClickListener(this, 1);
        // Sets the initial bit, so the first executeBindings both writes the text and attaches the
        // two listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x4 lies inside the 0x5 text mask, so a full
                // invalidation also refreshes both text views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15: languageItem
        if (15 == variableId) {
            setLanguageItem((org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem) variable);
        }
        // 30: viewModel
        else if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.language.LanguageSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLanguageItem(@Nullable org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem LanguageItem) {
        this.mLanguageItem = LanguageItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 15 are notified before the rebind is scheduled; the views update
        // later, not inside this call.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.language.LanguageSelectionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is recorded, but no mask in executeBindings tests it, because the view model
            // is read only inside click callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are tracked, so field changes never
        // cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String languageSubtitle = null;
        org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem languageItem = mLanguageItem;
        java.lang.String languageTitle = null;
        org.valnoria.ldssa.ux.language.LanguageSelectionViewModel viewModel = mViewModel;

        // Mask 0x5 covers the item bit and the initial bit, so flags 0x1 after setLanguageItem and
        // 0x4 after invalidateAll both pass. With a null item both strings stay null.
        if ((dirtyFlags & 0x5L) != 0 && languageItem != null) {
            languageSubtitle = languageItem.getSubtitle();
            languageTitle = languageItem.getTitle();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This runs even when both strings are null, so clearing the item also blanks the text
            // left by an earlier item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageSubtitleTextView, languageSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.languageTitleTextView, languageTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Listeners are attached only on the initial pass; they never need replacing because
            // they read the fields when clicked.
            this.rootLayout.setOnClickListener(languageClickListener);
            this.menuIcon.setOnClickListener(deleteClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        org.valnoria.ldssa.ux.language.LanguageSelectionViewModel.LanguageItem languageItem = mLanguageItem;
        org.valnoria.ldssa.ux.language.LanguageSelectionViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // A click before setViewModel does nothing; when the view model is set, the item
                // passed may still be null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onLanguageClick(languageItem);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDeleteClick(languageItem);
                }
                break;
            }
        }
    }
}
