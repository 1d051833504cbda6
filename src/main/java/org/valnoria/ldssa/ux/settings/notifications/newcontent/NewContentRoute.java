package org.valnoria.ldssa.ux.settings.notifications.newcontent;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class NewContentRoute
extends SimpleNavFragmentRoute
{
	/**
	 * Shared instance for the "newContent" route string.
	 */
	public static final NewContentRoute INSTANCE = new NewContentRoute("newContent");
	
	public NewContentRoute(String route) {
		super(route);
	}
}
