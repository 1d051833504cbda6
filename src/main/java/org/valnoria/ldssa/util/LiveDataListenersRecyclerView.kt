/*
 * Declares a contract for views that take a whole list of items at once.
 */
package org.valnoria.ldssa.util

@Deprecated("Don't use lists in views")
interface LiveDataListenersRecyclerView {
    fun setItemsWithLiveDataListeners(newItems: List<Any>)
}
