/*
 * Names the app details screen route, a fixed path with no arguments.
 */
package org.valnoria.ldssa.ux.about.appdetails

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AppDetailsRoute : SimpleNavFragmentRoute("appDetails")
