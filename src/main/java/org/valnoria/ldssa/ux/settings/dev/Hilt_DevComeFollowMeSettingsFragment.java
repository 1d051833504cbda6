package org.valnoria.ldssa.ux.settings.dev;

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
 * Attach-time setup for DevComeFollowMeSettingsFragment: a component manager built lazily, a
 * context wrapper made once, and injection at most once.
 */
public abstract class Hilt_DevComeFollowMeSettingsFragment extends ComposeFragment implements GeneratedComponentManager {
  public ViewComponentManager$FragmentContextWrapper componentContext;

  public boolean disableGetContextFix = false;

  /**
   * volatile makes a manager seen by the unlocked check fully constructed.
   */
  public volatile ViewComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager with double-checked locking
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ViewComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ViewComponentManager$FragmentContextWrapper(super.getContext(), this);
      // These fields are assigned only while componentContext is null, so later attaches keep the
      // first values.
      disableGetContextFix = Frame.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Gives null while detached unless the fix is disabled, which returns the wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Stops a second injection when both onAttach overloads run.
    if (!injected) {
      injected = true;
      // The injector has no members to inject into this fragment
      ((DevComeFollowMeSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @SuppressWarnings({"deprecation", "MissingSuperCall"})
  @Override
  public final void onAttach(Activity activity) {
    // Marks the super call as made, though super.onAttach(Activity) is never called.
    Hilt_DevComeFollowMeSettingsFragment.this.mCalled = true;
    // A wrapper bound to one activity is never replaced, so attaching to another activity fails
    // here.
    ContentTypesKt.checkState(componentContext == null || ViewComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ((DevComeFollowMeSettingsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final ViewModelProvider$Factory getDefaultViewModelProviderFactory() {
    return RegexKt.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflation through the clone hands views the wrapper context.
    return inflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(inflater, this));
  }
}
