/*
 * Drives the language selection screen end to end under Robolectric. Each test starts the program
 * through StartScreen, points MainActivity's view model at a LanguageSelectionRoute, and reads or
 * taps the screen through ScreenTouch. Results are checked in three places: the nav controller's
 * current route, the catalog repositories taken from the Hilt singleton component, and the request
 * log of StartScreen.contentServer. start() must run before nav, component or downloads are first
 * read, because those lazies read the activity once and keep what they got. The last test starts
 * only the process, with no activity, and asks the LanguageRepository directly.
 */
package org.valnoria.ldssa.ux.language

import android.net.ConnectivityManager
import androidx.navigation.NavController
import androidx.navigation.Navigation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity

/**
 * Installing a language's catalog from the language selection screen (LanguageSelectionFragment /
 * LanguageSelectionScreen), reached by its route from MainActivity as the program reaches it. The content
 * server is the start's stand-in (StartScreen.contentServer), whose sample library holds a Spanish catalog
 * beside the English one (and no French catalog).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class])
class LanguageSelectionScreenTest {
    /**
     * JUnit runs this after every test, even one whose assertion failed, so StartScreen's teardown
     * is never skipped.
     */
    @After
    fun leaveApp() = StartScreen.leave()

    private val eng = LocaleIso3("eng")
    private val spa = LocaleIso3("spa")
    /**
     * Only the auto-install test uses this, for a language whose index the server answers with
     * 404.
     */
    private val fra = LocaleIso3("fra")

    /**
     * Reading this before start() throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    /**
     * The lazy resolves the controller against the activity that start() set first, and keeps that
     * controller afterwards.
     */
    private val nav: NavController by lazy { Navigation.findNavController(activity, R.id.mainNavHostFragment) }
    /**
     * The cast is to the generated implementation class because the provider fields read below are
     * members of that class.
     */
    private val component by lazy {
        (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
    }
    private val downloads by lazy { component.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository }

    /** The stand-in content server the start points the program at. */
    private val server get() = StartScreen.contentServer

    private fun start() {
        activity = StartScreen.start().get()
    }

    /**
     * This blocks the test thread on the suspend call, so the result can be used inside await
     * conditions, which are plain lambdas.
     */
    private fun installed(locale: LocaleIso3) = runBlocking { downloads.isCatalogInstalled(locale) }

    @Test
    fun pickingSpanishInstallsItsCatalogAndOpensItsLibrary() {
        start()
        // This opens the selection as if from English, with no auto-install.
        activity.viewModel.navigate(LanguageSelectionRoute.createRoute(eng), false)
        assertTrue("language list shows: ${ScreenTouch.text()}", ScreenTouch.await { "Español" in ScreenTouch.text() })
        assertEquals(LanguageSelectionRoute.routeDefinition.value, nav.currentDestination?.route)
        // English stands under both headers: the downloaded languages, then all languages
        val list = ScreenTouch.text()
        // indexOf finds the first English and lastIndexOf the last one. For example, with
        // [Downloaded, English, All languages, English, Español], the checks 0 < 1 and 2 < 3 both
        // hold.
        assertTrue(list.toString(), list.containsAll(listOf("Downloaded", "All languages")) &&
            list.indexOf("Downloaded") < list.indexOf("English") && list.indexOf("All languages") < list.lastIndexOf("English"))
        // Checking this precondition means the later install check shows that the tap caused the
        // download.
        assertFalse(installed(spa))

        assertTrue(ScreenTouch.click("Español"))
        // The install gets 30 s, which await stretches to 90 s of real time.
        assertTrue("Spanish catalog installed", ScreenTouch.await(30_000) { installed(spa) })
        assertTrue("Spanish library shows: ${ScreenTouch.text()}", ScreenTouch.await { "Colección de muestra" in ScreenTouch.text() })
        assertEquals(CatalogDirectoryRoute.routeDefinition.value, nav.currentDestination?.route)
        runBlocking {
            val catalog = component.provideCatalogRepositoryProvider.get() as CatalogRepository
            // The installed version must match the catalog file name in the request asserted
            // below.
            assertEquals("1", catalog.getVersion(spa))
        }
        // Each logged request has the form method, path, status.
        assertTrue("GET /languages/spa/catalogs/1.xz 200" in server.requests)
        // This lets delayed work finish before the next test starts.
        ScreenTouch.finish()
    }

    @Test
    fun autoInstallOfALanguageTheServerHasNoCatalogForInstallsNothingAndReturns() {
        start()
        // The route is recorded before navigating, so the test can tell when the screen has
        // returned to it.
        val before = nav.currentDestination?.route
        // Later searches use drop(asked), so only requests made after start-up are looked at.
        val asked = server.requests.size
        // As NavigationUtil opens it when a bookmark's catalog is missing.
        activity.viewModel.navigate(LanguageSelectionRoute.createRoute(fra, autoInstallLocale = fra), false)
        // Only the index request is expected, and its 404 is what makes the screen give up.
        assertTrue("request for the French catalog", ScreenTouch.await(30_000) { "GET /languages/fra/index.json 404" in server.requests.drop(asked) })
        // The test waits here because the selection screen leaves on its own, without a tap.
        assertTrue("returned from language selection", ScreenTouch.await { nav.currentDestination?.route == before })
        // No partial catalog may be left behind for the missing language.
        assertFalse(installed(fra))
        // Home's library card shows that the screen returned to home, not to some other route.
        assertTrue("home shows: ${ScreenTouch.text()}", "Library" in ScreenTouch.text())
        ScreenTouch.finish()
    }

    @Test
    fun pickingALanguageOfflineShowsTheDataNoticeAndInstallsNothing() {
        start()
        // The device loses its connection: its network no longer reaches the internet.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // newInstance() has no capabilities set, so the active network reports no internet
        // capability.
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        activity.viewModel.navigate(LanguageSelectionRoute.createRoute(eng), false)
        assertTrue("language list shows: ${ScreenTouch.text()}", ScreenTouch.await { "Español" in ScreenTouch.text() })

        // The request count is taken after the list has loaded, so only requests caused by the tap
        // are checked.
        val asked = server.requests.size
        assertTrue(ScreenTouch.click("Español"))
        // any with contains matches the notice inside a longer line, not only as a whole text.
        assertTrue("notice shows: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().any { "requires data" in it } })
        assertTrue(ScreenTouch.click("OK"))
        assertTrue("notice closed: ${ScreenTouch.text()}", ScreenTouch.await { ScreenTouch.text().none { "requires data" in it } })
        // Dismissing the notice leaves the person on the selection screen; it does not navigate
        // away.
        assertEquals(LanguageSelectionRoute.routeDefinition.value, nav.currentDestination?.route)
        assertFalse(installed(spa))
        // Not even a failing request may be made for Spanish.
        assertFalse(server.requests.drop(asked).any { "/languages/spa/" in it })
        ScreenTouch.finish()
    }

    @Test
    fun aFirstStartOfflineHasNoLanguagesAndSaysSoInsteadOfFailing() {
        // A new install, offline: the language list is empty and cannot be fetched.
        val app = StartScreen.startProcess()
        // The connectivity is cut before the repository is first asked for anything.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val languages = (app.generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`).languageRepositoryProvider.get() as LanguageRepository
        // The test passes only if initLanguages returns normally with false; an exception would
        // fail it.
        assertFalse(runBlocking { languages.initLanguages() })
    }
}
