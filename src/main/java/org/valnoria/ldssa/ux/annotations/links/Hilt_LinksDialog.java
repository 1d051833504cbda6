/*
 * Provides a dialog fragment base that gives its subclass an InputMethodManager taken from the
 * app-wide component. The FragmentComponentManager is built lazily, and the context wrapper is
 * built on attach and served by getContext and onGetLayoutInflater. The manager is assigned on the
 * first attach only, whichever onAttach overload runs. The deprecated overload also requires any
 * existing wrapper to belong to the activity being attached.
 */
package org.valnoria.ldssa.ux.annotations.links;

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



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC;

public abstract class Hilt_LinksDialog extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The volatile read avoids locking after creation, and the second check under the lock
        // ensures only one manager is ever created.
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
        // Returns null for a fragment without a base context, as when detached, unless the flag
        // disables the check; until the wrapper exists the flag reads false.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Setting the flag first means a second attach, through either overload, leaves the
        // existing InputMethodManager in place.
        if (!injected) {
            injected = true;
            LinksDialog_GeneratedInjector injector = (LinksDialog_GeneratedInjector) this.generatedComponent();
            ((LinksDialog) this).inputMethodManager = ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.inputMethodManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // An existing wrapper must resolve to the same activity, otherwise the check fails with
        // the given message; a null wrapper passes.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LinksDialog_GeneratedInjector injector = (LinksDialog_GeneratedInjector) this.generatedComponent();
            ((LinksDialog) this).inputMethodManager = ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.inputMethodManager();
        }
    }
}
