package org.valnoria.ldssa.ux.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.RestrictionsManager
import android.os.Bundle
import android.graphics.Bitmap
import android.os.Binder
import android.os.IInterface
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.core.content.FileProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldssa.App
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.valnoria.standin.server.SampleLibrary
import org.valnoria.standin.server.StandInContentServer
import org.valnoria.standin.server.StandInRoleCatalogServer
import org.valnoria.stubs.identity.StandInIdentityServer
import java.io.File
import java.nio.ByteBuffer
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

/** Test helper: starts MainActivity as the launcher does and reads what its first screen shows. */
object StartScreen {
    var lastStart: ActivityController<MainActivity>? = null
        private set

    /**
     * Closes the started MainActivity as a person leaving the app closes it, before the test ends: its
     * composition's pending frames end with it (Compose's frame clock is held for the JVM, and a frame left
     * pending keeps the next test's screens from recomposing and navigating).
     */
    fun leave() {
        lastStart?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        lastStart = null
        settle(5)
    }

    fun start(runWork: Boolean = false, remoteConfig: Map<String, String> = emptyMap()): ActivityController<MainActivity> {
        releaseLastStart()
        TaskShadowActivity.nextTask = 1
        startProcess(runWork, remoteConfig)
        bindMediaService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        lastStart = controller
        settle(30)
        awaitStartup(controller.get())
        return controller
    }

    /**
     * Opens the program again in the same process, as a person does from the launcher after leaving it: a new
     * MainActivity in a new task, whose screens load anew (the home screen reads its cards again).
     */
    fun reopen(): ActivityController<MainActivity> {
        leave()
        TaskShadowActivity.nextTask++
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        lastStart = controller
        settle(30)
        awaitStartup(controller.get())
        return controller
    }

    /**
     * The start-up's calls to the servers (the stand-ins) and its downloads run on background threads in
     * real time: the clock moves on while they run, until the main view model's start-up is complete or
     * has failed (at most [timeoutMillis]), then for [afterMillis] more, for the first screen to load.
     */
    fun awaitStartup(activity: MainActivity, timeoutMillis: Long = 60_000, afterMillis: Long = 1_500) {
        val viewModel = activity.viewModel
        val end = System.currentTimeMillis() + timeoutMillis
        while (!viewModel.startupBootstrapComplete && viewModel.startupErrorStateFlow.value == null &&
            System.currentTimeMillis() < end
        ) {
            settle(1)
        }
        settleFor(afterMillis)
    }

    /** As [settle], with background threads given [millis] of real time to run beside the clock. */
    fun settleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) settle(1)
    }

    /**
     * The stand-in of the program's content server (languages, catalogs, content items, styles, fonts),
     * started once for the JVM on a free loopback port.
     */
    val contentServer: StandInContentServer by lazy { StandInContentServer.start() }

    /** The stand-in sign-in service, started once for the JVM where no test has named its own (see [useStandInServers]). */
    private val identityServer: StandInIdentityServer by lazy {
        StandInIdentityServer("standin.member", "correct horse battery staple", "Standin", "Member", "standin.member@example.org",
            "org.valnoria.ldssa:/oauth2/callback").start()
    }

    /**
     * The stand-in of the program's role catalog service, started once for the JVM; it knows callers by the stand-in
     * identity server that the test has named (the system property "ldsaccount.oauth.baseUri").
     */
    val roleCatalogServer: StandInRoleCatalogServer by lazy { StandInRoleCatalogServer.start { System.getProperty("ldsaccount.oauth.baseUri") } }

    /**
     * The process as Android starts it, before any activity: App with its component, then the manifest's
     * providers (androidx.startup's runs the start-up initializers). A device answers an empty bundle when
     * no managed restrictions are set (Robolectric: null). The device is online, and the program's servers
     * are the stand-ins (see [useStandInServers]).
     *
     * Each test's App is a new process, but the JVM keeps library statics from the last test's App:
     * androidx.startup's `AppInitializer.sInstance` (it holds the initializers already run, which then would
     * not run for this App) and WorkManager's `WorkManagerImpl.sDelegatedInstance`/`sDefaultInstance` (the
     * program's WorkManagerInitializer would fail with "WorkManager is already initialized"), and the program's
     * own sign-in store, `OauthPrefs`' one per process (it would hold the last test's sign-in), and lifecycle's
     * `AndroidViewModelFactory._instance` (a view model it makes would get the last test's App and its folders). They are reset
     * (the last WorkManager's database closed, as the end of its process closes it), so the provider runs
     * every initializer of the manifest for this App, in dependency order, as Android does.
     *
     * With [runWork], the process is the package's default one, as on a device, where WorkManager runs the work
     * that the program enqueues (Robolectric's application info names no process, so work stays queued). Tests
     * ask for it when their job rests on a worker: with the workers running, a Glance widget session's worker
     * and a widget receiver that blocks the main looper (runBlocking in onUpdate) can wait on each other under
     * Robolectric, whose main looper only runs when the test moves it on. [remoteConfig] holds further
     * Remote Config values of the console (a feature a test turns on), see [useStandInServers].
     */
    fun startProcess(runWork: Boolean = false, remoteConfig: Map<String, String> = emptyMap()): App {
        val app = RuntimeEnvironment.getApplication() as App
        Shadows.shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        // The program runs in its package's own process, as on a device.
        ShadowApplication.setProcessName(app.packageName)
        if (runWork) app.applicationInfo.processName = app.packageName
        connectNetwork(app)
        lookUpNativeClassReferences()
        useStandInServers(remoteConfig)
        @OptIn(InternalComposeUiApi::class)
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(NoInfiniteAnimations) }
        WorkManagerImpl.getInstance()?.workDatabase?.close()
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", OauthPrefs.Companion::class.java to "instance",
            ViewModelProvider.AndroidViewModelFactory::class.java to "_instance")
            .forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // FileProvider keeps each authority's roots, paths in the last process's data directory; this process has its own
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.valnoria.ldssa.androidx-startup")
        return app
    }

    /**
     * Robolectric's native graphics runtime looks up its JNI class references (FileDescriptor, the nio buffers) on
     * first need, through a JNIEnv that it keeps in a static and that each caller overwrites with its own (its
     * JniConstants accessors store the caller's env, then run the lookup once, with pthread_once): a second thread
     * there during the lookup hands the first its env, the lookup can fail, and the runtime aborts the JVM ("Class
     * not found: java/nio/FloatBuffer"). The home screen's cards decode their pictures side by side on Coil's
     * threads, so a call that needs the references (a bitmap's pixels copied to a buffer) is made here first, on
     * the main thread, and they are looked up before any other thread needs them.
     */
    private fun lookUpNativeClassReferences() =
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))

    /**
     * The device's active network reaches the internet over Wi-Fi, as a connected device's does
     * (Robolectric's default network has no internet capability, so the program would start offline).
     */
    private fun connectNetwork(app: App) {
        val connectivityManager = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        Shadows.shadowOf(capabilities).apply {
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }
        Shadows.shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)
    }

    /**
     * Points the program at the stand-in servers through its own setting: the Remote Config value
     * "contentBaseUrl" (the address of the PROD content server), "cdnBaseUrl" (the CDN's, which serves
     * the banner list, see StandInBanners) and "aiSearchAssistantBaseUrl" (the AI search assistant's, see
     * StandInAiSearchAssistant), "comeFollowMeUri" (the uri of the sample's Come Follow Me manual) and
     * "maxPlaylistItemCount" (how many items a playlist holds), "mobileCdnBaseUrl" (the mobile CDN's, which serves the
     * sacred music slug lists, see StandInMusicSlugs), with the [values] a test adds. The values are on
     * the Remote Config stand-in's console and fetched, as an earlier run of the program would have fetched them;
     * the program activates them at start-up. The MAD server, whose help tips page the same server holds
     * (see StandInHelpTips), is named by the program's system property "ldssa.server.mad.PROD"; the about library's
     * config server (StandInAboutConfig) and the binary lookup server (StandInBinaryLookup) by
     * "ldssa.server.aboutConfig.PROD" and "ldssa.server.binaryLookup", the image server (StandInImages) by
     * "ldssa.server.image" and "ldssa.server.image.media". Where a test has named the annotation server
     * (StandInAnnotationServer) by "ldssa.server.annotation.PROD", the Remote Config value "oauthAnnotationBaseUrl" (the
     * address of the daily study streak service, which that host answers) names it too. The sign-in service (which gives
     * the signed-out program its client token) is the stand-in identity server, named by "ldsaccount.oauth.baseUri",
     * ".clientId" and ".clientSecret", unless a test has named its own. The Remote Config value
     * "oauthRoleBaseContentBaseUrl" names the role catalog service (StandInRoleCatalogServer); the program reads it
     * once, as its component is built when the process starts, so the values are also active, as an earlier run
     * leaves them.
     */
    fun useStandInServers(values: Map<String, String> = emptyMap()) {
        System.setProperty("ldssa.server.mad.PROD", contentServer.baseUrl)
        System.setProperty("ldssa.server.aboutConfig.PROD", contentServer.baseUrl)
        System.setProperty("ldssa.server.binaryLookup", contentServer.baseUrl)
        System.setProperty("ldssa.server.image", contentServer.baseUrl + "/imgs")
        System.setProperty("ldssa.server.image.media", contentServer.baseUrl + "/imgs")
        if (System.getProperty("ldsaccount.oauth.baseUri") == null) identityServer.let {
            System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
            System.setProperty("ldsaccount.oauth.clientId", it.clientId)
            System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
        }
        FirebaseRemoteConfig.getInstance().apply {
            setSourceValues(mapOf("contentBaseUrl" to contentServer.baseUrl,
                "cdnBaseUrl" to contentServer.baseUrl,
                "aiSearchAssistantBaseUrl" to contentServer.baseUrl,
                "comeFollowMeUri" to SampleLibrary.COME_FOLLOW_ME_URI,
                "maxPlaylistItemCount" to "500",
                "mobileCdnBaseUrl" to contentServer.baseUrl,
                "oauthRoleBaseContentBaseUrl" to roleCatalogServer.baseUrl) +
                listOfNotNull(System.getProperty("ldssa.server.annotation.PROD")?.let { "oauthAnnotationBaseUrl" to it }) + values)
            fetch()
            activate()
        }
    }

    /**
     * The program's Compose windows run no infinite animations, as under Compose's own test rule: such a loop asks
     * for a frame at every frame (a shown Popup polls where its anchor is on screen for as long as it is shown), and
     * Robolectric's choreographer runs each frame asked for at once, moving the clock on, so a [settle] step's
     * ShadowLooper.idleMainLooper() never came back while a popup was shown. The loop is cancelled as it starts.
     */
    private object NoInfiniteAnimations : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("Infinite animations are not run under the test host")
    }

    /**
     * Frames and the program's start-up work run as the clock moves on, 100 ms a step; the work the program
     * does on background threads (database queries, the calls to the stand-in servers) is given 20 ms of
     * real time a step.
     */
    fun settle(steps: Int) = repeat(steps) {
        ShadowLooper.idleMainLooper()
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /**
     * Tests start the program anew in one JVM, where media3 keeps its sessions and Firebase its apps in
     * static state: the sessions of the last start are released, as its service would on destroy, and the
     * Firebase apps cleared (Firebase's own test hook).
     */
    private fun releaseLastStart() {
        FirebaseApp.clearInstancesForTest()
        val field = MediaSession::class.java.getDeclaredField("SESSION_ID_TO_SESSION_MAP").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        (field.get(null) as HashMap<String, MediaSession>).values.toList().forEach { it.release() }
    }

    /**
     * The system binds the media controllers of the program to its MediaPlayerService: here the host
     * creates the service and hands its binder to whoever binds to it, as Android does.
     */
    private fun bindMediaService() {
        val app = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(MediaPlayerService::class.java)
        // The service's own start-up already binds a controller, so the binder is looked up once the
        // service exists.
        val binder = object : Binder() {
            private val real by lazy { service.get().onBind(Intent(MediaLibraryService.SERVICE_INTERFACE))!! }
            override fun queryLocalInterface(descriptor: String): IInterface? = real.queryLocalInterface(descriptor)
        }
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MediaPlayerService::class.java), binder)
        service.create()
    }

    /** The text of each shown TextView and Compose node, in layout order. */
    fun visibleText(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> composeText(view.semanticsOwner.rootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The text shown once the screen is drawn: [view] is laid out and drawn as its next frame would be (lazy
     * lists compose their items then), then read as [visibleText] reads it.
     */
    fun shownText(view: View): List<String> {
        drawFrame(view)
        return visibleText(view)
    }

    private fun drawFrame(view: View) { drawn(view) }

    /** [view] drawn as its next frame would be, into a bitmap of its size. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /**
     * Taps the shown element whose text is [text], as a finger would: the Compose node (or the nearest
     * clickable node around it) or the view, on the screen as drawn (see [shownText]). False when no such
     * element is shown, it is disabled, or none takes the tap.
     */
    fun click(view: View, text: String): Boolean {
        drawFrame(view)
        return clickShown(view, text)
    }

    private fun clickShown(view: View, text: String): Boolean = when {
        !view.isShown -> false
        view is ViewRootForTest -> clickNode(view.semanticsOwner.rootSemanticsNode, text)
        view is TextView && view.text?.toString() == text -> generateSequence<View>(view) { it.parent as? View }
            .firstOrNull { it.isClickable }?.let { it.isEnabled && it.performClick() } ?: false
        view is ViewGroup -> (0 until view.childCount).any { clickShown(view.getChildAt(it), text) }
        else -> false
    }

    private fun clickNode(root: SemanticsNode, text: String): Boolean = findNode(root, ScreenTouch.labelled(text))?.let { tap(it) } ?: false

    /** Taps [node], or the nearest node around it that takes a tap; false when none does or that one is disabled. */
    fun tap(node: SemanticsNode): Boolean {
        val clickable = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: return false
        if (SemanticsProperties.Disabled in clickable.config) return false
        return clickable.config[SemanticsActions.OnClick].action?.invoke() ?: false
    }

    /** The first node of [node]'s tree, depth first, that matches [match]. */
    fun findNode(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { findNode(it, match) }

    private fun composeText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeText(it) }

    fun screenshot(view: View, file: File) {
        val bitmap = drawn(view)
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/**
 * The host's activities run in task 1, as on a device (Robolectric's own shadow answers 0, which the
 * program's AndroidTaskId refuses). Tests that start MainActivity name it in their @Config.
 */
@Implements(Activity::class)
class TaskShadowActivity : ShadowActivity() {
    private val task = nextTask

    @Implementation
    override fun getTaskId(): Int = task

    companion object {
        /** The task of the activities started next; the program opened again from the launcher (StartScreen.reopen) runs in a new one. */
        var nextTask = 1
    }
}
