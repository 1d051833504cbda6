/*
 * Provides the uri router activity with its Hilt activity component. The component manager is
 * built on first use with double-checked locking, and both generatedComponent and the default view
 * model factory go through it. The manager's saved-state holder is fetched in onCreate, given the
 * default creation extras when it is invalid, and cleared in onDestroy.
 */
package org.valnoria.ldssa.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import org.valnoria.ldssa.ux.main.Hilt_MainActivity$1;

/**
 * Base for the uri router activity: keeps a lazily built activity component manager and its
 * saved-state holder. Field injection runs in Hilt_MainActivity$1 (classId 2).
 */
public abstract class Hilt_UriRouterActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Volatile so that a thread passing the unlocked null check in componentManager() also sees a
     * fully built manager; it is only written under componentManagerLock.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Stays null until onCreate reaches its assignment, which is why onDestroy checks for null
     * first.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public boolean injected = false;

    public Hilt_UriRouterActivity() {
        // Registered in the constructor, before any context exists; ComponentActivity runs these
        // listeners at the start of its onCreate, so this one runs before the rest of this class's
        // onCreate.
        addOnContextAvailableListener(new Hilt_MainActivity$1(this, 2));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is kept in a field so that onDestroy can clear it without going back through
        // the manager.
        SavedStateHandleHolder savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        this.savedStateHandleHolder = savedStateHandleHolder;
        // Only an invalid holder is given the default view model creation extras; a valid holder
        // keeps the extras it already has.
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override // androidx.appcompat.app.AppCompatActivity, android.app.Activity
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    /**
     * The first null check skips the lock once the manager exists. The second check, inside the
     * lock, stops two threads that both saw null from each building a manager, so every call
     * returns the same instance.
     */
    public final ActivityComponentManager componentManager() {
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
