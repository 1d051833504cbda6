/*
 * Wires content images into Glide. A PdsImage model goes through PdsImageLoader, which turns it
 * into a GlideUrl. A GlideUrl is fetched through an OkHttp client that carries a PdsInterceptor.
 * Both registrations are needed together, because the interceptor is what rewrites the placeholder
 * host and adds credentials.
 */
package org.valnoria.pds.glide

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl

import java.io.InputStream

import okhttp3.OkHttpClient

import org.valnoria.ldsaccount.wam.WamAccountAuth
import org.valnoria.ldsaccount.wam.WamAccountUtil
import org.valnoria.pds.glided.PdsImage
import org.valnoria.pds.model.webservice.PdsInterceptor
import org.valnoria.pds.model.webservice.PdsWebServiceLane

class PdsImageGlideModule(
    private val wamAccountAuth: WamAccountAuth,
    private val wamAccountUtil: WamAccountUtil,
    private val pdsWebServiceLane: PdsWebServiceLane,
    private val versionSdk: Int
) {

    fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // replace drops any factories Glide already had for this model/data pair, so only these
        // loaders handle it.
        registry.replace(PdsImage::class.java, InputStream::class.java, PdsImageLoader.Factory())

        registry.replace(
            GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(
                OkHttpClient.Builder()
                    .addInterceptor(
                        PdsInterceptor(
                            wamAccountAuth,
                            wamAccountUtil,
                            pdsWebServiceLane,
                            versionSdk
                        ) {
                            // Evaluated on each intercepted request, so a later change to the
                            // lane's environment takes effect without rebuilding the client.
                            pdsWebServiceLane.getContentBaseUrl()
                        })
                    .build()
            )
        )
    }
}
