/*
 * Checks under Robolectric that a patriarchal blessing written directly into the user data
 * database appears on the blessing list screen. The test starts the main screen and gets the
 * database from the app's generated Hilt singleton component. It inserts one entity, navigates to
 * the list route for English, and then waits for the entity's "Spring 1990" text to be drawn.
 */
package org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/** A person whose patriarchal blessing is kept on the device opens the list of blessings and finds it there. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class PatriarchalBlessingListTest {
    /**
     * JUnit runs this after each test, even one whose assertion failed, so the started screen is
     * always left.
     */
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun theBlessingListListsTheKeptBlessing() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val userData = component.provideUserDataDatabaseProvider.get() as UserDataDatabase
        // runBlocking makes the insert finish before navigation, so the list reads a table that
        // already holds the row.
        runBlocking {
            userData.patriarchalBlessingDao().insert(
                PatriarchalBlessingEntity(PatriarchalBlessingId(7), PatriarchalBlessingType.PDF, null, "Spring 1990", "A. Patriarch", null, 1)
            )
        }
        activity.viewModel.navigate(NavRoute(PatriarchalBlessingListRoute.createRoute(LocaleIso3("eng"))), false)
        // Kotlin evaluates the message argument first, so it shows the screen's text from before
        // the wait began.
        assertTrue(ScreenTouch.text().toString(), ScreenTouch.await { "Spring 1990" in ScreenTouch.text() })
        ScreenTouch.finish()
    }
}
