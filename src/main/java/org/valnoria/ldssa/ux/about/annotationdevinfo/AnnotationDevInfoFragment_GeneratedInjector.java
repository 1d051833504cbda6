/*
 * Empty interface that the fragment base casts its component to on attach.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

public interface AnnotationDevInfoFragment_GeneratedInjector {
}
