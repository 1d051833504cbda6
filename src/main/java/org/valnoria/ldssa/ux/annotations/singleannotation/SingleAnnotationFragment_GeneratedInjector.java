/*
 * Component type cast to when SingleAnnotationFragment attaches; it declares no members.
 */
package org.valnoria.ldssa.ux.annotations.singleannotation;

public interface SingleAnnotationFragment_GeneratedInjector {
}
