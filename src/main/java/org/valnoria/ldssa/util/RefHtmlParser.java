package org.valnoria.ldssa.util;

/**
 * Final and empty, so it holds no state and cannot be subclassed.
 */
public final class RefHtmlParser {

    /** Where a reference points: content of the app or a web page. */
    public enum UriType {
        CONTENT,
        EXTERNAL_WEB
    }

    public static final class ScriptureRef {
        public final String title;
        public final String uri;
        public final UriType uriType;

        /**
         * Stores the three values as given, with no null checks.
         */
        public ScriptureRef(String title, String uri, UriType uriType) {
            this.title = title;
            this.uri = uri;
            this.uriType = uriType;
        }
    }
}
