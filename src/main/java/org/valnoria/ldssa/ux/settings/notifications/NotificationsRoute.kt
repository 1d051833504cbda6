/*
 * Names the navigation route of the notifications settings screen.
 */
package org.valnoria.ldssa.ux.settings.notifications

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

object NotificationsRoute : SimpleNavFragmentRoute("notifications")
