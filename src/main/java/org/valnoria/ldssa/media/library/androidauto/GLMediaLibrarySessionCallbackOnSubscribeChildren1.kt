/*
 * Runs the callback's tree lookup for one parent id as a suspend call, passing no package name.
 */
package org.valnoria.ldssa.media.library.androidauto

internal class GLMediaLibrarySessionCallbackOnSubscribeChildren1(
    private val callback: GLMediaLibrarySessionCallback,
    private val parentId: String
) {
    suspend operator fun invoke() = callback.androidAutoMediaItemTree.getChildren(parentId)
}
