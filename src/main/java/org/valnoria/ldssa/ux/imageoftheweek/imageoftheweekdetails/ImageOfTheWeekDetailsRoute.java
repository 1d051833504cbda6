package org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

/**
 * Route for the details screen. The placeholder name in routeDefinition must match the argument
 * registered in setupNav, or the value never reaches the destination.
 */
public final class ImageOfTheWeekDetailsRoute extends MDC {
    public static final ImageOfTheWeekDetailsRoute INSTANCE = new ImageOfTheWeekDetailsRoute();
    public static final String routeDefinition = Logger$_CC.m("imageOfTheWeekDetails/", Animation.m("{", "imageAssetId", "}"), "<this>");

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    // Registers the "imageAssetId" route argument as a string
    public final void setupNav(FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder) {
        Map arguments = fragmentNavigatorDestinationBuilder.arguments;
        NavArgument$Builder argumentBuilder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
        // Declared as a string, so the path segment arrives unconverted and any parsing is left to
        // the receiver.
        argumentBuilder.type = NavType.StringType;
        arguments.put("imageAssetId", argumentBuilder.build());
    }
}
