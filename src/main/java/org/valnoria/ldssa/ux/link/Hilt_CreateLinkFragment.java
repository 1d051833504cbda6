/*
 * Gives the link creation fragment a wrapped context, a lazily built dependency component and four
 * injected helpers: a catalog repository, a paragraph utility, a JSON instance and a URI utility.
 * Either onAttach overload lets the base fragment attach, builds the wrapped context once and then
 * calls inject, which fills the four fields of CreateLinkFragment at most once per instance.
 * getContext and onGetLayoutInflater return contexts wrapped around the component. The component
 * itself comes from a FragmentComponentManager created on first use under a lock.
 */
package org.valnoria.ldssa.ux.link;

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

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;
import org.valnoria.ldssa.ui.compose.ComposeFragment;
import org.valnoria.ldssa.util.ContentParagraphUtil;
import org.valnoria.ldssa.util.UriUtil;

public abstract class Hilt_CreateLinkFragment extends ComposeFragment implements GeneratedComponentManager<Object> {
    /**
     * Taken from FragmentGetContextFix when the wrapper is first built; while it is false,
     * getContext returns null whenever the base context is null.
     */
    public boolean disableGetContextFix;
    /**
     * Guards inject, so the four fields are assigned once even though both attach overloads call
     * it.
     */
    public boolean injected;
    public ContextWrapper componentContext = null;
    /**
     * Volatile because generatedComponent reads it without the lock before deciding whether to
     * synchronize.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;

    public Hilt_CreateLinkFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    public final Object generatedComponent() {
        // The double check lets only the first callers lock, and under a race a single manager is
        // stored.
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
        // Before attach the base context is null, so this returns null unless the flag is set;
        // otherwise it returns the single wrapper, building it if needed.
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
        // The first call fixes both the wrapper and the flag; later calls change neither.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Sets injected before any provider runs, so the body runs at most once; if a provider throws,
     * a later call does not try again and the remaining fields stay unset.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            CreateLinkFragment_GeneratedInjector createLinkFragment_GeneratedInjector = (CreateLinkFragment_GeneratedInjector) generatedComponent();
            CreateLinkFragment createLinkFragment = (CreateLinkFragment) this;
            // The same component object is cast twice: first to the injector interface, then to
            // DaggerApp_HiltComponents_SingletonC$FragmentCImpl to reach singletonCImpl, which
            // holds the providers.
            DaggerApp_HiltComponents_SingletonC$SingletonCImpl daggerApp_HiltComponents_SingletonC$SingletonCImpl = ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) createLinkFragment_GeneratedInjector).singletonCImpl;
            // Each provider returns Object, hence the cast on each of the four assignments.
            createLinkFragment.catalogRepository = (CatalogRepository) daggerApp_HiltComponents_SingletonC$SingletonCImpl.provideCatalogRepositoryProvider.get();
            createLinkFragment.contentParagraphUtil = (ContentParagraphUtil) daggerApp_HiltComponents_SingletonC$SingletonCImpl.contentParagraphUtilProvider.get();
            createLinkFragment.json = (Json) daggerApp_HiltComponents_SingletonC$SingletonCImpl.provideJsonProvider.get();
            createLinkFragment.uriUtil = (UriUtil) daggerApp_HiltComponents_SingletonC$SingletonCImpl.uriUtilProvider.get();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Must follow initializeComponentContext, so the component manager is created on a
        // fragment that already has its wrapped context.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get a context wrapped around the parent inflater's
        // context, so they resolve through the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet, and afterwards only if the
        // wrapper leads to the activity now attaching; otherwise checkState fails with the
        // message.
        Preconditions.checkState(viewComponentManager$FragmentContextWrapper == null || FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
