/*
 * Binds the study plan card layout to typed view fields without any data variables. The
 * constructor maps the inflated tree into an eight-slot array, hands the views to the superclass
 * and then requests a first rebind. The dirty-flag field is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package org.valnoria.ldssa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.valnoria.ldssa.R;

public class ListItemStudyPlanBindingImpl extends ListItemStudyPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each entry pairs a layout view id with its slot in the array that mapBindings fills.
        // Slot 0 is the root card, so the numbers start at 1 and the size passed below is 8 (slots
        // 0 to 7).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.titleTextView, 2);
        sViewsWithIds.put(R.id.subtitleTextView, 3);
        sViewsWithIds.put(R.id.progressView, 4);
        sViewsWithIds.put(R.id.reminderBackgroundView, 5);
        sViewsWithIds.put(R.id.reminderIconView, 6);
        sViewsWithIds.put(R.id.menuView, 7);
    }

    /**
     * All bits are set at first, and the constructor's invalidateAll narrows this to 0x1. Either
     * way a binding is pending from the moment the object exists.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ListItemStudyPlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The value 8 must cover the highest slot in sViewsWithIds (7) plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemStudyPlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[7]
            , (org.valnoria.ldssa.ui.widget.CircularProgressView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root card is slot 0 and is passed up as studyPlanCard; its tag is cleared before
        // setRootTag records this binding on the root view.
        this.studyPlanCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
                // Nothing is stored or checked, so every id and value reports success.
                return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, because there is no view property to update;
            // hasPendingBindings turns false after the first pass.
            mDirtyFlags = 0;
        }
    }

}
