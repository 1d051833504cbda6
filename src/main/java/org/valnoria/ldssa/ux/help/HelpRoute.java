package org.valnoria.ldssa.ux.help;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class HelpRoute extends SimpleNavFragmentRoute {
   /**
    * Shared instance with route "help". The public constructor still allows other instances.
    */
   public static final HelpRoute INSTANCE = new HelpRoute("help");

   public HelpRoute(String route) {
      super(route);
   }
}
