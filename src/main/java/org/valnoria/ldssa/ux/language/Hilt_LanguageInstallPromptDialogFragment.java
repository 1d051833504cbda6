/*
 * Base for the language-install prompt dialog that ties it to a Hilt fragment component. The
 * component manager is built lazily on first use, and the first attach builds a wrapped context.
 * getContext and the layout inflater then hand out that wrapper, so lookups from views and code
 * reach the component. Either onAttach overload runs injection, guarded so it happens once per
 * instance, and the activity overload also checks that the fragment is not re-attached to a
 * different activity.
 */
package org.valnoria.ldssa.ux.language;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import coil.util._Logs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.grpc.Grpc;

import kotlin.ResultKt;

public abstract class Hilt_LanguageInstallPromptDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    /**
     * Set on the first attach; later attach calls on either overload skip injection.
     */
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        // Unlocked check first, then a re-check under the lock, so concurrent first calls create
        // only one manager.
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
        // While detached, callers get null, unless the flag cached in initializeComponentContext
        // disables this guard, in which case the earlier wrapper is returned.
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
        // Runs once: later calls keep the first wrapper and flag, even after re-attach.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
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
        // The cast fails with ClassCastException if the component does not implement the injector
        // interface.
        LanguageInstallPromptDialogFragment_GeneratedInjector languageInstallPromptDialogFragment_GeneratedInjector = (LanguageInstallPromptDialogFragment_GeneratedInjector) generatedComponent();
        LanguageInstallPromptDialogFragment languageInstallPromptDialogFragment = (LanguageInstallPromptDialogFragment) this;
        languageInstallPromptDialogFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes views inflated by this fragment see the component context
        // instead of the bare host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // Only a previously built wrapper is compared; on first attach it is null, so the check
        // passes.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        _Logs.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LanguageInstallPromptDialogFragment_GeneratedInjector languageInstallPromptDialogFragment_GeneratedInjector = (LanguageInstallPromptDialogFragment_GeneratedInjector) generatedComponent();
        LanguageInstallPromptDialogFragment languageInstallPromptDialogFragment = (LanguageInstallPromptDialogFragment) this;
        languageInstallPromptDialogFragment_GeneratedInjector.getClass();
    }
}
