/*
 * Turns app links into navigation targets. getNavRouteOrIntentFromUri parses a Uri's authority,
 * path, query parameters and fragment, then picks a locale. It then tries fixed "nav" paths,
 * authority shortcuts, special paths, conference speakers and topics, sacred music, catalog items
 * and collections, in that order. It returns a route string or, for music it cannot map, an Intent
 * for another app. The two navigateToUri methods and getNavRouteFromUri wrap it for screen view
 * models, for a task's first saved screen, and for callers that need a plain route string. Before
 * routing into an item it installs or updates that item's content, and findAidsByUri turns
 * paragraph, verse, span and handbook query values into the paragraph aids used as scroll and
 * highlight targets.
 */
package org.valnoria.ldssa.util

import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.core.net.toUri
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubOrgType
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.HelpTipCollectionId
import org.valnoria.ldssa.shared.model.domain.HelpTipId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsWidgetType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SacredMusicRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackRoute
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsRoute
import org.valnoria.ldssa.ux.annotations.folders.FoldersRoute
import org.valnoria.ldssa.ux.annotations.tags.TagsRoute
import org.valnoria.ldssa.ux.catalog.CatalogDirectoryRoute
import org.valnoria.ldssa.ux.catalog.LibraryRoute
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryRoute
import org.valnoria.ldssa.ux.content.ContentDirectoryRoute
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaRoute
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerRoute
import org.valnoria.ldssa.ux.home.HomeRoute
import org.valnoria.ldssa.ux.home.homeedit.HomeEditRoute
import org.valnoria.ldssa.ux.language.LanguageSelectionRoute
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksRoute
import org.valnoria.ldssa.ux.locations.history.HistoryRoute
import org.valnoria.ldssa.ux.locations.screens.ScreensRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.ux.settings.SettingsRoute
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsRoute
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsRoute
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansRoute
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminRoute
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminRoute
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId

/**
 * Holds only constructor-injected collaborators and keeps no mutable state of its own, so every
 * result depends on repository contents, remote config, settings and the clock at call time. Most
 * methods suspend and must be called from a coroutine.
 */
class NavigationUtil(
    val analytics: Analytics,
    val uriUtil: UriUtil,
    val annotationRepository: AnnotationRepository,
    val languageRepository: LanguageRepository,
    val screensRepository: ScreensRepository,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val settingsRepository: SettingsRepository,
    val downloadCatalogRepository: DownloadCatalogRepository,
    val helpTipsRepository: HelpTipsRepository,
    val comeFollowMeUtil: ComeFollowMeUtil,
    val catalogAssetsUtil: CatalogAssetsUtil,
    val application: Application,
    val externalIntents: ExternalIntents,
    val packageManager: PackageManager,
    val sacredMusicRepository: SacredMusicRepository
) {

    suspend fun createLibraryRoute(locale: LocaleIso3): String {
        // A locale without a root collection is treated as unusable: this throws
        // IllegalStateException instead of returning null, so callers get either a route or an
        // exception.
        val rootCollectionId = catalogRepository.getRootCollectionId(locale)
            ?: throw IllegalStateException("Cannot find root collection for locale [${locale.value}]")
        return LibraryRoute.createRoute(
            locale = locale,
            libraryCollectionId = rootCollectionId
        )
    }

    /**
     * Returns null in three cases: remote config yields no current item, the item cannot be
     * installed or updated, or no subitem matches today's date. The value named url is an item id
     * and is passed on as one.
     */
    suspend fun getNavRouteForComeFollowMe(locale: LocaleIso3, shouldLogWidget: Boolean): String? {
        val url = comeFollowMeUtil.getCurrentCfmInfoFromRemoteConfig(
            locale,
            comeFollowMeUtil.remoteConfig.getString("comeFollowMeUri")
        )?.itemId ?: return null

        // The item is installed before the date lookup, because the subitem is searched in that
        // item's content.
        if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(url, locale))) return null

        // Today's date is taken in the device's default time zone, so the chosen subitem changes
        // at local midnight.
        val subitemId = contentRepository.getSubitemIdByDate(url, Clock.System.todayIn(TimeZone.currentSystemDefault()))
            ?: return null

        // The item URI is looked up only to fill the analytics details; when it is missing, an
        // empty string is logged instead.
        if (shouldLogWidget) {
            val uri = catalogRepository.getItemUriByItemId(locale, url)
            logWidgetTappedAnalytic(AnalyticsWidgetType.COME_FOLLOW_ME, uri ?: "")
        }
        val comeFollowMeRoute = ContentRoute.createRoute(
            locale = locale,
            itemId = url,
            initialSubitemId = subitemId
        )
        return comeFollowMeRoute.value
    }

    /**
     * Handles only links whose authority is exactly "nav"; any other authority, or a null path,
     * gives null so the caller goes on to other rules. Paths are compared exactly and in order,
     * and both "/notebooks" and "/folders" open the folders screen.
     */
    suspend fun getNavRouteForNavRoute(authority: String?, path: String?, locale: LocaleIso3): String? =
        when {
            authority != "nav" || path == null -> null
            path == "/search" -> SearchRoute.createRoute(locale)
            path == "/bookmarks" -> BookmarksRoute.createRoute(locale).value
            path == "/screens" -> ScreensRoute.createRoute().value
            path == "/history" -> HistoryRoute.createRoute().value
            path == "/annotations" -> AllAnnotationsRoute.createRoute().value
            path == "/tags" -> TagsRoute.createRoute(locale).value
            path == "/notebooks" -> FoldersRoute.createRoute(locale).value
            path == "/folders" -> FoldersRoute.createRoute(locale).value
            path == "/home" -> HomeRoute.createRoute().value
            path == "/home/edit" -> HomeEditRoute.createRoute().value
            path == "/settings" -> SettingsRoute.createRoute().value
            path == "/settings/notifications" -> NotificationsRoute.createRoute().value
            path == "/settings/downloadedmedia" -> DownloadedMediaRoute.createRoute().value
            path == "/settings/audio" -> AudioSettingsRoute.createRoute().value
            path == "/settings/studyplans" -> StudyPlansRoute.createRoute(locale).value
            path == "/help/feedback" -> SendFeedbackRoute.createRoute().value
            // "/help/feedback" is matched above, so it never reaches this branch, and plain
            // "/help" has no second slash, so it falls to the last case. For example, "/help/abc"
            // splits into ["", "help", "abc"] (size 3) and "/help/abc/xyz" splits into four parts.
            path.contains("/help/") -> {
                val pathParts = path.split("/")
                when (pathParts.size) {
                    // Three parts name only a tip collection, so the pager opens at position 0.
                    3 -> {
                        val navigateToTipOfId = pathParts[2]
                        val navigateToTipOfCollection = HelpTipCollectionId(navigateToTipOfId)
                        HelpTipPagerRoute.createRoute(
                            locale,
                            navigateToTipOfCollection,
                            0
                        ).value
                    }

                    4 -> {
                        val navigateToTipOfId = pathParts[2]
                        val navigateToTipOfCollection = HelpTipCollectionId(navigateToTipOfId)
                        val navigateToTipOfItemId = pathParts[3]
                        // The tip id is resolved to its index within the collection. A missing
                        // database, DAO result or tip falls back to 0, which is the first tip.
                        val selectedPosition =
                            helpTipsRepository.helpTipsDatabaseRepository.getDatabase(locale)
                                ?.helpTipDao()
                                ?.findPositionOfItemInCollection(
                                    HelpTipId(navigateToTipOfItemId),
                                    navigateToTipOfCollection
                                ) ?: 0
                        HelpTipPagerRoute.createRoute(
                            locale,
                            navigateToTipOfCollection,
                            selectedPosition
                        ).value
                    }

                    else -> null
                }
            }

            path == "/help" -> HelpTipsRoute.createRoute().value
            else -> null
        }

    /**
     * Returns null when the bookmark has no subitem or locale, or when its subitem maps to no
     * item. A missing catalog for the bookmark's locale leads to language selection with that
     * locale set to install automatically.
     */
    suspend fun getNavRouteFromBookmark(bookmarkId: AnnotationId, shouldLogWidget: Boolean): String? {
        val subitemId = annotationRepository.getSubitemIdByAnnotationId(bookmarkId)
            ?: return null
        val locale = annotationRepository.getLocaleByAnnotationId(bookmarkId)
            ?: return null
        val subitemIdAndLocale = SubitemIdAndLocale(locale, subitemId)

        // The catalog check must come before getItemIdBySubitemId, because that lookup reads the
        // locale's catalog.
        if (!downloadCatalogRepository.isCatalogInstalled(locale)) return LanguageSelectionRoute.createRoute(
            locale,
            autoInstallLocale = locale
        ).value

        val itemId = catalogRepository.getItemIdBySubitemId(
            subitemIdAndLocale.locale,
            subitemIdAndLocale.subitemId
        ) ?: return null
        // The item is installed first, as in handleNullSubitem; install failure goes to home.
        if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, locale))) return HomeRoute.createRoute().value

        // The bookmark's stored paragraph aid becomes the scroll target, so the content screen
        // opens at the bookmarked paragraph.
        val paragraphAid = annotationRepository.userDataDatabase.bookmarkDao().findParagraphAidByAnnotationId(bookmarkId)
        if (shouldLogWidget) {
            // Bookmark widget taps log empty details, unlike the Come Follow Me case, which logs
            // the item URI.
            logWidgetTappedAnalytic(AnalyticsWidgetType.BOOKMARK, "")
        }
        val contentRoute = ContentRoute.createRoute(
            locale = subitemIdAndLocale.locale,
            itemId = itemId,
            initialSubitemId = subitemIdAndLocale.subitemId,
            scrollToParagraphAid = paragraphAid
        )
        return contentRoute.value
    }

    /**
     * Opens a link from a screen: a route inside the app goes to the view model's navigation, and
     * a link that only another app can open goes out as its Intent.
     */
    suspend fun navigateToUri(viewModelNav: ViewModelNav, uri: String) {
        // The locale is passed as null, so it is resolved from the link, the screens or the
        // device. Whichever part of the result is non-null is followed: a route through NavRoute,
        // or an Intent handed to the same navigator.
        val navRouteOrIntent = getNavRouteOrIntentFromUri(uri.toUri(), null, true)
        navRouteOrIntent.navRoute?.let { viewModelNav.navigate(NavRoute(it)) }
        navRouteOrIntent.intent?.let { viewModelNav.navigate(it) }
    }

    /**
     * Sets the route a link leads to as the route of the task's screen (its first screen, which is
     * created when the task has none), so the screen opens there.
     */
    suspend fun navigateToUri(uri: String, taskId: AndroidTaskId) {
        // getNavRouteFromUri throws when the link resolves only to an external-app Intent, and
        // that happens before the task's screen is read or changed.
        val route = getNavRouteFromUri(uri)
        val screen = screensRepository.getFirstScreenOfTask(taskId)
        // Only the route is replaced; the screen's id, title and subtitle are written back
        // unchanged.
        screensRepository.updateScreen(screen.id, screen.title, screen.subtitle, route)
    }

    suspend fun getNavRouteFromUri(intentUrl: String, locale: LocaleIso3? = null, shouldLogWidget: Boolean = true): String {
        val uri = intentUrl.toUri()
        val intent = getNavRouteOrIntentFromUri(uri, locale, shouldLogWidget)
        // Callers get a route or an IllegalStateException. The exception comes when the result
        // carries only an Intent, which is the external-app branch of handleSacredMusicUri.
        return NavRoute(intent.navRoute ?: throw IllegalStateException("Cannot find route for the intentUrl ($intentUrl)")).value
    }

    suspend fun getNavRouteOrIntentFromUri(uri: Uri, locale: LocaleIso3?, shouldLogWidget: Boolean): NavRouteOrIntent {
        val authority = uri.authority
        val path = uriUtil.formatUriPath(uri.path)
        val localeFromUri = uri.getQueryParameter("lang")?.let { LocaleIso3(it) }
        val paraIds = uri.getQueryParameter("id")
        val navigateContextId = uri.getQueryParameter("context")
        val studyPlanItemId = uri.getQueryParameter("studyPlanItemId")?.let { StudyPlanItemId(it) }
        val navigateVerseId = uri.getQueryParameter("verse")
        val navigateBackParagraphRange = uri.getQueryParameter("para")
        val navigateSpan = uri.getQueryParameter("span")
        // A missing or non-numeric scrollToPosition becomes 0.
        val scrollToPosition = uri.getQueryParameter("scrollToPosition")?.toIntOrNull() ?: 0
        val fromWidgetString = uri.getQueryParameter("fromWidget")
        // An unknown or absent fromWidget value maps to NONE, which turns off every widget
        // analytic below.
        val widgetUriType = WidgetUriType.entries.find { it.type == fromWidgetString }
            ?: WidgetUriType.NONE
        val helpTipCollectionId = uri.getQueryParameter("helpTipCollectionId")
        val helpTipSelectedPosition = uri.getQueryParameter("helpTipSelectedPosition")
        // a numeric fragment is a paragraph number
        val fragment = uri.fragment?.let {
            if (it.toIntOrNull() != null) {
                "p$it"
            } else {
                it
            }
        }

        // This path returns before locale resolution and the catalog check, so it works even when
        // no catalog is installed.
        when (path) {
            "/learn/mobile-applications/gospel-library-learning-videos" -> return NavRouteOrIntent(navRoute = HelpTipsRoute.createRoute().value)
        }

        // Locale priority: the explicit argument if not blank, then the "lang" query value only if
        // the language table knows that ISO 639-3 code, then the last visible screen's locale or
        // its fallback, then the device locale.
        val routeLocale = locale?.takeIf { it.value.isNotBlank() }
            ?: localeFromUri?.let { languageRepository.languageDatabase.languageDao().findByLocale(it)?.iso6393 }
            ?: screensRepository.getLastVisibleScreenLocaleOrFallback()
            ?: languageRepository.getDeviceLocale()
        // Fixed "nav" routes are tried before the catalog check, so screens such as settings or
        // history open even when the locale's catalog is not installed.
        val navRouteFor = getNavRouteForNavRoute(authority, path, routeLocale)
        if (navRouteFor != null) return NavRouteOrIntent(navRoute = navRouteFor)

        // Every remaining rule reads the catalog. Without it, language selection is shown with the
        // original link as sourceUri and the locale set to install automatically.
        if (!downloadCatalogRepository.isCatalogInstalled(routeLocale)) return NavRouteOrIntent(
            navRoute = LanguageSelectionRoute.createRoute(
                currentLocale = routeLocale,
                sourceUri = uri.toString(),
                autoInstallLocale = routeLocale
            ).value
        )

        // first() takes the current preferred unit number. When it is null, every unit-program
        // authority below yields null and the link falls through to path handling.
        val unitProgramSettings = settingsRepository.preferredUnitNumberFlow
            .first()

        // A null result from any authority branch (for example, no Come Follow Me lesson for
        // today) does not stop processing; the link continues to the path rules.
        if (!authority.isNullOrBlank()) {
            // special cases based on the authority
            // see if any of these would be a usable nav route and return it if so
            val navRouteForAuthority = when (authority) {
                "come-follow-me" -> {
                    // The widget analytic is logged inside the helper, and only when the link came
                    // from the Come Follow Me widget.
                    getNavRouteForComeFollowMe(routeLocale, widgetUriType == WidgetUriType.COME_FOLLOW_ME)
                }

                "bookmark" -> {
                    // The bookmark id is the last path segment.
                    val bookmarkId = AnnotationId(uri.lastPathSegment ?: "")
                    getNavRouteFromBookmark(bookmarkId, widgetUriType == WidgetUriType.BOOKMARK)
                }

                "study-plan" -> {
                    // A last path segment opens that study plan's items; without one, the list of
                    // plans opens.
                    val studyPlanId = uri.lastPathSegment?.let { StudyPlanId(it) }
                    if (studyPlanId != null) {
                        StudyPlanItemsRoute.createRoute(studyPlanId, null).value
                    } else {
                        StudyPlansRoute.createRoute(routeLocale).value
                    }
                }

                "hymns-admin" -> {
                    unitProgramSettings?.let { unitNumber ->
                        SacramentMeetingMusicAdminRoute.createRoute(
                            locale = routeLocale,
                            unitNumber = unitNumber
                        ).value
                    }
                }

                "elders-quorum-admin" -> {
                    unitProgramSettings?.let { unitNumber ->
                        EQRSLessonAdminRoute.createRoute(
                            locale = routeLocale,
                            subOrgType = UnitProgramSubOrgType.ELDERS_QUORUM,
                            unitNumber = unitNumber
                        )
                    }
                }

                "relief-society-admin" -> {
                    unitProgramSettings?.let { unitNumber ->
                        EQRSLessonAdminRoute.createRoute(
                            locale = routeLocale,
                            subOrgType = UnitProgramSubOrgType.RELIEF_SOCIETY,
                            unitNumber = unitNumber
                        )
                    }
                }

                "elders-quorum-member" -> {
                    unitProgramSettings?.let { unitNumber ->
                        EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute.createRoute(
                            locale = routeLocale,
                            subOrgType = UpsSubOrgType.ELDERS_QUORUM,
                            unitNumber = unitNumber
                        )
                    }
                }

                "relief-society-member" -> {
                    unitProgramSettings?.let { unitNumber ->
                        EldersQuorumAndReliefSocietyLessonViewSingleWeekRoute.createRoute(
                            locale = routeLocale,
                            subOrgType = UpsSubOrgType.RELIEF_SOCIETY,
                            unitNumber = unitNumber
                        )
                    }
                }

                "tip-of-the-week" -> {
                    // A missing or non-numeric position opens the first tip, at position 0.
                    HelpTipPagerRoute.createRoute(
                        locale = routeLocale,
                        tipCollectionId = HelpTipCollectionId(helpTipCollectionId.orEmpty()),
                        selectedTipPosition = helpTipSelectedPosition?.toIntOrNull() ?: 0
                    ).value
                }

                else -> {
                    null
                }
            }
            // Only a non-null authority route ends processing here.
            if (navRouteForAuthority != null) return NavRouteOrIntent(navRoute = navRouteForAuthority)
        }

        // This is reached only when no authority rule produced a route, and a blank path then
        // leads to home.
        if (path.isNullOrBlank()) {
            Logger.w("Deep link called without a path")
            return NavRouteOrIntent(navRoute = HomeRoute.createRoute().value)
        }

        // Time to look up the item in the catalog...

        // Send analytic to identify which widget was tapped first
        when (widgetUriType) {
            // Verse and quote of the day are logged here with the path as details; the Come Follow
            // Me and bookmark widgets log inside their own helpers instead.
            WidgetUriType.VERSE_OF_THE_DAY -> logWidgetTappedAnalytic(AnalyticsWidgetType.VERSE_OF_THE_DAY, path)
            WidgetUriType.QUOTE_OF_THE_DAY -> logWidgetTappedAnalytic(AnalyticsWidgetType.QUOTE_OF_THE_DAY, path)
            else -> {}
        }

        // This is reached with "/home" only when the authority is not "nav", because "nav" links
        // were handled earlier.
        val specialItemRoute = when (path) {
            "/home" -> HomeRoute.createRoute().value
            "/study-plans" -> StudyPlansRoute.createRoute(routeLocale).value
            else -> null
        }
        if (specialItemRoute != null) {
            return NavRouteOrIntent(navRoute = specialItemRoute)
        }

        // Everything from the last "#" on is removed; a path with no "#" is kept whole. For
        // example, "/a/b#p3" becomes "/a/b".
        val pathUri = path.substringBeforeLast("#")

        // The last segment is looked up as a speaker name id. An unknown speaker, or a missing
        // speaker DAO, does not return here and falls through to item lookup.
        if (pathUri.startsWith("/general-conference/speakers")) {
            // The conference collection id is passed even when null; it is not checked before
            // building the route.
            val lastSegment = uri.lastPathSegment ?: ""
            val rootCollectionId = catalogRepository.getLibraryCollectionIdByUri(
                routeLocale,
                "/general-conference"
            )
            catalogRepository.speakerDao(routeLocale)?.findOneBySpeakerNameId(SpeakerNameId(lastSegment))?.let { speaker ->
                return NavRouteOrIntent(
                    navRoute = ConferenceSubdirectoryRoute.createRoute(
                        locale = routeLocale,
                        conferenceSubdirectoryType = ConferenceSubdirectoryType.SPEAKER,
                        title = speaker.fullName,
                        topicNameId = null,
                        speakerId = speaker.id,
                        collectionId = rootCollectionId
                    )
                )
            }
        } else if (pathUri.startsWith("/general-conference/topics")) {
            // Same as the speaker case, but the last segment is matched as a topic name id in the
            // catalog database's topic directory.
            val lastSegment = uri.lastPathSegment ?: ""
            val rootCollectionId = catalogRepository.getLibraryCollectionIdByUri(
                routeLocale,
                "/general-conference"
            )
            catalogRepository.catalogDatabase(routeLocale)
                ?.topicDirectoryDao()
                ?.findByTopicNameId(TopicNameId(lastSegment))?.let { topic ->
                    return NavRouteOrIntent(
                        navRoute = ConferenceSubdirectoryRoute.createRoute(
                            locale = routeLocale,
                            conferenceSubdirectoryType = ConferenceSubdirectoryType.TOPIC,
                            title = topic.name,
                            topicNameId = topic.topicNameId,
                            speakerId = null,
                            collectionId = rootCollectionId
                        )
                    )
                }
        }

        // Returns null for any path outside "/media/music", so non-music links continue to item
        // lookup. The fragment is passed as the paraIds argument.
        handleSacredMusicUri(uri, path, pathUri, fragment, routeLocale)?.let { return it }

        val itemUri = pathUri
        // pathUri (without any "#" part) selects the item, while the subitem and aid lookups below
        // use the full path.
        val itemId = catalogRepository.findItemIdByUriPath(routeLocale, itemUri, true)
        if (itemId != null) {
            // The uri represents an item id.  More specifically, the Uri represents a single
            // subitem in an item.  Find the subitem so we can find data needed to navigate
            // to the correct place within the item.
            val subitemId = uriUtil.findSubitemIdByUri(routeLocale, path)
            if (subitemId != null) {
                // From the item and subitem ids, we have enough information to build a
                // navigation route to the item/subitem.  The query parameters can further
                // specialize the navigation to specific positions within the subitem.

                // Get a list of specific references (paragraphs, verses, spans, etc)
                // that this url could potentially point to.  Unless the uri has a fragment,
                // the first one in the list is used as the scroll target, and the list is
                // kept for use when the navigation is initiated.
                // The item is installed first, as in handleNullSubitem; install failure goes to home.
                if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, routeLocale))) return NavRouteOrIntent(HomeRoute.createRoute().value)
                // includeCollections is true, so the "context" query value is also turned into
                // aids.
                val fullAids =
                    findAidsByUri(
                        itemId = itemId,
                        subitemId = subitemId,
                        uri = path,
                        paraIds = paraIds,
                        navigateContextId = navigateContextId,
                        verse = navigateVerseId,
                        span = navigateSpan,
                        para = navigateBackParagraphRange,
                        includeCollections = true
                    )

                // A fragment overrides the computed aids as the scroll target, but fullAids is
                // still passed along as markParagraphAids.
                val scrollToParagraphAid =
                    if (fragment == null) {
                        // An empty list gives a null scroll target.
                        fullAids.firstOrNull()
                    } else {
                        // The normalized fragment, such as "p12", is resolved as a paragraph id
                        // within this subitem.
                        contentRepository.getAid(itemId, subitemId, ParagraphId(fragment))
                    }
                // With all of the paragraph aid information gathered, we now have enough data
                // to create a specific navigation to the item/subitem/paragraph
                val itemRoute = ContentRoute.createRoute(
                    locale = routeLocale,
                    itemId = itemId,
                    initialSubitemId = subitemId,
                    scrollPosition = scrollToPosition,
                    scrollToParagraphAid = scrollToParagraphAid,
                    markParagraphAids = fullAids.toList(),
                    studyPlanItemId = studyPlanItemId,
                    addToHistory = shouldLogWidget
                )
                return NavRouteOrIntent(itemRoute.value)
            } else {
                // The item exists but no subitem matched, so the item's navigation collections are
                // tried instead.
                val itemRoute = handleNullSubitem(routeLocale, itemId, path, fragment, scrollToPosition)
                return NavRouteOrIntent(navRoute = itemRoute)
            }
        } else {
            // itemUri is not an item id.  see if it is a collection id
            val collectionId = catalogRepository.getLibraryCollectionIdByUri(
                routeLocale,
                path
            )
            if (collectionId != null) {
                // the uri pointed to a collection id and it succeeded.  Initiate navigation to that collection
                val collectionRoute = CatalogDirectoryRoute.createRoute(
                    locale = routeLocale,
                    collectionId = collectionId,
                    scrollPosition = scrollToPosition
                )
                return NavRouteOrIntent(navRoute = collectionRoute)
            } else {
                // Itemuri did not point to an item id nor a collection id
                // The tries to map to the intent url were exhausted.
                // Redirect to the root collection.
                val rootCollectionId = catalogRepository.getRootCollectionId(routeLocale)
                    ?: throw IllegalStateException("Cannot navigate to uri [$path]: rootCollectionId cannot be null")
                val libraryRoute = LibraryRoute.createRoute(
                    locale = routeLocale,
                    libraryCollectionId = rootCollectionId
                )
                return NavRouteOrIntent(navRoute = libraryRoute)
            }
        }
    }

    /**
     * Gathers aids in a fixed order: "id" values, "context" (only when includeCollections is set),
     * "verse", "span", then "para". Nothing is removed as a duplicate, and order matters because
     * callers use the first aid as the scroll target. The dotted-path fallback runs only when all
     * of these gave nothing.
     */
    suspend fun findAidsByUri(
        itemId: ItemId,
        subitemId: SubitemId,
        uri: String,
        paraIds: String?,
        navigateContextId: String?,
        verse: String?,
        span: String?,
        para: String?,
        includeCollections: Boolean
    ): List<ParagraphAid> {
        val fullAids = mutableListOf<ParagraphAid>()
        if (!paraIds.isNullOrBlank()) {
            // Trailing empty entries are dropped but inner ones are kept: "p1,p3," gives ["p1",
            // "p3"], while "p1,,p3" gives ["p1", "", "p3"].
            val paraParagraphIdList = paraIds.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (paraId in paraParagraphIdList) {
                val paragraphIds = uriUtil.parseParaParagraphRange(
                    itemId = itemId,
                    subitemId = subitemId,
                    paraId = paraId
                )
                // A range that resolves to no paragraph ids adds nothing and skips the database
                // query.
                if (paragraphIds.isNotEmpty()) {
                    fullAids.addAll(contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, paragraphIds))
                }
            }
        }
        if (includeCollections && !navigateContextId.isNullOrBlank()) {
            val specificParagraphIds = uriUtil.parseParaParagraphRange(
                itemId = itemId,
                subitemId = subitemId,
                paraId = navigateContextId
            )
            // Get all of the paragraphIds (paragraphs in a contiguous range)
            if (specificParagraphIds.isNotEmpty()) {
                fullAids.addAll(
                    contentRepository.getAllAidsBySubitemAndParagraphIds(
                        itemId = itemId,
                        subitemId = subitemId,
                        paragraphIds = specificParagraphIds
                    )
                )
            }
        }
        if (!verse.isNullOrBlank()) {
            val verseParagraphIds = uriUtil.parseVerseParagraphRange(verse)
            if (verseParagraphIds.isNotEmpty()) {
                fullAids.addAll(contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, verseParagraphIds))
            }
        }
        if (!span.isNullOrBlank()) {
            // Span aids come from the uri helper rather than the paragraph-id query, with nearest
            // set to false.
            fullAids.addAll(uriUtil.findSpanAidsFromUri(itemId = itemId, uriString = uri, spanStr = span, nearest = false))
        }
        if (!para.isNullOrBlank()) {
            // Only general-handbook paths use the section lookup; every other path parses "para"
            // as a paragraph range.
            if (!uri.startsWith("/manual/general-handbook")) {
                val paraParagraphIds = uriUtil.parseParaParagraphRange(itemId, subitemId, para)
                if (paraParagraphIds.isNotEmpty()) {
                    fullAids.addAll(contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, paraParagraphIds))
                }
            } else {
                // for the general handbook, look up the aids of the section by its id
                val generalHandbookParaId = para.substringBefore("-", para)
                fullAids.addAll(uriUtil.getHandbookAidsForIdInSection(itemId, subitemId, generalHandbookParaId))
            }
        }
        // For example, a path "/a/b/3.5-7" yields "5-7", which is then parsed as a verse-style
        // paragraph range.
        if (fullAids.isEmpty() && uri.contains(".")) {
            // use the part after the first "." as a paragraph id range
            val imgId = uri.substring(uri.indexOf(".").plus(1))
            val bdbAid = uriUtil.parseVerseParagraphRange(imgId)
            fullAids.addAll(contentRepository.getAllAidsBySubitemAndParagraphIds(itemId, subitemId, bdbAid))
        }
        return fullAids
    }

    /**
     * Returns null for paths outside "/media/music". Playlist paths become a playlist preview
     * route keyed by the last segment of pathUri. Other slugs are mapped to a catalog item through
     * the publication URI first and the subitem URI second. A slug that maps to no item is offered
     * to another installed app, then to the "/music" collection, then to home.
     */
    suspend fun handleSacredMusicUri(
        uri: Uri,
        path: String,
        pathUri: String,
        paraIds: String?,
        locale: LocaleIso3
    ): NavRouteOrIntent? {
        if (!pathUri.startsWith("/media/music")) return null

        // For example, "/media/music/songs/abc" gives the slug "abc".
        val slug = pathUri.substringAfterLast("/")
        // The playlist test uses the full path, while the slug comes from pathUri.
        if (path.contains("/playlists")) {
            return NavRouteOrIntent(
                navRoute = "playlistPreview/$slug"
            )
        }
        val uriPath = sacredMusicRepository.sacredMusicDatabase
            .publicationSlugDao()
            .findPublicationUriBySlug(slug)
        val subItemUri = sacredMusicRepository.getSubItemUriBySlug(slug)

        // The publication URI is preferred. If it is missing or matches no item, the subitem URI
        // is tried.
        val itemId = uriPath?.let { catalogRepository.findItemIdByUriPath(locale, uriPath, true) }
            ?: subItemUri?.let { catalogRepository.findItemIdByUriPath(locale, subItemUri, true) }
        if (itemId != null) {
            // The subitem is resolved with the same preference, so it may come from a different
            // URI than the item did.
            val subitemId = uriPath?.let { uriUtil.findSubitemIdByUri(locale, uriPath) }
                ?: subItemUri?.let { uriUtil.findSubitemIdByUri(locale, subItemUri) }
            if (subitemId != null) {
                // The song's book is installed first, as in handleNullSubitem; install failure goes to home.
                if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, locale))) return NavRouteOrIntent(HomeRoute.createRoute().value)
                // No paragraph is targeted, so the song opens at the start of its subitem.
                val scrollToParagraphAid: ParagraphAid? = null // No aid needed for navigation
                val itemRoute = ContentRoute.createRoute(
                    locale = locale,
                    itemId = itemId,
                    initialSubitemId = subitemId,
                    scrollToParagraphAid = scrollToParagraphAid
                )
                return NavRouteOrIntent(navRoute = itemRoute.value)
            } else {
                // Scroll position 0 is passed, so the directory opens at the top.
                val itemRoute = handleNullSubitem(locale, itemId, path, paraIds, 0)
                return NavRouteOrIntent(navRoute = itemRoute)
            }
        } else {
            // Unable to map the uri into an itemId.  Try to handle this with external apps.
            val newIntent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // Flag 0 lists every matching activity. This app's own package is skipped, and
            // setPackage pins the Intent to the first other match.
            packageManager
                .queryIntentActivities(newIntent, 0)
                .find { it.activityInfo.packageName != application.packageName }
                ?.let {
                    newIntent.setPackage(it.activityInfo.packageName)
                    return NavRouteOrIntent(intent = newIntent)
                }
            // Could not find an external app to open the uri.  Fall back to the music
            // collection in the app, or to the home screen.
            val collectionInfo = catalogRepository.getCollectionInfoByUri(locale, "/music")
            val collectionRoute = collectionInfo?.collectionId?.let { collectionId ->
                CatalogDirectoryRoute.createRoute(
                    locale = locale,
                    collectionId = collectionId
                )
            } ?: HomeRoute.createRoute().value
            return NavRouteOrIntent(navRoute = collectionRoute)
        }
    }

    /**
     * Used when an item is known but the link names no subitem. It installs the item, then picks a
     * navigation collection: first one whose href equals the path, then one equal to the path plus
     * "#" and paraIds (for example "/a/b#p3"), then the item's first navigation collection. It
     * returns home if installation fails or nothing matches.
     */
    suspend fun handleNullSubitem(
        locale: LocaleIso3,
        itemId: ItemId,
        pathUri: String,
        paraIds: String?,
        scrollToPosition: Int
    ): String {
        // The install must succeed before the navigation-collection lookups, because they read the
        // item's own data through navCollectionDao.
        if (!catalogAssetsUtil.installOrUpdateItemFull(LocaleAndItemId(itemId, locale))) {
            // If the item cannot be installed, fall back on the home screen
            return HomeRoute.createRoute().value
        }

        // Look for a nav collection matching the uri, then the uri with its fragment,
        // then fall back to the first nav collection of the item.
        val navCollectionId = contentRepository.navCollectionDao(itemId)?.findOneByHref(pathUri)
            ?: contentRepository.navCollectionDao(itemId)
                ?.findOneByHref("$pathUri#$paraIds")
            ?: contentRepository.navCollectionDao(itemId)?.findFirstNavCollectionId()
        if (navCollectionId != null) {
            val contentDirectoryNavigateRoute = ContentDirectoryRoute.createRoute(
                locale = locale,
                itemId = itemId,
                navCollectionId = navCollectionId,
                scrollPosition = scrollToPosition
            )
            return contentDirectoryNavigateRoute
        } else {
            // Unable to map the uri to something locally, so fall back on the home screen.
            return HomeRoute.createRoute().value
        }
    }

    /**
     * Sends a "Widget Tapped" event at business scope, with the widget type value and free-text
     * details. analytics must be a DefaultAnalytics instance; any other implementation makes the
     * cast throw ClassCastException.
     */
    fun logWidgetTappedAnalytic(widgetType: AnalyticsWidgetType, details: String) {
        val event = AnalyticEvent(
            "Widget Tapped",
            AnalyticsScopeLevel.BUSINESS,
            mapOf(
                "Widget Details" to details,
                "Widget Type" to widgetType.value
            )
        )
        (analytics as DefaultAnalytics).logAnalytic(event)
    }
}
