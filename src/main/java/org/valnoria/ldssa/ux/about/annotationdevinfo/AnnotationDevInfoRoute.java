package org.valnoria.ldssa.ux.about.annotationdevinfo;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

public final class AnnotationDevInfoRoute extends MDC {
    public static final AnnotationDevInfoRoute INSTANCE;
    public static final String routeDefinition;

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    static {
        AnnotationDevInfoRoute annotationDevInfoRoute = new AnnotationDevInfoRoute();
        INSTANCE = annotationDevInfoRoute;
        // The "annotationId" name used here must match the argument key registered in setupNav.
        routeDefinition = Logger$_CC.m("annotationInfo/", Animation.m("{", "annotationId", "}"), "<this>");
    }

    public final void setupNav(FragmentNavigatorDestinationBuilder fragmentNavigatorDestinationBuilder) {
        Map map = fragmentNavigatorDestinationBuilder.arguments;
        NavArgument$Builder builder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
        // The id is declared as a string argument, so it arrives as text, not as a number.
        builder.type = NavType.StringType;
        // This key must equal the name in routeDefinition, or the route value will not fill this
        // argument.
        map.put("annotationId", builder.build());
    }
}
