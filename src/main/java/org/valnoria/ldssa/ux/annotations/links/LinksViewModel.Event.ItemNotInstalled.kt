/*
 * Event subclass that carries a nullable message string.
 */
package org.valnoria.ldssa.ux.annotations.links

public class ItemNotInstalled(
    public val message: String?,
) : Event()
