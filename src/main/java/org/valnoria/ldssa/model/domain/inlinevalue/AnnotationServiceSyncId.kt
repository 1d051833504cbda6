package org.valnoria.ldssa.model.domain.inlinevalue

/**
 * Implementations expose the sync id as a String through value.
 */
interface AnnotationServiceSyncId {
    val value: String
}
