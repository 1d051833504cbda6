/*
 * Supplies dependency-injection plumbing for the featured study plan details fragment. It wraps
 * the fragment's Context and inflater in a component-aware wrapper and requests injection once on
 * attach. generatedComponent lazily builds a FragmentComponentManager, and
 * initializeComponentContext builds the wrapped context once. Both onAttach overloads and
 * getContext go through initializeComponentContext, and the overloads share the injected flag so
 * injection runs at most once. The Activity overload also refuses to reattach to a different
 * activity.
 */
package org.valnoria.ldssa.ux.studyplans.featuredstudyplandetails;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.http.QueryKt;

import kotlin.ranges.RangesKt;
import kotlin.text.HexFormatKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_FeaturedStudyPlanDetailsFragment extends ComposeFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set only together with componentContext, so whenever it is true the wrapper already exists.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Checked outside and inside the lock, so only early callers synchronize and at most one
        // manager is ever created.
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
        // After detach super.getContext() is null, and this returns null unless the fix is
        // disabled. Because disableGetContextFix can be true only after componentContext was
        // built, that case returns the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        // Builds the wrapper only on the first call; later calls keep the wrapper tied to the
        // first context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // Throws ClassCastException if the component does not implement the injector interface;
        // getClass() then throws on a null injector.
        FeaturedStudyPlanDetailsFragment_GeneratedInjector injector = (FeaturedStudyPlanDetailsFragment_GeneratedInjector) generatedComponent();
        FeaturedStudyPlanDetailsFragment fragment = (FeaturedStudyPlanDetailsFragment) this;
        injector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater so the views it inflates see the component-aware context instead of
        // the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameActivity = true;
        // A wrapper built earlier for another activity means the fragment was kept across hosts,
        // and checkState then fails with the message below.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FeaturedStudyPlanDetailsFragment_GeneratedInjector injector = (FeaturedStudyPlanDetailsFragment_GeneratedInjector) generatedComponent();
        FeaturedStudyPlanDetailsFragment fragment = (FeaturedStudyPlanDetailsFragment) this;
        injector.getClass();
    }
}
