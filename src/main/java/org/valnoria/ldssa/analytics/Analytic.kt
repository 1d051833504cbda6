/*
 * Defines the app's analytics events as a sealed hierarchy. Each event is a singleton subclass of
 * Analytic that carries the reported event name and a ScopeLevel, and events are grouped into
 * plain namespace objects by feature. Events that send extra data expose a createAttributes helper
 * that builds a fresh HashMap from attribute name to string value. Some keys are added only when
 * their input is non-empty, non-null or not the default. Enums nested beside those helpers turn
 * typed choices into the exact strings placed in the map. Because Analytic is sealed, the compiler
 * can check a when over it for exhaustiveness.
 */
package org.valnoria.ldssa.analytics

import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsAndroidAutoItemPlayedSection
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

@Suppress("ClassOrdering")
sealed class Analytic(
    @JvmField val event: String,
    @JvmField val scope: ScopeLevel,
) {

    /**
     * A namespace only, not itself an Analytic. Events are reached by their full path, as
     * Analytic.Annotation.FolderChanged. The ClassOrdering suppression on this and the other
     * groups silences that ordering check for the nested declarations.
     */
    @Suppress("ClassOrdering")
    object Annotation {
        /**
         * The object name and the reported string differ here, so searching the code for the
         * reported event name will not lead to FolderChanged.
         */
        data object FolderChanged : Analytic("Notebook Page Changed", ScopeLevel.BUSINESS)

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object AnnotationPresetTapped : Analytic("Annotation Preset Tapped", ScopeLevel.BUSINESS)

        /**
         * Sends event with [ScopeLevel.BUSINESS]; the Type attribute is the palette item that was
         * picked.
         */
        data object HighlightPaletteSelection : Analytic("Highlight Palette Selection", ScopeLevel.BUSINESS) {
            /**
             * The value string, not the constant name, is what belongs in the Type attribute.
             * Renaming a constant leaves reported data unchanged, but editing a value changes it.
             */
            enum class HighlightItemType(val value: String) {
                COLOR("Color"),
                RECENT("Recent"),
                STYLE("Style"),
            }
        }
    }

    @Suppress("ClassOrdering")
    object Audio {

        /**
         * Mixes one data object with plain objects. The plain objects override toString to print a
         * short name instead of the default class-and-hash text; a data object gets that short
         * name generated for it.
         */
        @Suppress("ClassOrdering")
        object Tapped {
            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Control : Analytic("Audio Control Tapped", ScopeLevel.BUSINESS)

            /**
             * Reported at DEV scope, while the other events in this group use BUSINESS.
             */
            object Download : Analytic(
                event = "Audio Controls Menu Download Tapped",
                scope = ScopeLevel.DEV,
            ) {
                override fun toString() = "Download"
            }

            object Fab : Analytic(
                event = "Audio FAB Tapped",
                scope = ScopeLevel.BUSINESS,
            ) {
                override fun toString() = "Fab"
            }

            object Repeat : Analytic(
                event = "Audio Repeat Tapped",
                scope = ScopeLevel.BUSINESS,
            ) {
                override fun toString() = "Repeat"
            }

            object Shuffle : Analytic(
                event = "Audio Shuffle Tapped",
                scope = ScopeLevel.BUSINESS,
            ) {
                override fun toString() = "Shuffle"
            }

            object Sleep : Analytic(
                event = "Audio Sleep Timer Set",
                scope = ScopeLevel.BUSINESS,
            ) {
                override fun toString() = "Sleep"
            }
        }

        @Suppress("ClassOrdering")
        object SettingChanged {
            /** Sends event with [ScopeLevel.BUSINESS] */
            data object AudioType : Analytic("Audio Type Changed", ScopeLevel.BUSINESS)

            /**
             * Sends event with [ScopeLevel.BUSINESS]
             *
             * Info Types:
             * - Playback Speed (the new playback speed)
             * - Player (with value "Expanded player")
             * - Location (with value "Settings")
             */
            data object PlaybackSpeed : Analytic("Audio Playback Speed Changed", ScopeLevel.BUSINESS) {
                /**
                 * Player and Location are fixed literals, so only the speed varies. Float.toString
                 * always keeps a decimal point: 1f becomes "1.0" and 1.25f becomes "1.25". Each
                 * call builds a new map, so a caller may add keys without affecting later calls.
                 */
                fun createAttributes(speed: Float): HashMap<String, String> = hashMapOf(
                    "Player" to "Expanded player",
                    "Playback Speed" to speed.toString(),
                    "Location" to "Settings",
                )
            }

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object ContinuousPlay : Analytic("Audio Continuous Play Changed", ScopeLevel.BUSINESS)

            /** Sends event with [ScopeLevel.DEV] */
            data object TextToSpeechSettings : Analytic("Audio Setting Text-to-speech Tapped", ScopeLevel.DEV)
        }

        /**
         * Groups the up-next queue events. None of them builds attributes in this file.
         */
        @Suppress("ClassOrdering")
        object PlayingNext {

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Reordered : Analytic("Audio Playing Next Reordered", ScopeLevel.BUSINESS)

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object ItemTapped : Analytic("Audio Playing Next Item Tapped", ScopeLevel.BUSINESS)

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Removed : Analytic("Audio Playing Next Item Removed", ScopeLevel.BUSINESS)
        }

        /**
         * Declared as a class, but StateChanged is a nested object. It is therefore reached as
         * Analytic.Audio.AudioPlayer.StateChanged without creating an AudioPlayer.
         */
        @Suppress("ClassOrdering")
        class AudioPlayer {
            /** Sends event with [ScopeLevel.BUSINESS] */
            data object StateChanged : Analytic("Audio Player State Changed", ScopeLevel.BUSINESS)
        }
    }

    /**
     * Every event in this group uses BUSINESS scope. Only the two tap events build attributes, and
     * both set Platform to the fixed literal Android Auto.
     */
    @Suppress("ClassOrdering")
    object AndroidAuto {

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object ContinueListeningItemPlayed : Analytic("In-Car Continue Listening Item Played", ScopeLevel.BUSINESS)

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object BookmarkItemPlayed : Analytic("In-Car Bookmark Item Played", ScopeLevel.BUSINESS)

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object LibraryItemPlayed : Analytic("In-Car Library Item Played", ScopeLevel.BUSINESS)

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object StudyPlanItemPlayed : Analytic("In-Car Study Plan Item Played", ScopeLevel.BUSINESS)

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object RecentsSectionTapped : Analytic("In-Car Recents Section Tapped", ScopeLevel.BUSINESS) {
            /**
             * Section is taken from the value of the given section. Platform is always the same
             * literal, so callers cannot pass another platform through this method.
             */
            fun createAttributes(section: AnalyticsAndroidAutoItemPlayedSection) = hashMapOf(
                "Section" to section.value,
                "Platform" to "Android Auto",
            )
        }

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object TabTapped : Analytic("In-Car Tab Tapped", ScopeLevel.BUSINESS) {
            /**
             * Takes the same section type as RecentsSectionTapped but reports it under the key Tab
             * instead of Section.
             */
            fun createAttributes(tab: AnalyticsAndroidAutoItemPlayedSection) = hashMapOf(
                "Tab" to tab.value,
                "Platform" to "Android Auto",
            )
        }
    }

    @Suppress("ClassOrdering")
    object AssociatedContent {

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object Viewed : Analytic("Associated Content Viewed", ScopeLevel.BUSINESS) {
            /**
             * The map is typed to hold nulls. Origin Content URI is stored even when null, so that
             * key is always present. Title is added only when it is neither null nor empty. For
             * example, a title of null or "" yields three entries, and "Intro" yields four.
             */
            fun createAttributes(type: AnalyticsAssociatedContentType, mediaId: String, originContentUri: String?, title: String?): HashMap<String, String?> {
                val map = hashMapOf<String, String?>(
                    "Associated Content Type" to type.value,
                    "Media Id" to mediaId,
                    "Origin Content URI" to originContentUri,
                )
                // isNullOrEmpty also smart-casts title to a non-null String, which lets the
                // assignment below compile without a null check.
                if (!title.isNullOrEmpty()) {
                    map["Title"] = title
                }
                return map
            }
        }

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object MarginIndicatorTapped : Analytic("Associated Margin Indicator Tapped", ScopeLevel.BUSINESS) {
            /**
             * Builds the same three keys as Viewed but never a Title. The nullable
             * originContentUri makes the inferred value type String?, so a null URI stays in the
             * map as a null entry.
             */
            fun createAttributes(type: AnalyticsAssociatedContentType, mediaId: String, originContentUri: String?) = hashMapOf(
                "Associated Content Type" to type.value,
                "Media Id" to mediaId,
                "Origin Content URI" to originContentUri,
            )
        }
    }

    /**
     * Each banner kind is a separate event name rather than one event with a type attribute. Each
     * overrides toString with its own short name.
     */
    @Suppress("ClassOrdering")
    object BannerButtonTapped {
        object App : Analytic(
            event = "App Banner Tapped",
            scope = ScopeLevel.BUSINESS,

            ) {
            override fun toString() = "App"
        }

        object Content : Analytic(
            event = "Content Banner Tapped",
            scope = ScopeLevel.BUSINESS,
        ) {
            override fun toString() = "Content"
        }

        object Link : Analytic(
            event = "Link Banner Tapped",
            scope = ScopeLevel.BUSINESS,

            ) {
            override fun toString() = "Link"
        }

        object Share : Analytic(
            event = "Share Banner Tapped",
            scope = ScopeLevel.BUSINESS,

            ) {
            override fun toString() = "Share"
        }

        object Stream : Analytic(
            event = "Stream Banner Tapped",
            scope = ScopeLevel.BUSINESS,

            ) {
            override fun toString() = "Stream"
        }
    }

    @Suppress("ClassOrdering")
    object Content {
        /**
         * A plain object whose nested AnnotationType and ChangeType enums supply the value strings
         * for the Annotation Type and Change Type keys.
         */
        object Annotated : Analytic(
            event = "Content Annotated",
            scope = ScopeLevel.BUSINESS,
        ) {

            /**
             * uri is the only nullable input and is stored as given, so a null leaves the URI key
             * present with a null value. Every other key always holds a non-null string.
             */
            fun createAttributes(
                annotationType: AnnotationType,
                changeType: ChangeType,
                contentGroup: String,
                contentLanguage: String,
                itemUri: String,
                uri: String?,
            ): HashMap<String, String?> =
                hashMapOf(
                    "Annotation Type" to annotationType.value,
                    "Change Type" to changeType.value,
                    "Content Group" to contentGroup,
                    "Content Language" to contentLanguage,
                    "Item URI" to itemUri,
                    "URI" to uri,
                )

            override fun toString() = "Annotated"

            /**
             * Has a single constant, so Annotation Type is always Mark for now. Adding a constant
             * is enough to report another kind.
             */
            enum class AnnotationType(val value: String) {
                MARK("Mark"),
            }

            /**
             * Records which kind of edit was made. Its value string fills Change Type.
             */
            enum class ChangeType(val value: String) {
                CREATE("Create"),
                DELETE("Delete"),
                UPDATE("Update"),
            }
        }

        object FullscreenToggled : Analytic(
            event = "Fullscreen Toggled",
            scope = ScopeLevel.BUSINESS,
        ) {
            override fun toString() = "FullscreenToggled"
        }

        @Suppress("ClassOrdering")
        object ItemStatus {
            /**
             * Reported at DEV scope, unlike the other events in this group.
             */
            object Installed : Analytic(
                event = "Item Installed",
                scope = ScopeLevel.DEV,
            ) {

                /**
                 * Only contentType is required. The other four parameters default to "", so every
                 * call yields all five keys, and any omitted field holds an empty string rather
                 * than being absent. For example, createAttributes("Book") gives Content Type Book
                 * and four empty values.
                 */
                fun createAttributes(
                    contentType: String,
                    contentLanguage: String = "",
                    itemUri: String = "",
                    title: String = "",
                    url: String = "",
                ): HashMap<String, String?> =
                    hashMapOf(
                        "Content Language" to contentLanguage,
                        "Item URI" to itemUri,
                        "Content Type" to contentType,
                        "Title" to title,
                        "URL" to url,
                    )

                override fun toString() = "Installed"
            }
        }

        object Shared : Analytic(
            event = "Content Shared",
            scope = ScopeLevel.BUSINESS,
        ) {

            /**
             * Item URI and Media URL are always empty strings, whatever the input. A null
             * contentLanguage is kept as a null value under its key.
             */
            fun createAttributes(
                contentGroup: String,
                contentScope: String,
                contentLanguage: String?,
                uri: String,
                shareType: String,
            ): HashMap<String, String?> =
                hashMapOf(
                    "Content Group" to contentGroup,
                    "Content Scope" to contentScope,
                    "Content Language" to contentLanguage,
                    "URI" to uri,
                    "Share Type" to shareType,
                    "Item URI" to "",
                    "Media URL" to "",
                )

            override fun toString() = "Shared"
        }

        object SidebarViewed : Analytic(
            event = "Viewed Content in Sidebar",
            scope = ScopeLevel.BUSINESS,
        ) {

            /**
             * The declared return type is Map rather than HashMap, so callers get a read-only type
             * over the same HashMap. A null viewedUri stays in the map as a null value.
             */
            fun createAttributes(
                originUri: String,
                viewedUri: String?,
            ): Map<String, String?> =
                hashMapOf(
                    "Origin Content URI" to originUri,
                    "Viewed Content URI" to viewedUri,
                )

            override fun toString() = "SidebarViewed"
        }

        object TextToSpeechListened : Analytic(
            event = "Text-to-speech listened",
            scope = ScopeLevel.BUSINESS,
        ) {

            /**
             * Every input is stored unchanged. percentageViewed arrives already formatted as a
             * string, and contentGroup may be null and is then kept as a null entry.
             */
            fun createAttributes(
                contentLanguage: String,
                uri: String,
                itemUri: String,
                title: String,
                contentGroup: String?,
                percentageViewed: String,
            ): HashMap<String, String?> =
                hashMapOf(
                    "Content Language" to contentLanguage,
                    "URI" to uri,
                    "Item URI" to itemUri,
                    "Title" to title,
                    "Content Group" to contentGroup,
                    "Percentage Viewed" to percentageViewed,
                )

            override fun toString() = "TextToSpeechListened"
        }

        object TopicChipTapped : Analytic(
            event = "Topic Chip Tapped",
            scope = ScopeLevel.BUSINESS,
        ) {

            override fun toString() = "TopicChipTapped"
        }

        /**
         * A data object, so it needs no toString override to print its short name.
         */
        data object FindOnPageOpened : Analytic("Find on Page Opened", ScopeLevel.BUSINESS)

        data object Viewed : Analytic(
            event = "Content Viewed",
            scope = ScopeLevel.BUSINESS
        ) {
            /**
             * Every argument is a non-null String except contentType, whose value string is used.
             * Percentage and seconds arrive already formatted as strings and are stored unchanged.
             * The map is inferred as HashMap<String, String>.
             */
            fun createAttributes(
                contentLanguage: String,
                uri: String,
                itemUri: String,
                contentType: ContentType,
                title: String,
                contentGroup: String,
                percentageViewed: String,
                secondsViewed: String,
            ) = hashMapOf(
                "Content Language" to contentLanguage,
                "URI" to uri,
                "Item URI" to itemUri,
                "Content Type" to contentType.value,
                "Title" to title,
                "Content Group" to contentGroup,
                "Percentage Viewed" to percentageViewed,
                "Seconds Viewed" to secondsViewed,
            )

            /**
             * Each value is the display text reported for that kind of content. It need not
             * resemble the constant name, and only the value reaches the map.
             */
            enum class ContentType(val value: String) {
                STANDARD_WORKS("Standard Works"),
                GENERAL_CONFERENCE("General Conference"),
                MANUALS("Manuals"),
                PRIMARY("Primary"),
                FOR_THE_STRENGTH_OF_YOUTH("For the Strength of Youth"),
                JUSTIFIED("Justified: Steps to Peace with God"),
                PERSONAL_MISSION("The Power of Your Personal Mission"),
                TOPICAL_GOSPEL_ESSAYS("Women and the Priesthood"),
                COME_TO_THE_BOOK_OF_MORMON("Come, Follow Me"),
                NEW_FAMILY_PROCLAMATION("The Family: A Proclamation to the World"),
            }
        }
    }

    @Suppress("ClassOrdering")
    object DisplayOptions {
        /**
         * A different enum from Content.Viewed.ContentType. FontSizeChanged names it with the
         * DisplayOptions prefix, so its parameter cannot be mistaken for that one.
         */
        enum class ContentType(val value: String) {
            PDF("Pdf"),
            SHEET_MUSIC("Sheet Music"),
            TEXT("Text"),
        }

        data object FontSizeChanged : Analytic(
            event = "Font Size Changed",
            scope = ScopeLevel.BUSINESS
        ) {
            fun createAttributes(
                type: DisplayOptions.ContentType,
                size: FontSize,
                magnificationLevel: Float? = null,
            ) = hashMapOf(
                "Content Type" to type.value,
                "Size" to size.value
            ).apply {
                // Magnification Level is added only when a level is given. For example, 1.5f adds
                // "1.5", while the default null leaves only Content Type and Size.
                magnificationLevel?.let {
                    put("Magnification Level", it.toString())
                }
            }

            /**
             * Records the direction of the change, not the resulting font size.
             */
            enum class FontSize(val value: String) {
                DECREASE("Decrease"),
                INCREASE("Increase"),
                RESET("Reset"),
            }
        }

        /**
         * This event and the three display events after it define no attribute helper of their
         * own.
         */
        data object FontStyleChanged : Analytic(
            event = "Font Style Changed",
            scope = ScopeLevel.BUSINESS
        )

        data object ReadingBackgroundColorChanged : Analytic(
            event = "Reading Background Color Changed",
            scope = ScopeLevel.BUSINESS
        )

        data object MatchSystemThemeCheckboxTapped : Analytic(
            event = "Match System Theme Check Box Tapped",
            scope = ScopeLevel.BUSINESS
        )

        data object ShowFootnotesToggleTapped : Analytic(
            event = "Show Footnotes Toggle Tapped",
            scope = ScopeLevel.BUSINESS
        )
    }

    /**
     * Both Firestore events are sent at DEV scope and carry no attribute helper.
     */
    @Suppress("ClassOrdering")
    object Firestore {
        data object Read : Analytic(
            event = "Firestore Read",
            scope = ScopeLevel.DEV
        )

        data object CacheRead : Analytic(
            event = "Firestore Cache Read",
            scope = ScopeLevel.DEV
        )
    }

    /**
     * Sits directly under Analytic, not in a group, so it is referenced as Analytic.HomeCardAdded.
     */
    data object HomeCardAdded : Analytic(
        event = "Home Card Added",
        scope = ScopeLevel.BUSINESS
    )

    data object HomeCardRemoved : Analytic(
        event = "Home Card Removed",
        scope = ScopeLevel.BUSINESS
    )

    /**
     * Uses DEV scope, while adding and removing a card use BUSINESS.
     */
    data object HomeCardReordered : Analytic(
        event = "Home Card Reordered",
        scope = ScopeLevel.DEV
    )

    /**
     * Uses positional constructor arguments. The order is event first, then scope, the same as the
     * named form used above.
     */
    data object HomeCardUnitChanged : Analytic("Home Card Unit Changed", ScopeLevel.BUSINESS)

    @Suppress("ClassOrdering")
    object HomeCardTapped {
        data object Calling : Analytic(
            event = "Home Callings Card Tapped",
            scope = ScopeLevel.BUSINESS
        )

        data object ComeFollowMe : Analytic(
            event = "Come Follow Me Card Item tapped",
            scope = ScopeLevel.BUSINESS
        )

        data object ContinueReading : Analytic(
            event = "Home Continue Reading Tapped",
            scope = ScopeLevel.BUSINESS
        )

        data object EldersQuorum : Analytic(
            event = "Home Elders Quorum Card Tapped",
            scope = ScopeLevel.BUSINESS
        )

        /**
         * The one home-card tap in this group that builds attributes.
         */
        data object QuickLink : Analytic(
            event = "Home Tab Quick Link Tapped",
            scope = ScopeLevel.BUSINESS
        ) {
            /**
             * Both keys are always set. uri is a non-null String here, unlike the nullable URI
             * values in some other events.
             */
            fun createAttributes(
                quickLinkType: QuickLinkType,
                uri: String,
            ) = hashMapOf(
                "Quick Link Type" to quickLinkType.value,
                "URI" to uri,
            )

            enum class QuickLinkType(val value: String) {
                LATTER_DAY_SAINTS("Latter Day Saint Topics"),
                GOSPEL("Gospel"),
                MANUALS("Manuals"),
                EXIT("Exit"),
                INSTRUCTOR("Instructor Companion"),
                EMPLOYEE("Employee Companion"),
                HANDBOOK("Handbook"),
                GOSPEL_TOPICS("Gospel Topics"),
            }
        }

        data object QuoteOfTheDay : Analytic("Home Quote of the Day Tapped", ScopeLevel.BUSINESS)

        data object ReliefSociety : Analytic("Home Relief Society Card Tapped", ScopeLevel.BUSINESS)

        data object Sacrament : Analytic("Home Sacrament Card Tapped", ScopeLevel.BUSINESS)

        data object StudyPlans : Analytic("Home Study Plans Tapped", ScopeLevel.BUSINESS)

        data object VerseOfTheDay : Analytic("Home Verse of the Day Tapped", ScopeLevel.BUSINESS)
    }

    @Suppress("ClassOrdering")
    object HomeCardAllViewed {
        /**
         * Holds only a UserType enum and defines no createAttributes method.
         */
        data object Hymns : Analytic(
            event = "All Hymns Viewed",
            scope = ScopeLevel.BUSINESS
        ) {
            enum class UserType(val value: String) {
                ADMIN("Admin"),
                NON_ADMIN("Non Admin"),
            }
        }

        data object Lessons : Analytic(
            event = "All Lessons Viewed",
            scope = ScopeLevel.BUSINESS
        ) {
            /**
             * Inside Lessons, the name UserType resolves to Lessons.UserType rather than
             * Hymns.UserType, because the nearer nested declaration wins. The two enums hold
             * different values, so qualify the name if this code is moved.
             */
            fun createAttributes(
                type: Type,
                userType: UserType,
            ) = hashMapOf(
                "Type" to type.value,
                "User Type" to userType.value,
            )

            enum class Type(val value: String) {
                YOUTH("Youth"),
                ADULT("Adult"),
                STUDENT("Student"),
                PRIMARY("Primary"),
                NURSERY("Nursery"),
            }

            enum class UserType(val value: String) {
                FEMALE("Female"),
                MALE("Male"),
                BOTH("Both"),
            }
        }
    }

    @Suppress("ClassOrdering")
    object Notifications {
        enum class Type(val value: String) {
            FEATURED_MESSAGE("Featured Message"),
            LIVE_EVENT("Live Event"),
        }

        data object Tapped : Analytic("Notification Tapped", ScopeLevel.BUSINESS) {
            /**
             * Key constants for this event. Search.ResultTapped aliases Uri, so editing that
             * string also changes the key reported by that event.
             */
            object Attribute {
                const val Type = "Type"
                const val Title = "Title"
                const val Uri = "URI"
            }

            /**
             * Type is always set. Title and URI are added only when non-empty. For example,
             * LIVE_EVENT with title "" and uri "content/x" gives Type as Live Event and URI as
             * content/x, with no Title key.
             */
            fun createAttributes(type: Type, title: String, uri: String) = hashMapOf(Attribute.Type to type.value).apply {
                if (title.isNotEmpty()) {
                    put(Attribute.Title, title)
                }
                if (uri.isNotEmpty()) {
                    put(Attribute.Uri, uri)
                }
            }

        }

        data object Delivered : Analytic("Notification Delivered", ScopeLevel.BUSINESS)

        data object State : Analytic("Notifications State", ScopeLevel.BUSINESS) {
            /**
             * Returns capitalized True or False. Boolean.toString would give lowercase, so
             * replacing this with value.toString() would change the reported values.
             */
            fun getValueStringForAnalytic(value: Boolean): String =
                if (value) "True" else "False"
        }
    }

    @Suppress("ClassOrdering")
    object OverflowMenu {
        data object ItemTapped : Analytic("Overflow Menu Item Tapped", ScopeLevel.BUSINESS) {
            /**
             * The value strings are title-cased menu labels. Only the values are meant for
             * reporting.
             */
            enum class Type(val value: String) {
                BOOKMARK("Bookmark"),
                CLEAR_HISTORY("Clear History"),
                CLOSE_ALL_SCREENS("Close All Screens"),
                CUSTOM_COLLECTIONS("Custom Collections"),
                DELETE("Delete"),
                DISPLAY_OPTIONS("Display Options"),
                DOWNLOAD_ALL("Download All"),
                DOWNLOAD_AUDIO("Download Audio"),
                EDIT_HOME("Edit Home"),
                EDIT_STUDY_PLAN("Edit Study Plan"),
                FIND_ON_PAGE("Find On Page"),
                HELP("Help"),
                HISTORY("History"),
                LANGUAGE("Language"),
                PLAY_AUDIO("Play Audio"),
                RELATED_CONTENT("Related Content"),
                REMOVE_ALL("Remove All"),
                RENAME("Rename"),
                SEARCH("Search"),
                SETTINGS("Settings"),
                SHARE("Share"),
            }
        }
    }

    @Suppress("ClassOrdering")
    object Search {
        data object Performed : Analytic("Search Performed", ScopeLevel.BUSINESS) {
            /**
             * Key constants for this event. ResultTapped aliases SearchString, so both events
             * always use the same search-string key.
             */
            object Attribute {
                const val SearchString = "Search String"
                const val InternetConnection = "Internet Connection"
                const val ContentLanguage = "Content Language"
                const val SpellingCorrected = "Spelling Corrected"
                const val CollectionsFilter = "Collections Filter"
                const val SubFilter = "Sub Filter"
                const val SpeakersFilter = "Speakers Filter"
                const val TopicsFilter = "Topics Filter"
                const val DateRangeFilter = "Date Range Filter"
                const val ExactPhrase = "Exact Phrase"
                const val CorrectedSearchString = "Corrected Search String"
            }

            /**
             * Five keys are always present. Corrected Search String appears even when empty, and
             * Spelling Corrected appears as lowercase true or false. The filter keys are added in
             * apply only when they carry a filter.
             */
            fun createAttributes(
                searchText: String,
                type: InternetConnectionType,
                contentLanguage: String,
                collectionsFilter: String,
                subFilter: List<String>,
                speakersFilter: List<String>,
                topicsFilter: List<String>,
                dateRangeFilter: DateRangeFilterType,
                exactPhrase: Boolean,
                spellingCorrected: Boolean,
                correctedSearchString: String,
            ) = hashMapOf(
                Attribute.SearchString to searchText,
                Attribute.InternetConnection to type.value,
                Attribute.ContentLanguage to contentLanguage,
                Attribute.SpellingCorrected to spellingCorrected.toString(),
                Attribute.CorrectedSearchString to correctedSearchString
            ).apply {
                if (collectionsFilter.isNotEmpty()) {
                    put(Attribute.CollectionsFilter, collectionsFilter)
                }
                // Lists are joined with a bare comma and no space, so ["A", "B"] becomes "A,B". An
                // empty list leaves the key out.
                if (subFilter.isNotEmpty()) {
                    put(Attribute.SubFilter, subFilter.joinToString(","))
                }
                if (speakersFilter.isNotEmpty()) {
                    put(Attribute.SpeakersFilter, speakersFilter.joinToString(","))
                }
                if (topicsFilter.isNotEmpty()) {
                    put(Attribute.TopicsFilter, topicsFilter.joinToString(","))
                }
                // ANY is treated as no date filter, so its key is omitted. Any other choice,
                // including CUSTOM, records its value.
                if (dateRangeFilter != DateRangeFilterType.ANY) {
                    put(Attribute.DateRangeFilter, dateRangeFilter.value)
                }
                // Only a true flag is recorded, as lowercase "true". False leaves the key out
                // instead of storing false.
                if (exactPhrase) {
                    put(Attribute.ExactPhrase, "true")
                }
            }

            /**
             * Its value fills the Internet Connection key, which is always present.
             */
            enum class InternetConnectionType(val value: String) {
                CONNECTED("Connected"),
                NOT_CONNECTED("Not Connected"),
            }

            /**
             * ANY is the value createAttributes skips. The other values are reported as written.
             */
            enum class DateRangeFilterType(val value: String) {
                ANY("Any"),
                CUSTOM("Custom"),
                PAST_10_YEARS("Past 10 Years"),
                PAST_5_YEARS("Past 5 Years"),
                PAST_6_MONTHS("Past 6 Months"),
                PAST_YEAR("Past Year"),
            }
        }

        data object SuggestionTapped : Analytic("Search Suggestion Tapped", ScopeLevel.BUSINESS) {
            object Attribute {
                const val SuggestionType = "Search Suggestion Type"
            }

            /**
             * Builds a one-entry map whose only key is the suggestion type.
             */
            fun createAttributes(type: SearchSuggestionType) = hashMapOf(Attribute.SuggestionType to type.value)

            enum class SearchSuggestionType(val value: String) {
                TOPIC("Topic"),
                SPEAKER("Speaker"),
                GOTO("Goto"),
                FIND_ON_X("Find On X"),
            }
        }

        data object ResultTapped : Analytic("Search Result Tapped", ScopeLevel.BUSINESS) {
            /**
             * These keys are aliases of constants declared elsewhere in Analytic. They therefore
             * always match Performed's search-string key and Notifications.Tapped's URI key.
             */
            object Attribute {
                const val SearchString = Performed.Attribute.SearchString
                const val Uri = Notifications.Tapped.Attribute.Uri
            }

            /**
             * A null uri is kept as a null value under URI. The declared Map return type gives
             * callers a read-only view of the HashMap.
             */
            fun createAttributes(searchString: String, uri: String?): Map<String, String?> = hashMapOf(
                Attribute.SearchString to searchString,
                Attribute.Uri to uri
            )
        }

        data object ResultsSorted : Analytic("Search Results Sorted", ScopeLevel.BUSINESS)

        /**
         * Sent at DEV scope and carries no attribute helper.
         */
        data object SearchResultItemVersionMismatch : Analytic("Search Result Item Version Mismatch", ScopeLevel.DEV)
    }

    @Suppress("ClassOrdering")
    object StudyPlan {
        data object Created : Analytic(
            event = "Study Plan Created",
            scope = ScopeLevel.BUSINESS,
        ) {
            /**
             * The URI and start date may be null and stay in the map as null values. The plan type
             * is required. The start date is stored in whatever format the caller passes.
             */
            fun createAttributes(studyPlanUri: String?, planType: String, studyPlanStartDate: String?): HashMap<String, String?> {
                return hashMapOf(
                    "Study Plan URI" to studyPlanUri,
                    "Study Plan Type" to planType,
                    "Study Plan Start Date" to studyPlanStartDate
                )
            }
        }

        data object Completed : Analytic("Study plan completed", ScopeLevel.BUSINESS)

        /**
         * Passes event and scope by name. The effect is the same as the positional form used by
         * Completed above.
         */
        data object Deleted : Analytic(event = "Study plan deleted", scope = ScopeLevel.BUSINESS)

        data object Opened : Analytic(event = "Study plan opened", scope = ScopeLevel.BUSINESS)

        data object ReadingSegmentCompleted : Analytic(event = "Study plan reading segment completed", scope = ScopeLevel.BUSINESS)

        data object ReadingSegmentTapped : Analytic(event = "Study plan reading segment tapped", scope = ScopeLevel.BUSINESS)

        data object FeatureStudyPlanCreated : Analytic(
            event = "Featured Study Plan Created",
            scope = ScopeLevel.BUSINESS,
        ) {
            /**
             * Returns Map<String, String>, so both keys are always present and non-null.
             */
            fun createAttributes(
                name: String,
                language: String,
            ): Map<String, String> {
                return hashMapOf(
                    "Name" to name,
                    "Language" to language
                )
            }
        }

        data object FeatureStudyPlanTapped : Analytic(
            event = "Featured Study Plan Tapped",
            scope = ScopeLevel.BUSINESS,
        )
    }

    @Suppress("ClassOrdering")
    object StudyToolTapped {
        /**
         * The events in this group carry only an event name and a scope, with no attribute helper.
         */
        data object Annotations : Analytic(event = "Annotations Tapped", scope = ScopeLevel.BUSINESS)

        data object Notebooks : Analytic(event = "Notebooks Tapped", scope = ScopeLevel.BUSINESS)

        data object Tags : Analytic(
            event = "Tags Tapped",
            scope = ScopeLevel.BUSINESS,
        )
    }

    @Suppress("ClassOrdering")
    object Tip {
        /** Sends event with [ScopeLevel.BUSINESS] */
        data object FeaturedBannerTapped : Analytic("Featured Banner Tapped", ScopeLevel.BUSINESS)
    }

    @Suppress("ClassOrdering")
    object Widget {
        /**
         * Has no attribute helper in this file.
         */
        data object Tapped : Analytic(
            event = "Widget Tapped",
            scope = ScopeLevel.BUSINESS,
        )
    }

    /**
     * Sits directly under Analytic rather than in a group. Its event string is reported exactly as
     * written.
     */
    data object Screens : Analytic("Screens button tapped", ScopeLevel.BUSINESS)
}
