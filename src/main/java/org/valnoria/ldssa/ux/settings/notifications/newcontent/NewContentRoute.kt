/*
 * Names the navigation route of the new content notifications screen.
 */
package org.valnoria.ldssa.ux.settings.notifications.newcontent

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object NewContentRoute : SimpleNavFragmentRoute("newContent")
