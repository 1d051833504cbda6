/*
 * Connects the help tip pager fragment with Hilt. It creates the FragmentComponentManager on
 * demand, exposes a wrapped context through getContext and the layout inflater, and uses Hilt's
 * ViewModel factory. Attach builds the wrapper before the one-time injection block, and the
 * wrapper stays fixed after that, so a later attach to another activity fails the state check.
 */
package org.valnoria.ldssa.ux.helptips.helptipspager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_HelpTipPagerFragment extends ComposeFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked twice, outside and inside the lock; because the field is volatile, a thread
        // either sees the finished manager or waits and then finds it set.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // A null superclass context means the fragment is not yet attached, and that null is
        // passed back unless the fix flag is set, in which case initialization proceeds.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$35();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory to Hilt, which wraps it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentContext;

    public final void initializeComponentContext$35() {
        // The null check makes this idempotent, so getContext and both onAttach overloads can all
        // call it.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is taken from the superclass context at the moment the wrapper is first
            // built.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$35();
        // Guards against a second injection when both onAttach overloads are invoked.
        if (!this.injected) {
            this.injected = true;
            HelpTipPagerFragment_GeneratedInjector injector = (HelpTipPagerFragment_GeneratedInjector) generatedComponent();
            HelpTipPagerFragment fragment = (HelpTipPagerFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The returned inflater is a clone bound to the Hilt wrapper, and the superclass inflater
        // is left unchanged.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // This runs before initialization, so the existing wrapper, not a fresh one, is compared
        // against the incoming activity.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$35();
        if (!this.injected) {
            this.injected = true;
            HelpTipPagerFragment_GeneratedInjector injector = (HelpTipPagerFragment_GeneratedInjector) generatedComponent();
            HelpTipPagerFragment fragment = (HelpTipPagerFragment) this;
            injector.getClass();
        }
    }
}
