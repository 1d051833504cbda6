/*
 * Declares AssociatedTextDao as an interface that requires no methods yet.
 */
package org.valnoria.ldssa.model.db.content.associatedtext;

public interface AssociatedTextDao {
}
