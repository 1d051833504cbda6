/*
 * Base class for the catalog browser's catalog fragment that ties it to Hilt's fragment component.
 * A context wrapper built from the host context on first attach replaces the plain context in
 * getContext and in the layout inflater. The default view model factory is routed through Hilt.
 * The component manager is created on demand under a lock, and the onAttach overloads look up the
 * component at most once between them.
 */
package org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog;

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

public abstract class Hilt_CatalogBrowserComposeCatalogFragment extends ComposeFragment implements GeneratedComponentManager {
  public ContextWrapper componentContext;
  /**
   * Volatile, so a manager set inside the lock is visible to threads that check it without the
   * lock.
   */
  public volatile FragmentComponentManager componentManager;
  public boolean disableGetContextFix = false;
  /**
   * Final, so every thread locks the same object when creating componentManager.
   */
  public final Object componentManagerLock = new Object();
  /**
   * Shared by both onAttach overloads, so the component lookup runs once per fragment instance.
   */
  public boolean injected = false;

  public final Object generatedComponent() {
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized (lock) {
        // Rechecked inside the lock because two threads can both pass the outer check; only the
        // first may create the manager.
        if (this.componentManager == null) {
          this.componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    // The wrapper is kept after its first build, so a later attach reuses it instead of wrapping
    // the new context.
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      // Takes the flag from the same host context that the wrapper wraps.
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Context getContext() {
    // Returns null while there is no host, unless the flag is set; in that case the wrapper from
    // the last attach is returned.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  public final void onAttach(Context context) {
    // The platform attach runs first, so super.getContext() already has the host when the wrapper
    // is built.
    super.onAttach(context);
    this.initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeCatalogFragment_GeneratedInjector injector = (CatalogBrowserComposeCatalogFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeCatalogFragment fragment = (CatalogBrowserComposeCatalogFragment)this;
      injector.getClass();
    }

  }

  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation for this fragment goes through a clone whose context is the component wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentContext = this.componentContext;
    // The check passes on the first attach, when no wrapper exists. After that it fails if the
    // kept wrapper belongs to a different activity than the one now attaching.
    Preconditions.checkState(currentContext == null || FragmentComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    // Guards against running the lookup again when the Context overload has already done it for
    // this attach.
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeCatalogFragment_GeneratedInjector injector = (CatalogBrowserComposeCatalogFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeCatalogFragment fragment = (CatalogBrowserComposeCatalogFragment)this;
      injector.getClass();
    }

  }
}
