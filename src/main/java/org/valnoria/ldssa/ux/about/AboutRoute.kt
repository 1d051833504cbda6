/*
 * Declares one shared route object, built on SimpleNavFragmentRoute with the string "about".
 */
package org.valnoria.ldssa.ux.about

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AboutRoute : SimpleNavFragmentRoute("about")
