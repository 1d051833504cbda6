package org.valnoria.ldssa.ux.catalog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.OktaRequestResult
import org.valnoria.ldssa.App
import org.valnoria.ldssa.`DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.ux.main.MainActivity
import org.valnoria.ldssa.ux.main.NavBarItem
import org.valnoria.ldssa.ux.main.ScreenTouch
import org.valnoria.ldssa.ux.main.StartScreen
import org.valnoria.ldssa.ux.main.TaskShadowActivity
import org.valnoria.standin.server.StandInRoleCatalogServer.Companion.SAMPLE_LEADER_CATALOG
import org.valnoria.stubs.identity.StandInIdentityServer

/**
 * A member whose callings open a role catalog, held by the stand-in role catalog service (the program's Remote
 * Config value "oauthRoleBaseContentBaseUrl", which StartScreen sets): signing in runs the annotation sync, which
 * schedules the catalog update; it fetches the member's catalogs, downloads the role catalog with its CDN header
 * and merges it into the language's catalog, marked installed, so its collection is a tile of the library tab. A
 * later check downloads nothing again; once the catalog leaves the member's list, the check removes it and
 * restarts the program, deleting its downloaded books and queueing them for the search index's removal. A second
 * sign-in in the same process checks the catalogs again. The instrumented packages give this class a sandbox of
 * its own (see SignInActivityTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [TaskShadowActivity::class], instrumentedPackages = ["org.valnoria.stubs.identity", "org.valnoria.standin.server", "org.valnoria.ldssa.ux.catalog"])
class RoleCatalogStandInTest {

    companion object {
        private const val USERNAME = "leading.member"
        private const val PASSWORD = "correct horse battery staple"
        private val settingNames = listOf("ldsaccount.oauth.baseUri", "ldsaccount.oauth.clientId", "ldsaccount.oauth.clientSecret")
        private val earlierSettings = settingNames.associateWith { System.getProperty(it) }

        private val identity: StandInIdentityServer by lazy {
            StandInIdentityServer(USERNAME, PASSWORD, "Leading", "Member", "leading.member@example.org", "org.valnoria.ldssa:/oauth2/callback").start().also {
                System.setProperty("ldsaccount.oauth.baseUri", it.baseUri)
                System.setProperty("ldsaccount.oauth.clientId", it.clientId)
                System.setProperty("ldsaccount.oauth.clientSecret", it.clientSecret)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopServers() {
            identity.close()
            earlierSettings.forEach { (name, value) -> if (value == null) System.clearProperty(name) else System.setProperty(name, value) }
        }
    }

    @After
    fun leaveApp() = StartScreen.leave()

    private val eng = LocaleIso3("eng")

    /** Runs [block] off the main thread, as the program's coroutines run, while the main looper moves on. */
    private fun <T> onWorker(block: suspend () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching { runBlocking(Dispatchers.IO) { block() } } }.start()
        ScreenTouch.await(30_000) { result != null }
        return result!!.getOrThrow()
    }

    private fun signIn(auth: AuthenticationManager) {
        val signedIn = onWorker { auth.signIn(USERNAME, PASSWORD) }
        assertEquals(OktaRequestResult.OK, signedIn.requestResult)
        assertTrue(onWorker { auth.signInSessionToken(USERNAME, signedIn.resultData?.sessionToken!!) })
    }

    @Test
    fun aSignedInMembersRoleCatalogReachesTheLibraryAndGoesWhenItLeavesTheirList() {
        identity.baseUri
        val roles = StartScreen.roleCatalogServer
        roles.roles[USERNAME] = listOf(SAMPLE_LEADER_CATALOG)
        roles.requests.clear()
        val activity = StartScreen.start(runWork = true).get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        signIn(auth)
        (component.accountUtilProvider.get() as AccountUtil).onSuccessfulSignIn()

        val dao = (component.provideCatalogRepositoryProvider.get() as CatalogRepository).roleCatalogDao()
        assertTrue(roles.requests.toString(), ScreenTouch.await(60_000) { onWorker { dao.isInstalled(eng, SAMPLE_LEADER_CATALOG) } })
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue("library tab shows: ${StartScreen.shownText(root)}", ScreenTouch.await { "Leader Resources" in StartScreen.shownText(root) })

        // a later check finds the served version installed: the catalog is not downloaded again
        val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        assertTrue(ScreenTouch.await { onWorker { assets.installOrUpdateCatalog(eng) } })
        assertEquals(roles.requests.toString(), 1, roles.requests.count { it == "GET /roles/$SAMPLE_LEADER_CATALOG/v4/languages/eng/catalogs/3.xz 200" })

        // the catalog leaves the member's list: the check removes it and restarts the program
        roles.roles[USERNAME] = emptyList()
        val started = shadowOf(activity.application)
        while (started.nextStartedActivity != null) Unit
        assertTrue(ScreenTouch.await { onWorker { assets.installOrUpdateCatalog(eng) } })
        assertTrue(onWorker { !dao.isInstalled(eng, SAMPLE_LEADER_CATALOG) })
        assertEquals(MainActivity::class.java.name, started.nextStartedActivity?.component?.className)
        ScreenTouch.finish()
    }

    @Test
    fun aSecondSignInChecksTheRoleCatalogsAgain() {
        identity.baseUri
        val roles = StartScreen.roleCatalogServer
        roles.roles[USERNAME] = emptyList()
        roles.requests.clear()
        val component = (StartScreen.start(runWork = true).get().application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        val auth = component.provideAuthenticationManagerProvider.get() as AuthenticationManager
        val accounts = component.accountUtilProvider.get() as AccountUtil
        signIn(auth)
        accounts.onSuccessfulSignIn()
        // the first sign-in's check asks for the member's list, which is empty
        assertTrue(roles.requests.toString(), ScreenTouch.await(60_000) { roles.requests.any { it.endsWith("/catalogs 200") } })

        // signed out, given a calling and signed in again: the second sign-in's check installs the catalog
        onWorker { auth.signOut() }
        roles.roles[USERNAME] = listOf(SAMPLE_LEADER_CATALOG)
        signIn(auth)
        accounts.onSuccessfulSignIn()
        val dao = (component.provideCatalogRepositoryProvider.get() as CatalogRepository).roleCatalogDao()
        assertTrue(roles.requests.toString(), ScreenTouch.await(60_000) { onWorker { dao.isInstalled(eng, SAMPLE_LEADER_CATALOG) } })
        ScreenTouch.finish()
    }

    @Test
    fun aRoleCatalogsDownloadedBookIsDeletedAndQueuedForUnindexingWhenTheCatalogLeavesTheList() {
        identity.baseUri
        val roles = StartScreen.roleCatalogServer
        roles.roles[USERNAME] = listOf(SAMPLE_LEADER_CATALOG)
        val activity = StartScreen.start().get()
        val root = activity.window.decorView
        val component = (activity.application as App).generatedComponent() as `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
        signIn(component.provideAuthenticationManagerProvider.get() as AuthenticationManager)
        val assets = component.catalogAssetsUtilProvider.get() as CatalogAssetsUtil
        assertTrue(ScreenTouch.await { onWorker { assets.installOrUpdateCatalog(eng) } })

        // the role catalog's book, downloaded from its library tile
        activity.viewModel.navigateToBottomNav(NavBarItem.RECENTLY_VIEWD)
        assertTrue(ScreenTouch.await { "Leader Resources" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Leader Resources"))
        assertTrue(ScreenTouch.await { "Sample Leader Handbook" in StartScreen.shownText(root) })
        assertTrue(StartScreen.click(root, "Sample Leader Handbook"))
        val downloads = component.downloadRepositoryProvider.get() as DownloadRepository
        val book = ItemId("leader-handbook")
        assertTrue(roles.requests.toString(), ScreenTouch.await(20_000) { onWorker { downloads.getDownloadedContentItemExists(book) } })

        // the catalog leaves the member's list: its book is deleted and queued for the search index's removal
        roles.roles[USERNAME] = emptyList()
        assertTrue(ScreenTouch.await { onWorker { assets.installOrUpdateCatalog(eng) } })
        assertTrue(onWorker { !downloads.getDownloadedContentItemExists(book) })
        assertEquals(listOf(book), onWorker { downloads.glDatabase.ftsRemoveQueueDao().getAllItemIdsByLocale(eng) })
        ScreenTouch.finish()
    }
}
