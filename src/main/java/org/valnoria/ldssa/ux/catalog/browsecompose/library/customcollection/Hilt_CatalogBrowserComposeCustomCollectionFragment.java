/*
 * Gives the custom collection fragment its Hilt wiring. generatedComponent builds one
 * FragmentComponentManager on first use. initializeComponentContext wraps the host context once,
 * so getContext, and inflaters cloned in onGetLayoutInflater, resolve dependencies through the
 * fragment component. Either onAttach overload wraps the context before injecting, and the
 * injected flag keeps injection to a single pass; the default ViewModel factory goes through
 * DefaultViewModelFactories.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection;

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

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_CatalogBrowserComposeCustomCollectionFragment extends ComposeFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  /**
   * Read without the lock in generatedComponent, so volatile is needed for a manager built on
   * another thread to be seen fully.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Captured from the host context when the wrapper is made; getContext reads it to decide whether
   * to return null.
   */
  public boolean disableGetContextFix = false;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  public final Object generatedComponent() {
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      // Re-checking under the lock keeps two threads that both saw null from creating separate
      // managers.
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Context getContext() {
    // An unattached fragment reports null as usual; only with the fix disabled is the wrapper
    // returned when there is no host context.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  public final void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector injector = (CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeCustomCollectionFragment fragment = (CatalogBrowserComposeCustomCollectionFragment)this;
      injector.getClass();
    }

  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated through it see the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = this.componentContext;
    // Passes when no wrapper exists yet or the wrapper belongs to this same activity; otherwise
    // throws IllegalStateException with the message shown.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector injector = (CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeCustomCollectionFragment fragment = (CatalogBrowserComposeCustomCollectionFragment)this;
      injector.getClass();
    }

  }
}
