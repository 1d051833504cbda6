/*
 * Declares Ktor typed resources for the remote feedback and legal JSON configs, so requests name a
 * class instead of a path string.
 */
package org.valnoria.mobile.about.model.webservice.remoteconfig

import io.ktor.resources.Resource
import kotlinx.serialization.Serializable

@Serializable
object AboutRemoteConfigResource {
    /**
     * Each parent defaults to the object, so callers construct these with no arguments.
     */
    @Resource("/android/feedback/v1/feedback_prod.json")
    @Serializable
    class FeedbackRemoteConfig(val parent: AboutRemoteConfigResource = AboutRemoteConfigResource)

    @Resource("/legal/v2/legal.json")
    @Serializable
    class LegalRemoteConfig(val parent: AboutRemoteConfigResource = AboutRemoteConfigResource)
}
