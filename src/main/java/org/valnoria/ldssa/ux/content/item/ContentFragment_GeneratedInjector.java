/*
 * Empty type that the content fragment's component is cast to on attach.
 */
package org.valnoria.ldssa.ux.content.item;

public interface ContentFragment_GeneratedInjector {
}
