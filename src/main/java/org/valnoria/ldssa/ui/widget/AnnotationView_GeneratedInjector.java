/*
 * A memberless interface, so implementing it adds no methods.
 */
package org.valnoria.ldssa.ui.widget;

public interface AnnotationView_GeneratedInjector {
}
