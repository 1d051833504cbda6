/*
 * Type that the Hilt base casts its component to when injecting this fragment.
 */
package org.valnoria.ldssa.ux.home.homeedit;

public interface HomeEditFragment_GeneratedInjector {
}
