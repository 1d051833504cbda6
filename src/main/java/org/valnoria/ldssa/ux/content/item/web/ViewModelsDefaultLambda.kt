/*
 * Wraps a lazily held owner as a zero-argument lambda that returns either its ViewModelStore or
 * its default CreationExtras. The owner is resolved from the Lazy on the first invoke, not at
 * construction.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class ViewModelsDefaultLambda(
    private val ownerDelegate: Lazy<Any>,
    private val classId: Int,
) : () -> Any {

    // Even classIds yield the owner's ViewModelStore, odd ones its default CreationExtras
    override fun invoke(): Any =
        when (classId) {
            // The cast throws ClassCastException if the owner is not a ViewModelStoreOwner.
            0 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            // An owner without a default factory yields CreationExtras.Empty, so this branch never
            // returns null.
            1 -> (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            2 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            3 -> (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            4 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            5 -> (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty

            // Only 0, 2, 4 and 6 return the store; every other value, such as 7, 8 or -2, falls to
            // the extras branch below.
            6 -> (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
            else -> (ownerDelegate.value as ViewModelStoreOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
}
