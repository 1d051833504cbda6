package org.valnoria.ldssa.ui.activity

import androidx.navigation.Navigation
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.R
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * A person opens a link to a chapter: UriRouterActivity hands the link to a new MainActivity, whose start
 * finds the chapter of the link in the downloaded catalog (NavigationUtil, UriUtil) and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ChapterLinkTest {
    @Test
    fun aLinkToAChapterOpensTheChapter() {
        StartScreen.start(runWork = true)
        StartScreen.leave()
        val intent = InternalIntents.startInitialActivityIntent(RuntimeEnvironment.getApplication(), "/sample/sample-book-one/2?lang=eng", null)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        try {
            StartScreen.awaitStartup(controller.get())
            val nav = Navigation.findNavController(controller.get(), R.id.mainNavHostFragment)
            fun arguments() = nav.currentBackStackEntry?.arguments.let { args -> args?.keySet()?.map { "$it=${args.get(it)}" } }.toString()
            assertTrue(arguments(), ScreenTouch.await(20_000) { "sample-book-one-ch2" in arguments() })
            ScreenTouch.finish()
        } finally {
            // Closed as StartScreen.leave() closes its activity, so no frame of it is left pending for the next test.
            controller.pause().stop().destroy()
            StartScreen.settle(5)
        }
    }
}
