/*
 * Issues GET requests through Ktor's type-safe Resources plugin, where each call builds its URL
 * from an instance of a resource class. The client must have that plugin installed, or these calls
 * cannot resolve their paths. Every function except annotationSharedKey passes the caller's etag,
 * with null as the second argument, to cacheHeaders inside the request builder.
 * annotationSharedKey sends its request with no builder block. Each function returns the raw
 * HttpResponse, so checking the status and decoding the body are left to the caller.
 */
package org.valnoria.ldssa.model.webservice.searchterm

import io.ktor.client.HttpClient
import io.ktor.client.plugins.resources.get
import io.ktor.client.statement.HttpResponse
import org.valnoria.ldssa.model.webservice.imageoftheweek.ImageOfTheWeekServiceResource.ImagesOfTheWeek
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingServiceResource.BlessingStatus
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingServiceResource.Blessings
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource.SharedKey
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnServiceResource.PublicationSlugs
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnServiceResource.SongsSlugs
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource.FeedbackRemoteConfig
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource.LegalRemoteConfig
import org.valnoria.mobile.ext.cacheHeaders

/**
 * A null etag is accepted and forwarded unchanged to cacheHeaders.
 */
suspend fun HttpClient.getLanguages(etag: String?): HttpResponse =
    get(SearchTermServiceResource.Languages()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.imageOfTheWeek(etag: String?): HttpResponse =
    get(ImagesOfTheWeek()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.blessings(etag: String?): HttpResponse =
    get(Blessings()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.blessingStatus(etag: String?): HttpResponse =
    get(BlessingStatus()) {
        cacheHeaders(etag, null)
    }

// No cache headers: the value is the key identifier of the resource
suspend fun HttpClient.annotationSharedKey(key: String): HttpResponse =
    get(SharedKey(key))

/**
 * The two slug requests use resource classes from the shared mobilecdn package rather than from
 * this package.
 */
suspend fun HttpClient.publicationSlugs(etag: String?): HttpResponse =
    get(PublicationSlugs()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.songsSlugs(etag: String?): HttpResponse =
    get(SongsSlugs()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.feedbackRemoteConfig(etag: String?): HttpResponse =
    get(FeedbackRemoteConfig()) {
        cacheHeaders(etag, null)
    }

suspend fun HttpClient.legalRemoteConfig(etag: String?): HttpResponse =
    get(LegalRemoteConfig()) {
        cacheHeaders(etag, null)
    }
