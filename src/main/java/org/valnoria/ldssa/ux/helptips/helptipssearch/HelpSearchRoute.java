package org.valnoria.ldssa.ux.helptips.helptipssearch;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

public final class HelpSearchRoute extends MDC {

    public static final HelpSearchRoute INSTANCE = new HelpSearchRoute();

    /**
     * The braced "locale" placeholder must use the same name as the argument registered in
     * setupNav, or the value will not bind.
     */
    public static final String routeDefinition = Logger$_CC.m("helpSearch/locale/", Animation.m("{", "locale", "}"), "<this>");

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    /**
     * Registers "locale" as a string navigation argument so the route's placeholder is parsed as
     * text.
     */
    public final void setupNav(FragmentNavigatorDestinationBuilder builder) {
        Map arguments = builder.arguments;
        NavArgument$Builder argumentBuilder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
        argumentBuilder.type = NavType.StringType;
        arguments.put("locale", argumentBuilder.build());
    }
}
