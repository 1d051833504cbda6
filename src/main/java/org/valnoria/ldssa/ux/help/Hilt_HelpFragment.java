/*
 * Hilt base for HelpFragment, built on ComposeFragment. It lazily creates one
 * FragmentComponentManager, hands out a ContextWrapper and layout inflater bound to this fragment,
 * and wraps the default view model factory. On the first attach it looks up
 * HelpFragment_GeneratedInjector. The wrapper is built only after super.onAttach, so getContext
 * returns null until the fragment is attached.
 */
package org.valnoria.ldssa.ux.help;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import coil.util._Logs;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;

import io.grpc.Grpc;

import kotlin.ResultKt;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

public abstract class Hilt_HelpFragment extends ComposeFragment implements GeneratedComponentManager {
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
    * Double-checked locking under componentManagerLock keeps a single manager even if two threads
    * both see null first.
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
      // While detached this returns null unless disableGetContextFix was set at first
      // initialization; otherwise the earlier wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$40();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first call does work, so the wrapper and the flag come from the first attached host
    * context.
    */
   public final void initializeComponentContext$40() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$40();
      // injected is set before the lookup, so the component is fetched once even if both onAttach
      // overloads run.
      if (!this.injected) {
         this.injected = true;
         HelpFragment_GeneratedInjector injector = (HelpFragment_GeneratedInjector)this.generatedComponent();
         // Nothing to inject; only requires the component to be present.
         injector.getClass();
      }

   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // True when no wrapper exists or when its activity is the same instance. Reattachment to
      // another activity yields false, which is passed with the message to _Logs.checkState.
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      _Logs.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$40();
      if (!this.injected) {
         this.injected = true;
         HelpFragment_GeneratedInjector injector = (HelpFragment_GeneratedInjector)this.generatedComponent();
         // Nothing to inject; only requires the component to be present.
         injector.getClass();
      }

   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper bound to this fragment, so inflated views reach its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
