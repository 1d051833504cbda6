/*
 * Base fragment that connects a Compose screen fragment to Hilt. It lazily creates one
 * FragmentComponentManager and wraps the host context in a ContextWrapper bound to this fragment.
 * That wrapper is built on the first attach, or on the first getContext call once a host context
 * exists, and is reused after that. The wrapper is what getContext returns and what the layout
 * inflater uses. View model requests go through a factory that combines Hilt's factory with the
 * fragment's default one.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist;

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

public abstract class Hilt_PatriarchalBlessingListFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Created at most once by generatedComponent. It is volatile so that a thread which sees it
   * non-null also sees the fully built manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Built once from the host context and then reused, so every later getContext and attach hands
   * out the same wrapper.
   */
  public ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext keeps returning
   * the wrapper even after the host context is gone.
   */
  public boolean disableGetContextFix = false;

  /**
   * Guards only the creation of componentManager. A dedicated object keeps this lock apart from
   * the fragment's own monitor.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set on the first onAttach of either overload, so the component lookup there runs once per
   * fragment instance.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("managedReference")
  public final Object generatedComponent() {
    // Double-checked: the unlocked test lets every later call skip the lock, and the second test
    // stops two threads that both saw null from each building a manager.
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
    // With no host context and the fix not disabled, this returns null instead of a wrapper around
    // nothing. The flag can only be true after the wrapper was built, so the initialization below
    // always sees a context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the returned inflater see a context wrapper bound to this fragment
    // rather than the plain host context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * Add Context to the injection scope for the Fragment until it is injected by Hilt.
   */
  public final void initializeComponentContext() {
    // Only the first call with a missing wrapper does any work; later calls, including those from
    // getContext, change nothing.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails with the given message when the fragment is attached again to a different activity
    // than the one the existing wrapper was built on. A first attach, with no wrapper yet, always
    // passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // The cast throws ClassCastException if the component does not implement the injector
    // interface.
    if (!injected) {
      injected = true;
      PatriarchalBlessingListFragment_GeneratedInjector injector = ((PatriarchalBlessingListFragment_GeneratedInjector) this.generatedComponent());
      PatriarchalBlessingListFragment patriarchalBlessingListFragment = (PatriarchalBlessingListFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Unlike the Activity overload, this path does not check that a re-attach uses the same
    // activity.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PatriarchalBlessingListFragment_GeneratedInjector injector = ((PatriarchalBlessingListFragment_GeneratedInjector) this.generatedComponent());
      PatriarchalBlessingListFragment patriarchalBlessingListFragment = (PatriarchalBlessingListFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Combines Hilt's factory with the fragment's own default factory for view models requested
    // through this fragment.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
