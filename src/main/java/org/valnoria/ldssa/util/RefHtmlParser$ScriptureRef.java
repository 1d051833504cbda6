package org.valnoria.ldssa.util;

public final class RefHtmlParser$ScriptureRef {
    public final String title;
    public final String uri;
    public final RefHtmlParser$UriType uriType;

    /**
     * Stores the three values as given, with no null checks.
     */
    public RefHtmlParser$ScriptureRef(String title, String uri, RefHtmlParser$UriType uriType) {
        this.title = title;
        this.uri = uri;
        this.uriType = uriType;
    }
}
