package org.valnoria.ldssa.ux.playlist.playlistpreview;

import androidx.compose.animation.core.Animation;
import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.Logger$_CC;
import org.slf4j.MDC;

public final class PlaylistPreviewRoute extends MDC {
    public static final PlaylistPreviewRoute INSTANCE = new PlaylistPreviewRoute();
    /**
     * The "shareKey" placeholder must match the argument key registered in setupNav.
     */
    public static final String routeDefinition = Logger$_CC.m("playlistPreview/", Animation.m("{", "shareKey", "}"), "<this>");

    public final String getRouteDefinition_gr8CRKo() {
        return routeDefinition;
    }

    /**
     * Registers "shareKey" as a string argument on the destination. No default value is set here.
     */
    public final void setupNav(FragmentNavigatorDestinationBuilder builder) {
        RequestService requestService = new RequestService(7);
        Object argumentBuilder = requestService.systemCallbacks;
        ((NavArgument$Builder) argumentBuilder).type = NavType.StringType;
        ((Map) builder.arguments).put("shareKey", ((NavArgument$Builder) argumentBuilder).build());
    }
}
