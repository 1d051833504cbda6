/*
 * Gives NewContentFragment its Hilt wiring. A single FragmentComponentManager is created on
 * demand, the host context is wrapped so getContext and inflated views carry the fragment's
 * component, and ViewModels come from Hilt's factory. On attach the base class attaches first,
 * then the wrapper is built from that context, then the component is resolved just once.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent;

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

public abstract class Hilt_NewContentFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Volatile so the lock-free null check in generatedComponent never sees a half-built manager;
   * assigned at most once.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Taken from the host context alongside the wrapper; when set, getContext skips its null return
   * and hands back the stored wrapper.
   */
  public boolean disableGetContextFix = false;

  public ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads may run for one attach, and this flag keeps the component cast to the
   * first.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first check avoids locking once the manager exists; the second, under the lock, keeps
    // concurrent callers from building two.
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
    // No base context means the fragment is detached, so null is returned unless the flag says
    // otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs its body only while no wrapper exists, so the first host context and flag value stick.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NewContentFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater's context is the component wrapper, so inflated views can reach the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NewContentFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
