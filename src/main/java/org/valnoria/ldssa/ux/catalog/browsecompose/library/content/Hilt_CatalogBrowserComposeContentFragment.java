package org.valnoria.ldssa.ux.catalog.browsecompose.library.content;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider$Factory;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.ktor.http.ContentTypesKt;
import io.ktor.websocket.Frame;

import kotlin.text.RegexKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * Hilt base for the fragment. It owns the component manager and a wrapped context, and injects
 * once on attach.
 */
public abstract class Hilt_CatalogBrowserComposeContentFragment extends ComposeFragment implements GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper componentContext;
  public volatile ViewComponentManager componentManager;
  public boolean disableGetContextFix = false;
  public final Object componentManagerLock = new Object();
  public boolean injected = false;

  /**
   * Double-checked lock. componentManager is volatile, so at most one manager is built even when
   * threads race.
   */
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      Object lock = this.componentManagerLock;
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new ViewComponentManager(this);
        }
      }
    }

    return this.componentManager.generatedComponent();
  }

  /**
   * Only the first call builds the wrapper. The fix flag is read at that moment and never updated.
   */
  public final void initializeComponentContext() {
    if (this.componentContext == null) {
      Context parentContext = super.getContext();
      this.componentContext = new ViewComponentManager$FragmentContextWrapper(parentContext, this);
      this.disableGetContextFix = Frame.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final Context getContext() {
    // With no host context and the fix enabled, this returns null, as a detached fragment would,
    // instead of a wrapper.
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
    // Both onAttach overloads can run for one attach, and this flag keeps injection to a single
    // time.
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeContentFragment_GeneratedInjector injector = (CatalogBrowserComposeContentFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeContentFragment fragment = (CatalogBrowserComposeContentFragment)this;
      injector.getClass();
    }

  }

  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    return RegexKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The inflater is cloned so that views inflated here see the Hilt wrapper context.
   */
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  public final void onAttach(Activity activity) {
    // Sets mCalled directly instead of calling super, which satisfies the fragment's super-call
    // check.
    this.mCalled = true;
    ViewComponentManager$FragmentContextWrapper currentContext = this.componentContext;
    // Fails when an earlier wrapper belongs to another activity, which is what a retained fragment
    // reattached elsewhere would hit.
    ContentTypesKt.checkState(currentContext == null || ViewComponentManager.findActivity(currentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    if (!this.injected) {
      this.injected = true;
      CatalogBrowserComposeContentFragment_GeneratedInjector injector = (CatalogBrowserComposeContentFragment_GeneratedInjector)this.generatedComponent();
      CatalogBrowserComposeContentFragment fragment = (CatalogBrowserComposeContentFragment)this;
      injector.getClass();
    }

  }
}
