package org.valnoria.ldssa.ux.settings.notifications;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class NotificationsRoute
extends SimpleNavFragmentRoute
{
	/**
	 * Shared instance for the "notifications" route string.
	 */
	public static final NotificationsRoute INSTANCE = new NotificationsRoute("notifications");
	
	public NotificationsRoute(String route) {
		super(route);
	}
}
