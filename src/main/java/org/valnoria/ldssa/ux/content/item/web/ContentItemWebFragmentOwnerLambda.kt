/*
 * Returns, by classId, the fragment itself or its activity's ViewModel store, creation extras or
 * default factory; every branch except 0 uses requireActivity, which throws when the fragment is
 * detached.
 */
package org.valnoria.ldssa.ux.content.item.web

class ContentItemWebFragmentOwnerLambda(
    private val fragment: ContentItemWebFragment,
    private val classId: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (classId) {
            0 -> return fragment

            1 -> return fragment.requireActivity().viewModelStore

            2 -> return fragment.requireActivity().defaultViewModelCreationExtras

            else -> return fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
