package org.valnoria.ldssa.ux.settings.notifications;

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
 * Base for the notifications fragment: it builds the dependency component on first use and wraps
 * the fragment's context so that lookups go through that component.
 */
public abstract class Hilt_NotificationsFragment extends ComposeFragment implements GeneratedComponentManager {
  public volatile ViewComponentManager componentManager;

  public boolean disableGetContextFix = false;

  public ViewComponentManager$FragmentContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking. The field is volatile, so a thread that skips the lock still sees a
    // fully built manager, and at most one manager is ever created.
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
    // While detached this returns null. Once the flag has been set on attach, the wrapper built
    // then is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    return RegexKt.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Runs once. The wrapper and the flag stay tied to the first context seen.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      disableGetContextFix =  Frame.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads can run, and this guard makes the component resolve only once.
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries the wrapper, so views inflated here resolve through this fragment's
    // component.
    return localInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    // Setting mCalled directly satisfies the fragment's check that the super method was called.
    mCalled = true;
    // A retained fragment must not be re-attached to a different activity.
    ViewComponentManager$FragmentContextWrapper wrappedContext = componentContext;
    ContentTypesKt.checkState(wrappedContext == null || ViewComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
