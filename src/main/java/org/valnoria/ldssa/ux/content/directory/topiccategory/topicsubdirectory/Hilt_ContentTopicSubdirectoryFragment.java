/*
 * Ties the fragment to a lazily created Hilt fragment component. It wraps the fragment's context
 * and layout inflater so lookups reach that component, and it supplies a Hilt-aware view model
 * factory. Whichever onAttach overload runs first builds the wrapped context and requests the
 * component once.
 */
package org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory;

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

public abstract class Hilt_ContentTopicSubdirectoryFragment extends ComposeFragment implements GeneratedComponentManager
 {
  public ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. While it is false, getContext returns
   * null once the fragment has no host context.
   */
  public boolean disableGetContextFix = false;

  /**
   * Volatile so that the unsynchronized null check in generatedComponent sees a manager fully
   * built by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the component is requested, so a second onAttach call does not inject again.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check avoids taking the lock after the first call, and the
    // inner check stops two threads from both creating a manager.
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
    // When the host context is null and the flag is false, this returns null. With the flag true
    // it falls through and returns the cached wrapper instead.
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
      // The entry point declares no members to inject.
      ContentTopicSubdirectoryFragment_GeneratedInjector injector = (ContentTopicSubdirectoryFragment_GeneratedInjector) generatedComponent();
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
    // Attaching again after the wrapper exists is allowed only if the wrapper belongs to the same
    // activity; otherwise checkState throws.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // The entry point declares no members to inject.
      ContentTopicSubdirectoryFragment_GeneratedInjector injector = (ContentTopicSubdirectoryFragment_GeneratedInjector) generatedComponent();
    }
  }
}
