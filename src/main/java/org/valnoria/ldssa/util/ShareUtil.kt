package org.valnoria.ldssa.util

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okio.FileSystem
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldsaccount.model.domain.Username
import org.valnoria.ldssa.R
import org.valnoria.ldssa.receiver.ShareIntentReceiver
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.ShareImageFileInfo
import org.valnoria.ldssa.shared.util.getSharedMediaDirectory
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.showMessageDialog

/**
 * Shares content, annotations, text and media through the system share sheet. Every share sheet
 * reports the app the user picked to ShareIntentReceiver, which logs it (handleShareIntent).
 * Shares started without a screen use the application context and a new task.
 */
class ShareUtil(
    private val fileSystem: FileSystem,
    private val annotationRepository: AnnotationRepository,
    private val contentRepository: ContentRepository,
    private val analytics: Analytics,
    private val analyticsUtil: AnalyticsUtil,
    private val annotationUiUtil: AnnotationUiUtil,
    private val glBitmapFileUtil: GLBitmapFileUtil,
    private val glFileUtil: GLFileUtil,
    private val uriUtil: UriUtil,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    /**
     * The share sheet for a piece of content: the quoted text (if any), the title (if any) and the
     * url, one under the other. The subject defaults to the title.
     */
    fun createShareDialogForContentSnippetIntent(
        context: Context,
        url: String,
        title: String? = null,
        text: String? = null,
        subject: String? = null,
    ): Intent {
        val shareText = buildString {
            if (!text.isNullOrBlank()) append("\u201C").append(text.trim()).append("\u201D\n\n")
            if (!title.isNullOrBlank()) append(title).append("\n")
            append(url)
        }
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = MIME_TYPE_TEXT
            putExtra(Intent.EXTRA_TEXT, shareText)
            (subject ?: title)?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
        }
        return getShareIntent(intent, subject ?: title, createSharePendingIntent(context))
    }

    /**
     * The chooser for a share intent. With a pending intent, the system reports the chosen app to
     * it.
     */
    fun getShareIntent(intent: Intent, subject: String?, sharePendingIntent: PendingIntent?): Intent =
        Intent.createChooser(intent, subject, sharePendingIntent?.intentSender)

    fun showShareDialogForContentSnippet(context: Context, uri: String, citation: String?, text: String?) {
        context.startActivity(createShareDialogForContentSnippetIntent(context, uri, citation, text))
    }

    fun shareText(text: String) {
        val application = Observable.application
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = MIME_TYPE_TEXT
            putExtra(Intent.EXTRA_TEXT, text)
        }
        application.startActivity(getShareIntent(intent, null, createSharePendingIntent(application)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The share sheet for a subitem, or for the whole item when no subitem is given. The web url of
     * the content is shared with its title.
     */
    suspend fun getShareDialogForContentIntent(
        context: Context,
        locale: LocaleIso3,
        itemId: ItemId,
        subitemId: SubitemId?,
        subject: String? = null,
    ): Intent {
        val (uri, title) = withContext(ioDispatcher) {
            if (subitemId != null) {
                contentRepository.getSubitemUri(itemId, subitemId) to contentRepository.getSubitemTitle(itemId, subitemId)
            } else {
                contentRepository.getItemUri(itemId) to contentRepository.getTitleByItemId(itemId)
            }
        }
        return createShareDialogForContentSnippetIntent(context, uriUtil.createShareableUrl(locale, uri.orEmpty()), title, null, subject)
    }

    suspend fun shareContent(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId?) {
        startFromApplication(getShareDialogForContentIntent(Observable.application, locale, itemId, subitemId))
    }

    /**
     * Shares a collection of an item's contents by its uri, under the item's title.
     */
    suspend fun shareContentDirectory(locale: LocaleIso3, itemId: ItemId, navCollectionUri: String) {
        val title = withContext(ioDispatcher) { contentRepository.getTitleByItemId(itemId) }
        val application = Observable.application
        startFromApplication(createShareDialogForContentSnippetIntent(application, uriUtil.createShareableUrl(locale, navCollectionUri), title))
    }

    /**
     * Shares the library of a language.
     */
    suspend fun startShareUrlActivity(locale: LocaleIso3) {
        val application = Observable.application
        startFromApplication(
            createShareDialogForContentSnippetIntent(application, uriUtil.createShareableUrl(locale, ""), application.getString(R.string.share))
        )
    }

    /**
     * Shares the web url of the annotation's highlighted paragraphs with its citation. Nothing is
     * shared when no url can be built.
     */
    suspend fun shareAnnotation(context: Context, annotation: Annotation) {
        val url = withContext(ioDispatcher) { uriUtil.createShareableUri(annotation) } ?: return
        withContext(Dispatchers.Main) {
            context.startActivity(createShareDialogForContentSnippetIntent(context, url, annotation.citation))
        }
    }

    /**
     * Shares the web url of a playlist, "{host}/media/music/playlists/{shareKey}", which opens the
     * playlist preview. The share key is made by the server for a signed-in user and stored with
     * the playlist by the playlist sync; without one the user is asked to sign in.
     */
    fun sharePlaylist(
        coroutineScope: CoroutineScope,
        navigate: (NavAction) -> Unit,
        playlistId: PlaylistId,
        dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
        showSignInEventFlow: MutableEventStateFlow<Boolean>,
        showSignInAgainEventFlow: MutableEventStateFlow<Username?>,
        restartAppEventFlow: MutableEventStateFlow<Boolean>,
    ) {
        coroutineScope.launch {
            val playlistDao = annotationRepository.userDataDatabase.playlistDao()
            val (shareKey, title) = withContext(ioDispatcher) {
                playlistDao.getPlaylistShareKey(playlistId) to playlistDao.selectTitleByPlaylistId(playlistId)
            }
            if (shareKey == null) {
                dialogUiStateFlow.showMessageDialog(
                    title = { stringResource(R.string.playlist_share_title) },
                    text = { stringResource(R.string.playlist_share_description) },
                    confirmButtonText = { stringResource(R.string.sign_in) },
                    onConfirm = {
                        dialogUiStateFlow.value = null
                        showSignInEventFlow.send(true)
                    },
                )
                return@launch
            }
            analytics.logAnalytic(AnalyticEvent(id = "Playlist Shared", scopeLevel = AnalyticsScopeLevel.BUSINESS))
            val application = Observable.application
            startFromApplication(
                createShareDialogForContentSnippetIntent(application, uriUtil.createPlaylistShareUrl(shareKey), title)
            )
        }
    }

    /**
     * Shares a downloaded audio or video file, which other apps read through the given content uri.
     */
    fun shareMediaFile(context: Context, mediaType: String, mediaItemUri: Uri, label: CharSequence?) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = mediaType
            putExtra(Intent.EXTRA_STREAM, mediaItemUri)
            label?.let { putExtra(Intent.EXTRA_TITLE, it.toString()) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = getShareIntent(intent, label?.toString(), createSharePendingIntent(context))
        if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }

    /**
     * Shares an image with its caption. The image is written to the shared media cache, which the
     * activity empties when the share sheet returns (request code SHARE_MEDIA_REQUEST_CODE, see
     * removeSharedMediaFromCache).
     */
    fun showShareDialogForImage(activity: Activity, caption: String?, image: Bitmap) {
        val imagePath = glBitmapFileUtil.createSharedImageFile(image, caption, ShareImageFileInfo.PNG) ?: return
        val imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.file_provider), imagePath.toFile())
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = MIME_TYPE_PNG
            putExtra(Intent.EXTRA_STREAM, imageUri)
            caption?.let { putExtra(Intent.EXTRA_TEXT, it) }
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        @Suppress("DEPRECATION")
        activity.startActivityForResult(getShareIntent(intent, caption, createSharePendingIntent(activity)), SHARE_MEDIA_REQUEST_CODE)
    }

    /**
     * Deletes the media written for sharing.
     */
    fun removeSharedMediaFromCache() {
        fileSystem.deleteRecursively(getSharedMediaDirectory(fileSystem))
    }

    /**
     * Called by ShareIntentReceiver with the app the user picked in a share sheet.
     */
    suspend fun handleShareIntent(intent: Intent, context: Context) {
        @Suppress("DEPRECATION")
        val chosenComponent = intent.getParcelableExtra<ComponentName>(Intent.EXTRA_CHOSEN_COMPONENT) ?: return
        analytics.logAnalytic(
            AnalyticEvent(
                id = "Share Destination Selected",
                scopeLevel = AnalyticsScopeLevel.BUSINESS,
                params = mapOf("Destination" to chosenComponent.packageName),
            )
        )
    }

    private fun createSharePendingIntent(context: Context): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            SHARE_REQUEST_CODE,
            Intent(context, ShareIntentReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
        )

    private suspend fun startFromApplication(intent: Intent) {
        withContext(Dispatchers.Main) {
            Observable.application.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        private const val MIME_TYPE_TEXT = "text/plain"
        private const val MIME_TYPE_PNG = "image/png"
        private const val SHARE_REQUEST_CODE = 100
        const val SHARE_MEDIA_REQUEST_CODE = 100
    }
}
