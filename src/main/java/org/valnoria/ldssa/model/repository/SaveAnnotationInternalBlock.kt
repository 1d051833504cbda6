package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.CoroutineScope

/**
 * Holds only the repository, and its invoke never uses the scope it is given.
 */
internal class SaveAnnotationInternalBlock(
    private val repository: AnnotationRepository,
) {
    // Coroutine started from saveAnnotationInternal; it does no work of its own
    suspend operator fun invoke(scope: CoroutineScope) {
    }
}
