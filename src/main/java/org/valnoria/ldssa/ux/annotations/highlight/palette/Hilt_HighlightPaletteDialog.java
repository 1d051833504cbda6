/*
 * Provides a dialog fragment base that supplies its subclass with an AnnotationRepository from the
 * app-wide component. generatedComponent lazily builds one FragmentComponentManager. Either
 * onAttach overload builds the context wrapper that getContext and onGetLayoutInflater return, and
 * then, on the first attach only, casts the component to the app's fragment component and copies
 * the repository into the dialog's field. The injected flag keeps the repository from being
 * replaced on a later attach.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC;
import org.valnoria.ldssa.model.repository.AnnotationRepository;

public abstract class Hilt_HighlightPaletteDialog extends AppCompatDialogFragment implements GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean disableGetContextFix;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: once the manager exists the lock is
        // skipped, and the inner check stops two threads from each creating one.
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
        // With no base context, which is the case while detached, null is returned unless the flag
        // turns this check off. The flag stays false until the wrapper is first built.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Both overloads share this flag and the field is written only here, so the repository is
        // set once per instance and stays null until the first attach.
        if (!injected) {
            injected = true;
            HighlightPaletteDialog_GeneratedInjector injector = (HighlightPaletteDialog_GeneratedInjector) this.generatedComponent();
            HighlightPaletteDialog dialog = (HighlightPaletteDialog) this;
            // The repository is requested from the provider and stored on the dialog.
            AnnotationRepository repository = (AnnotationRepository) ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.annotationRepositoryProvider
                    .get();
            dialog.annotationRepository = repository;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapper bound to this fragment gives views inflated for the
        // dialog that wrapper as their context instead of the plain base one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Deprecated
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Fails with the given message when a wrapper already exists and belongs to a different
        // activity than the one now attaching, because the wrapper is never rebuilt.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        if (!injected) {
            injected = true;
            HighlightPaletteDialog_GeneratedInjector injector = (HighlightPaletteDialog_GeneratedInjector) this.generatedComponent();
            HighlightPaletteDialog dialog = (HighlightPaletteDialog) this;
            // The repository is requested from the provider and stored on the dialog.
            AnnotationRepository repository = (AnnotationRepository) ((DaggerApp_HiltComponents_SingletonC.FragmentCImpl) injector).singletonCImpl.annotationRepositoryProvider
                    .get();
            dialog.annotationRepository = repository;
        }
    }
}
