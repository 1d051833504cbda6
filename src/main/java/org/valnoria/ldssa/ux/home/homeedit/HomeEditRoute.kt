/*
 * A single route object that passes the name homeEdit to SimpleNavFragmentRoute.
 */
package org.valnoria.ldssa.ux.home.homeedit

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object HomeEditRoute : SimpleNavFragmentRoute("homeEdit")
