/*
 * Connects the mini playback controls layout to a MiniPlaybackControlsManager, so each of the five
 * control buttons calls the matching manager action when clicked. The constructor maps the view
 * tree into a 17-slot array and hands the typed views to the superclass. It also builds five click
 * listeners tagged with source ids 1 to 5. After invalidateAll sets bit 0x2, executeBindings
 * attaches those listeners once, and every click comes back through _internalCallbackOnClick,
 * which reads the current manager and dispatches on the id. mDirtyFlags is the shared state
 * between setters and binding passes and is only touched inside synchronized(this).
 */
package org.valnoria.ldssa.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WidgetMiniMediaPlaybackControlsBindingImpl extends WidgetMiniMediaPlaybackControlsBinding implements org.valnoria.ldssa.generated.callback.OnClickListener.Listener {

    /**
     * No included sub-layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array, filling slots 6 to 16; the
        // root sits in slot 0 and the five buttons in slots 1 to 5, as the casts in the private
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.valnoria.ldssa.R.id.statusBarLayout, 6);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.statusIconImageView, 7);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.statusTextView, 8);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.mini_media_playback_controls_top_layout, 9);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.mediaPlaybackToolbar, 10);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.controlsLayout, 11);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.progressLayout, 12);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.currentPositionTextView, 13);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.seekBar, 14);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.durationTextView, 15);
        sViewsWithIds.put(org.valnoria.ldssa.R.id.loadingProgressBar, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundRootLayout;
    @Nullable
    private final android.view.View.OnClickListener previousClickListener;
    @Nullable
    private final android.view.View.OnClickListener replayClickListener;
    @Nullable
    private final android.view.View.OnClickListener playPauseClickListener;
    @Nullable
    private final android.view.View.OnClickListener forwardClickListener;
    @Nullable
    private final android.view.View.OnClickListener nextClickListener;

    public WidgetMiniMediaPlaybackControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, one slot for each index from 0 to 16 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WidgetMiniMediaPlaybackControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every cast must name the slot holding that view type in the argument order the
        // superclass expects; a wrong index gives a ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.SeekBar) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the root and the five buttons are cleared once mapping is done with them;
        // setRootTag then links this binding to the root view.
        this.forwardButton.setTag(null);
        this.boundRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundRootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.playPauseButton.setTag(null);
        this.previousButton.setTag(null);
        this.replayButton.setTag(null);
        setRootTag(root);
        // listeners
        this.previousClickListener = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 1);
        this.replayClickListener = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 2);
        this.playPauseClickListener = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 3);
        this.forwardClickListener = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 4);
        this.nextClickListener = new org.valnoria.ldssa.generated.callback.OnClickListener(this, 5);
        // Sets the 0x2 flag and requests a rebind, and that first pass is what attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR replaces the all-ones starting value, so exactly
                // the full-rebind bit 0x2 is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so the caller learns the variable does not belong to
        // this layout.
        boolean variableSet = true;
        // 19 is the id of the playbackManager variable
        if (19 == variableId) {
            // A value of another type throws ClassCastException here, while null passes through
            // and disables the buttons' actions.
            setPlaybackManager((org.valnoria.ldssa.media.MiniPlaybackControlsManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaybackManager(@Nullable org.valnoria.ldssa.media.MiniPlaybackControlsManager PlaybackManager) {
        // Listeners read this field at click time, so a new manager takes effect without
        // reattaching anything.
        this.mPlaybackManager = PlaybackManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.valnoria.ldssa.media.MiniPlaybackControlsManager playbackManager = mPlaybackManager;

        // Only the full-rebind bit attaches listeners. For example, the constructor leaves 0x2 and
        // the listeners are set, while a later setPlaybackManager leaves only 0x1 and this block
        // is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.forwardButton.setOnClickListener(forwardClickListener);
            this.nextButton.setOnClickListener(nextClickListener);
            this.playPauseButton.setOnClickListener(playPauseClickListener);
            this.previousButton.setOnClickListener(previousClickListener);
            this.replayButton.setOnClickListener(replayClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // playbackManager
        org.valnoria.ldssa.media.MiniPlaybackControlsManager playbackManager = mPlaybackManager;
        // playbackManager != null
        boolean playbackManagerJavaLangObjectNull = false;



        // sourceId is the id given to the listener in the constructor, and an id outside 1 to 5
        // matches no case and does nothing. The manager was copied into a local first, so a
        // concurrent setPlaybackManager(null) cannot clear it between the check and the call.
        switch(sourceId) {
            case 1: {
                // playbackManager != null
                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                // A click before any manager is set, or after it is set to null, is ignored.
                if (playbackManagerJavaLangObjectNull) {



                    playbackManager.invokePrevious();
                }
                break;
            }
            case 2: {
                // playbackManager != null
                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {



                    playbackManager.invokeReplay();
                }
                break;
            }
            case 3: {
                // playbackManager != null
                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {



                    playbackManager.invokePlayPause();
                }
                break;
            }
            case 4: {
                // playbackManager != null
                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {



                    playbackManager.invokeForward();
                }
                break;
            }
            case 5: {
                // playbackManager != null
                playbackManagerJavaLangObjectNull = (playbackManager) != (null);
                if (playbackManagerJavaLangObjectNull) {



                    playbackManager.invokeNext();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
