/*
 * The common contract for search results: a count, item and subitem ids, a title and a snippet.
 */
package org.valnoria.ldssa.ux.search;

public abstract class SearchResult {
    public abstract int getCount();

    public abstract String getItemId();

    public abstract String getSnippet();

    public abstract String getSubitemId();

    public abstract String getTitle();
}
