/*
 * Declares an empty interface with no methods, constants or default bodies.
 */
package org.valnoria.ldssa.model.db.search.searchcontent;

public interface SearchContentDao {

}
