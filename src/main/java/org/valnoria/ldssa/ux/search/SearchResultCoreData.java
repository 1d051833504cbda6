/*
 * Read-only fields of one search result, including its ids, count and paging key.
 */
package org.valnoria.ldssa.ux.search;

public interface SearchResultCoreData {
    int getCount();

    String getItemId();

    String getSnippet();

    String getSubitemId();

    String getSubtitle();

    String getTitle();

    String getUniquePagingKey();
}
