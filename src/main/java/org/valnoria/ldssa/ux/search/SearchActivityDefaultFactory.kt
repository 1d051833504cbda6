/*
 * Returns the given activity's default ViewModel factory each time it is invoked, as a function
 * object.
 */
package org.valnoria.ldssa.ux.search

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class SearchActivityDefaultFactory(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
