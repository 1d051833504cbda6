/*
 * Connects a Compose fragment to Hilt. On attach it wraps the host context so lookups reach this
 * fragment's component, builds that component lazily, and runs the one-time injection step.
 * getContext, the layout inflater and the default ViewModel factory then hand out component-aware
 * objects.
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

public abstract class Hilt_DevAnnotationSettingsFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Wrapper around the host context, created once and then returned by getContext.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the Hilt flag at first initialization; when true, getContext keeps returning the
   * wrapper even if the base context is null.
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
   * Does nothing once the wrapper exists, so later attaches keep the first context.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Before attach, or after detach with the fix enabled, this returns null rather than a stale
   * wrapper.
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
      ((DevAnnotationSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @SuppressWarnings({"deprecation", "MissingSuperCall"})
  @Override
  public final void onAttach(Activity activity) {
    Hilt_DevAnnotationSettingsFragment.super.onAttach(activity);
    // Because componentContext is never replaced, reattaching to a different activity than the
    // wrapped one fails here.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DevAnnotationSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds Hilt's factory around the superclass default, so ViewModels of this fragment can
    // receive injected dependencies.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone inflates views with a component-aware context, so those views resolve the same
    // Hilt component as the fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
