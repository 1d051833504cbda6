/*
 * Hosts full-screen video playback by binding a media3 PlayerView to the shared media controller
 * held by MediaManager. Flows on VideoPlayerViewModel drive the toolbar title, the keep-screen-on
 * flag, the download prompt and the quality sheet. onCreate starts the UI collectors, onStart
 * registers a media listener and attaches the controller, and onStop removes both and closes local
 * video playback. Picture-in-picture is tried on back and when the user leaves, but only while
 * media is playing and no cast session is connected, and its play/pause action is rebuilt as
 * playback moves into playing or buffering.
 */
package org.valnoria.ldssa.ux.video

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.util.Rational
import android.view.WindowManager

import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.ui.PlayerView
import org.valnoria.ldssa.media.mediaItemType

import co.touchlab.kermit.Logger

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import java.util.concurrent.ExecutionException
import javax.inject.Inject

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.ext.LifecycleGroup
import org.valnoria.ldssa.R
import org.valnoria.ldssa.databinding.VideoPlayerActivityBinding
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType
import org.valnoria.ldssa.shared.model.domain.type.media.MediaPlaybackState
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ux.video.Hilt_VideoPlayerActivity
import org.valnoria.media.cast.CastManager
import org.valnoria.ldssa.media.listeners.MediaListener

/**
 * supportsPictureInPicture is open, so a subclass can change when picture-in-picture is offered;
 * the three fields below are filled by Hilt injection before onCreate's body runs.
 */
open class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    @Inject
    lateinit var castManager: CastManager

    @Inject
    lateinit var downloadManager: GLDownloadManager

    @Inject
    lateinit var mediaManager: MediaManager

    /**
     * With LazyThreadSafetyMode.NONE the first access is unsynchronized, so the binding is meant
     * to be read only on the main thread; the read in onCreate inflates the layout.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        VideoPlayerActivityBinding.inflate(layoutInflater)
    }

    val viewModel by viewModels<VideoPlayerViewModel>()
    /**
     * Set in onCreate; onStart and onStop read it, so neither may run before onCreate.
     */
    private lateinit var playerView: PlayerView

    /**
     * Keeps the last dialog built by the prompt collector so that a null prompt value can dismiss
     * it.
     */
    private var downloadDialog: AlertDialog? = null

    /**
     * The builder is created on the first picture-in-picture attempt made while playing and is
     * then reused; until then updatePictureInPictureActions does nothing.
     */
    private var pictureInPictureParams: PictureInPictureParams.Builder? = null
    /**
     * Survives across onStart calls and decides whether a re-attached controller should start
     * playing; a blank media id is stored as null.
     */
    private var lastPlayedVideoAssetId: VideoAssetId? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        playerView = binding.videoView

        binding.mainToolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        addMenuProvider(MainMenuProvider(this))

        val bottomSheet = binding.bottomSheet
        // The composition lives until the view tree's lifecycle is destroyed, not just until the
        // view is detached.
        bottomSheet.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        bottomSheet.setContent {
            AppTheme(true) {
                Surface {
                    QualityBottomSheet(viewModel)
                }
            }
        }

        val lifecycleGroup = LifecycleGroup(this)

        val mainToolbarTitleFlow = viewModel.mainToolbarTitleFlow
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and restarted when it starts again,
            // so the title is only written while the activity is started.
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mainToolbarTitleFlow.collect { navBarInfo ->
                    supportActionBar?.title = navBarInfo.title
                }
            }
        }

        val wakeLockFlow = viewModel.wakeLockFlow
        lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // onStop also clears this flag directly, so the screen never stays on after the
                // activity stops.
                wakeLockFlow.collect { keepScreenOn ->
                    if (keepScreenOn) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    }
                }
            }
        }

        val promptDownloadVideoStateFlow = viewModel.promptDownloadVideoStateFlow
        lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                promptDownloadVideoStateFlow.collect { downloadData ->
                    if (downloadData != null) {

                        val unwrappedDrawable = AppCompatResources.getDrawable(this@VideoPlayerActivity, R.drawable.ic_video_24)
                        // mutate gives this drawable its own state, so the tint does not change
                        // other users of the same resource.
                        val drawable = unwrappedDrawable!!.mutate()
                        drawable.setTint(getColor(R.color.secondary_text_default_material_light))

                        downloadDialog = MaterialAlertDialogBuilder(this@VideoPlayerActivity)
                            .setTitle(R.string.download_video)
                            .setIcon(drawable)
                            .setMessage(downloadData.promptContent)
                            .setPositiveButton(R.string.download) { _, _ ->
                                downloadManager.downloadVideo(
                                    downloadData.locale,
                                    downloadData.itemId,
                                    downloadData.subitemId,
                                    downloadData.url,
                                    downloadData.videoId,
                                    downloadData.title,
                                )
                                // Clearing the prompt state makes the collector take its else
                                // branch and dismiss the dialog. Cancel clears the state as well.
                                viewModel._promptDownloadVideoStateFlow.value = null
                            }
                            .setNegativeButton(android.R.string.cancel) { _, _ ->
                                viewModel._promptDownloadVideoStateFlow.value = null
                            }
                            .create().apply {
                                show()
                            }
                    } else {
                        downloadDialog?.dismiss()
                    }
                }
            }
        }

        // Registering with this activity as owner routes every back press through onBack instead
        // of the default finish.
        onBackPressedDispatcher.addCallback(this) {
            onBack()
        }
    }

    // Going back while a local video plays tries picture-in-picture first; otherwise playback is closed
    private fun onBack() {
        if (supportsPictureInPicture && mediaManager.isPlaying() && !castManager.isConnected()) {
            // A false result, for example below Android O or when the system call throws, falls
            // through to closing playback.
            if (enterPictureInPicture()) {
                return
            }
        }
        mediaManager.close()
        finish()
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun QualityBottomSheet(viewModel: VideoPlayerViewModel) {
        // Both flows are collected only while the lifecycle is at least started, and each new
        // value recomposes the sheet.
        val openQualityOptions by viewModel.openQualityOptionsFlow.collectAsStateWithLifecycle()
        val items by viewModel.qualityItemsFlow.collectAsStateWithLifecycle()
        // Remembered outside the if, so the scroll position survives closing and reopening the
        // sheet.
        val lazyListState = rememberLazyListState()

        // The sheet exists only while the flag is true; dismissal is reported to the view model,
        // which owns the flag.
        if (openQualityOptions) {
            ModalBottomSheet(
                scrimColor = Color.Transparent,
                onDismissRequest = {
                    viewModel.dismissQualityOptions()
                },
            ) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    LazyColumn(
                        state = lazyListState,
                    ) {
                        // One row per source, in the order the view model supplies them.
                        items(items) {
                            QualityListItem(it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun QualityListItem(dto: VideoSourceDto) {
        // This is the standard MIME type for HLS streams; such sources get an "Adaptive" badge
        // beside their label.
        val hls = dto.type == "application/vnd.apple.mpegurl"
        ListItem(
            modifier = Modifier
                .clickable {
                    // Swaps the source of the playing item in place, so the player stays attached.
                    viewModel.updateCurrentVideoQuality(dto)
                },
            headlineContent = {
                // The source that is playing now is highlighted.
                val selected = dto.url != null &&
                    mediaManager.currentMediaItem()?.localConfiguration?.uri?.toString() == dto.url
                val color = if (selected) MaterialTheme.colorScheme.primary else Color.White
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null or blank height gives an empty label rather than a bare "p"; a source
                    // whose url is null is never highlighted.
                    Text(
                        // Named by its height, e.g. "720p"
                        text = dto.height?.takeIf { it.isNotBlank() }?.let { "${it}p" }.orEmpty(),
                        color = color,
                    )
                    if (hls) {
                        Badge(
                            modifier = Modifier.padding(start = 8.dp),
                            content = {
                                Text(
                                    "Adaptive",
                                    color = color,
                                )
                            },
                        )
                    }
                }
            },
        )
    }

    /**
     * In the small window the controller is hidden and kept from showing itself, and the toolbar
     * is hidden; leaving the mode restores all three.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)

        if (isInPictureInPictureMode) {
            binding.videoView.controllerAutoShow = false
            binding.videoView.hideController()
            binding.mainToolbar.isVisible = false
        } else {
            binding.videoView.controllerAutoShow = true
            binding.videoView.showController()
            binding.mainToolbar.isVisible = true
        }
    }

    @get:SuppressLint("NewApi")
    open val supportsPictureInPicture: Boolean by lazy {
        // The SDK check guards the feature query; the result is computed on first read and then
        // cached.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /**
     * Returns true only when the system entered picture-in-picture. Supported devices on API N but
     * below O, a paused player, or a thrown exception all return false, which lets onBack fall
     * back to closing.
     */
    fun enterPictureInPicture(): Boolean {
        if (supportsPictureInPicture) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                with(mediaManager) {
                    if (isPlaying()) {
                        if (pictureInPictureParams == null) {
                            pictureInPictureParams = PictureInPictureParams.Builder()
                        }
                        val params = pictureInPictureParams
                        if (params != null) {
                            // The window is always requested at 16:9, whatever the video's own
                            // dimensions are.
                            params.setAspectRatio(Rational(16, 9))
                            // The action reflects the state at entry: playing gives a pause
                            // button.
                            params.setActions(getPictureInPictureActions(isPlaying()))
                            val result = params.build()
                            // Any exception from the system call is turned into false rather than
                            // crashing the back handling.
                            return try {
                                enterPictureInPictureMode(result)
                            } catch (_: Exception) {
                                false
                            }
                        }
                    }
                }
            }
        }
        return false
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun updatePictureInPictureActions() {
        // setPictureInPictureParams pushes the rebuilt actions to a window that is already
        // showing.
        val params = pictureInPictureParams
        if (params != null) {
            params.setActions(getPictureInPictureActions(mediaManager.isPlaying()))
            setPictureInPictureParams(params.build())
        }
    }

    /**
     * Holds at most one action; the list is empty when picture-in-picture is unsupported or the
     * API is below O. Playing gives the pause label and icon, otherwise play.
     */
    fun getPictureInPictureActions(isPlaying: Boolean): ArrayList<RemoteAction> {
        val actions = ArrayList<RemoteAction>()
        if (supportsPictureInPicture && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val label: String = if (isPlaying) getString(R.string.pause) else getString(R.string.play)
            val icon: Int = if (isPlaying) R.drawable.ic_pause_24 else R.drawable.ic_play_arrow_24

            // The action starts MediaPlayerService with its play/pause toggle action; request code
            // 0 with FLAG_UPDATE_CURRENT makes every rebuild update the same PendingIntent.
            actions.add(
                RemoteAction(
                    Icon.createWithResource(this, icon),
                    label,
                    label,
                    PendingIntent.getService(
                        application,
                        0,
                        Intent(
                            application,
                            MediaPlayerService::class.java,
                        ).apply { action = "org.valnoria.mobile.media.media.playback.play_pause" },
                        PendingIntent.FLAG_UPDATE_CURRENT
                            .let { current ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                    // From Android S on, a PendingIntent must declare its
                                    // mutability, so it is marked immutable there.
                                    current or PendingIntent.FLAG_IMMUTABLE
                                } else {
                                    current
                                }
                            },
                    ),
                ),
            )
        }

        return actions
    }

    override fun onResume() {
        super.onResume()

        // Logged on every resume, including returns from picture-in-picture or another screen.
        viewModel.analytics.logScreen("Video View")

        // Only local playback goes edge to edge with the status bar hidden; a swipe shows the bars
        // briefly. While casting, the system bars are left as they are.
        if (!castManager.isConnected()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, binding.videoView).apply {
                hide(WindowInsetsCompat.Type.statusBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
        // The controller is shown on each resume so the user sees the controls and the toolbar at
        // once.
        binding.videoView.showController()
    }

    /**
     * Created once, so the same object is added in onStart and removed in onStop.
     */
    private val mediaListener by lazy {
        object : MediaListener {
            override fun onMediaPlaybackStateChanged(mediaPlaybackState: MediaPlaybackState) {
                // Keep the screen on only while playing locally
                val wakeLockFlow = viewModel._wakeLockFlow
                // While casting the flag is always false; locally only PLAYING turns it on, so
                // BUFFERING or PAUSED turns it off.
                if (viewModel.castManager.isConnected()) {
                    wakeLockFlow.value = false
                } else {
                    wakeLockFlow.value = mediaPlaybackState == MediaPlaybackState.PLAYING
                }

                when (mediaPlaybackState) {
                    // Only these two states refresh the picture-in-picture action; every state
                    // except ERROR leaves it unchanged.
                    MediaPlaybackState.PLAYING,
                    MediaPlaybackState.BUFFERING,
                        -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            updatePictureInPictureActions()
                        }
                    }

                    // A playback error closes the screen.
                    MediaPlaybackState.ERROR -> finish()

                    else -> {}
                }
            }

            // The title and player follow the media item through the controller collector in
            // onStart, so an item change needs nothing here.
            override fun onMediaItemChanged(mediaItem: MediaItem) {
            }
        }
    }

    override fun onStart() {
        super.onStart()

        binding.videoView.apply {
            // The toolbar takes the same visibility value as the controller, so the two appear and
            // hide together.
            setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
                binding.mainToolbar.visibility = visibility
            })
        }

        // Added on every start and removed in onStop, so the listener is only registered while the
        // activity is started.
        mediaManager.mediaListeners.add(mediaListener)

        val lifecycleGroup = LifecycleGroup(this)

        // Pick up an already connected media controller before collecting
        val controllerFuture = mediaManager.controllerFuture
        // A finished, uncancelled future returns from get without blocking; a failure stores null,
        // which detaches the player in the collector below.
        if (controllerFuture.isDone && !controllerFuture.isCancelled) {
            try {
                mediaManager.mediaControllerFlow.value = controllerFuture.get()
            } catch (e: ExecutionException) {
                Logger.e(e) { "ExecutionException in controllerFuture.get()" }
                mediaManager.mediaControllerFlow.value = null
            } catch (e: InterruptedException) {
                Logger.e(e) { "InterruptedException in controllerFuture.get()" }
                // The interrupt status is restored so code further up the thread can still see it.
                Thread.currentThread().interrupt()
                mediaManager.mediaControllerFlow.value = null
            }
        }
        // A read-only view, so the collector cannot write the controller back.
        val mediaControllerFlow = mediaManager.mediaControllerFlow.asStateFlow()

        lifecycleGroup.lifecycleOwner.lifecycleScope.launch {
            lifecycleGroup.lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                mediaControllerFlow.collect { controller ->
                    if (controller != null) {
                        val currentMediaItem = mediaManager.currentMediaItem()
                        // Without a current item there is nothing to show, so the screen closes.
                        if (currentMediaItem == null) {
                            finish()
                            return@collect
                        }

                        val videoAssetId: String = currentMediaItem.mediaId
                        viewModel._mainToolbarTitleFlow.value = NavBarInfo(currentMediaItem.mediaMetadata.title.toString(), null, null)

                        // While casting, the local view is not attached and playWhenReady is left
                        // untouched.
                        if (!castManager.isConnected()) {
                            // Only start the video if the media item changed or the same one was explicitly started and the screen was closed
                            val playWhenReady = lastPlayedVideoAssetId?.value != videoAssetId
                            playerView.player = controller
                            controller.playWhenReady = playWhenReady
                            lastPlayedVideoAssetId = videoAssetId.ifBlank { null }?.let { VideoAssetId(it) }
                        }
                    } else {
                        // A null controller detaches the view, so it never holds a stale player.
                        playerView.player = null
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()

        // Only local video is paused and closed when the screen stops; other item types and cast
        // sessions keep going.
        if (!castManager.isConnected() && mediaManager.currentMediaItem()?.mediaItemType == MediaItemType.VIDEO) {
            mediaManager.pause()
            mediaManager.close()
        }

        mediaManager.mediaListeners.remove(mediaListener)
        // Cleared here as well as by the wake-lock collector, because that collector stops with
        // the lifecycle and may miss the last change.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        playerView.player = null
        binding.videoView.player = null
    }

    /**
     * The system calls this when the user leaves by their own choice, for example by pressing
     * Home; a local video that is playing then moves to picture-in-picture, and the result is
     * ignored.
     */
    override fun onUserLeaveHint() {
        @Suppress("DEPRECATION")
        super.onUserLeaveHint()
        if (supportsPictureInPicture) {
            with(mediaManager) {
                if (isPlaying() && !castManager.isConnected()) {
                    enterPictureInPicture()
                }
            }
        }
    }
}
