package org.valnoria.ldssa.ux.customcollection.collections;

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
 * Provides the component context and injection. The casts in onAttach expect
 * CustomCollectionsFragment, so any other subclass fails there.
 */
public abstract class Hilt_CustomCollectionsFragment extends ComposeFragment implements GeneratedComponentManager {
   public ViewComponentManager$FragmentContextWrapper componentContext;
   public volatile ViewComponentManager componentManager;
   public final Object componentManagerLock = new Object();
   public boolean disableGetContextFix = false;
   public boolean injected = false;

   /**
    * Builds the wrapper only once. Later calls keep the first wrapper.
    */
   public final void initializeComponentContext$29() {
      if (this.componentContext == null) {
         this.componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
         this.disableGetContextFix = Frame.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      // The volatile field and the lock together make racing threads create only one manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = new ViewComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Before attach this returns null unless the fix flag is set. Otherwise it returns the
      // wrapper, building it if needed.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext$29();
         return this.componentContext;
      }
   }

   @Override
   public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
      return RegexKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext$29();
      // The flag limits injection to one run even when both onAttach overloads are called.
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
      ViewComponentManager$FragmentContextWrapper context = this.componentContext;
      // A wrapper from an earlier attach must belong to this activity. Otherwise checkState fails
      // with the message below.
      boolean sameActivity = context == null || ViewComponentManager.findActivity(context) == activity;

      ContentTypesKt.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      // Inflated views get a context wrapper tied to this fragment.
      return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
   }
}
