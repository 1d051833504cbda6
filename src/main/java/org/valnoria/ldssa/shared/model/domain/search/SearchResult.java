package org.valnoria.ldssa.shared.model.domain.search;

/**
 * Common shape of a search hit: ids, title, snippet and a count.
 */
public abstract class SearchResult {
    public abstract int getCount();
    public abstract String getItemId();
    public abstract String getSnippet();
    public abstract String getSubitemId();
    public abstract String getTitle();
}
