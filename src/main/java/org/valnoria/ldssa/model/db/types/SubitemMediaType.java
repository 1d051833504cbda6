/*
 * Media kinds for a subitem: an UNKNOWN fallback, PDF and PDF_MULTI_PAGE.
 */
package org.valnoria.ldssa.model.db.types;

public enum SubitemMediaType {
    UNKNOWN,
    PDF,
    PDF_MULTI_PAGE;


}
