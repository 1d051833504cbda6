/*
 * Keeps the app's screens, which are rows in the user data database that each hold a navigation
 * route and may be bound to an Android task, in step with the device's app tasks and with the last
 * visible screen preference. Locale lookups parse the "locale" query parameter out of a screen's
 * route, and the fallback variants use the device locale from LanguageRepository instead.
 * Creating, updating and removing screens goes through the screen DAO. Removing a screen also
 * finishes its task when that task differs from the caller's, and deletes the screen's thumbnail
 * file.
 */
package org.valnoria.ldssa.model.repository

import android.app.Activity
import android.app.ActivityManager
import android.net.Uri
import android.os.Build
import co.touchlab.kermit.Logger
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import okio.FileSystem
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.mobile.navigation.NavRoute

class ScreensRepository @Inject constructor(
    private val fileSystem: FileSystem,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val activityManager: ActivityManager,
    val userDataDatabase: UserDataDatabase,
    private val languageRepository: LanguageRepository,
    private val glBitmapFileUtil: GLBitmapFileUtil,
    private val glFileUtil: GLFileUtil,
    private val ioDispatcher: CoroutineDispatcher,
    private val appScope: CoroutineScope
) {

    suspend fun getLastVisibleScreenId(): ScreenId? {
        // Takes one value from the preference flow, the id last written by selectScreen, so
        // callers get a snapshot rather than updates.
        return devicePreferenceDataSource.lastVisibleScreenIdPref.flow.first()
    }

    suspend fun getLastVisibleScreen(): Screen? {
        // Returns null both when no id is stored and when the stored id no longer matches a row,
        // for example after removeScreen deleted it.
        val screenId = getLastVisibleScreenId() ?: return null
        return userDataDatabase.screenDao().findById(screenId)
    }

    /**
     * A null id does nothing. The id value is compared with each task's persistentId, and only the
     * first matching task is finished; no match means nothing happens.
     */
    fun closeScreenTask(id: AndroidTaskId?) {
        id?.let {
            activityManager.appTasks.firstOrNull { appTask ->
                appTask.taskInfo.persistentId == it.value
            }?.finishAndRemoveTask()
        }
    }

    /**
     * Collects the ids of the app's current tasks, looks up the screens bound to them, and closes
     * the task of each screen whose route contains the item id.
     */
    suspend fun closeScreenTasksByItemId(localeAndItemId: LocaleAndItemId) {
        activityManager.appTasks.mapNotNull {
            // Any exception from taskInfo is logged and that task is skipped, so one bad task
            // doesn't abort the whole sweep.
            try {
                it.taskInfo
            } catch (e: Exception) {
                Logger.w("Failed to get taskInfo (${e.message}")
                null
            }
        }.mapNotNull {
            // On Q and later only running tasks count, by taskId. Older versions use persistentId
            // for every task, the same id that closeScreenTask matches on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (it.isRunning) AndroidTaskId(it.taskId) else null
            } else {
                AndroidTaskId(it.persistentId)
            }
        }.toSet()
            .toList()
            .let {
                // toSet drops duplicate ids before the DAO query.
                userDataDatabase.screenDao().findAllByAndroidTaskIds(it)
            }
            .filter {
                // This is a substring test, so a route that holds the item id anywhere, including
                // inside a longer id, also matches.
                it.route?.contains(localeAndItemId.itemId.value) == true
            }
            .forEach {
                // Only the tasks are closed here; the matching screen rows stay in the database.
                closeScreenTask(it.androidTaskId)
            }
    }

    /**
     * Screens open as document tasks of their own. When they are no longer kept in the overview,
     * every task but [activity]'s is finished and removed (the screens stay in the database).
     */
    fun onScreenInOverviewChanged(activity: Activity) {
        // Returns at once while the screensInOverview preference is on.
        if (Prefs(activity.application).screensInOverview) return
        activityManager.appTasks
            .filter { it.taskInfo.persistentId != activity.taskId }
            .forEach { it.finishAndRemoveTask() }
    }

    /**
     * Routes that don't yield both an item id and a locale are dropped, so the list can be shorter
     * than the number of screens.
     */
    suspend fun getAllScreenItemIds(): List<LocaleAndItemId> {
        return userDataDatabase.screenDao().findAllRoutes()
            .map {
                val itemId = ContentRoute.getItemId(NavRoute(it))
                val localeIso3 = ContentRoute.getLocale(NavRoute(it))
                if (itemId != null && localeIso3 != null) LocaleAndItemId(itemId, localeIso3)
                else null
            }
            .mapNotNull { it }
    }

    suspend fun getLocaleByScreenId(id: ScreenId): LocaleIso3? {
        // A screen with no route, or a route without a "locale" parameter, gives null and never
        // the device locale.
        userDataDatabase.screenDao().getRouteById(id).first()?.let {
            Uri.parse(it).getQueryParameter("locale")?.let { locale -> LocaleIso3(locale) }
        }?.let {
            return it
        }

        return null
    }

    suspend fun getLastVisibleScreenLocale(): LocaleIso3? {
        getLastVisibleScreenId()?.let {
            return getLocaleByScreenId(it)
        }

        return null
    }

    /**
     * With no last visible screen the device locale is returned directly; otherwise the screen's
     * route decides, with the same fallback.
     */
    suspend fun getLastVisibleScreenLocaleOrFallback(): LocaleIso3? {
        val screenId = getLastVisibleScreenId()
        return if (screenId == null) {
            languageRepository.getDeviceLocale()
        } else {
            getLocaleOrFallbackByScreenId(screenId)
        }
    }

    suspend fun getLocaleOrFallbackByScreenId(id: ScreenId?): LocaleIso3? {
        return id?.let {
            userDataDatabase.screenDao().getRouteById(it).first()
        }?.let {
            Uri.parse(it).getQueryParameter("locale")?.let { locale -> LocaleIso3(locale) }
        }
            ?.takeIf { !it.value.isBlank() && it.value != "null" }
            ?: languageRepository.getDeviceLocale()
    }

    suspend fun getScreenRoute(id: ScreenId): NavRoute? {
        return userDataDatabase.screenDao().getRouteById(id).first()?.let { NavRoute(it) }
    }

    suspend fun newScreen(id: AndroidTaskId): Screen {
        return userDataDatabase.screenDao()
            .let {
                val route = HomeRoute.createRoute().value
                // Each new screen starts on the home route with an empty title. It takes the
                // current highest position, or 0 when the table is empty, and is inserted before
                // being returned.
                Screen(
                    androidTaskId = id,
                    position = it.getMaxPosition() ?: 0,
                    title = "",
                    route = route,
                    deviceName = Observable.deviceModel
                )
                    .also { screen -> it.insert(screen) }
            }
    }

    suspend fun hasTaskId(androidTaskId: AndroidTaskId): Boolean {
        return userDataDatabase.screenDao().findByAndroidTaskId(androidTaskId) != null
    }

    suspend fun getFirstScreenOfTask(androidTaskId: AndroidTaskId): Screen {
        // Reuses the screen already bound to the task and only creates and inserts a home screen
        // when there is none.
        return userDataDatabase.screenDao().findByAndroidTaskId(androidTaskId) ?: newScreen(androidTaskId)
    }

    suspend fun createScreen(taskId: AndroidTaskId): Screen = newScreen(taskId)

    suspend fun selectScreen(screenId: ScreenId) {
        // Stores the id that getLastVisibleScreenId and the other last-visible lookups read.
        devicePreferenceDataSource.lastVisibleScreenIdPref.setValue(screenId)
    }

    suspend fun removeAllScreensForLanguage(
        taskId: AndroidTaskId?,
        currentScreenId: ScreenId?,
        currentLanguageCode: LocaleIso3
    ) {
        // The current screen is skipped, and so are screens without a route or a "locale"
        // parameter. Each match goes through removeScreen, so its task closes unless that task is
        // taskId.
        userDataDatabase.screenDao().findAll().forEach { screen ->
            // Do not remove current screen
            screen.takeIf { it.id != currentScreenId }
                ?.route
                ?.let { Uri.parse(it).getQueryParameter("locale")?.let { locale -> LocaleIso3(locale) } }
                ?.let {
                    if (it == currentLanguageCode) {
                        removeScreen(taskId, screen)
                    }
                }
        }
    }

    suspend fun removeScreen(taskId: AndroidTaskId?, screen: Screen): Boolean {
        val android_task_id = screen.androidTaskId
        // Worked out before the delete. When both ids are null they compare equal, so the screen
        // counts as current and no task is closed.
        val isCurrentTask = android_task_id == taskId

        val numRowsDeleted = userDataDatabase.screenDao().deleteById(screen.id)

        // A false result means no row had this id, for example when the screen was already
        // removed. In that case no task is closed and no file is touched.
        if (numRowsDeleted > 0) {
            // Close the android task if this is not the current screen/task
            if (!isCurrentTask) {
                closeScreenTask(android_task_id)
            }
            // Removes the thumbnail file kept under the screen's id.
            fileSystem.delete(glFileUtil.getThumbsFile(screen.id))
            return true
        } else {
            return false
        }
    }

    suspend fun updateScreen(
        screenId: ScreenId?,
        title: String,
        subtitle: String?,
        route: String?
    ) {
        // A null id or a missing row does nothing. Otherwise the Screen is rebuilt with every
        // field copied except title, subtitle and route, including an unchanged lastModified, and
        // written back through insert under the same id.
        screenId?.let { userDataDatabase.screenDao().findById(it) }
            ?.let { screen ->
                userDataDatabase.screenDao()
                    .insert(
                        Screen(
                            screen.id,
                            screen.androidTaskId,
                            screen.deviceName,
                            screen.name,
                            screen.position,
                            title,
                            subtitle,
                            screen.uri,
                            route,
                            screen.selectedBottomNavType,
                            screen.created,
                            screen.lastModified,
                            screen.status,
                            screen.dirty,
                            screen.syncedToServer
                        )
                    )
            }
    }

    /**
     * Sets the language of the screen that an older screen names by its id: the locale that the
     * screen's route reads (its "locale" parameter) becomes the language's. A screen with no such
     * route keeps its own.
     */
    suspend fun updateLanguage(screenId: String, languageId: Long) {
        // If any lookup in this chain comes back null, the call ends without a change.
        val locale = languageRepository.getLocaleById(languageId) ?: return
        val screen = userDataDatabase.screenDao().findById(ScreenId(screenId)) ?: return
        val route = screen.route ?: return
        val oldLocale = Uri.parse(route).getQueryParameter("locale") ?: return
        if (oldLocale != locale.value) {
            // Text replacement on the route: with oldLocale "eng" and a language locale of "spa",
            // every "locale=eng" becomes "locale=spa"; title and subtitle are kept.
            updateScreen(screen.id, screen.title, screen.subtitle, route.replace("locale=$oldLocale", "locale=${locale.value}"))
        }
    }

    suspend fun updateScreenTaskId(screenId: ScreenId, androidTaskId: AndroidTaskId) {
        // clearTaskId runs before updateTaskId, so whatever it clears for this task cannot undo
        // the new assignment.
        userDataDatabase.screenDao().clearTaskId(androidTaskId)
        val numRowUpdated = userDataDatabase.screenDao().updateTaskId(androidTaskId, screenId)
        // Zero updated rows means no screen has this id; this is logged, not thrown.
        if (numRowUpdated <= 0) {
            Logger.w("Unable to assign taskId to screen.  Invalid screenId?: $screenId")
        }
    }

    /**
     * Makes the user data flows (the screens and the annotations they show) read the database
     * again, after a sync wrote to it through its own writer connection.
     */
    fun refresh() = userDataDatabase.invalidationTracker.refreshAsync()
}
