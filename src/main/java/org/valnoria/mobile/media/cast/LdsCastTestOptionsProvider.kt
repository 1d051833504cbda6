/*
 * Gives the Cast framework options that target the receiver from
 * CastApplication.CHURCH_DEV_RECEIVER; in every other respect it matches
 * LdsCastStageOptionsProvider.
 */
package org.valnoria.mobile.media.cast

import android.content.Context

import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class LdsCastTestOptionsProvider : OptionsProvider
{
    override fun getCastOptions(context: Context): CastOptions
    {
        val builder = CastOptions.Builder()
        builder.setReceiverApplicationId(CastApplication.CHURCH_DEV_RECEIVER.appId)
        return builder.build()
    }

    override fun getAdditionalSessionProviders(context: Context): MutableList<SessionProvider>?
    {
        // Returning null adds no session providers beyond those the Cast framework creates itself.
        return null
    }
}
