/*
 * Names the app dev info screen route, a fixed path with no arguments.
 */
package org.valnoria.ldssa.ux.about.appdevinfo

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object AppDevInfoRoute : SimpleNavFragmentRoute("appDevInfo")
