/*
 * Connects a Compose fragment to Hilt. It wraps the fragment's context once, creates the fragment
 * component lazily on first request, and marks the fragment injected the first time it attaches.
 * getContext, both onAttach overloads and onGetLayoutInflater all use that same wrapped context.
 * The default ViewModel factory is routed through Hilt's fragment factory.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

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

public abstract class Hilt_CustomCollectionsFragment extends ComposeFragment implements GeneratedComponentManager {
   /**
    * Set by initializeComponentContext$29 only while still null, so later calls keep the first
    * wrapper.
    */
   public ContextWrapper componentContext;
   /**
    * volatile so that the double-checked creation in generatedComponent makes a fully built
    * manager visible to other threads.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   /**
    * Read from Hilt's flags when the context is first wrapped. When true, getContext returns the
    * wrapper even after the base context has become null.
    */
   public boolean disableGetContextFix = false;
   /**
    * Ensures the component lookup runs only once, even though both onAttach overloads may run.
    */
   public boolean injected = false;

   public final void initializeComponentContext$29() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the first read skips the lock once a manager exists, and the
      // second read inside the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // When the base context is gone and the fix is enabled, this returns null rather than the
      // old wrapper. Otherwise it makes sure the wrapper exists and returns it.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$29();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$29();
      if (!this.injected) {
         this.injected = true;
         // Resolves the Hilt component for this fragment
         CustomCollectionsFragment_GeneratedInjector injector = (CustomCollectionsFragment_GeneratedInjector)this.generatedComponent();
         CustomCollectionsFragment fragment = (CustomCollectionsFragment)this;
         injector.getClass();
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      // A null wrapper means this is the first attach. Otherwise the wrapper's activity must be
      // the one now attaching, or the precondition below throws.
      boolean sameActivity = context == null || FragmentComponentManager.findActivity(context) == activity;

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$29();
      if (!this.injected) {
         this.injected = true;
         CustomCollectionsFragment_GeneratedInjector injector = (CustomCollectionsFragment_GeneratedInjector)this.generatedComponent();
         CustomCollectionsFragment fragment = (CustomCollectionsFragment)this;
         injector.getClass();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater's context is wrapped for this fragment too, so views it inflates get the same
      // component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
