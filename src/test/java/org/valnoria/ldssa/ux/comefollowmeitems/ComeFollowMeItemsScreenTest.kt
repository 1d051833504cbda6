/*
 * Opens the manual's items screen directly by its route for "sample-book-one" in English, with no
 * study plan created first. It checks the callout's text and then its button label. The label is
 * read right after the callout appears, without a second wait, so both must be shown in the same
 * pass.
 */
package org.valnoria.ldssa.ux.comefollowmeitems

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.navigation.NavRoute

/** With no study plan linked to the manual, its items screen offers to create one, on a button that says so. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class ComeFollowMeItemsScreenTest {
    @After
    fun leaveApp() = StartScreen.leave()

    @Test
    fun withNoLinkedPlanTheCalloutsButtonIsLabelled() {
        val activity = StartScreen.start().get()
        // createRoute's result is wrapped in NavRoute before it is passed to the activity's
        // navigate.
        activity.viewModel.navigate(NavRoute(ComeFollowMeItemsRoute.createRoute(ItemId("sample-book-one"), LocaleIso3("eng"))), false)
        assertTrue("screen shows: ${ScreenTouch.text()}", ScreenTouch.await { "Create a study plan to track your progress." in ScreenTouch.text() })
        assertTrue("screen shows: ${ScreenTouch.text()}", "Create study plan" in ScreenTouch.text())
    }
}
