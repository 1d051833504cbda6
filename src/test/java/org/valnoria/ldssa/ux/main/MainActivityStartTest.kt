package org.valnoria.ldssa.ux.main

import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.R
import org.valnoria.ldssa.`App_HiltComponents$SingletonC`

/** The program's start: App creates its Hilt component, then MainActivity opens on its first screen, home, under the bottom navigation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class MainActivityStartTest {
    @After
    fun leaveApp() = StartScreen.leave()


    @Test
    fun appCreatesComponentAndMainActivityShowsFirstScreen() {
        val app = RuntimeEnvironment.getApplication() as App
        assertTrue((app as GeneratedComponentManager<*>).generatedComponent() is `App_HiltComponents$SingletonC`)

        val controller = StartScreen.start()
        val activity = controller.get()
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // the first start-up downloads its content from the content server (the stand-in) and completes with no error dialog
        assertEquals(null, activity.viewModel.startupErrorStateFlow.value)
        assertTrue(activity.viewModel.startupBootstrapComplete)
        val text = StartScreen.visibleText(activity.window.decorView)
        assertEquals("home", Navigation.findNavController(activity, R.id.mainNavHostFragment).currentDestination?.route)
        assertTrue("first screen shows: $text", "Library" in text)
    }
}
