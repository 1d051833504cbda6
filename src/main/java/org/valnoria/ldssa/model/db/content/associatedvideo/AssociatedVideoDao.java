/*
 * Declares AssociatedVideoDao as an interface that requires no methods yet.
 */
package org.valnoria.ldssa.model.db.content.associatedvideo;

public interface AssociatedVideoDao {
}
