/*
 * Supplies the Hilt plumbing under NotificationsFragment. It lazily builds one
 * FragmentComponentManager, wraps the host context so getContext and the layout inflater expose
 * the fragment's component, and routes ViewModel creation through Hilt's factory. Attachment sets
 * the order: super.onAttach runs first, then the wrapper is built, then the component is resolved
 * once, guarded by the injected flag.
 */
package org.valnoria.ldssa.ux.settings.notifications;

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

public abstract class Hilt_NotificationsFragment extends ComposeFragment implements GeneratedComponentManager {
  /**
   * Created at most once by generatedComponent; volatile so the unlocked first null check sees a
   * fully published instance.
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context when the wrapper is first built; when true, getContext returns the
   * stored wrapper even while the base fragment reports no context.
   */
  public boolean disableGetContextFix = false;

  public ContextWrapper componentContext;

  public final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads can reach the component cast, and this flag limits it to one run.
   */
  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two racing threads from each creating one.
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
    // A detached fragment with no base context reports null unless the fix flag was set on an
    // earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  /**
   * Builds the wrapper and reads the flag only on the first call, so later calls keep that first
   * wrapper.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =  FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix =  FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the clone see the fragment's component context rather than the bare
    // host context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // A retained fragment must not be re-attached to a different activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    if (!injected) {
      injected = true;
      // Nothing is injected here; only the component is resolved.
      ((NotificationsFragment_GeneratedInjector) generatedComponent()).getClass();
    }
  }
}
