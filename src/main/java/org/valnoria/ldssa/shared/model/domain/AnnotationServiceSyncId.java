/*
 * Declares no members of its own; it only extends DataValueStringClass.
 */
package org.valnoria.ldssa.shared.model.domain;

import org.valdaza.mobile.commons.serializer.DataValueStringClass;

public interface AnnotationServiceSyncId extends DataValueStringClass {
}
