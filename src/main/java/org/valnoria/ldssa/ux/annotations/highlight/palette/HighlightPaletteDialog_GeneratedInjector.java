/*
 * Declares no methods, so implementing it adds no obligations to a class.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette;

public interface HighlightPaletteDialog_GeneratedInjector {}
