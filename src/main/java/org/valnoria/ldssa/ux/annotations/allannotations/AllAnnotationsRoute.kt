/*
 * Navigation route for the all-annotations screen, named allAnnotations.
 */
package org.valnoria.ldssa.ux.annotations.allannotations

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AllAnnotationsRoute : SimpleNavFragmentRoute("allAnnotations")
