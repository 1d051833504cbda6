/*
 * Provides a plain Fragment base that gives its subclass an InputMethodManager from the app-wide
 * component. generatedComponent lazily builds one FragmentComponentManager. Attach builds a
 * context wrapper bound to this fragment, which getContext and onGetLayoutInflater return, and
 * assigns the manager once. The deprecated onAttach also refuses an existing wrapper that belongs
 * to another activity.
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

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC;

public abstract class Hilt_LinksFragment extends Fragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the inner
        // check keeps one manager per instance.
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
        // Returns null while no base context exists unless the flag disables this; the flag is
        // false until the wrapper is first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * The base factory is passed to DefaultViewModelFactories.getFragmentFactory, and its result
     * is the factory this fragment's view models are created with.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Guarded by the shared flag, so the field is assigned on the first attach only.
        if (!injected) {
            injected = true;
            LinksFragment_GeneratedInjector injector = (LinksFragment_GeneratedInjector) this.generatedComponent();
            ((LinksFragment) this).inputMethodManager = ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.inputMethodManager();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone uses a wrapper bound to this fragment, so views this fragment inflates get
        // that wrapper as their context.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            LinksFragment_GeneratedInjector injector = (LinksFragment_GeneratedInjector) this.generatedComponent();
            ((LinksFragment) this).inputMethodManager = ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.inputMethodManager();
        }
    }
}
