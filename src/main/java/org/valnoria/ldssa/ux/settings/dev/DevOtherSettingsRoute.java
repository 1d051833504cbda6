package org.valnoria.ldssa.ux.settings.dev;

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute;

/**
 * Named route values for the developer settings screens. Each constant passes a fixed string to
 * SimpleNavFragmentRoute, and all sixteen strings differ. Editing a string changes the route every
 * user of that constant receives.
 */
public final class DevOtherSettingsRoute extends SimpleNavFragmentRoute {
  public static final DevOtherSettingsRoute DEV_SETTING_ANNOTATIONS = new DevOtherSettingsRoute("devSettingAnnotations");

  public static final DevOtherSettingsRoute DEV_SETTING_AUTHENTICATION = new DevOtherSettingsRoute("devSettingAuthentication");

  public static final DevOtherSettingsRoute BANNER_SETTINGS = new DevOtherSettingsRoute("bannerSettings");

  public static final DevOtherSettingsRoute COME_FOLLOW_ME_SETTINGS = new DevOtherSettingsRoute("comeFollowMeSettings");

  public static final DevOtherSettingsRoute DEV_SETTING_CONTENT = new DevOtherSettingsRoute("devSettingContent");

  public static final DevOtherSettingsRoute ENVIRONMENT_SETTINGS = new DevOtherSettingsRoute("environmentSettings");

  public static final DevOtherSettingsRoute IMAGE_OF_THE_WEEK_SETTINGS = new DevOtherSettingsRoute("imageOfTheWeekSettings");

  public static final DevOtherSettingsRoute DEV_IMAGES_SETTINGS = new DevOtherSettingsRoute("devImagesSettings");

  public static final DevOtherSettingsRoute DEV_LITE_OTHER_SETTINGS = new DevOtherSettingsRoute("devLiteOtherSettings");

  public static final DevOtherSettingsRoute DEV_NOTE_EDITOR_SETTINGS = new DevOtherSettingsRoute("devNoteEditorSettings");

  public static final DevOtherSettingsRoute DEV_NOTIFICATION_SETTINGS = new DevOtherSettingsRoute("devNotificationSettings");

  /**
   * Unlike its neighbours, this constant is named INSTANCE rather than after its string,
   * "devOtherSettings".
   */
  public static final DevOtherSettingsRoute INSTANCE = new DevOtherSettingsRoute("devOtherSettings");

  public static final DevOtherSettingsRoute PREVIEWS_SETTINGS = new DevOtherSettingsRoute("previewsSettings");

  public static final DevOtherSettingsRoute DEV_SEARCH_SETTINGS = new DevOtherSettingsRoute("devSearchSettings");

  public static final DevOtherSettingsRoute DEV_UNIT_PROGRAM_SETTINGS = new DevOtherSettingsRoute("devUnitProgramSettings");

  public static final DevOtherSettingsRoute DEV_VERSIONS_SETTINGS = new DevOtherSettingsRoute("devVersionsSettings");

  /**
   * The constructor is public, so routes other than these constants can be built from any string.
   */
  public DevOtherSettingsRoute(final String route) {
    super(route);
  }
}
