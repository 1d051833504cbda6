/*
 * Hosts the app's main screen. It inflates the layout, connects the navigation host to two Compose
 * regions (a bottom navigation bar and audio controls), and reacts to view-model flows with
 * dialogs, task titles and an end-of-life redirect. onCreate performs its setup in a fixed order
 * and then passes the launch intent's data to MainViewModel.start. Every destination change goes
 * through onNavigationDestinationChanged, which hides the keyboard, writes the title back into the
 * view model, shows or hides the bottom areas, and logs a screen name for analytics routes. A
 * global-layout listener keeps keyboardVisible current; it is added in onResume and removed in
 * onPause.
 */
package org.valnoria.ldssa.ux.main

import android.content.Intent
import android.app.ActivityManager
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import co.touchlab.kermit.Logger
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.commons.ext.LifecycleGroup
import org.valdaza.mobile.commons.ext.collectWhen
import org.valdaza.mobile.commons.util.LdsKeyboardUtil
import org.valnoria.ldssa.ux.endoflife.EndOfLifeActivity
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.databinding.MainActivityBinding
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.theme.AppTheme
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.ui.type.BrowserModeType
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsRoute
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoRoute
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackRoute
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsRoute
import org.valnoria.ldssa.ux.annotations.links.CreateLink
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsRoute
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsRoute
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.content.item.source.ContentSourceRoute
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsRoute
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryRoute
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaRoute
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsRoute
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.image.ImageViewerRoute
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListRoute
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerRoute
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerRoute
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistRoute
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewRoute
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardRoute
import org.valnoria.mobile.about.data.HandleNavBarNavigation
import org.valnoria.mobile.ui.compose.navigation.HandleNavigation
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * Field injection fills the lateinit properties during onCreate, so they must not be read earlier;
 * getTheme guards against exactly that.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(0) {
    /**
     * Shared with the Compose content and the navigation handlers; it is the source and sink of
     * most state in this activity.
     */
    val viewModel: MainViewModel by viewModels()

    @Inject
    lateinit var systemThemeManager: SystemThemeManager

    @Inject
    lateinit var keyboardUtil: LdsKeyboardUtil

    @Inject
    lateinit var navigationUtil: NavigationUtil

    @Inject
    lateinit var catalogRepository: CatalogRepository

    @Inject
    lateinit var screensRepository: ScreensRepository

    /**
     * Null until onCreate inflates the layout; use requireBinding rather than reading this
     * directly.
     */
    internal var _binding: MainActivityBinding? = null

    /**
     * Holds only the most recently built progress dialog, so a false emission dismisses that one.
     */
    internal var progressDialog: AlertDialog? = null

    /**
     * Computed by the view model on first access and then cached for the life of the activity.
     */
    internal val startDestination by lazy {
        viewModel.getStartDestination()
    }
    /**
     * The graph is set and the destination listener registered only on first access. The lazy
     * delegate also delays the fragment lookup until after setContentView, so that
     * mainNavHostFragment exists.
     */
    private val navController by lazy {
        (MainActivityLambda1(this, 0).invoke() as NavController).apply {
            // Every destination change, including ones from back navigation, goes through
            // onNavigationDestinationChanged, which keeps the titles and bar visibility in step
            // with the graph.
            addOnDestinationChangedListener { _, destination, _ ->
                onNavigationDestinationChanged(destination)
            }
        }
    }

    /**
     * Updated on every layout pass while resumed; it keeps its last value while the activity is
     * paused because the listener is detached then.
     */
    internal var keyboardVisible = false

    private val layoutKeyboardVisibilityListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            // Check screen height to see if the keyboard is up
            val rect = Rect()
            // The visible frame shrinks when the soft keyboard covers the bottom of the window, so
            // its bottom edge measures the covered height.
            requireBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight: Int = requireBinding.root.rootView.height
            // A covered strip above 15% of the root height counts as a keyboard. With a 2000px
            // root, bottom 1500 gives 500 > 300 (visible), while bottom 1900 gives 100, which is
            // only a system bar (not visible).
            keyboardVisible = (screenHeight - rect.bottom) > screenHeight * 0.15
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen must be installed before super.onCreate for the splash library to take
        // over the launch window.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        // Start time for the startup duration logged at the end of onCreate.
        val oldNow = System.currentTimeMillis()
        // Resize mode is set only on API 30 and above; the flag is deprecated there, which is why
        // the warning is suppressed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            enableEdgeToEdge()
        }

        // The content view must be set before navController is first touched, because its lazy
        // initializer looks up the nav host fragment inside this layout.
        _binding = MainActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }

        // In simple reader mode a neutral theme is applied synchronously and the bottom bar is
        // hidden. showBottomNavigation also returns early in this mode, so the bar stays hidden.
        if (GLConfig.simpleReaderMode) {
            runBlocking {
                systemThemeManager.applyNeutralTheme(theme, body = false)
            }
            requireBinding.bottomNavBar.visibility = View.GONE
        }

        val lifecycleGroup = LifecycleGroup(this)
        // A true value builds and shows a new non-cancelable dialog; false dismisses the stored
        // one, if any.
        lifecycleGroup.collectWhen(viewModel.showUpdatingGospelLibraryStateFlow) { showProgress ->
            if (showProgress) {
                progressDialog = AlertDialog.Builder(this)
                    .setMessage(R.string.highlightDownloadingGospelLibraryMessage)
                    .setCancelable(false)
                    .create()
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }
        // Null means no error. Each non-null message shows its own dialog, and OK simply closes
        // it.
        lifecycleGroup.collectWhen(viewModel.startupErrorStateFlow) { errorMessage ->
            if (errorMessage != null) {
                MaterialAlertDialogBuilder(this)
                    .setMessage(errorMessage)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }
        // The title set in onNavigationDestinationChanged ends up here and labels the task in the
        // recent-apps list.
        lifecycleGroup.collectWhen(viewModel.taskTitleFlow) { title ->
            setTaskDescription(ActivityManager.TaskDescription(title))
        }
        // The emitted value is ignored: visibility is recomputed for the current route, and
        // showBottomNavigation reads the flag's latest value itself.
        lifecycleGroup.collectWhen(viewModel.fullScreenModeEnabledFlow) {
            showBottomNavigation(isBottomNavVisibleForRoute())
        }
        lifecycleGroup.collectWhen(viewModel.isEndOfLifeFlow) { isEndOfLife ->
            if (isEndOfLife) {
                // The end-of-life screen replaces the app: CLEAR_TASK with NEW_TASK clears this task,
                // leaving the end-of-life screen alone.
                startActivity(
                    Intent(this, EndOfLifeActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
            }
        }

        // The toolbar text comes from _mainToolbarTitleFlow instead, so the default action bar
        // title is cleared.
        supportActionBar?.setTitle(null)

        // One strategy serves both ComposeViews: each composition is disposed when its view tree
        // lifecycle owner is destroyed.
        val compositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed

        requireBinding.bottomNavBar.setViewCompositionStrategy(compositionStrategy)
        requireBinding.bottomNavBar.setContent {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Turns off the system contrast scrim behind the navigation bar on API 29+.
                // Because it sits inside the composable block, it runs whenever this content
                // composes.
                window.setNavigationBarContrastEnforced(false)
            }
            AppTheme {
                BottomNavBar()
            }
            // The first composition here reads navController, which triggers its lazy setup and
            // listener registration.
            HandleNavBarNavigation(viewModel, navController)
            HandleNavigation(viewModel.playerNav, navController)
        }

        requireBinding.audioControls.setViewCompositionStrategy(compositionStrategy)
        requireBinding.audioControls.setContent {
            AppTheme {
                AudioControls()
            }
        }

        // A create-link launch carries its parameters as extras. A missing text becomes "", a
        // missing flag becomes false, and a missing locale stays null.
        val createLink = if (intent?.action == "org.valnoria.ldssa.CREATE_LINK") {
            val sourceSelectedText = intent.getStringExtra("sourceSelectedText").orEmpty()
            val includeContentPlainText = intent.getBooleanExtra("includeContentPlainText", false)
            val targetLocaleIso3 = intent.getStringExtra("locale")?.let { LocaleIso3(it) }
            CreateLink(
                sourceSelectedText,
                includeContentPlainText,
                targetLocaleIso3,
            )
        } else null

        // Initialize the viewModel
        viewModel.start(
            AndroidTaskId(taskId),
            savedInstanceState == null,
            createLink,
        )
        // Time from just after super.onCreate to the end of setup, in milliseconds.
        Logger.i { "STARTUP finishCreate() (${System.currentTimeMillis() - oldNow}ms)" }
    }

    /**
     * Called by the navigation listener for each new destination; all effects apply to that
     * destination's route.
     */
    fun onNavigationDestinationChanged(navDestination: NavDestination) {
        val currentRoute = navDestination.route

        val keyboardUtil = keyboardUtil
        // Hides the soft keyboard using whichever view holds focus; with no focused view nothing
        // is done.
        currentFocus?.let { keyboardUtil.inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }

        // A destination without a label yields an empty title for both the toolbar and the task
        // description.
        val title = navDestination.label?.toString() ?: ""
        viewModel._mainToolbarTitleFlow.value = NavBarInfo(title, null, null)
        viewModel._taskTitleFlow.value = title

        // Passes the new route explicitly instead of relying on the default argument.
        showBottomNavigation(isBottomNavVisibleForRoute(currentRoute))

        // Routes are compared as NavRouteDefinition values built from the route string; a null
        // route skips analytics.
        if (currentRoute != null && NavRouteDefinition(currentRoute) in ANALYTIC_ROUTES) {
            val navigationUtil = navigationUtil
            val routeDefinition = NavRouteDefinition(currentRoute)
            // Each entry in ANALYTIC_ROUTES has a branch here. Adding a route to that set without
            // a branch makes error() throw IllegalStateException on navigation.
            val analyticsScreenName = when (routeDefinition) {
                LibraryRoute.routeDefinition, CatalogDirectoryRoute.routeDefinition -> "Catalog Directory"
                ContentDirectoryRoute.routeDefinition -> "Content Directory"
                ContentRoute.routeDefinition -> "Content View"
                AppDetailsRoute.routeDefinition -> "App Details"
                AppDevInfoRoute.routeDefinition -> "App Info"
                ConferenceSubdirectoryRoute.routeDefinition -> "Conference Subdirectory View"
                ContentSourceRoute.routeDefinition -> "Content Source"
                ContentTopicSubdirectoryRoute.routeDefinition -> "Content Topics Subdirectory"
                CustomCollectionDirectoryRoute.routeDefinition -> "Custom Collection Directory"
                CustomCollectionsRoute.routeDefinition -> "Manage Custom Collections"
                DownloadedMediaRoute.routeDefinition -> "Downloaded Media"
                SendFeedbackRoute.routeDefinition -> "Send Feedback View"
                ImageViewerRoute.routeDefinition -> "Image View"
                LanguageSelectionRoute.routeDefinition -> "Language Selection View"
                NoteRoute.routeDefinition -> "Note Edit"
                SearchRoute.routeDefinition -> "Search"
                SettingsRoute.routeDefinition -> "Settings"
                SingleAnnotationRoute.routeDefinition -> "Annotation View"
                StudyPlanItemsRoute.routeDefinition -> "Study Plan Items"
                StudyPlansRoute.routeDefinition -> "Study Plans"
                StudyPlanWizardRoute.routeDefinition -> "Study Plan Wizard"
                else -> null
            } ?: error("Missing analyticsScreenName for route [$routeDefinition]")
            (navigationUtil.analytics as DefaultAnalytics).logScreen(analyticsScreenName)
        }
    }

    /**
     * Lets the navigation graph handle Up first and falls back to the default behaviour only when
     * it cannot go up.
     */
    override fun onSupportNavigateUp(): Boolean =
        with(navController) {
            navigateUp() || super.onSupportNavigateUp()
        }

    /**
     * Full-screen mode freezes the bottom bar's current visibility, but the audio controls still
     * follow showNav.
     */
    fun showBottomNavigation(showNav: Boolean) {
        // Return if in simple reader mode
        if (GLConfig.simpleReaderMode) return

        // Reads the flow's current value, so the result reflects the most recent emission even
        // when called outside the collector.
        val fullScreenModeEnabled = viewModel.fullScreenModeEnabledFlow.value

        if (!fullScreenModeEnabled) {
            requireBinding.bottomNavBar.isVisible = showNav
        }

        requireBinding.audioControls.isVisible = showNav
    }

    /**
     * The default argument is evaluated per call from the controller's current destination.
     */
    fun isBottomNavVisibleForRoute(route: String? = navController.currentDestination?.route): Boolean {
        // The two content directory routes hide the bar when their back-stack entry carries
        // CONTENT_SUBITEM_SELECTION as browserModeType.
        if (route != null &&
            (NavRouteDefinition(route) == ContentDirectoryRoute.routeDefinition ||
                NavRouteDefinition(route) == ContentTopicSubdirectoryRoute.routeDefinition)
        ) {
            // The deprecated untyped getSerializable is used; a missing or differently typed
            // argument becomes null and does not hide the bar.
            @Suppress("DEPRECATION")
            val browserModeType = navController.currentBackStackEntry
                ?.arguments
                ?.getSerializable("browserModeType") as? BrowserModeType
            if (browserModeType == BrowserModeType.CONTENT_SUBITEM_SELECTION) {
                return false
            }
        }
        // A null route maps to null, which is never in the set, so the result is false.
        return route?.let { NavRouteDefinition(it) } in VISIBLE_BOTTOM_NAV_ROUTES
    }

    /**
     * Removing the listener here pairs with onResume, so at most one registration is active.
     */
    override fun onPause() {
        super.onPause()

        requireBinding.root
            .viewTreeObserver.removeOnGlobalLayoutListener(layoutKeyboardVisibilityListener)
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, not only the first.
        viewModel.observeUi()

        requireBinding.root
            .viewTreeObserver.addOnGlobalLayoutListener(layoutKeyboardVisibilityListener)
    }

    /**
     * Throws NullPointerException if read before onCreate has inflated the layout.
     */
    internal val requireBinding: MainActivityBinding
        get() = _binding!!

    /**
     * The framework can request the theme before injection has run; in that case the plain theme
     * is returned unchanged.
     */
    override fun getTheme(): Resources.Theme {
        val newTheme = super.getTheme()
        if (!::systemThemeManager.isInitialized) {
            return newTheme
        }
        // Blocks the calling thread until the theme manager has applied its attributes.
        runBlocking {
            systemThemeManager.applyTheme(newTheme, body = false)
        }
        // Applied last with force=true, so this style's attributes override any the theme manager
        // set for the same keys.
        newTheme.applyStyle(R.style.Theme_GospelLibrary_Blue, true)
        return newTheme
    }

    companion object {
        /**
         * Routes where the bottom bar and audio controls are shown; every other route hides them.
         */
        val VISIBLE_BOTTOM_NAV_ROUTES = setOf(
            HomeRoute.routeDefinition,
            LibraryRoute.routeDefinition,
            CatalogDirectoryRoute.routeDefinition,
            ConferenceSubdirectoryRoute.routeDefinition,
            CustomCollectionsRoute.routeDefinition,
            CustomCollectionDirectoryRoute.routeDefinition,
            ContentDirectoryRoute.routeDefinition,
            ContentTopicSubdirectoryRoute.routeDefinition,
            ContentRoute.routeDefinition,
            StudyPlansRoute.routeDefinition,
            StudyPlanItemsRoute.routeDefinition,
            NoteRoute.routeDefinition,
            AllAnnotationsRoute.routeDefinition,
            SingleAnnotationRoute.routeDefinition,
            TagsRoute.routeDefinition,
            TagItemsRoute.routeDefinition,
            FoldersRoute.routeDefinition,
            FolderItemsRoute.routeDefinition,
            ComeFollowMeItemsRoute.routeDefinition,
            HelpTipsRoute.routeDefinition,
            DownloadedMediaRoute.routeDefinition,
            DownloadedMediaItemsRoute.routeDefinition,
            PatriarchalBlessingListRoute.routeDefinition,
            PatriarchalBlessingPdfViewerRoute.routeDefinition,
            PatriarchalBlessingTextViewerRoute.routeDefinition,
            PlaylistsRoute.routeDefinition,
            PlaylistRoute.routeDefinition,
            PlaylistPreviewRoute.routeDefinition,
            RecentImagesRoute.routeDefinition,
        )

        /**
         * Routes that log a screen name on arrival; each one needs a matching branch in
         * onNavigationDestinationChanged.
         */
        val ANALYTIC_ROUTES = setOf(
            LibraryRoute.routeDefinition,
            CatalogDirectoryRoute.routeDefinition,
            ContentDirectoryRoute.routeDefinition,
            ContentRoute.routeDefinition,
            AppDetailsRoute.routeDefinition,
            AppDevInfoRoute.routeDefinition,
            ConferenceSubdirectoryRoute.routeDefinition,
            ContentSourceRoute.routeDefinition,
            ContentTopicSubdirectoryRoute.routeDefinition,
            CustomCollectionDirectoryRoute.routeDefinition,
            CustomCollectionsRoute.routeDefinition,
            DownloadedMediaRoute.routeDefinition,
            SendFeedbackRoute.routeDefinition,
            ImageViewerRoute.routeDefinition,
            LanguageSelectionRoute.routeDefinition,
            NoteRoute.routeDefinition,
            SearchRoute.routeDefinition,
            SettingsRoute.routeDefinition,
            SingleAnnotationRoute.routeDefinition,
            StudyPlanItemsRoute.routeDefinition,
            StudyPlansRoute.routeDefinition,
            StudyPlanWizardRoute.routeDefinition,
        )
    }
}
