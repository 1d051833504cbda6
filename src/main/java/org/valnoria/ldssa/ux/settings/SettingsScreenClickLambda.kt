/*
 * Turns a no-argument click on the settings screen into one SettingsUiState call, chosen by the
 * classId fixed at construction, so a single class can serve every settings row and developer
 * entry.
 */
package org.valnoria.ldssa.ux.settings

@Suppress("LambdaClass")
internal class SettingsScreenClickLambda(
    private val state: SettingsUiState,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        // Ids 0 to 25 map to named handlers; any other value, negative or above 25, falls through
        // to onAboutClick instead of failing.
        when (classId) {
            0 -> state.onAppDetailsClick()
            1 -> state.onDevAppInfoClick()
            2 -> state.onDevAnnotationSettingsClick()
            3 -> state.onDevEnvironmentSettingsClick()
            4 -> state.onDevPreviewsSettingsClick()
            5 -> state.onDevBannerSettingsClick()
            6 -> state.onSignOutClick()
            7 -> state.onDevVersionsOverrideSettingsClick()
            8 -> state.onDevContentSettingsClick()
            9 -> state.onDevNoteEditorSettingsClick()
            10 -> state.onDevAuthSettingsClick()
            11 -> state.onDevSearchSettingsClick()
            12 -> state.onDevNotificationSettingsClick()
            13 -> state.onDevUnitProgramSettingsClick()
            14 -> state.onDevImageSettingsClick()
            15 -> state.onDevOtherSettingsClick()
            16 -> state.onDevAppInfoClick()
            17 -> state.onSignInClick()
            18 -> state.onDevContentEnvironmentClick()
            19 -> state.onDevLiteOtherSettingsClick()

            // From id 20 up the handlers carry no Dev prefix, and onAboutClick ends the run as the
            // fallback.
            20 -> state.onSystemThemeClick()
            21 -> state.onAppThemeStyleClick()
            22 -> state.onDownloadedMediaClick()
            23 -> state.onNotificationSettingsClick()
            24 -> state.onAudioSettingsClick()
            25 -> state.onFeaturedAppsClick()
            else -> state.onAboutClick()
        }
    }
}
