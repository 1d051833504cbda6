package org.valnoria.ldssa.intent

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.domain.banner.Banner
import org.valnoria.ldssa.shared.model.domain.type.service.PatriarchalBlessingServerType

/**
 * Intents that leave the app: web pages, other apps, system settings, and the broadcasts that
 * refresh the app's home screen widgets.
 */
class ExternalIntents(
    val application: Application,
    val deviceUtil: LdsDeviceUtil,
    val packageManager: PackageManager,
    val remoteConfig: RemoteConfig,
) {

    fun isPackageInstalled(packageName: String): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Launches the installed app, or opens its store listing when it is not installed.
     */
    fun openAppIntent(packageName: String): Intent? {
        return packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    fun showUriIntent(uri: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))

    fun openWebBrowserIntent(url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)

    /** The patriarchal blessing service's site, where the blessings of family members are requested. */
    fun familyPatriarchalBlessingIntent(): Intent = openWebBrowserIntent(PatriarchalBlessingServerType.PROD.baseUrl)

    fun showUri(context: Context, uri: String) {
        val intent = showUriIntent(uri)
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Opens the system text-to-speech settings.
     */
    fun showTextToSpeechSettings(context: Context) {
        val intent = Intent("com.android.settings.TTS_SETTINGS")
        if (context !is android.app.Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * Offers the image to apps that can use it (for example as wallpaper or a contact photo).
     */
    fun shareAsSetAs(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_ATTACH_DATA)
            .setDataAndType(uri, "image/*")
            .putExtra("mimeType", "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val chooser = Intent.createChooser(intent, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }

    /**
     * The web page that shows the banner's event when it cannot be streamed in the app.
     */
    fun getAlternativeWatchIntent(banner: Banner): Intent {
        val url = banner.alternativeWatchUrl?.takeIf { it.isNotBlank() } ?: banner.button1Url.orEmpty()
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    /**
     * Asks the bookmarks widgets on the home screen to redraw.
     */
    fun updateBookmarkWidget() {
        val appWidgetManager = AppWidgetManager.getInstance(application)
        val component = ComponentName(application, BOOKMARK_WIDGET_RECEIVER)
        val widgetIds = appWidgetManager.getAppWidgetIds(component)
        if (widgetIds.isEmpty()) {
            return
        }
        val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .setComponent(component)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds)
        application.sendBroadcast(intent)
    }

    /**
     * Annotations (bookmarks among them) changed: the widgets that show them are refreshed.
     */
    fun notifyAnnotationsChanged() {
        updateBookmarkWidget()
    }

    companion object {
        private const val BOOKMARK_WIDGET_RECEIVER = "org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetReceiver"
    }
}
