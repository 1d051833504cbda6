package org.valnoria.ldssa.ux.imageoftheweek.shareimage;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

public final class ShareImageRoute extends MDC {
    public static final ShareImageRoute INSTANCE = new ShareImageRoute();
    /**
     * The placeholder name here, imageAssetId, must match the argument key registered in setupNav,
     * or the argument will not be bound.
     */
    public static final String routeDefinition = Logger$_CC.m("shareImage/", Animation.m("{", "imageAssetId", "}"), "<this>");

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    public final void setupNav(FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder) {
        Map arguments = fragmentNavigatorDestinationBuilder.arguments;
        // Declares imageAssetId as a string argument under the same key as the route placeholder.
        NavArgument$Builder argumentBuilder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
        argumentBuilder.type = NavType.StringType;
        arguments.put("imageAssetId", argumentBuilder.build());
    }
}
