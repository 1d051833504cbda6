/*
 * Declares SearchGotoDao as an interface with no methods to implement.
 */
package org.valnoria.ldssa.model.db.catalog.searchgoto;

public interface SearchGotoDao {
}
