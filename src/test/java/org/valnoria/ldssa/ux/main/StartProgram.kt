package org.valnoria.ldssa.ux.main

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import java.io.File

/**
 * Starts the program as the launcher does (App, then MainActivity) under Robolectric, prints the first
 * screen's visible text once the home screen's cards have loaded and writes a screenshot of it to
 * target/start-screen.png. Run by the README's start command; surefire's default pattern leaves it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class StartProgram {
    @Test
    fun start() {
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        // The home screen's cards load after the start-up (the grid with its Edit home button, then each card's data).
        ScreenTouch.await(20_000) { activity.getString(R.string.edit_home) in StartScreen.shownText(root) }
        StartScreen.settleFor(2_000)
        println("First screen:")
        StartScreen.visibleText(root).forEach { println("  $it") }
        val file = File("target/start-screen.png")
        StartScreen.screenshot(root, file)
        println("Screenshot: ${file.absolutePath}")
        // The library tab (the bottom bar's second item), with the catalogue the start-up downloaded.
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        StartScreen.settleFor(3_000)
        println("Library tab:")
        StartScreen.shownText(root).forEach { println("  $it") }
    }
}
