/*
 * Base fragment that connects the PDF viewer fragment to Hilt. One FragmentComponentManager is
 * created lazily, and the host context is wrapped in a fragment-bound ContextWrapper. That wrapper
 * is built on the first attach, or on the first getContext call once a host context is present.
 * After that, getContext and the layout inflater hand out this same wrapper. View model lookups
 * made through the fragment use a factory that combines Hilt's factory with the fragment's default
 * one.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer;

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

public abstract class Hilt_PatriarchalBlessingPdfViewerFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Built at most once. The volatile field makes a non-null read also show the fully constructed
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Created from the host context once and shared by getContext, the attach methods and the
   * injection scope afterwards.
   */
  public ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is created. When true, getContext still returns
   * the wrapper once the host context has gone.
   */
  public boolean disableGetContextFix = false;

  /**
   * Lock used only while creating componentManager, kept separate from the fragment's own monitor.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Makes the component lookup in onAttach happen once per instance, whichever overload runs
   * first.
   */
  public boolean injected = false;

  @Override
  @SuppressWarnings("managedReference")
  public final Object generatedComponent() {
    // The outer null test avoids locking once the manager exists, and the inner one makes sure
    // that two racing threads build only one manager.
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
    // Returns null while there is no host context, unless the fix is disabled. The flag turns true
    // only alongside the wrapper, so the initialization below never runs without a context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper bound to this fragment, so inflated views do not get
    // the bare host context.
    return baseLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseLayoutInflater, this));
  }

  /**
   * Add Context to the injection scope for the Fragment until it is injected by Hilt.
   */
  public final void initializeComponentContext() {
    // Does nothing once the wrapper exists, so repeated calls from getContext and onAttach are
    // harmless.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Attaching again to a different activity than the one behind the existing wrapper fails with
    // this message. With no wrapper yet, the check passes.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // This cast throws ClassCastException when the component does not implement the injector
      // interface.
      PatriarchalBlessingPdfViewerFragment_GeneratedInjector injector = ((PatriarchalBlessingPdfViewerFragment_GeneratedInjector) this.generatedComponent());
      PatriarchalBlessingPdfViewerFragment patriarchalBlessingPdfViewerFragment = (PatriarchalBlessingPdfViewerFragment) this;
    }
  }

  @Override
  public final void onAttach(Context context) {
    // This overload skips the same-activity check that the Activity overload performs.
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      PatriarchalBlessingPdfViewerFragment_GeneratedInjector injector = ((PatriarchalBlessingPdfViewerFragment_GeneratedInjector) this.generatedComponent());
      PatriarchalBlessingPdfViewerFragment patriarchalBlessingPdfViewerFragment = (PatriarchalBlessingPdfViewerFragment) this;
    }
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The returned factory combines Hilt's factory with the fragment's default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
