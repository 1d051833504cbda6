/*
 * Provides the lesson browser fragment's Hilt component, made once on first request under a lock.
 * It also provides a context wrapper that getContext and the layout inflater return, and a view
 * model factory that routes through Hilt. onAttach prepares the wrapper, checks that repeated
 * attaches share one activity, and performs the component step once.
 */
package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * Supplies the Hilt component and context wrapper of EQRSLessonAdminBrowserFragment, so injection and view inflation both
 * resolve through that component.
 */
public abstract class Hilt_EQRSLessonAdminBrowserFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Volatile so that reading it non-null without the lock also shows the manager fully set up.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public final Object componentManagerLock;
    /**
     * Guards the component step so it runs on the first attach only, even if both onAttach
     * overloads run.
     */
    public boolean injected;

    public Hilt_EQRSLessonAdminBrowserFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * A no-op after the first call. The wrapper and the disableGetContextFix flag are set together
     * from the context attached at that point, so the flag can only be true while a wrapper
     * exists.
     */
    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked build: skip the lock once the manager exists, and test again under the
        // lock so only one thread creates it.
        if (this.componentManager == null) {
            Object obj = this.componentManagerLock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context this gives null, unless the fix is disabled; then the wrapper made
        // at first attach is still handed out.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-aware factory so hiltViewModel() in the browser screen gets its view model
        // injected, building on the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped around the inflater's, tied to this fragment's
        // component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper currentContext = this.componentContext;
        // An existing wrapper must come from this same activity; a retained fragment reattached to
        // a new activity fails here.
        Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((EQRSLessonAdminBrowserFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((EQRSLessonAdminBrowserFragment_GeneratedInjector) generatedComponent()).getClass();
        }
    }
}
