/*
 * Hilt base for the language-install progress dialog. It lazily builds a fragment component
 * manager, wraps the host context on the first attach, and serves that wrapper from getContext and
 * the layout inflater so views and code resolve the component. Both onAttach overloads share one
 * injected flag, so injection runs once per instance. The activity overload first verifies that
 * any earlier wrapper belongs to the same activity, since one cached wrapper cannot serve two
 * hosts.
 */
package org.valnoria.ldssa.ux.language.installprogress;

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

public abstract class Hilt_LanguageInstallProgressDialogFragment extends AppCompatDialogFragment implements GeneratedComponentManager {
    /**
     * Created once by initializeComponentContext and never replaced, so it keeps pointing at the
     * first host.
     */
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    /**
     * Cached from the first context seen; when true, getContext keeps returning the wrapper after
     * detach.
     */
    public boolean disableGetContextFix;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from building
            // two managers.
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
        // Detached fragment with the guard enabled: report no context, as the default Fragment
        // does.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory so view models are created through the Hilt factory for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // The base attach runs first so super.getContext is set before the wrapper is built from
        // it.
        super.onAttach(context);
        initializeComponentContext();
        // The base onAttach(Context) can call the Activity overload, which may already have
        // injected, so this flag stops a second injection.
        if (this.injected) {
            return;
        }
        this.injected = true;
        LanguageInstallProgressDialogFragment_GeneratedInjector languageInstallProgressDialogFragment_GeneratedInjector = (LanguageInstallProgressDialogFragment_GeneratedInjector) generatedComponent();
        LanguageInstallProgressDialogFragment languageInstallProgressDialogFragment = (LanguageInstallProgressDialogFragment) this;
        languageInstallProgressDialogFragment_GeneratedInjector.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The wrapper is built around the inflater's own context, so inflated views resolve the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        boolean sameActivity = true;
        super.onAttach(activity);
        ContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // A mismatch means the instance outlived its old activity and was attached to a new one;
        // that case is reported through checkState.
        if (viewComponentManager$FragmentContextWrapper != null && FragmentComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) != activity) {
            sameActivity = false;
        }
        _Logs.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        LanguageInstallProgressDialogFragment_GeneratedInjector languageInstallProgressDialogFragment_GeneratedInjector = (LanguageInstallProgressDialogFragment_GeneratedInjector) generatedComponent();
        LanguageInstallProgressDialogFragment languageInstallProgressDialogFragment = (LanguageInstallProgressDialogFragment) this;
        languageInstallProgressDialogFragment_GeneratedInjector.getClass();
    }
}
