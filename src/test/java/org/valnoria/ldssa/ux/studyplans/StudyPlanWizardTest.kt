package org.valnoria.ldssa.ux.studyplans

import android.text.format.DateFormat
import android.view.KeyEvent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.web.ContentJsInterface
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.content.item.web.ContentViewerJobsTest.ScriptsWebView
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.navigation.NavRoute

/**
 * A study plan made with the wizard for a downloaded book (the route the library's "Create study plan"
 * opens for it): schedule, reminder, a name, Create; the plan, with one item per chapter titled from the
 * book's contents, is stored and listed on the study plans screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class, ScriptsWebView::class])
class StudyPlanWizardTest {
    @After
    fun leaveApp() = StartScreen.leave()

    private val eng = LocaleIso3("eng")
    private val book = ItemId("sample-book-one")

    @Test
    fun planMadeWithTheWizardIsStoredWithTheBooksChaptersAndListed() {
        val activity = StartScreen.start().get()
        val repository = makePlan(activity, "Evening reading")
        val plan = runBlocking { repository.userDataDatabase.studyPlanListDao().findAllActiveFlow().first() }.single()
        assertEquals(listOf("Chapter 1", "Chapter 2"), runBlocking { repository.getStudyPlanItems(plan.studyPlanId) }.map { it.title })

        activity.viewModel.navigate(StudyPlansRoute.createRoute(eng), false)
        val listed = ScreenTouch.await { ScreenTouch.text().containsAll(listOf("Evening reading", "2 items")) }
        assertTrue("plans show: ${ScreenTouch.text()}", listed)
        ScreenTouch.finish()
    }

    /**
     * An item's chapter opened from its plan marks the item's paragraphs and asks the page for the
     * overlay's place and the callout's data; at the place the page reports (its answers given through the bridge, as
     * its script gives them), the card shows the item's title and the plan's name, its checkbox marks the item done,
     * and its close removes it.
     */
    @Test
    fun aPlanItemsChapterIsMarkedAndShowsTheItemsCard() {
        val activity = StartScreen.start().get()
        val repository = makePlan(activity, "Lantern hour")
        activity.viewModel.navigate(StudyPlansRoute.createRoute(eng), false)
        assertTrue(ScreenTouch.await { "Lantern hour" in ScreenTouch.text() } && ScreenTouch.click("Lantern hour"))
        assertTrue(ScreenTouch.await { "Chapter 2" in ScreenTouch.text() } && ScreenTouch.click("Chapter 2"))
        val page = { ScreenTouch.shownPage("The second chapter") }
        assertTrue(ScreenTouch.await(20_000) { page() != null })
        ScriptsWebView.scripts.clear()
        val bridge = shadowOf(page()!!).getJavascriptInterface("glContentInterface") as ContentJsInterface
        bridge.jsWebViewRenderingFinished()
        val asked = listOf("markParagraphByAid(sample-book-one-ch2-", "getStudyPlanOverlayPosition()", "getStudyPlanCalloutData()")
        assertTrue("scripts: ${ScriptsWebView.scripts}", ScreenTouch.await { asked.all { a -> ScriptsWebView.scripts.any { a in it } } })

        bridge.jsStudyPlanOverlayPosition(150f)
        val card = { StartScreen.visibleText(page()!!) }
        assertTrue("card: ${card()}", ScreenTouch.await { card() == listOf("Chapter 2", "Lantern hour") })
        val item = { runBlocking { repository.userDataDatabase.studyPlanItemDao().getAll() }.single { it.title == "Chapter 2" } }
        assertTrue(StartScreen.tap(ScreenTouch.nodes(page()!!).first { SemanticsProperties.ToggleableState in it.config }))
        assertTrue(ScreenTouch.await { item().completed })
        assertTrue(StartScreen.tap(ScreenTouch.nodes(page()!!).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }))
        assertTrue("card: ${card()}", ScreenTouch.await { card().isEmpty() })
        ScreenTouch.finish()
    }

    /** Makes a plan named [name] for the downloaded book with the wizard, as the library's "Create study plan" opens it. */
    private fun makePlan(activity: MainActivity, name: String): StudyPlanRepository {
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        assertTrue(runBlocking { assets.installOrUpdateItemFull(LocaleAndItemId(book, eng)) })

        activity.viewModel.navigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = book, locale = eng)), false)
        assertTrue(ScreenTouch.await { "Next" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Send me daily study reminders" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Create" in ScreenTouch.text() })
        assertTrue(ScreenTouch.type(name))
        assertTrue(ScreenTouch.click("Create"))
        assertTrue("wizard still shows: ${ScreenTouch.text()}", ScreenTouch.await { "Create" !in ScreenTouch.text() })
        return component.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
    }

    /**
     * "Custom plan" on the start-new-plan screen (where the home card's button leads) opens the wizard
     * with no book: its welcome step opens the catalog, the book chosen there comes back to the wizard,
     * and Create without a name shows the title-missing dialog before the named plan is stored for it.
     */
    @Test
    fun planStartedFromTheHomeCardIsMadeForTheBookChosenInTheWizard() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        assertTrue(runBlocking { assets.installOrUpdateItemFull(LocaleAndItemId(book, eng)) })

        activity.viewModel.navigate(FeaturedStudyPlansRoute.createRoute(eng), false)
        assertTrue("start new plan shows: ${ScreenTouch.text()}", ScreenTouch.await { "Custom plan" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Custom plan"))
        assertTrue("welcome shows: ${ScreenTouch.text()}", ScreenTouch.await { "Next" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue("content choice shows: ${ScreenTouch.text()}", ScreenTouch.await(20_000) { "Library" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Library"))
        assertTrue("catalog shows: ${ScreenTouch.text()}", ScreenTouch.await { "Sample Collection" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Collection"))
        assertTrue("collection shows: ${ScreenTouch.text()}", ScreenTouch.await { "Sample Book One" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Sample Book One"))
        assertTrue("wizard shows: ${ScreenTouch.text()}", ScreenTouch.await { "Sample Book One" in ScreenTouch.text() && "Next" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Send me daily study reminders" !in ScreenTouch.text() && "Next" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Send me daily study reminders" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Next"))
        assertTrue(ScreenTouch.await { "Create" in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("Create"))
        val titleMissing = "Name required"
        assertTrue("no name: ${ScreenTouch.text()}", ScreenTouch.await { titleMissing in ScreenTouch.text() })
        assertTrue(ScreenTouch.click("OK"))
        assertTrue(ScreenTouch.await { titleMissing !in ScreenTouch.text() && "Create" in ScreenTouch.text() })
        assertTrue(ScreenTouch.type("Morning reading"))
        assertTrue(ScreenTouch.click("Create"))
        assertTrue("wizard still shows: ${ScreenTouch.text()}", ScreenTouch.await { "Create" !in ScreenTouch.text() })

        val repository = component.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
        val plan = runBlocking { repository.userDataDatabase.studyPlanListDao().findAllActiveFlow().first() }.single()
        assertEquals("Morning reading", plan.name)
        assertEquals(listOf("Chapter 1", "Chapter 2"), runBlocking { repository.getStudyPlanItems(plan.studyPlanId) }.map { it.title })
        ScreenTouch.finish()
    }

    /**
     * Enter on the schedule's start date (key down, then key up) opens the start date's picker, which
     * shows today; each key used to click, and by the key up focus had moved on to the end date.
     */
    @Test
    fun enterOnTheStartDateOpensItsPicker() {
        val activity = StartScreen.start().get()
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        assertTrue(runBlocking { (component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil).installOrUpdateItemFull(LocaleAndItemId(book, eng)) })
        activity.viewModel.navigate(NavRoute(StudyPlanWizardRoute.createRoute(itemId = book, locale = eng)), false)
        assertTrue(ScreenTouch.await { "Use a schedule" in ScreenTouch.text() } && ScreenTouch.click("Use a schedule"))
        assertTrue(ScreenTouch.await { "Start date" in ScreenTouch.text() })
        val label = ScreenTouch.windows().flatMap { ScreenTouch.nodes(it) }.first(ScreenTouch.labelled("Start date"))
        val field = generateSequence(label) { it.parent }.first { SemanticsActions.RequestFocus in it.config }
        assertTrue(field.config[SemanticsActions.RequestFocus].action!!.invoke())
        StartScreen.settle(2)
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)
        activity.dispatchKeyEvent(down)
        activity.dispatchKeyEvent(KeyEvent.changeAction(down, KeyEvent.ACTION_UP))
        val today = DateTimeFormatter.ofPattern(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMMMd")).format(LocalDate.now())
        assertTrue("picker shows: ${ScreenTouch.text()}", ScreenTouch.await { today in ScreenTouch.text() })
        ScreenTouch.finish()
    }
}
