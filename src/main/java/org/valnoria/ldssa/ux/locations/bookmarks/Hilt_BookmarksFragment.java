/*
 * Binds the bookmarks fragment to a dependency component: it wraps the fragment's context and
 * inflater so that lookups reach that component, and routes the default view-model factory through
 * it. Both onAttach overloads call the base attach, build the wrapper once and then, guarded by
 * injected, fetch the component a single time. The component manager behind generatedComponent is
 * created on first use under componentManagerLock.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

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

public abstract class Hilt_BookmarksFragment extends ComposeFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix alongside the wrapper; while false, getContext returns null
     * whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Once true, every later attach returns early without fetching the component again.
     */
    public boolean injected;
    public ContextWrapper componentContext = null;
    /**
     * Written under the lock but read on a lock-free path, so it must be volatile for other
     * threads to see the stored manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Lock for generatedComponent. Together with the volatile field, it keeps to a single
     * FragmentComponentManager per fragment.
     */
    public final Object componentManagerLock = new Object();

    public Hilt_BookmarksFragment() {
        this.injected = false;
        this.disableGetContextFix = false;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null before attach unless the flag is set; otherwise it returns the cached
        // wrapper, creating it on first use.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the base class, so view models requested through the
        // default factory can come from the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // The first call fixes the wrapper and reads the flag; later calls leave both unchanged
        // even if the base context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // A second onAttach, from either overload, stops here after the wrapper check.
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Throws ClassCastException if the component does not implement
        // BookmarksFragment_GeneratedInjector.
        BookmarksFragment_GeneratedInjector bookmarksFragment_GeneratedInjector = (BookmarksFragment_GeneratedInjector) generatedComponent();
        BookmarksFragment bookmarksFragment = (BookmarksFragment) this;
        bookmarksFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone uses a wrapper around the parent inflater's context, so views inflated here
        // resolve through the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        boolean z = true;
        // z stays true on the first attach, when no wrapper exists yet, or when the wrapper's
        // activity is the one now attaching; a different activity makes z false and checkState
        // fails with the message.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        BookmarksFragment_GeneratedInjector bookmarksFragment_GeneratedInjector = (BookmarksFragment_GeneratedInjector) generatedComponent();
        BookmarksFragment bookmarksFragment = (BookmarksFragment) this;
        bookmarksFragment_GeneratedInjector.getClass();
    }
}
