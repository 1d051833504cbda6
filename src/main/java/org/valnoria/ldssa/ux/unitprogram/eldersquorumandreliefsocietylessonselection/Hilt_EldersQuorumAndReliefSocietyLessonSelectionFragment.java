/*
 * Connects the lesson selection fragment to its Hilt component. A FragmentComponentManager is
 * created lazily under a lock, and the fragment's context is wrapped once in a component context.
 * On first attach the component is cast to the fragment's injector interface, and the injected
 * flag keeps the two onAttach overloads from doing this twice. getContext, the layout inflater and
 * the default view model factory all route through these component-aware pieces.
 */
package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonselection;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import coil3.util.DrawableUtils;
import coil3.util.MimeTypeMap;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.text.CharsKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_EldersQuorumAndReliefSocietyLessonSelectionFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    /**
     * The field is volatile so the unlocked null check in generatedComponent sees a fully built
     * manager; creation happens only inside componentManagerLock, giving one manager per fragment.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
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

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. Without disableGetContextFix this returns
        // null; with it true, it returns the wrapper cached on first attach, because the flag is
        // set only alongside that wrapper.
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
        // The body runs at most once, and the fix flag is read from that same first context, so
        // disableGetContextFix stays false until then.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so super.getContext() is set before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The casts throw ClassCastException if the component does not implement the injector
        // interface or this is not the concrete fragment.
        EldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector eldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector = (EldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector) generatedComponent();
        EldersQuorumAndReliefSocietyLessonSelectionFragment eldersQuorumAndReliefSocietyLessonSelectionFragment = (EldersQuorumAndReliefSocietyLessonSelectionFragment) this;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from the returned clone see a context wrapper tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A repeat attach must come from the activity the cached wrapper was built on, or
        // checkState throws with this message; the first attach passes because componentContext is
        // still null.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        EldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector eldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector = (EldersQuorumAndReliefSocietyLessonSelectionFragment_GeneratedInjector) generatedComponent();
        EldersQuorumAndReliefSocietyLessonSelectionFragment eldersQuorumAndReliefSocietyLessonSelectionFragment = (EldersQuorumAndReliefSocietyLessonSelectionFragment) this;
    }
}
