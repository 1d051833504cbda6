package org.valnoria.ldssa.ux.settings.dev

import org.valnoria.mobile.navigation.SimpleNavFragmentRoute

/**
 * Route of the "other" developer settings screen, "devOtherSettings", holding the routes of the
 * other developer settings screens. Each passes a fixed string to SimpleNavFragmentRoute, and all
 * sixteen strings differ. Editing a string changes the route every user of that value receives.
 */
object DevOtherSettingsRoute : SimpleNavFragmentRoute("devOtherSettings") {
    val devAnnotationSettings = SimpleNavFragmentRoute("devSettingAnnotations")

    val devAuthenticationSettings = SimpleNavFragmentRoute("devSettingAuthentication")

    val devBannerSettings = SimpleNavFragmentRoute("bannerSettings")

    val devComeFollowMeSettings = SimpleNavFragmentRoute("comeFollowMeSettings")

    val devContentSettings = SimpleNavFragmentRoute("devSettingContent")

    val devEnvironmentSettings = SimpleNavFragmentRoute("environmentSettings")

    val devImageOfTheWeekSettings = SimpleNavFragmentRoute("imageOfTheWeekSettings")

    val devImagesSettings = SimpleNavFragmentRoute("devImagesSettings")

    val devLiteOtherSettings = SimpleNavFragmentRoute("devLiteOtherSettings")

    val devNoteEditorSettings = SimpleNavFragmentRoute("devNoteEditorSettings")

    val devNotificationSettings = SimpleNavFragmentRoute("devNotificationSettings")

    val devPreviewsSettings = SimpleNavFragmentRoute("previewsSettings")

    val devSearchSettings = SimpleNavFragmentRoute("devSearchSettings")

    val devUnitProgramSettings = SimpleNavFragmentRoute("devUnitProgramSettings")

    val devVersionsSettings = SimpleNavFragmentRoute("devVersionsSettings")
}
