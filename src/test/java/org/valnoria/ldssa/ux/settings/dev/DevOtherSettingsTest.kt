/*
 * Turns developer mode on, then walks Settings > Other > Prototype Mode and checks that the tapped
 * prototype is stored. The app's generated singleton component is taken from the Robolectric
 * application before the activity starts, to reach the developer preference data source. Developer
 * mode is written straight into that source before Settings is opened. After the tap, the stored
 * value is read back from the same source, so the check rests on the preference itself and not
 * only on what the screen shows.
 */
package org.valnoria.ldssa.ux.settings.dev

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.type.dev.PrototypeType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.settings.SettingsRoute

/** A developer (developer mode on) picks a prototype mode in Settings > Developer > Other. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class DevOtherSettingsTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private fun text() = ScreenTouch.text()

    @Test
    fun aPrototypeTappedInThePickerIsKeptAndThePickerCloses() {
        // The cast to the generated singleton implementation exposes its provider fields, which
        // hand out the same repository the screens use.
        val component = (RuntimeEnvironment.getApplication() as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val devPreferences = (component.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository).devPreferenceDataSource
        val activity = StartScreen.start().get()
        // developer mode on, as the developer companion app (not installed here) turns it on
        runBlocking { devPreferences.developerModePref.setValue(true) }
        activity.viewModel.navigate(SettingsRoute.createRoute(), false)
        assertTrue("settings show: ${text()}", ScreenTouch.await { "App theme" in text() })
        // The click is tried only if scrolling brought Other into view; the assertion fails if
        // either step fails.
        assertTrue("settings show: ${text()}", ScreenTouch.scrollTo("Other") && ScreenTouch.click("Other"))
        assertTrue("other shows: ${text()}", ScreenTouch.await { "Prototype Mode" in text() })

        assertTrue(ScreenTouch.click("Prototype Mode"))
        assertTrue("the picker shows: ${text()}", ScreenTouch.await { "PROTOTYPE_A" in text() })
        assertTrue(ScreenTouch.click("PROTOTYPE_A"))
        // The picker counts as closed once neither the option nor the prototype entry's text is
        // shown.
        assertTrue("the picker closes: ${text()}", ScreenTouch.await { "PROTOTYPE_A" !in text() && "Prototype" !in text() })
        println("other shows: ${text()}")
        // The preference flow's first value is read while blocking, so the tap's write must
        // already have reached the store.
        assertEquals(PrototypeType.PROTOTYPE_A, runBlocking { devPreferences.prototypeTypePref.flow.first() })
        ScreenTouch.finish()
    }
}
