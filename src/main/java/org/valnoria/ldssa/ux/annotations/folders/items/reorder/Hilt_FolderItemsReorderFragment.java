package org.valnoria.ldssa.ux.annotations.folders.items.reorder;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.http.ContentTypesKt;
import io.ktor.websocket.Frame;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * Base of FolderItemsReorderFragment. It routes context and inflater through a component context
 * wrapper and casts the component once per instance.
 */
public abstract class Hilt_FolderItemsReorderFragment extends ComposeFragment implements GeneratedComponentManager {
    public ViewComponentManager$FragmentContextWrapper componentContext;
    public volatile ViewComponentManager componentManager;
    public boolean disableGetContextFix = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        // super.onAttach comes first so that super.getContext() is already set when the wrapper is
        // built from it.
        super.onAttach(context);
        initializeComponentContext();
        // A second attach of the same instance skips the component cast.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FolderItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        FolderItemsReorderFragment fragment = (FolderItemsReorderFragment) this;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids the lock once the manager exists. The volatile field means a
        // thread outside the lock sees only a fully built manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                try {
                    if (this.componentManager == null) {
                        this.componentManager = new ViewComponentManager(this);
                    }
                } finally {
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this gives null rather than a wrapper around a null base. The flag is
        // still false until initializeComponentContext has run.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
        return RegexKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (this.componentContext == null) {
            // This is built only once, and later attaches reuse it. That is why onAttach(Activity)
            // refuses a different activity.
            this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
            this.disableGetContextFix = Frame.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the wrapper, not the bare base, as their context.
        return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        // The lifecycle call is marked as handled without calling super.onAttach(Activity).
        this.mCalled = true;
        ViewComponentManager$FragmentContextWrapper viewComponentManager$FragmentContextWrapper = this.componentContext;
        // This passes on first attach, because the wrapper is still null.
        ContentTypesKt.checkState(viewComponentManager$FragmentContextWrapper == null || ViewComponentManager.findActivity(viewComponentManager$FragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((FolderItemsReorderFragment_GeneratedInjector) generatedComponent()).getClass();
        FolderItemsReorderFragment fragment = (FolderItemsReorderFragment) this;
    }
}
