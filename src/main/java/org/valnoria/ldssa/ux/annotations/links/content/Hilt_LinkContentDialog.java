/*
 * Provides dependency wiring for the link-content dialog by wrapping the host context in a
 * component-aware ContextWrapper, building the fragment's component once, and filling the dialog's
 * contentJsInvoker from the singleton component's provider. Both onAttach overloads first
 * initialize the wrapper and then call inject, so the wrapper already exists when the component is
 * requested. getContext, onGetLayoutInflater and the default view-model factory all go through
 * this component, so views and view models the dialog creates share its injection scope.
 */
package org.valnoria.ldssa.ux.annotations.links.content;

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
import org.valnoria.ldssa.ui.web.ContentJsInvoker;

public abstract class Hilt_LinkContentDialog extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile, so the double-checked creation in generatedComponent publishes a fully built
     * manager to threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;

    public boolean disableGetContextFix;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer null test avoids locking once the manager exists. The inner test stops two
        // threads that both passed the outer test from each building a manager.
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
        // While detached, super.getContext() is null. Unless the flag read from the host context
        // disables the fix, null is returned rather than the wrapper kept from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public ContextWrapper componentContext;

    public final void initializeComponentContext() {
        // The wrapper is built once and then reused. A later attach keeps the first wrapper, which
        // is why onAttach(Activity) checks that the activity still matches.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // Both onAttach overloads reach this method. The flag makes the second call a no-op, so
        // the provider is resolved only once per instance.
        if (!injected) {
            injected = true;
            LinkContentDialog_GeneratedInjector injector = (LinkContentDialog_GeneratedInjector) generatedComponent();
            ((LinkContentDialog) this).contentJsInvoker = (ContentJsInvoker) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.contentJsInvokerProvider
                    .get();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with the wrapped context lets inflated views reach this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a second attach brings a different activity than the one inside the existing
        // wrapper. Attaching again to the same activity passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
