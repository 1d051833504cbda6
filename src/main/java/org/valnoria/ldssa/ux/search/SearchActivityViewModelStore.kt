/*
 * Returns the activity's ViewModel store when invoked, so the lookup waits until a store is
 * needed.
 */
package org.valnoria.ldssa.ux.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class SearchActivityViewModelStore(val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
