/*
 * Gives TagItemsReorderFragment a Hilt component and wraps the host context for it. Both onAttach
 * overloads create the wrapper, then on the first attach only fetch the component and cast it to
 * TagItemsReorderFragment_GeneratedInjector. generatedComponent creates the
 * FragmentComponentManager lazily under a lock. getContext and onGetLayoutInflater hand out
 * wrapped contexts, and getDefaultViewModelProviderFactory wraps the default factory for Hilt view
 * models.
 */
package org.valnoria.ldssa.ux.annotations.tags.items.reorder;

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
 * Base of TagItemsReorderFragment. It wraps the context and layout inflater in a component context
 * wrapper and casts the component at most once per instance.
 */
public abstract class Hilt_TagItemsReorderFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // injected stays true for the life of the instance, so a later attach skips the cast.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TagItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        TagItemsReorderFragment fragment = (TagItemsReorderFragment) this;
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field lets later calls skip the lock, and the second null check inside it
        // stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new FragmentComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless FragmentGetContextFix reports the fix disabled; in
        // that case the wrapper, kept from an earlier attach, is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Created once per instance and never cleared, so a later attach reuses the first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone gets a context wrapper built from this inflater, so views it inflates get a
        // context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A fragment reattached to a different activity would keep a wrapper around the old one;
        // this check throws IllegalStateException instead.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((TagItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        TagItemsReorderFragment fragment = (TagItemsReorderFragment) this;
    }
}
