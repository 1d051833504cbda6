/*
 * Connects the highlight popup menu layout to a ContentItemWebViewModel: each action TextView gets
 * a click listener that forwards to one view-model method. The constructor maps the inflated views
 * into an 11-slot array and hands them to the PopupHighlightMenuBinding base. It then creates nine
 * listeners numbered 1 to 9 and calls invalidateAll. A later executeBindings pass attaches the
 * listeners. Each click arrives in _internalCallbackOnClick with the listener's number, which
 * picks the action. The view model is read at click time, so swapping it with setViewModel needs
 * no rebinding of listeners. mDirtyFlags, guarded by the instance lock, records what still has to
 * be applied.
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.valnoria.ldssa.R;

public class PopupHighlightMenuBindingImpl extends PopupHighlightMenuBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps markHighlightMenuTextView's id to slot 10 of the bindings array, so mapBindings can
     * place that view by its id. It is the only entry here, and that view is the only one whose
     * tag the constructor does not clear.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.markHighlightMenuTextView, 10);
    }
    /**
     * One listener per action button. Each is built with this binding and a number from 1 to 9
     * that selects its case in _internalCallbackOnClick. They are final and created once, so every
     * rebind reuses the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public PopupHighlightMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the number of slots in the array that mapBindings returns. The private
        // constructor below reads indices 0 to 10 from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PopupHighlightMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and setRootTag then tags the root for this
        // binding.
        this.addToHighlightMenuTextView.setTag(null);
        this.copyHighlightMenuTextView.setTag(null);
        this.defineHighlightMenuTextView.setTag(null);
        this.linkHighlightMenuTextView.setTag(null);
        this.noteHighlightMenuTextView.setTag(null);
        this.popupLayout.setTag(null);
        this.removeHighlightMenuTextView.setTag(null);
        this.searchHighlightMenuTextView.setTag(null);
        this.shareHighlightMenuTextView.setTag(null);
        this.tagHighlightMenuTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 9);
        // Each number must match a case in _internalCallbackOnClick. A number with no case there
        // would make its button do nothing.
        mCallback7 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 7);
        mCallback8 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 8);
        mCallback5 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 5);
        mCallback6 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 6);
        mCallback3 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        mCallback4 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 4);
        mCallback1 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        mCallback2 = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings attaches every listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all bits rather than adding one, so a pending view-model bit (0x1) is dropped.
        // That loses nothing, because executeBindings does no work for 0x1 alone.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means work is still pending. executeBindings clears all bits under the
            // same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 30 is accepted; it is the id setViewModel reports through
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged. A
        // value of the wrong type fails the cast with ClassCastException.
        if (30 == variableId) {
            setViewModel((org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed. executeBindings does nothing for it, since
            // clicks look up mViewModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no observed field exists whose change could
        // trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter running at the same time either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;
        // Listeners are attached only on a full rebind (0x2); a view-model change alone (0x1)
        // skips this block. Example: after construction the flags are 0x2, so all nine buttons get
        // listeners. A later setViewModel sets only 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs each view with its callback number: note 1, tag 2, add-to 3, link 4, copy 5,
            // share 6, search 7, define 8, remove 9.
            this.addToHighlightMenuTextView.setOnClickListener(mCallback3);
            this.copyHighlightMenuTextView.setOnClickListener(mCallback5);
            this.defineHighlightMenuTextView.setOnClickListener(mCallback8);
            this.linkHighlightMenuTextView.setOnClickListener(mCallback4);
            this.noteHighlightMenuTextView.setOnClickListener(mCallback1);
            this.removeHighlightMenuTextView.setOnClickListener(mCallback9);
            this.searchHighlightMenuTextView.setOnClickListener(mCallback7);
            this.shareHighlightMenuTextView.setOnClickListener(mCallback6);
            this.tagHighlightMenuTextView.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the clicked listener was built with. Each case calls one
        // view-model method, and an id with no case does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel is read once into a local, so a setViewModel on another thread cannot
                // make it null between the check and the call. With no view model set, the click
                // is ignored.
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightNoteClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightTagClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightAddToNotebookClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightLinkClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightCopyClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightShareClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightSearchClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onHighlightDefineClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                org.valnoria.ldssa.ux.content.item.web.ContentItemWebViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Reached from removeHighlightMenuTextView, which executeBindings wires to
                    // callback 9.
                    viewModel.onHighlightDeleteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
