/*
 * Singleton event with one shared instance and no data of its own.
 */
package org.valnoria.ldssa.ux.annotations.links

public object LinkCreatedFromSearchSuggestion : Event()
