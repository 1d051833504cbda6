/*
 * Builds the navigation route for a conference subdirectory screen from three parts: a pattern
 * with the subdirectory type as a path segment and five optional query arguments, a builder that
 * fills that pattern, and the argument types the fragment destination declares. The keys in the
 * pattern, in createRoute and in setupNav must match for the arguments to be read back.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory

import org.valnoria.mobile.navigation.NavFragmentRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

import androidx.navigation.NavType
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder

import org.valnoria.ldssa.shared.model.db.types.ConferenceSubdirectoryType
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SpeakerId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.mobile.navigation.RouteUtil

object ConferenceSubdirectoryRoute : NavFragmentRoute() {
    override val routeDefinition = NavRouteDefinition(buildString {
        // The list holds one element, the five keys already joined into "key={key}" pairs, so the
        // outer join further down leaves that string unchanged.
        val optionalArgs = buildList {
            val argKeys = listOf(
                "locale",
                "title",
                "topicNameId",
                "speakerId",
                "collectionId",
            )

            argKeys.joinToString(separator = "&") {
                "$it={$it}"
            }.also { add(it) }
        }

        // The result is
        // conferenceSubdirectory/{conferenceSubdirectoryType}?locale={locale}&title={title}&topicNameId={topicNameId}&speakerId={speakerId}&collectionId={collectionId}.
        append("conferenceSubdirectory/{conferenceSubdirectoryType}")
        append("?")
        append(optionalArgs.joinToString(separator = "&"))
    })

    fun createRoute(
        locale: LocaleIso3,
        conferenceSubdirectoryType: ConferenceSubdirectoryType,
        title: String,
        topicNameId: TopicNameId?,
        speakerId: SpeakerId?,
        collectionId: CollectionId?,
    ): String {
        val route = "conferenceSubdirectory"

        return buildString {
            // Writes the enum's name, which NavType.EnumType parses back into a
            // ConferenceSubdirectoryType.
            append("$route/${conferenceSubdirectoryType.name}")
            append("?")
            append(
                RouteUtil.optionalArgs(
                    "locale" to locale.value,
                    "title" to title,
                    "topicNameId" to topicNameId?.value,
                    "speakerId" to speakerId?.value,
                    "collectionId" to collectionId?.value,
                ),
            )
        }
    }

    override fun FragmentNavigatorDestinationBuilder.setupNav() {
        val builder = this
        builder.argument("locale") {
            type = NavType.StringType
        }
        builder.argument("conferenceSubdirectoryType") {
            type = NavType.EnumType(ConferenceSubdirectoryType::class.java)
        }
        // title and topicNameId are nullable strings that default to null when the argument is
        // absent.
        builder.argument("title") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        builder.argument("topicNameId") {
            type = NavType.StringType
            nullable = true
            defaultValue = null
        }
        // LongType arguments cannot be nullable, so speakerId and collectionId fall back to -1
        // when they are not supplied.
        builder.argument("speakerId") {
            type = NavType.LongType
            defaultValue = -1L
        }
        builder.argument("collectionId") {
            type = NavType.LongType
            defaultValue = -1L
        }
    }
}
