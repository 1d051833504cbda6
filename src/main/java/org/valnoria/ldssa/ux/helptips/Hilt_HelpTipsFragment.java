/*
 * Ties the help tips fragment to Hilt. It lazily builds one FragmentComponentManager, wraps the
 * host context so getContext and layout inflation expose the component, and sends ViewModel
 * creation through Hilt's factory. Either onAttach overload builds the wrapper first and then runs
 * the injection block at most once.
 */
package org.valnoria.ldssa.ux.helptips;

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

public abstract class Hilt_HelpTipsFragment extends ComposeFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once a manager exists, and the
        // second check under the lock stops two threads from each creating one.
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
        // Before attachment the superclass context is null and null is returned; the call goes on
        // to build the wrapper only when the flag is true.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext$34();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory is layered over the superclass default, which it receives as the
        // fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ContextWrapper componentContext;

    public final void initializeComponentContext$34() {
        // Runs once, because nothing here clears the wrapper or the flag after the first call sets
        // them.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext$34();
        // Both attach overloads can run, so the flag limits the injection block to one pass.
        if (!this.injected) {
            this.injected = true;
            HelpTipsFragment_GeneratedInjector injector = (HelpTipsFragment_GeneratedInjector) generatedComponent();
            HelpTipsFragment fragment = (HelpTipsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper gives views inflated for this fragment the component-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper fragmentContextWrapper = this.componentContext;
        // A wrapper left from an earlier attach must lead to this same activity, or checkState
        // throws.
        Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext$34();
        if (!this.injected) {
            this.injected = true;
            HelpTipsFragment_GeneratedInjector injector = (HelpTipsFragment_GeneratedInjector) generatedComponent();
            HelpTipsFragment fragment = (HelpTipsFragment) this;
            injector.getClass();
        }
    }
}
