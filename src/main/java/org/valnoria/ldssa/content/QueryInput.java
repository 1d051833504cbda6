/*
 * Serializable description of one facet of a content query. Its type tells which field matters:
 * each factory sets the type and at most one matching field, and ALL_CONTENT sets none, so the
 * other fields stay null. The constructor is private and there are no setters, so instances come
 * only from the factories and keep their type and field once built.
 */
package org.valnoria.ldssa.content;

import java.io.Serializable;
import java.util.List;

/**
 * Simple object to hold one library facet for a content query
 *
 */
public class QueryInput implements Serializable {

    public enum Type {
        ALL_CONTENT, ROOT_FOLDER, BOOK, URI
    }

    private Type type;
    /**
     * Boxed, so it is null for every type except ROOT_FOLDER.
     */
    private Integer rootFolderId;
    /**
     * Stored by reference as passed to createBookQuery.
     */
    private List<Integer> bookIds;
    private String uri;

    private QueryInput(Type type) {
        this.type = type;
    }

    public static QueryInput createAllContentQuery() {
        return new QueryInput(Type.ALL_CONTENT);
    }

    public static QueryInput createRootFolderQuery(Integer rootFolderId) {
        QueryInput queryInput = new QueryInput(Type.ROOT_FOLDER);
        queryInput.rootFolderId = rootFolderId;
        return queryInput;
    }

    public static QueryInput createBookQuery(List<Integer> bookIds) {
        QueryInput queryInput = new QueryInput(Type.BOOK);
        queryInput.bookIds = bookIds;
        return queryInput;
    }

    public static QueryInput createUriQuery(String uri) {
        QueryInput queryInput = new QueryInput(Type.URI);
        queryInput.uri = uri;
        return queryInput;
    }

    public Type getType() {
        return type;
    }

    public Integer getRootFolderId() {
        return rootFolderId;
    }

    public List<Integer> getBookIds() {
        return bookIds;
    }

    public String getUri() {
        return uri;
    }

}
