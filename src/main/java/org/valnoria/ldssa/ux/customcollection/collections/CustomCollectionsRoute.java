package org.valnoria.ldssa.ux.customcollection.collections;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

public final class CustomCollectionsRoute extends SimpleNavFragmentRoute {
   /**
    * Shared instance for the "customCollections" route.
    */
   public static final CustomCollectionsRoute INSTANCE = new CustomCollectionsRoute("customCollections");

   public CustomCollectionsRoute(String route) {
      super(route);
   }
}
