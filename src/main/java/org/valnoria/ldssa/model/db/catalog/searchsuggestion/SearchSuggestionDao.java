/*
 * Declares SearchSuggestionDao as an interface with no methods to implement.
 */
package org.valnoria.ldssa.model.db.catalog.searchsuggestion;

public interface SearchSuggestionDao {
}
