/*
 * Builds and starts the intents that move the app between screens. Most requests end in
 * startInitialActivityIntent, which opens MainActivity as a new document task with a newScreen
 * flag, an optional link and an optional screen id. The rest go through oldScreenIntent, which
 * names an older activity by class string and adds screen and language extras only when they are
 * given. Methods that take an Activity start their intent at once, while
 * createLanguageChangeCatalogRootIntent only returns it.
 */
package org.valnoria.ldssa.intent

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.valnoria.ldssa.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.model.db.types.TipType
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.ui.activity.UriRouterActivity
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.video.LegacyVideoPlayerActivity
import org.valnoria.ldssa.ux.video.VideoPlayerActivity

class InternalIntents(
    val appScope: CoroutineScope,
    glNetworkUtil: GLNetworkUtil,
) {
    fun startInitialActivity(activity: UriRouterActivity, uri: String? = null) {
        // The start and finish run in a coroutine on appScope and may happen after this method
        // returns. startActivity comes first, so the router is finished only once MainActivity has
        // been asked to open.
        appScope.launch {
            activity.startActivity(startInitialActivityIntent(activity, uri = uri, screenId = null))
            activity.finish()
        }
    }

    // The members below serve the screens of older versions. Their own activities are started by
    // class name with the extras each one reads; a place whose old activity no file holds is opened
    // in MainActivity on the screen, at the link of that place where the program has one.

    fun showCatalog(activity: Activity, screenId: String, languageId: Long, collectionId: Long) {
        activity.startActivity(oldScreenIntent(activity, "ux.catalog.CatalogActivity", screenId, languageId)
            .putExtra("collectionId", collectionId))
    }

    fun showContentDirectory(activity: Activity, screenId: String, languageId: Long, itemId: String, navCollectionId: Long, hasTopics: Boolean = false) {
        // navCollectionUri is always an empty string and isMusicItem is always false. hasTopics is
        // false when callers omit it.
        activity.startActivity(oldScreenIntent(activity, "ux.content.ContentDirectoryActivity", screenId, languageId)
            .putExtra("itemId", itemId)
            .putExtra("navCollectionId", navCollectionId)
            .putExtra("navCollectionUri", "")
            .putExtra("isMusicItem", false)
            .putExtra("hasTopics", hasTopics))
    }

    fun showContentTopicsDirectory(activity: Activity, screenId: String, topicId: Long, topicName: String, collectionId: Long, navCollectionId: Long, itemId: String) {
        activity.startActivity(oldScreenIntent(activity, "ux.content.directory.topicsubdirectory.ContentTopicSubdirectoryActivity", screenId, null)
            .putExtra("topicId", topicId)
            .putExtra("topicName", topicName)
            .putExtra("collectionId", collectionId)
            .putExtra("navCollectionId", navCollectionId)
            .putExtra("itemId", itemId))
    }

    /** The old content activity is gone: the content opens in MainActivity on the screen. */
    fun showContent(activity: Activity, params: ContentIntentParams) {
        // Of params, only screenId goes into the intent, wrapped in ScreenId, and no link is
        // added.
        activity.startActivity(startInitialActivityIntent(activity, uri = null, screenId = ScreenId(params.screenId)))
    }

    fun showConferenceSubdirectoryActivity(activity: Activity, screenId: String, subdirectoryId: Long, collectionId: Long, subdirectoryType: ConferenceSubdirectoryType) {
        // Delegates with languageId 0 and scrollPosition 0, so the intent carries no languageId
        // extra and a scroll position of 0.
        showConferenceSubdirectoryActivity(activity, screenId, 0L, subdirectoryId, 0L, collectionId, subdirectoryType)
    }

    fun showConferenceSubdirectoryActivity(activity: Activity, screenId: String, languageId: Long, subdirectoryId: Long, scrollPosition: Long = 0L, collectionId: Long, subdirectoryType: ConferenceSubdirectoryType) {
        // takeIf turns a languageId of 0 into null, which drops that extra. scrollPosition is
        // narrowed to an Int with toInt before it is stored.
        val intent = oldScreenIntent(activity, "ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryActivity", screenId, languageId.takeIf { it != 0L })
            .putExtra("collectionId", collectionId)
            .putExtra("scrollPosition", scrollPosition.toInt())
            .putExtra("conferenceSubdirectoryType", subdirectoryType)
        // The same subdirectoryId is stored under topicId when the type is TOPIC, and under
        // speakerId for every other type.
        intent.putExtra(if (subdirectoryType == ConferenceSubdirectoryType.TOPIC) "topicId" else "speakerId", subdirectoryId)
        activity.startActivity(intent)
    }

    fun showStudyPlanWizard(context: Context, parentScreenId: String, itemId: ItemId? = null, contentIds: ItemId? = null, catalogCollectionId: String? = null) {
        // parentScreenId travels as the screenId extra, and the wizard intent gets no language or
        // item extras.
        context.startActivity(oldScreenIntent(context, "ux.studyplans.wizard.StudyPlanWizardActivity", parentScreenId, null))
    }

    fun showStudyPlans(activity: Activity, screenId: String) {
        activity.startActivity(startInitialActivityIntent(activity, "gospellibrary://nav/settings/studyplans", ScreenId(screenId)))
    }

    fun showNotes(activity: Activity, screenId: String) {
        activity.startActivity(startInitialActivityIntent(activity, "gospellibrary://nav/annotations", ScreenId(screenId)))
    }

    fun showNotebook(activity: Activity, screenId: String, notebookId: String) {
        // Opens the notebooks link for the screen, and notebookId is not put in the intent.
        activity.startActivity(startInitialActivityIntent(activity, "gospellibrary://nav/notebooks", ScreenId(screenId)))
    }

    fun showAnnotationView(activity: Activity, screenId: String, annotationId: String, editMode: Boolean, searchText: String? = null) {
        // Uses the same link as showNotes, and annotationId, editMode and searchText are not added
        // to the intent.
        activity.startActivity(startInitialActivityIntent(activity, "gospellibrary://nav/annotations", ScreenId(screenId)))
    }

    fun showTipList(activity: Activity, screenId: String) {
        activity.startActivity(oldScreenIntent(activity, "ux.tips.lists.TipListActivity", screenId, null))
    }

    fun showAllTipDetails(activity: Activity, tipId: Long, tipList: List<Long>?, tipType: TipType) {
        // Passes a null screen id, so only the help link and the newScreen flag reach
        // MainActivity.
        activity.startActivity(startInitialActivityIntent(activity, "gospellibrary://nav/help", null))
    }

    fun showCustomCollection(activity: Activity, screenId: String, customCollectionId: Long) {
        // Both showCustomCollection overloads open MainActivity on the screen alone, with no link
        // and no collection extras.
        activity.startActivity(startInitialActivityIntent(activity, uri = null, screenId = ScreenId(screenId)))
    }

    fun showCustomCollection(activity: Activity, screenId: String, uniqueId: String, title: String) {
        activity.startActivity(startInitialActivityIntent(activity, uri = null, screenId = ScreenId(screenId)))
    }

    fun showAddToCustomCollection(activity: Activity, languageId: Long, itemIds: Array<ItemId>) {
        // Each ItemId is unwrapped to its value, and the values are stored as one array. This
        // overload sets languageId and no screenId, and the next one does the reverse.
        activity.startActivity(oldScreenIntent(activity, "ux.customcollection.selectcollection.SelectCustomCollectionActivity", null, languageId)
            .putExtra("itemIds", itemIds.map { it.value }.toTypedArray()))
    }

    fun showAddToCustomCollection(activity: Activity, screenId: String, itemIds: Array<ItemId>) {
        activity.startActivity(oldScreenIntent(activity, "ux.customcollection.selectcollection.SelectCustomCollectionActivity", screenId, null)
            .putExtra("itemIds", itemIds.map { it.value }.toTypedArray()))
    }

    fun showUriActivity(activity: Activity, screenId: String, uri: String, isEvent: Boolean = false) {
        // A null or blank uri here leaves MainActivity with the screen id only. isEvent does not
        // reach the intent.
        activity.startActivity(startInitialActivityIntent(activity, uri, ScreenId(screenId)))
    }

    fun showVideoPlayer(activity: Activity, screenId: String, itemId: String, itemTitle: String, mediaUri: String) {
        // Starts the player intent from showVideoPlayerIntent as it is, with no item, title or
        // media extras.
        activity.startActivity(showVideoPlayerIntent(activity))
    }

    /** After a language change the screen starts again in MainActivity, at the link it came from. */
    fun createLanguageChangeCatalogRootIntent(context: Context, screenId: String, languageId: Long, sourceUri: String?): Intent =
        startInitialActivityIntent(context, sourceUri, ScreenId(screenId))

    /**
     * Targets an activity by name inside this app's package, so "ux.tips.lists.TipListActivity"
     * becomes org.valnoria.ldssa.ux.tips.lists.TipListActivity. The name is resolved only when the
     * intent is started, so it must match an activity the app declares.
     */
    private fun oldScreenIntent(context: Context, className: String, screenId: String?, languageId: Long?): Intent =
        Intent().setClassName(context, "org.valnoria.ldssa.$className").apply {
            // A null screenId or languageId leaves the extra absent rather than storing null.
            if (screenId != null) putExtra("screenId", screenId)
            if (languageId != null) putExtra("languageId", languageId)
        }

    companion object {
        @JvmStatic
        fun startInitialActivityIntent(
            context: Context,
            uri: String?,
            screenId: ScreenId?,
        ): Intent {
            val intent = Intent(context, MainActivity::class.java).apply {
                // NEW_DOCUMENT opens MainActivity as a separate document task, and MULTIPLE_TASK
                // makes each call add a new task instead of reusing one whose intent matches.
                addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                putExtra("newScreen", true)
                // An empty or whitespace-only uri such as "  " is treated like null, and no uri
                // extra is written.
                if (!uri.isNullOrBlank()) {
                    putExtra("uri", uri)
                }
                if (screenId != null) {
                    putExtra("screenId", screenId.value)
                }
            }
            return intent
        }

        @JvmStatic
        fun showVideoPlayerIntent(context: Context): Intent {
            // Picture-in-picture exists from API 24 (N). The && stops before the feature query on
            // older devices, which always get LegacyVideoPlayerActivity.
            return if (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            ) {
                Intent(context, VideoPlayerActivity::class.java)
            } else {
                Intent(context, LegacyVideoPlayerActivity::class.java)
            }
        }
    }
}
