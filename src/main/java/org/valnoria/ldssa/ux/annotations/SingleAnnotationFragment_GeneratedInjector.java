/*
 * Empty marker type that the Hilt base fragment casts its generated component to during attach.
 */
package org.valnoria.ldssa.ux.annotations;

public interface SingleAnnotationFragment_GeneratedInjector {
}
