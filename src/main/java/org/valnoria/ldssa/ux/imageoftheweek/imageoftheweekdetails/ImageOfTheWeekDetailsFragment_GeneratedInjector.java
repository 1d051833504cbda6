/*
 * Type the Hilt component is cast to on attach; it declares no methods.
 */
package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails;

public interface ImageOfTheWeekDetailsFragment_GeneratedInjector {
}
