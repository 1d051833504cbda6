/*
 * Stand-in for androidx.lifecycle.AbstractSavedStateVMFactory, the alpha name of
 * AbstractSavedStateViewModelFactory that viewmodel-inject 0.1.1's SavedStateViewModelFactory extends;
 * the served lifecycle libraries hold only the later name. The same constructor and create method,
 * handed on to the served class.
 */
package androidx.lifecycle;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistryOwner;

public abstract class AbstractSavedStateVMFactory extends AbstractSavedStateViewModelFactory {
    public AbstractSavedStateVMFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
        super(owner, defaultArgs);
    }
}
