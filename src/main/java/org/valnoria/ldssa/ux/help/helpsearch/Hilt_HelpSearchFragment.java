/*
 * Gives the help search fragment a Hilt-managed context, component and view-model factory. The
 * component is created lazily, only once, and the context wrapper is built on the first attach or
 * getContext call. Each onAttach overload triggers injection at most once through the injected
 * flag. Layout inflation and view-model creation go through FragmentComponentManager and
 * DefaultViewModelFactories, so both see this fragment's component.
 */
package org.valnoria.ldssa.ux.help.helpsearch;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import coil.util._Logs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.grpc.Grpc;

import kotlin.ResultKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_HelpSearchFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Before attach the superclass has no context, and callers then get null. With the fix
        // disabled, this path builds the wrapper instead.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Double-checked locking: the second check stops two threads that both saw null from
            // creating two managers.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        // The flag makes injection run only once, even if both onAttach overloads are called.
        if (!this.injected) {
            this.injected = true;
            HelpSearchFragment_GeneratedInjector injector = (HelpSearchFragment_GeneratedInjector) this.generatedComponent();
            // The interface declares no members, so the cast is what requires the component to
            // implement it; getClass only adds a null check.
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment's
        // component.
        return layoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Context context = this.componentContext;
        // A null context means this is the first attach. Otherwise the activity behind the earlier
        // wrapper must be this one, because that wrapper still refers to the activity it was built
        // for.
        boolean sameContext = context == null || FragmentComponentManager.findActivity(context) == activity;
        _Logs.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            HelpSearchFragment_GeneratedInjector injector = (HelpSearchFragment_GeneratedInjector) this.generatedComponent();
            injector.getClass();
        }
    }
}
