/*
 * Hilt base for ContentItemWebFragment. It keeps one lazily built component manager and a
 * ContextWrapper bound to this fragment, and fills the subclass's fields from singleton-scoped
 * providers when the fragment first attaches. Each onAttach overload calls super first, builds the
 * wrapper from the host context, then calls inject, whose injected flag limits field filling to
 * one run per instance. getContext and the layout inflater both hand out wrappers bound to this
 * fragment.
 */
package org.valnoria.ldssa.ux.content.item.web;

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



import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$SingletonCImpl;
import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.ui.web.ContentJsInvoker;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.util.ShareUtil;
import org.valnoria.ldssa.util.annotations.HighlightUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;

public abstract class Hilt_ContentItemWebFragment extends Fragment implements GeneratedComponentManager {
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
    * Double-checked locking under componentManagerLock guarantees a single manager even when two
    * threads both see null at first.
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
      // Returns null once detached unless disableGetContextFix was set at first initialization. In
      // that case the earlier wrapper is still returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$34();
         return this.componentContext;
      }
   }

   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Only the first call does work, so the wrapper and the flag are fixed from the first attached
    * host context.
    */
   public final void initializeComponentContext$34() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   /**
    * Casts this to ContentItemWebFragment and the component to
    * DaggerApp_HiltComponents_SingletonC$FragmentCImpl, so a different runtime type throws
    * ClassCastException. It then reads eight providers from singletonCImpl and assigns one field
    * each.
    */
   public final void inject() {
      if (!this.injected) {
         // The flag is set before any provider is read, so if a provider throws, a later attach
         // does not try the injection again.
         this.injected = true;
         ContentItemWebFragment_GeneratedInjector injector = (ContentItemWebFragment_GeneratedInjector)this.generatedComponent();
         ContentItemWebFragment fragment = (ContentItemWebFragment)this;
         DaggerApp_HiltComponents_SingletonC$FragmentCImpl fragmentCImpl = (DaggerApp_HiltComponents_SingletonC$FragmentCImpl)injector;
         DaggerApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = fragmentCImpl.singletonCImpl;
         fragment.internalIntents = (InternalIntents)singletonCImpl.internalIntentsProvider.get();
         fragment.externalIntents = (ExternalIntents)singletonCImpl.externalIntentsProvider.get();
         fragment.shareUtil = (ShareUtil)singletonCImpl.shareUtilProvider.get();
         fragment.contentRenderer = (ContentRenderer)singletonCImpl.contentRendererProvider.get();
         fragment.uiUtil = (LdsUiUtil)singletonCImpl.ldsUiUtilProvider.get();
         fragment.highlightUtil = (HighlightUtil)singletonCImpl.highlightUtilProvider.get();
         fragment.contentJsInvoker = (ContentJsInvoker)singletonCImpl.contentJsInvokerProvider.get();
         fragment.analytics = (Analytics)singletonCImpl.provideAnalyticsProvider.get();
      }

   }

   public final void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper must exist before inject, since both depend on super.onAttach having set the
      // host context.
      this.initializeComponentContext$34();
      this.inject();
   }

   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity;
      // True when no wrapper exists yet or when the wrapper's activity is this same instance. A
      // fragment reattached to a different activity yields false, and the check then throws.
      if (this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext$34();
      this.inject();
   }

   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The cloned inflater carries a wrapper bound to this fragment, so inflated views reach its
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
