/*
 * Declares no methods; the fragment's component is cast to it during attach.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

public interface ContentItemPdfFragment_GeneratedInjector {
}
