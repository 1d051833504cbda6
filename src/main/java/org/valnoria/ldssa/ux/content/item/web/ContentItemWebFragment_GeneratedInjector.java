/*
 * Declares an empty public interface with no methods, so implementing it adds no behaviour.
 */
package org.valnoria.ldssa.ux.content.item.web;

public interface ContentItemWebFragment_GeneratedInjector {
}
