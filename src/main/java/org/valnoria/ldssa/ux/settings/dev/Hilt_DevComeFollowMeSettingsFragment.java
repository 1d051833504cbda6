/*
 * Connects a Compose fragment to Hilt. Attaching wraps the host context for component lookups,
 * generatedComponent builds the component on first use, and injection runs once. Afterwards,
 * getContext, the layout inflater and the default ViewModel factory all return objects tied to
 * that component.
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

public abstract class Hilt_DevComeFollowMeSettingsFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Wrapper of the host context made by initializeComponentContext; null until the first attach or
   * getContext call.
   */
  public ContextWrapper componentContext;

  /**
   * Set from the Hilt flag; when true, getContext keeps returning the wrapper after the base
   * context is gone.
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
   * Idempotent: once the wrapper exists, later calls leave it and the flag untouched.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null when the base context is null and the fix is not disabled, so callers never see a
   * wrapper for a detached fragment.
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
      ((DevComeFollowMeSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @SuppressWarnings({"deprecation", "MissingSuperCall"})
  @Override
  public final void onAttach(Activity activity) {
    Hilt_DevComeFollowMeSettingsFragment.super.onAttach(activity);
    // Attaching to an activity other than the one already wrapped fails here, because the wrapper
    // is kept for good.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DevComeFollowMeSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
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
    // The cloned inflater carries the component-aware wrapper, so inflated views resolve the same
    // component as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
