/*
 * Adds dependency-injection wiring to SearchMainFragment on top of ComposeFragment. On attach it
 * builds a component-aware wrapper around the host context and then injects once, through a
 * FragmentComponentManager created on first demand. getContext, onGetLayoutInflater and the
 * default ViewModel factory all hand out that component, so the wrapper has to exist before
 * inject() runs.
 */
package org.valnoria.ldssa.ux.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * Generated Hilt base class for {@link SearchMainFragment}.
 */
public abstract class Hilt_SearchMainFragment extends ComposeFragment implements GeneratedComponentManager {
  // Lazily initialized in generatedComponent()
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  /**
   * Set first inside inject() so that a second onAttach during the same attach leaves injection
   * alone.
   */
  public boolean injected = false;

  public Hilt_SearchMainFragment() {
    super();
  }

  @Override
  public final Context getContext() {
    // Returns null while no host context exists, unless the fix was disabled when the wrapper was
    // first made.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    // The superclass attaches first, so the wrapper is built from a real host context.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Passes when nothing has been wrapped yet, or when the new activity matches the wrapped one;
    // otherwise the check throws.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the component wrapper, so inflated views see this fragment's
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      SearchMainFragment_GeneratedInjector injector = (SearchMainFragment_GeneratedInjector) generatedComponent();
      // The injector declares no members; only the component and fragment types are checked.
      SearchMainFragment fragment = (SearchMainFragment) this;
      injector.getClass();
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // A second check under the lock keeps concurrent callers from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager.generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the delegate of Hilt's fragment factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
