/*
 * Ties the content fragment to a lazily created Hilt fragment component. It wraps the fragment's
 * context and layout inflater so lookups reach that component, and it supplies a Hilt-aware view
 * model factory. On first attach, through either onAttach overload, it builds the wrapped context
 * and pulls a MediaManager from the singleton component's provider.
 */
package org.valnoria.ldssa.ux.content.item;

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



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_ContentFragment extends ComposeFragment implements GeneratedComponentManager
 {
  public ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is first built. It decides whether getContext may
   * return the cached wrapper after the host context is gone.
   */
  public boolean disableGetContextFix = false;

  /**
   * Volatile so that the unlocked null check in generatedComponent never sees a half-built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once a manager exists. The second check, inside the lock,
    // keeps two racing threads from each creating one.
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
    // With no host context and the flag false, the result is null. If the flag is true, the
    // previously built wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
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
    if (!injected) {
      injected = true;
      ContentFragment_GeneratedInjector injector = (ContentFragment_GeneratedInjector) generatedComponent();
      // The component is the fragment component implementation, whose singletonCImpl field exposes
      // the provider used here.
      MediaManager mediaManager = (MediaManager) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.mediaManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper that already exists must resolve to this same activity; a different one makes
    // checkState throw.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ContentFragment_GeneratedInjector injector = (ContentFragment_GeneratedInjector) generatedComponent();
      MediaManager mediaManager = (MediaManager) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.mediaManagerProvider.get();
    }
  }
}
