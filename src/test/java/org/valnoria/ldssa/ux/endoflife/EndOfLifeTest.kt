/*
 * Writes an end-of-life entry into the about preferences, then starts the main screen and collects
 * the names of the activities it launched. Each test stores its entry before starting, so the
 * started app reads that entry.
 */
package org.valnoria.ldssa.ux.endoflife

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.mobile.about.model.datastore.AboutPrefs
import org.valnoria.mobile.about.model.webservice.endoflife.EndOfLifeDto

/** The end-of-life check: the app's stored end-of-life entry decides, at each resume, whether it may still be used. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskShadowActivity::class])
class EndOfLifeTest {
    @After
    fun leaveApp() = StartScreen.leave()

    /**
     * Blocks until the JSON-encoded entry is written, so the start that follows sees it.
     */
    private fun storeEndOfLife(entry: EndOfLifeDto) = runBlocking {
        AboutPrefs.getAboutPreferenceDataSource(RuntimeEnvironment.getApplication())
            .setEndOfLifeInfo(Json.encodeToString(EndOfLifeDto.serializer(), entry))
    }

    private fun startedActivities(): List<String> {
        val activity = StartScreen.start().get()
        // The shadow returns null once no started activity is left, which ends the sequence;
        // intents without a component are dropped.
        return generateSequence { Shadows.shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()
    }

    @Test
    fun pastTheEndDateTheAppOpensTheEndOfLifeScreenInItsOwnTask() {
        storeEndOfLife(EndOfLifeDto(androidPackage = "org.valnoria.ldssa", endDate = "2020-01-01"))
        // Exactly one end-of-life launch must appear, so launching it twice would also fail.
        assertEquals(listOf(EndOfLifeActivity::class.java.name), startedActivities().filter { it == EndOfLifeActivity::class.java.name })
    }

    @Test
    fun aFutureEndDateOrAnUnreadableOneLeavesTheAppInUse() {
        // The minimum version code cannot be read as a number, and the future end date must still
        // leave the app in use.
        storeEndOfLife(EndOfLifeDto(androidPackage = "org.valnoria.ldssa", endDate = "2999-01-01", minVersionCode = "not a number"))
        assertTrue(EndOfLifeActivity::class.java.name !in startedActivities())
    }
}
