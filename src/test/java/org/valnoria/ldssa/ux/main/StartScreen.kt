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
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import com.google.firebase.FirebaseApp
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.valnoria.ldssa.App
import org.valnoria.ldssa.media.library.MediaPlayerService
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration

/** Test helper: starts MainActivity as the launcher does and reads what its first screen shows. */
object StartScreen {
    fun start(): ActivityController<MainActivity> {
        releaseLastStart()
        startProcess()
        bindMediaService()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle(30)
        return controller
    }

    /**
     * The process as Android starts it, before any activity: App with its component, then the manifest's
     * providers (androidx.startup's runs the start-up initializers). A device answers an empty bundle when
     * no managed restrictions are set (Robolectric: null).
     */
    fun startProcess(): App {
        val app = RuntimeEnvironment.getApplication() as App
        Shadows.shadowOf(app.getSystemService(RestrictionsManager::class.java)).setApplicationRestrictions(Bundle())
        Robolectric.setupContentProvider(InitializationProvider::class.java, "org.valnoria.ldssa.androidx-startup")
        return app
    }

    /** Frames and the program's start-up work run as the clock moves on, 100 ms a step. */
    fun settle(steps: Int) = repeat(steps) { ShadowLooper.idleMainLooper(); ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(100)) }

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

    private fun composeText(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { composeText(it) }

    fun screenshot(view: View, file: File) {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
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
    @Implementation
    override fun getTaskId(): Int = 1
}
