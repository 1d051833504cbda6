package org.valdaza.mobile.commons.ext;

import androidx.lifecycle.LifecycleOwner;

/**
 * Holds a lifecycle owner, for work that runs while the owner's lifecycle is in a given state
 * (see collectWhen).
 */
public final class LifecycleGroup {
    public final LifecycleOwner lifecycleOwner;

    public LifecycleGroup(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
