/*
 * Declares AssociatedImageDao as an interface that requires no methods yet.
 */
package org.valnoria.ldssa.model.db.content.associatedimage;

public interface AssociatedImageDao {
}
