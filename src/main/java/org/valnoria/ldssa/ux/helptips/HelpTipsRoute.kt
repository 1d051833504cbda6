/*
 * A shared navigation route object whose route string is "help".
 */
package org.valnoria.ldssa.ux.helptips

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object HelpTipsRoute : SimpleNavFragmentRoute("help")
