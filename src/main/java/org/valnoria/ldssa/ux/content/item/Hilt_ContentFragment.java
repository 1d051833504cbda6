package org.valnoria.ldssa.ux.content.item;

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

import org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC$FragmentCImpl;
import org.valnoria.ldssa.media.MediaManager;
import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * Supplies the dependency component for the content fragment and wraps its context so that lookups
 * made through it reach this component.
 */
public abstract class Hilt_ContentFragment extends ComposeFragment implements GeneratedComponentManager
 {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  public volatile ViewComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on a volatile field. Only the first caller takes the lock, and the
    // inner check prevents building a second manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ViewComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final Context getContext() {
    // With no base context yet and the flag still false, this returns null instead of wrapping a
    // null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    return RegexKt.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    // Built only once. The flag is read from the same base context when the wrapper is created.
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix = Frame.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both attach overloads may fire for one attach, so this guard makes the component lookup
    // happen once per instance.
    if (!injected) {
      injected = true;
      ContentFragment_GeneratedInjector injector = (ContentFragment_GeneratedInjector) generatedComponent();
      MediaManager mediaManager = (MediaManager) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.mediaManagerProvider.get();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries the wrapped context, so inflated views see the component too.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ViewComponentManager$FragmentContextWrapper wrappedContext = componentContext;
    // Throws if the fragment attaches again under a different activity than its existing wrapper
    // belongs to.
    ContentTypesKt.checkState(wrappedContext == null || ViewComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ContentFragment_GeneratedInjector injector = (ContentFragment_GeneratedInjector) generatedComponent();
      MediaManager mediaManager = (MediaManager) ((DaggerApp_HiltComponents_SingletonC$FragmentCImpl) injector).singletonCImpl.mediaManagerProvider.get();
    }
  }
}
