/*
 * Lists the two kinds of item a search can cover: notes and collections.
 */
package org.valnoria.ldssa.search

enum class SearchAllType {
    NOTE,
    COLLECTION;
}
