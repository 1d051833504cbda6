/*
 * Connects a fragment to Hilt. It lazily creates one FragmentComponentManager, hands out a
 * ContextWrapper and layout inflater bound to this fragment, and wraps the default view model
 * factory through DefaultViewModelFactories. On attach it looks up the fragment's injector. Attach
 * must come first: onAttach builds the wrapper that getContext returns, and the injected flag
 * limits the lookup to one run per instance.
 */
package org.valnoria.ldssa.ux.content.item.musicxml;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import android.content.ContextWrapper;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;



public abstract class Hilt_ContentItemMusicXmlFragment extends Fragment implements GeneratedComponentManager {
   public ContextWrapper componentContext;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a manager fully published
    * by another thread.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix;
   public boolean injected = false;

   /**
    * Double-checked locking: the first caller creates the manager under componentManagerLock. The
    * second null check inside the lock stops two threads that both saw null from creating two
    * managers.
    */
   public final Object generatedComponent() {
      if (this.componentManager == null) {
         synchronized(this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   public final Context getContext() {
      // While detached this returns null, unless disableGetContextFix was set at first
      // initialization. With that flag set, the wrapper built earlier is returned even after the
      // host context is gone.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$30();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The body runs only the first time, so the wrapper and the flag both come from the first
    * attached host context; later calls do nothing.
    */
   public final void initializeComponentContext$30() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void onAttach(Context context) {
      // super.onAttach runs first so that super.getContext() is set before the wrapper is built
      // from it.
      super.onAttach(context);
      this.initializeComponentContext$30();
      // injected is set before the lookup, so even if both onAttach overloads run for one attach,
      // the component is fetched only once.
      if (!this.injected) {
         this.injected = true;
         ContentItemMusicXmlFragment_GeneratedInjector injector = (ContentItemMusicXmlFragment_GeneratedInjector)this.generatedComponent();
         // Nothing to inject; only requires the component to be present.
         injector.getClass();
      }

   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // An existing wrapper whose activity is a different instance means the fragment was attached
      // earlier to another activity. That case yields false, and Preconditions.checkState then
      // throws with the message below.
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$30();
      if (!this.injected) {
         this.injected = true;
         ContentItemMusicXmlFragment_GeneratedInjector injector = (ContentItemMusicXmlFragment_GeneratedInjector)this.generatedComponent();
         // Nothing to inject; only requires the component to be present.
         injector.getClass();
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Clones the inflater around a wrapper bound to this fragment, so views inflated for it
      // resolve the fragment's component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
