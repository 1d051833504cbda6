/*
 * Declares NavCollectionIndexEntryDao as an interface with an empty body, no methods.
 */
package org.valnoria.ldssa.model.db.content.navcollectionindexentry;

public interface NavCollectionIndexEntryDao {
}
