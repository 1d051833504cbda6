package org.valnoria.ldssa.ux.playlist.editplaylist;

import androidx.navigation.NavArgument$Builder;
import androidx.navigation.NavType;
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder;

import coil.request.RequestService;

import java.util.Map;

import org.slf4j.MDC;

public final class EditPlaylistRoute extends MDC {
  public static final String playlistId = "playlistId";
  /**
   * This evaluates to "editPlaylist/{playlistId}". The placeholder must match the key put in
   * setupNav, or the argument is not bound.
   */
  public static final String routeDefinition = "editPlaylist/{" + playlistId + "}";

  public static final EditPlaylistRoute INSTANCE;

  private EditPlaylistRoute() {
  }

  public final String getRouteDefinition_gr8CRKo() {
    return EditPlaylistRoute.routeDefinition;
  }

  public final void setupNav(FragmentNavigatorDestinationBuilder $this$Arguments) {
    Map arguments = $this$Arguments.arguments;
    NavArgument$Builder argumentBuilder = (NavArgument$Builder) new RequestService(7).systemCallbacks;
    // The id is typed as a string, so it arrives as text.
    argumentBuilder.type = NavType.StringType;
    arguments.put(EditPlaylistRoute.playlistId, argumentBuilder.build());
  }

  static {
    // This is the only instance, because the constructor is private.
    INSTANCE = new EditPlaylistRoute();
  }
}
