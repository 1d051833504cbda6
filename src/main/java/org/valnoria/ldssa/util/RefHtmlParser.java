package org.valnoria.ldssa.util;

/**
 * Final and empty, so it holds no state and cannot be subclassed.
 */
public final class RefHtmlParser {
}
