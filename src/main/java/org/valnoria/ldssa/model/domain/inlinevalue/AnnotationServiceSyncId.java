package org.valnoria.ldssa.model.domain.inlinevalue;

/**
 * Implementations expose the sync id as a String through getValue.
 */
public interface AnnotationServiceSyncId {
    String getValue();
}
