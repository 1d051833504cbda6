package org.valnoria.ldssa.ux.imageoftheweek.recentimages;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

/**
 * Route for recent images keyed by locale. The placeholder in routeDefinition must carry the same
 * name as the argument registered in setupNav.
 */
public final class RecentImagesRoute extends MDC {
    public static final RecentImagesRoute INSTANCE = new RecentImagesRoute();
    public static final String routeDefinition = Logger$_CC.m("recentImages/locale/", Animation.m("{", "locale", "}"), "<this>");

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    // Registers the "locale" route argument as a string
    public final void setupNav(FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder) {
        Map arguments = fragmentNavigatorDestinationBuilder.arguments;
        NavArgument$Builder argumentBuilder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
        // As a string argument, the locale is passed through exactly as it appears in the path.
        argumentBuilder.type = NavType.StringType;
        arguments.put("locale", argumentBuilder.build());
    }
}
