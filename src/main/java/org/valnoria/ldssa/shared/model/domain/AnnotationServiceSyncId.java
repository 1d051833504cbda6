package org.valnoria.ldssa.shared.model.domain;

/**
 * Common view of an id as its String value.
 */
public interface AnnotationServiceSyncId {
    String getValue();
}
