/*
 * Supplies attachment and injection support for ContentDirectoryFragment. On attach it wraps the
 * host context once, runs the injection step a single time, and hands that wrapper out from
 * getContext. The component manager is created lazily under a lock and then shared by
 * generatedComponent. The layout inflater goes through FragmentComponentManager, and the default
 * ViewModel factory goes through DefaultViewModelFactories.
 */
package org.valnoria.ldssa.ux.content;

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



import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_ContentDirectoryFragment extends ComposeFragment implements
    GeneratedComponentManager {
  /**
   * Holds the wrapper built by initializeComponentContext and is never cleared here, so getContext
   * can still return it after detach when the fix is disabled.
   */
  public ContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  /**
   * Declared volatile so the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Context getContext() {
    // While detached this returns null, unless disableGetContextFix was read as true at the first
    // wrap; in that case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);

    // A retained fragment must not be attached to a different activity.
    Preconditions.checkState(componentContext == null
        || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The injected flag keeps the injection step to one run even if both onAttach overloads run
    // for the same attach. The interface has no methods, so the step only casts the component,
    // which throws ClassCastException if the component lacks that interface.
    if (!injected) {
      injected = true;
      ((ContentDirectoryFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);

    // Make sure the ContextWrapper is set.
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((ContentDirectoryFragment_GeneratedInjector) this.generatedComponent()).getClass();
    }
  }

  // Lazily wraps the attached context so that Hilt's custom inflater is available.
  public final void initializeComponentContext() {
    // The context is wrapped only once, and the fix flag is read at that same moment from the
    // unwrapped context, so later context changes update neither field.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // The lock is taken only while no manager exists, and the second check stops two threads
      // from each building one.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto a wrapper built from the inflater itself, so views inflated by this
    // fragment get a context wrapped by FragmentComponentManager.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
