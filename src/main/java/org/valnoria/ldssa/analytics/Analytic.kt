package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Sealed, so every event is one of the nested data objects and a when over Analytic can be
 * exhaustive. The event string is the name that gets reported, so renaming an object does not
 * change what is sent.
 */
@Suppress("ClassOrdering")
sealed class Analytic(
    @JvmField val event: String,
    @JvmField val scope: ScopeLevel,
) {

    @Suppress("ClassOrdering")
    object Annotation {
        /**
         * The reported name is "Notebook Page Changed", not the object name.
         */
        data object FolderChanged : Analytic("Notebook Page Changed", ScopeLevel.BUSINESS)
    }

    @Suppress("ClassOrdering")
    object Audio {

        @Suppress("ClassOrdering")
        object Tapped {
            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Control : Analytic("Audio Control Tapped", ScopeLevel.BUSINESS)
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
                 * Player and Location are fixed; only the speed varies. Float.toString gives 1.5f
                 * as "1.5" and 1f as "1.0".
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

        @Suppress("ClassOrdering")
        object PlayingNext {

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Reordered : Analytic("Audio Playing Next Reordered", ScopeLevel.BUSINESS)

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object ItemTapped : Analytic("Audio Playing Next Item Tapped", ScopeLevel.BUSINESS)

            /** Sends event with [ScopeLevel.BUSINESS] */
            data object Removed : Analytic("Audio Playing Next Item Removed", ScopeLevel.BUSINESS)
        }

        @Suppress("ClassOrdering")
        class AudioPlayer {
            /** Sends event with [ScopeLevel.BUSINESS] */
            data object StateChanged : Analytic("Audio Player State Changed", ScopeLevel.BUSINESS)
        }
    }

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
             * Platform is always "Android Auto"; Section comes from section.value.
             */
            fun createAttributes(section: Section) = hashMapOf(
                "Section" to section.value,
                "Platform" to "Android Auto",
            )
        }

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object TabTapped : Analytic("In-Car Tab Tapped", ScopeLevel.BUSINESS) {
            /**
             * Platform is always "Android Auto"; Tab comes from tab.value.
             */
            fun createAttributes(tab: Tab) = hashMapOf(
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
             * Values are nullable because originContentUri may be null. For example, a null URI
             * and title "" give three keys, one of them mapped to null.
             */
            fun createAttributes(type: Type, mediaId: String, originContentUri: String?, title: String?): HashMap<String, String?> {
                val map = hashMapOf<String, String?>(
                    "Associated Content Type" to type.value,
                    "Media Id" to mediaId,
                    "Origin Content URI" to originContentUri,
                )
                // Title is left out when null or empty, so the key is absent rather than blank.
                // Origin Content URI is always put in, even as null.
                if (!title.isNullOrEmpty()) {
                    map["Title"] = title
                }
                return map
            }
        }

        /** Sends event with [ScopeLevel.BUSINESS] */
        data object MarginIndicatorTapped : Analytic("Associated Margin Indicator Tapped", ScopeLevel.BUSINESS) {
            /**
             * Same keys as Viewed but never a Title. The map type is inferred as HashMap<String,
             * String?> because originContentUri is nullable.
             */
            fun createAttributes(type: Type, mediaId: String, originContentUri: String?) = hashMapOf(
                "Associated Content Type" to type.value,
                "Media Id" to mediaId,
                "Origin Content URI" to originContentUri,
            )
        }
    }
}
