/*
 * Sealed base for this screen's events, so every subclass lives in this package and module.
 */
package org.valnoria.ldssa.ux.annotations.links

public sealed class Event
