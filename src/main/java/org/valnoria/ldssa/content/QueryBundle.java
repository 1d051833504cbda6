/*
 * Serializable pair of a free-text query phrase and a list of QueryInput facets, so both can be
 * passed together under the key string NAME.
 */
package org.valnoria.ldssa.content;

import java.io.Serializable;
import java.util.List;

public class QueryBundle implements Serializable {
    public static final String NAME = "queryBundle";
    /**
     * Held by reference; setters and getters do not copy the list.
     */
    private List<QueryInput> inputs;
    private String queryPhrase;

    public QueryBundle() {

    }

    public QueryBundle(String queryPhrase, List<QueryInput> inputs) {
        this.queryPhrase = queryPhrase;
        this.inputs = inputs;
    }

    public String getQueryPhrase() {
        return queryPhrase;
    }

    public void setQueryPhrase(String queryPhrase) {
        this.queryPhrase = queryPhrase;
    }

    public List<QueryInput> getInputs() {
        return inputs;
    }

    public void setInputs(List<QueryInput> inputs) {
        this.inputs = inputs;
    }
}
