/*
 * Connects MainActivity to Hilt. The constructor registers the injecting listener, and a lazily
 * created ActivityComponentManager supplies the generated component, the default view-model
 * factory and the SavedStateHandleHolder. onCreate fetches that holder after super.onCreate, and
 * onDestroy clears it after super.onDestroy.
 */
package org.valnoria.ldssa.ux.main;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of MainActivity.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Every switch in this class runs identical code in all its branches, so the value does not
     * change behaviour.
     */
    public final int classId;
    /**
     * volatile, so the double-checked creation publishes a fully built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set by the context-available listener so injection happens only once.
     */
    public boolean injected;
    /**
     * Null until onCreate runs; onDestroy checks it before clearing.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The listener (id 0) performs field injection once the activity has a context.
     */
    public Hilt_MainActivity(int classId) {
        this.classId = classId;
        this.componentManagerLock = new Object();
        this.injected = false;
        // The cast means only a MainActivity can construct this base; any other subclass would
        // throw ClassCastException here.
        addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this, 0));
    }

    private ActivityComponentManager componentManagerImpl() {
        // The unlocked check skips the lock once the manager exists, and the second check under
        // the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final ActivityComponentManager componentManager() {
        switch (this.classId) {
            case 0:
                return componentManagerImpl();
            default:
                // Same double-checked creation as componentManagerImpl, written inline.
                if (this.componentManager == null) {
                    synchronized (this.componentManagerLock) {
                        if (this.componentManager == null) {
                            this.componentManager = new ActivityComponentManager(this);
                        }
                    }
                }
                return this.componentManager;
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        switch (this.classId) {
            case 0:
                // Both branches get the component through the lazily created manager, so the first
                // call creates the manager.
                return componentManager().generatedComponent();
            default:
                return componentManager().generatedComponent();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        switch (this.classId) {
            case 0:
                // Wraps the superclass factory, so view models bound in Hilt are created through
                // the activity's component and all others fall back to the default factory.
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
            default:
                return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
        }
    }

    public void onCreate(Bundle bundle) {
        switch (this.classId) {
            case 0:
                super.onCreate(bundle);
                // The holder is fetched after super.onCreate; when it reports invalid, it is given
                // the default creation extras so SavedStateHandle instances can be built.
                SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
                this.savedStateHandleHolder = savedStateHandleHolder;
                if (savedStateHandleHolder.isInvalid()) {
                    savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
            default:
                super.onCreate(bundle);
                SavedStateHandleHolder savedStateHandleHolder2 = componentManager().getSavedStateHandleHolder();
                this.savedStateHandleHolder = savedStateHandleHolder2;
                if (savedStateHandleHolder2.isInvalid()) {
                    savedStateHandleHolder2.setExtras(getDefaultViewModelCreationExtras());
                    return;
                }
                return;
        }
    }

    @Override
    public final void onDestroy() {
        switch (this.classId) {
            case 0:
                // The holder is cleared after super.onDestroy; the null check covers a destroy
                // without a completed onCreate.
                super.onDestroy();
                SavedStateHandleHolder zzbbVar = this.savedStateHandleHolder;
                if (zzbbVar != null) {
                    zzbbVar.clear();
                    return;
                }
                return;
            default:
                super.onDestroy();
                SavedStateHandleHolder zzbbVar2 = this.savedStateHandleHolder;
                if (zzbbVar2 != null) {
                    zzbbVar2.clear();
                    return;
                }
                return;
        }
    }
}
