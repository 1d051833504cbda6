/*
 * Checks what StudyPlanUtil.createNewStudyPlan demands of a new plan, and that recalculating a
 * fresh plan leaves its chapters as they were made. setUp starts the program, which readies the
 * languages and the catalog, and takes the util and StudyPlanRepository from the singleton
 * component; leaveApp ends the program after each test. A refused plan shows up in one of two
 * ways: an IllegalArgumentException for an end-date plan without a schedule or for a plan without
 * a book, or a null id for a plan without a language or with a book that cannot be fetched.
 * storedPlans reads the active plan list to show that nothing was written.
 */
package org.valnoria.ldssa.util

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.db.types.StudyPlanType
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek
import org.valnoria.ldssa.shared.model.db.userdata.studyplan.StudyPlan
import org.valnoria.ldssa.shared.model.db.userdata.studyplanschedule.StudyPlanSchedule
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/** The rules the study plan wizard's finish rests on: what a new plan needs before anything is stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class StudyPlanUtilTest {

    private lateinit var util: StudyPlanUtil
    private lateinit var repository: StudyPlanRepository

    @After
    fun leaveApp() = StartScreen.leave()

    @Before
    fun setUp() {
        // The program's start-up lists the languages and installs the catalog before a plan is made, as on a device.
        val component = (StartScreen.start().get().application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        util = component.studyPlanUtilProvider.get() as StudyPlanUtil
        repository = component.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
    }

    /**
     * Takes the first value the active-plans flow emits, which is the stored list at that moment.
     */
    private fun storedPlans() = runBlocking { repository.userDataDatabase.studyPlanListDao().findAllActiveFlow().first() }

    @Test
    fun planWithAnEndDateButNoScheduleIsRefused() {
        val plan = StudyPlan(type = StudyPlanType.END_DATE_SUBITEM, locale = LocaleIso3("eng"), bookId = ItemId("sample-book-one"), name = "Fast")
        // runBlocking inside the lambda lets the exception thrown in the coroutine reach
        // assertThrows.
        assertThrows(IllegalArgumentException::class.java) { runBlocking { util.createNewStudyPlan(plan) } }
        // The refusal comes before any write, so no active plan exists afterwards.
        assertTrue(storedPlans().isEmpty())
    }

    @Test
    fun planWithoutABookIsRefused() {
        assertThrows(IllegalArgumentException::class.java) {
            runBlocking { util.createNewStudyPlan(StudyPlan(locale = LocaleIso3("eng"), name = "No book")) }
        }
    }

    @Test
    fun planWithoutALanguageOrWithABookThatCannotBeFetchedIsNotStored() = runBlocking {
        // Neither case throws; each returns null instead of an id.
        assertNull(util.createNewStudyPlan(StudyPlan(bookId = ItemId("sample-book-one"), name = "No language")))
        assertNull(util.createNewStudyPlan(StudyPlan(locale = LocaleIso3("eng"), bookId = ItemId("no-such-book"), name = "Missing book")))
        assertEquals(0, storedPlans().size)
    }

    @Test
    fun recalculatingAPlanWithNothingReadKeepsEachChapterOnce() = runBlocking {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        val plan = StudyPlan(type = StudyPlanType.END_DATE_SUBITEM, locale = LocaleIso3("eng"), bookId = ItemId("sample-book-one"), name = "Daily")
        // An end date six days from today with all seven weekdays selected gives the end-date plan
        // the schedule whose absence was refused above.
        plan.schedule = StudyPlanSchedule(studyPlanId = plan.id, endDate = today.plus(6, DateTimeUnit.DAY),
            daysOfWeek = SelectedDaysOfWeek(true, true, true, true, true, true, true))
        // The !! fails the test at once if the plan was not stored.
        val id = util.createNewStudyPlan(plan)!!
        // Lists the doc ids of this plan's items in position order; it is called again after
        // recalculation so that both lists can be compared.
        val chapters = { runBlocking { repository.userDataDatabase.studyPlanItemDao().getAll() }.filter { it.studyPlanId == id }.sortedBy { it.position }.map { it.docId } }
        val made = chapters()
        assertTrue(made.isNotEmpty())

        // Recalculated as of today with no chapter read. The assertion below needs the same doc
        // ids in the same order, so no chapter may be dropped, doubled or moved.
        repository.recalculateStudyPlan(repository.getStudyPlanLite(id)!!, today)

        assertEquals(made, chapters())
    }
}
