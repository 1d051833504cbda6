/*
 * Declares an interface with no members, so implementers add nothing.
 */
package org.valnoria.ldssa.model.db.search.subitemsearchresult;

public interface SubitemSearchResultDao {

}
