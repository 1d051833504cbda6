/*
 * Empty type; Hilt_HistoryFragment casts its component to it when attaching.
 */
package org.valnoria.ldssa.ux.locations.history;

public interface HistoryFragment_GeneratedInjector {
}
