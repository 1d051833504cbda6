/*
 * An abstract subtype of SearchResult that adds no members; OnlineSpellCheckResult extends it.
 */
package org.valnoria.ldssa.ux.search;

public abstract class OnlineSearchData extends SearchResult {
}
