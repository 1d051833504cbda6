/*
 * Immutable value holding a query string, language id, uri and level, with null-safe equals and a
 * matching hashCode so equal inputs can serve as map keys or be compared for repeat searches.
 */
package org.valnoria.ldssa.search;

public class SearchInput
{
    private String queryString;
    private int languageId;
    private String uri;
    private int level;

    public SearchInput(String queryString, int languageId, String uri, int level)
    {
        this.queryString = queryString;
        this.languageId = languageId;
        this.uri = uri;
        this.level = level;
    }

    public String getQueryString()
    {
        return queryString;
    }

    public int getLanguageId()
    {
        return languageId;
    }

    public String getUri()
    {
        return uri;
    }

    public int getLevel()
    {
        return level;
    }

    @Override
    public boolean equals(Object o)
    {
        if(o instanceof SearchInput)
        {
            SearchInput obj = (SearchInput)o;
            // Two inputs are equal only if all four fields match; two null uris or two null query
            // strings count as equal.
            return 	this.level == obj.level &&
                    this.languageId == obj.languageId &&
                    (this.uri == null ? obj.uri == null : this.uri.equals(obj.uri)) &&
                    (this.queryString == null ? obj.queryString == null : this.queryString.equals(obj.queryString));
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        // consistent with equals: built from the same fields
        int result = queryString == null ? 0 : queryString.hashCode();
        result = 31 * result + languageId;
        result = 31 * result + (uri == null ? 0 : uri.hashCode());
        result = 31 * result + level;
        return result;
    }

    @Override
    public String toString()
    {
        // For logging only; there is no separator between the word level and its value.
        return  "queryString: "+ queryString +
                " lang:"+ languageId +
                " uri:"+uri+
                " level"+level;
    }
}
