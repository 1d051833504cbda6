/*
 * Declares an empty final class with no fields or methods.
 */
package org.valnoria.ldssa.ui.web;

public final class ContentJsInvoker {
}
