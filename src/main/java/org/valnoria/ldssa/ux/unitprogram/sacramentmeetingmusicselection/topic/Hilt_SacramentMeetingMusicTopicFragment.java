/*
 * Base fragment that ties a Compose-based fragment to a Hilt dependency component. A lazily built
 * FragmentComponentManager supplies the component, and the fragment's Context and LayoutInflater
 * are swapped for wrappers that manager creates. Either onAttach overload first sets up the
 * wrapped context once, then runs the injection step once, guarded by the injected flag.
 * getContext hands out that wrapper, building it on demand if attach has not yet done so.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_SacramentMeetingMusicTopicFragment extends ComposeFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    /**
     * Set on the first attach so a second onAttach call, through either overload, skips injection.
     */
    public boolean injected = false;
    /**
     * Wrapper created from the base context the first time it is needed; afterwards the same
     * wrapper is returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * Stays false until initializeComponentContext reads it from the base context, so before the
     * first attach getContext returns null.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The field is volatile, so every thread sees one fully built
        // FragmentComponentManager, and only one is ever created.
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
        // With no base context and the check still on, null is returned instead of a wrapper
        // around a null context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the flag, both from the same base
        // context; later calls keep that first wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the inherited factory to Hilt's fragment factory, whose result becomes the default
        // factory for ViewModels requested from this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper tied to this fragment, so views inflated through it
        // get that wrapper as their Context.
        return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has nothing to inject into this fragment
            SacramentMeetingMusicTopicFragment_GeneratedInjector injector = (SacramentMeetingMusicTopicFragment_GeneratedInjector) generatedComponent();
            // Calling getClass throws NullPointerException if the cast component is null; its
            // result is discarded.
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        Context context = componentContext;
        // Fails if a wrapper already exists whose activity differs from this one, which means the
        // same instance was attached to a second activity.
        Preconditions.checkState(
                context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            // The generated injector has nothing to inject into this fragment
            SacramentMeetingMusicTopicFragment_GeneratedInjector injector = (SacramentMeetingMusicTopicFragment_GeneratedInjector) generatedComponent();
            injector.getClass();
        }
    }
}
