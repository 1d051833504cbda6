/*
 * Exposes the media manager's current progress as a suspending callable object.
 */
package org.valnoria.ldssa.ux.main

internal class CurrentProgressLookup(private val model: MainViewModel) {
    suspend operator fun invoke() = model.mediaManager.currentProgress
}
