/*
 * Does the same context wrapping and one-time component setup for the note dialog as its sibling
 * dialogs, but the injection step is written out inside each onAttach overload instead of in a
 * shared method. On first attach it creates the fragment component and resolves the
 * LdsKeyboardUtil from the singleton component's provider. getContext, onGetLayoutInflater and the
 * default view-model factory use the same component-aware wrapper, and the injected flag keeps the
 * overloads from resolving twice.
 */
package org.valnoria.ldssa.ux.annotations.note;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public abstract class Hilt_NoteDialog extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation below publishes a fully built manager to readers
     * that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer test skips locking after creation. The inner test stops two racing threads
        // from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the host context turns the fix off. This avoids
        // handing out the wrapper from a previous attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public ContextWrapper componentContext;

    public final void initializeComponentContext() {
        // The first attach fixes the wrapper for this instance. The fix flag is also read only at
        // that point.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // This guard mirrors the one in onAttach(Activity). Whichever overload runs first does the
        // work, and the other then skips it.
        if (!injected) {
            injected = true;
            NoteDialog_GeneratedInjector injector = (NoteDialog_GeneratedInjector) generatedComponent();
            // The cast fails with ClassCastException if the instance is not a NoteDialog.
            NoteDialog dialog = (NoteDialog) this;
            // The keyboard util is resolved but the dialog keeps no reference to it.
            LdsKeyboardUtil util = (LdsKeyboardUtil) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.ldsKeyboardUtilProvider
                    .get();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware context into every view the dialog
        // inflates.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stops a second attach to a different activity. That activity would not match the context
        // already captured in componentContext.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Reached when only this overload runs, or when it runs first. The shared flag makes the
        // pair resolve the provider once.
        if (!injected) {
            injected = true;
            NoteDialog_GeneratedInjector injector = (NoteDialog_GeneratedInjector) generatedComponent();
            NoteDialog dialog = (NoteDialog) this;
            LdsKeyboardUtil util = (LdsKeyboardUtil) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.ldsKeyboardUtilProvider
                    .get();
        }
    }
}
