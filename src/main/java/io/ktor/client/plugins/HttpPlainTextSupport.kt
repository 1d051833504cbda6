/*
 * Builds plain-text request bodies for the HttpPlainText plugin and decides where section headers
 * go in two speaker lists. textBodyContent adds Accept-Charset when it is missing, then wraps a
 * String body as TextContent with a resolved charset. The two header functions each take a pair of
 * neighbouring entries and return the header to place before the current one, or null. They apply
 * the same rules, one to SearchResult and one to SpeakerListItem. Rank titles come from string
 * resources through toStringResId, and letter headers come from a family name's first character.
 */
package io.ktor.client.plugins

import android.content.Context

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.ContentType
import io.ktor.http.charset
import io.ktor.http.contentType
import io.ktor.http.withCharset
import io.ktor.http.URLBuilder
import io.ktor.http.content.TextContent

import java.nio.charset.Charset
import java.util.Locale

import io.ktor.util.logging.KtorSimpleLogger

import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.domain.type.SpeakerRankType
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel.UiModel.Header
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel.UiModel.SearchResult
import org.valnoria.ldssa.ux.search.SearchViewModel.SpeakersUiModel.Header as SearchHeader
import org.valnoria.ldssa.ux.search.SearchViewModel.SpeakersUiModel.SpeakerListItem

/**
 * Used only for the trace messages in textBodyContent.
 */
private val LOGGER = KtorSimpleLogger("io.ktor.client.plugins.HttpPlainText")

// The header text of a speaker rank section.
private fun SpeakerRankType.toStringResId(): Int = when (this) {
    // The when has no else branch, so a new SpeakerRankType value needs a branch here before this
    // compiles.
    SpeakerRankType.FIRST_PRESIDENCY -> R.string.first_presidency
    SpeakerRankType.TWELVE -> R.string.quorum_of_the_twelve
    SpeakerRankType.ALL -> R.string.all_speakers
}

internal suspend fun textBodyContent(builder: HttpRequestBuilder, body: Any, acceptCharsetHeader: String, requestCharset: Charset): TextContent? {
    val headers = builder.headers
    val url: URLBuilder = builder.url
    // The header is set only when absent, so a caller's own Accept-Charset is kept. This step runs
    // before the body check, so non-String bodies get the header too.
    if (headers.get("Accept-Charset") == null) {
        LOGGER.trace("Adding Accept-Charset=" + acceptCharsetHeader + " to " + url)
        builder.headers.set("Accept-Charset", acceptCharsetHeader)
    }
    if (body !is String) {
        return null
    }
    val builderContentType: ContentType? = builder.contentType()
    if (builderContentType == null || builderContentType.contentType == ContentType.Text.Plain.contentType) {
        var charset = requestCharset
        // A request with no content type is sent as text/plain. For example, "hi" with UTF-8
        // becomes text/plain; charset=UTF-8.
        val contentType = builderContentType ?: ContentType.Text.Plain
        // A charset given on the request's own content type wins over the configured one
        if (builderContentType != null) {
            val contentTypeCharset = builderContentType.charset()
            if (contentTypeCharset != null) {
                charset = contentTypeCharset
            }
        }
        LOGGER.trace("Sending request body to " + url + " as text/plain with charset " + charset)
        // withCharset puts the chosen charset on the content type, so text/plain;
        // charset=ISO-8859-1 keeps ISO-8859-1 rather than requestCharset.
        val headerValue = contentType.withCharset(charset)
        return TextContent(body, headerValue)
    }
    // A non-text type such as application/json produces no TextContent.
    return null
}

/**
 * Returns the header to show before currentResult given the entry above it, or null. With no
 * filter, the first item gets a header only if it is FIRST_PRESIDENCY. A FIRST_PRESIDENCY to
 * TWELVE step gets the Twelve title, and other ranks get a letter whenever the initial changes.
 * familyName must be non-empty, since first() throws NoSuchElementException on an empty string.
 */
internal fun speakerSubdirectoryHeader(context: Context, filterText: String, previousResult: SearchResult?, currentResult: SearchResult?): Header? {
    if (filterText.length == 0) {
        if (currentResult != null) {
            val result = currentResult.result
            // A first item of rank TWELVE gets no header at all, because the checks below exclude
            // TWELVE.
            if (previousResult == null) {
                val speakerRankType = result.speakerRankType
                if (speakerRankType == SpeakerRankType.FIRST_PRESIDENCY) {
                    return Header(context.getString(speakerRankType.toStringResId()))
                }
            }
            if (previousResult?.result?.speakerRankType == SpeakerRankType.FIRST_PRESIDENCY) {
                val speakerRankType2 = result.speakerRankType
                if (speakerRankType2 == SpeakerRankType.TWELVE) {
                    return Header(context.getString(speakerRankType2.toStringResId()))
                }
            }
            // A letter header is forced at the step from TWELVE into ALL, whatever the initials
            // are.
            if (previousResult?.result?.speakerRankType == SpeakerRankType.TWELVE && result.speakerRankType == SpeakerRankType.ALL) {
                return Header(result.familyName.first().toString())
            }
            val speakerRankType3 = result.speakerRankType
            val familyName = result.familyName
            // Members of the two rank sections never get letter headers. Initials are lowercased
            // with Locale.ROOT, so "Smith" then "smythe" gives null, while "Adams" then "Brown"
            // gives "B". A null previousResult never equals an initial, so a first ALL item gets
            // its letter.
            if (speakerRankType3 != SpeakerRankType.FIRST_PRESIDENCY && speakerRankType3 != SpeakerRankType.TWELVE) {
                val previousInitial = previousResult?.result?.familyName?.first()?.toString()?.lowercase(Locale.ROOT)
                val currentInitial = familyName.first().toString().lowercase(Locale.ROOT)
                if (previousInitial != currentInitial) {
                    return Header(familyName.first().toString())
                }
            }
        }
    } else if (currentResult != null) {
        val result = currentResult.result
        if (previousResult == null) {
            return Header(result.familyName.first().toString())
        }
        val previousInitial = previousResult.result.familyName.first().toString().lowercase(Locale.ROOT)
        val currentInitial = result.familyName.first().toString().lowercase(Locale.ROOT)
        if (previousInitial != currentInitial) {
            return Header(result.familyName.first().toString())
        }
    }
    // Also reached when currentResult is null.
    return null
}

/**
 * Applies the same rules as speakerSubdirectoryHeader to search list items, returning
 * SearchHeader.
 */
internal fun speakerSearchHeader(context: Context, filterText: String, previousItem: SpeakerListItem?, currentItem: SpeakerListItem?): SearchHeader? {
    if (filterText.length == 0) {
        if (currentItem != null) {
            val speaker = currentItem.speaker
            if (previousItem == null) {
                val speakerRankType = speaker.speakerRankType
                if (speakerRankType == SpeakerRankType.FIRST_PRESIDENCY) {
                    return SearchHeader(context.getString(speakerRankType.toStringResId()))
                }
            }
            if (previousItem?.speaker?.speakerRankType == SpeakerRankType.FIRST_PRESIDENCY) {
                val speakerRankType2 = speaker.speakerRankType
                if (speakerRankType2 == SpeakerRankType.TWELVE) {
                    return SearchHeader(context.getString(speakerRankType2.toStringResId()))
                }
            }
            if (previousItem?.speaker?.speakerRankType == SpeakerRankType.TWELVE && speaker.speakerRankType == SpeakerRankType.ALL) {
                return SearchHeader(speaker.familyName.first().toString())
            }
            val speakerRankType3 = speaker.speakerRankType
            val familyName = speaker.familyName
            if (speakerRankType3 != SpeakerRankType.FIRST_PRESIDENCY && speakerRankType3 != SpeakerRankType.TWELVE) {
                val previousInitial = previousItem?.speaker?.familyName?.first()?.toString()?.lowercase(Locale.ROOT)
                val currentInitial = familyName.first().toString().lowercase(Locale.ROOT)
                if (previousInitial != currentInitial) {
                    return SearchHeader(familyName.first().toString())
                }
            }
        }
    } else if (currentItem != null) {
        val speaker = currentItem.speaker
        if (previousItem == null) {
            return SearchHeader(speaker.familyName.first().toString())
        }
        val previousInitial = previousItem.speaker.familyName.first().toString().lowercase(Locale.ROOT)
        val currentInitial = speaker.familyName.first().toString().lowercase(Locale.ROOT)
        if (previousInitial != currentInitial) {
            return SearchHeader(speaker.familyName.first().toString())
        }
    }
    // Also reached when currentItem is null.
    return null
}
