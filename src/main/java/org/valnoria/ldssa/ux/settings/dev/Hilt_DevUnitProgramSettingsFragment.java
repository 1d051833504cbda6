/*
 * Gives a ComposeFragment subclass a Hilt fragment component and hands out Context and
 * LayoutInflater wrappers bound to it. Either onAttach overload builds the wrapped context once,
 * then fetches the component through generatedComponent(), which lazily creates a single
 * FragmentComponentManager shared by all later calls. View models are created through Hilt's
 * fragment factory.
 */
package org.valnoria.ldssa.ux.settings.dev;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.valnoria.ldssa.ui.compose.ComposeFragment;

/**
 * A base class for Fragment that requires support for, or is already in a Fragment that requires
 * Hilt's ViewComponent.
 */
public abstract class Hilt_DevUnitProgramSettingsFragment extends ComposeFragment
    implements GeneratedComponentManager {
  /** The FragmentComponentManager, created lazily by {@link #generatedComponent()}. */
  public volatile FragmentComponentManager componentManager;

  /**
   * Set from FragmentGetContextFix when the wrapper is first built; while it is false,
   * getContext() returns null whenever the base fragment has no context.
   */
  public boolean disableGetContextFix = false;

  /** The lock for creating the FragmentComponentManager. */
  public final Object componentManagerLock = new Object();

  /** Whether the injection of the Fragment has occurred. */
  public boolean injected = false;

  public Hilt_DevUnitProgramSettingsFragment() {
  }

  /**
   * Double-checked locking: the volatile read skips the lock once the manager exists, and the
   * inner null check stops two threads from each creating one.
   */
  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public ContextWrapper componentContext;

  /**
   * Example: after detach super.getContext() is null; with the flag false this returns null, with
   * it true it returns the wrapper cached at the last attach.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Only the first call does work; it must follow super.onAttach so super.getContext() is
   * non-null, and the flag is read from the same context the wrapper wraps.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(@NonNull Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // injected is shared with the Activity overload, so only the first onAttach to run reaches
    // this block.
    if (!injected) {
      injected = true;
      DevUnitProgramSettingsFragment_GeneratedInjector injector = (DevUnitProgramSettingsFragment_GeneratedInjector) generatedComponent();
      DevUnitProgramSettingsFragment fragment = (DevUnitProgramSettingsFragment)this;
      injector.getClass();
    }
  }

  /**
   * Views inflated through the cloned inflater see a context wrapped with this fragment's
   * component.
   */
  @NonNull
  @Override
  public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    // Passes on first attach because componentContext is still null; throws IllegalStateException
    // if a later attach brings a different activity than the one the wrapper holds.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      DevUnitProgramSettingsFragment_GeneratedInjector injector = (DevUnitProgramSettingsFragment_GeneratedInjector) generatedComponent();
      DevUnitProgramSettingsFragment fragment = (DevUnitProgramSettingsFragment)this;
      injector.getClass();
    }
  }
}
