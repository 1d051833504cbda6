/*
 * Abstract SearchResult subtype with no members of its own, the parent of OnlineSpellCheckResult.
 */
package org.valnoria.ldssa.shared.model.domain.search;

public abstract class OnlineSearchData extends SearchResult {
}
