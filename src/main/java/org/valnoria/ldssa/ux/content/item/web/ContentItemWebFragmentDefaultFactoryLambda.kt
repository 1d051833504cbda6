/*
 * Supplies a ViewModelProvider.Factory on demand. It resolves the lazy owner and returns that
 * owner's default factory when the owner offers one. Otherwise it falls back to the fragment's own
 * default factory.
 */
package org.valnoria.ldssa.ux.content.item.web

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ContentItemWebFragmentDefaultFactoryLambda(
    private val fragment: ContentItemWebFragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    private val classId: Int,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        when (classId) {
            // Every classId takes this same path. Reading ownerDelegate.value creates the lazy
            // owner on the first call if it does not exist yet.
            0 ->
                return ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
                    ?: fragment.defaultViewModelProviderFactory

            1 ->
                return ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
                    ?: fragment.defaultViewModelProviderFactory

            else ->
                return ownerDelegate.value.let { if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null }
                    ?: fragment.defaultViewModelProviderFactory
        }
    }
}
