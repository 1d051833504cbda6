/*
 * Declares NavCollectionDao as an interface with an empty body, no methods.
 */
package org.valnoria.ldssa.model.db.content.navcollection;

public interface NavCollectionDao {
}
