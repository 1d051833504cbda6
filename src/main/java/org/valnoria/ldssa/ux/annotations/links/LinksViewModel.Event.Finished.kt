/*
 * Event that carries link results, or null when the links were saved to an annotation instead.
 */
package org.valnoria.ldssa.ux.annotations.links

public class Finished(
    public val linkResultItems: List<LinkResultItem>?,
) : Event()
