/*
 * Empty marker interface; the Hilt base fragment casts its generated component to it.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

public interface AllAnnotationsFragment_GeneratedInjector {
}
