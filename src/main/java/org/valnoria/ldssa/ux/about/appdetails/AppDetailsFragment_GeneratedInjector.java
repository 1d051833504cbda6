/*
 * Empty interface the Hilt base casts its fragment component to on attach.
 */
package org.valnoria.ldssa.ux.about.appdetails;

public interface AppDetailsFragment_GeneratedInjector {
}
