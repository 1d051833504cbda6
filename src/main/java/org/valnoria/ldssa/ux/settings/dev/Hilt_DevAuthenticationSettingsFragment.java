/*
 * Connects a Compose fragment to Hilt. Attaching wraps the host context, the component is built on
 * first request, and a one-time injection step runs. After that, getContext, the layout inflater
 * and the default ViewModel factory all expose component-aware objects.
 */
package org.valnoria.ldssa.ux.settings.dev;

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

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_DevAuthenticationSettingsFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Component-aware wrapper of the host context, built once and then reused by getContext.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from the Hilt flag at first initialization; when true, getContext returns the wrapper
   * even with a null base context.
   */
  public boolean disableGetContextFix = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Makes injection happen once even if both onAttach overloads run, as when androidx Fragment
   * forwards onAttach(Context) to onAttach(Activity).
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Later calls do nothing, so the first wrapped context stays for the fragment's lifetime.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null when the fragment has no base context and the fix is enabled, instead of handing
   * out the old wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The injector has no members to inject into this fragment
      ((DevAuthenticationSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @SuppressWarnings("deprecation")
  @Override
  public final void onAttach(Activity activity) {
    Hilt_DevAuthenticationSettingsFragment.super.onAttach(activity);
    // The wrapper is never replaced, so attaching to another activity than the one it wraps fails
    // this check.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DevAuthenticationSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass default, so ViewModels of this fragment can receive
    // injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with the wrapper makes inflated views resolve the same component as this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
