/*
 * Supplies the Hilt wiring for HelpTipPagerFragment. It lazily creates one
 * FragmentComponentManager and wraps the fragment's context and layout inflater so that lookups
 * reach the Hilt component. It also routes default view models through Hilt's factory. Both attach
 * paths run initializeComponentContext before the one-time injection step, and the context
 * wrapper, once built, is kept for later calls.
 */
package org.valnoria.ldssa.ux.help.helppager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.os.Bundle;

import coil.util._Logs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.grpc.Grpc;

import kotlin.ResultKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_HelpTipPagerFragment extends ComposeFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public boolean injected;

    public final Object componentManagerLock = new Object();
    public Hilt_HelpTipPagerFragment() {
        injected = false;
    }

    /**
     * Double-checked locking: the volatile field lets later calls skip the lock. The second null
     * check inside the lock stops two threads from each creating a manager.
     */
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }


    /**
     * Returns null while the fragment has no base context, unless disableGetContextFix is set.
     * Otherwise it returns the cached wrapper, building it on first use.
     */
    public final android.content.Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    public final androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Runs only once. Both the wrapper and the flag are taken from the superclass context at
        // that moment.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void onAttach(android.content.Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // The flag makes the injector step happen on the first attach only. The cast throws if the
        // component does not implement the injector interface.
        if (!injected) {
            injected = true;
            ((HelpTipPagerFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    public final android.view.LayoutInflater onGetLayoutInflater(Bundle bundle) {
        android.view.LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final void onAttach(android.app.Activity activity) {
        // Sets mCalled directly instead of calling super, which satisfies the fragment's check
        // that the super method ran.
        this.mCalled = true;
        ContextWrapper currentComponentContext = this.componentContext;
        // A repeat attach must come from the same activity that the existing wrapper belongs to;
        // otherwise checkState fails with this message.
        _Logs.checkState(currentComponentContext == null || FragmentComponentManager.findActivity(currentComponentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((HelpTipPagerFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
