/*
 * Gathers several unrelated callback and factory implementations on one class, where the integer
 * classId picks which static value zza returns. No other method reads classId, so apart from zza
 * every instance behaves the same, and no method keeps state between calls. The companion holds
 * shared presets for ids 14 to 23. It also turns subtitle cues into bytes: each cue becomes a
 * Bundle, the Bundles are nested in one Bundle with the duration, and that Bundle is marshalled
 * through a Parcel.
 */
package io.ktor.util.date

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.intl.PlatformLocaleDelegate
import androidx.core.text.PrecomputedTextCompat
import androidx.media3.common.text.Cue
import androidx.media3.common.util.Assertions
import androidx.media3.extractor.Ac4Util
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.dynamite.DynamiteModule
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqg
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfy
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.inappmessaging.internal.`InAppMessageStreamManager$$ExternalSyntheticLambda15`
import kotlin.coroutines.CoroutineContext
import org.valnoria.ldssa.util.PdfUtil
import java.io.ByteArrayOutputStream

/**
 * Several callbacks here, such as the authentication, decode, migration and reset ones, are empty
 * and do nothing for any instance.
 */
open class `Month$Companion`(@JvmField val classId: Int) :
    PlatformLocaleDelegate,
    CoroutineContext.Key<CoroutineContext.Element>,
    Downsampler.DecodeCallbacks,
    FactoryPools.Resetter<Any?>,
    DynamiteModule.VersionPolicy,
    zzbn<Any?>,
    ComponentFactory<Any?>,
    AutoMigrationSpec {

    /**
     * supplier22 and supplier23 have no case of their own in zza, so both get the else result, as
     * would any id outside 14 to 23.
     */
    companion object {
        @JvmField
        val supplier14 = `Month$Companion`(14)

        @JvmField
        val supplier15 = `Month$Companion`(15)

        @JvmField
        val supplier16 = `Month$Companion`(16)

        @JvmField
        val supplier17 = `Month$Companion`(17)

        @JvmField
        val supplier18 = `Month$Companion`(18)

        @JvmField
        val supplier19 = `Month$Companion`(19)

        @JvmField
        val supplier20 = `Month$Companion`(20)

        @JvmField
        val supplier21 = `Month$Companion`(21)

        @JvmField
        val supplier22 = `Month$Companion`(22)

        @JvmField
        val supplier23 = `Month$Companion`(23)

        /**
         * Every element of cues must be a Cue, or the cast in the loop throws ClassCastException.
         * A cue's bitmap, when present, is stored in that cue's own Bundle as PNG bytes. The list
         * goes under key c and the duration under key d, so a reader must unmarshal a Bundle with
         * those keys.
         */
        @JvmStatic
        fun encode(cues: ImmutableList<*>, durationUs: Long): ByteArray {
            val bundles = ArrayList<Bundle>(cues.size)
            @Suppress("UNCHECKED_CAST")
            for (cue in cues as Iterable<Cue>) {
                val cueBundle = cue.toBundleWithoutBitmap()
                val bitmap = cue.bitmap
                if (bitmap != null) {
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality of 0 is ignored. If compress fails,
                    // checkState throws IllegalStateException instead of storing empty bytes.
                    Assertions.checkState(bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream))
                    cueBundle.putByteArray(Cue.FIELD_BITMAP_BYTES, stream.toByteArray())
                }
                bundles.add(cueBundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", bundles)
            bundle.putLong("d", durationUs)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // The bytes are taken before recycle returns the parcel to its pool, and the parcel
            // must not be used after that call.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }
    }

    override fun create(pdfUtil: PdfUtil): Any? {
        return AnalyticsConnectorRegistrar.zza(pdfUtil)
    }

    /**
     * Always a one-entry list built from the JVM default locale as it stands at the time of the
     * call.
     */
    override fun getCurrent(): LocaleList {
        return LocaleList(listOf(Locale(java.util.Locale.getDefault())))
    }

    open fun isPrecomputedText(sequence: CharSequence?): Boolean {
        return sequence is PrecomputedTextCompat
    }

    open fun onAuthenticationError(sequence: CharSequence?) {}

    open fun onAuthenticationFailed() {}

    open fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult?) {}

    override fun onDecodeComplete(bitmap: Bitmap, pool: BitmapPool) {}

    override fun onObtainBounds() {}

    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    /**
     * forLanguageTag does not throw on bad input. For example, en_US resolves to the undetermined
     * tag und, so the error is logged and that empty locale is still returned.
     */
    override fun parseLanguageTag(languageTag: String): java.util.Locale {
        val locale = java.util.Locale.forLanguageTag(languageTag)
        if (locale.toLanguageTag() == "und") {
            Log.e(
                "Locale",
                "The language tag " + languageTag +
                    " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtags delimiter and must be replaced with '-'.",
            )
        }
        return locale
    }

    /**
     * Keeps the registrar's order. A component with a null name passes through unchanged. A named
     * one is rebuilt with all the same fields except a new factory made from 19, the name and the
     * original component.
     */
    open fun processRegistrar(registrar: ComponentRegistrar): List<Any?> {
        val components = ArrayList<Any?>()
        @Suppress("UNCHECKED_CAST")
        for (component in registrar.components as List<Component<Any?>>) {
            var processed: Component<Any?> = component
            val name = component.name
            if (name != null) {
                val factory = `InAppMessageStreamManager$$ExternalSyntheticLambda15`(19, name, component)
                processed = Component(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents,
                )
            }
            components.add(processed)
        }
        return components
    }

    override fun reset(o: Any?) {}

    /**
     * The result is packed into a SyncFrameInfo: sampleRate holds localVersion, frameSize holds
     * remoteVersion and sampleCount holds the choice. Both zero gives 0, localVersion at least
     * remoteVersion gives -1, and otherwise the choice is 1. So 3 against 5 gives 1, and 5 against
     * 5 gives -1.
     */
    override fun selectModule(
        context: Context,
        moduleId: String,
        versions: DynamiteModule.VersionPolicy.IVersions,
    ): Ac4Util.SyncFrameInfo {
        val info = Ac4Util.SyncFrameInfo()
        info.sampleRate = versions.zzb(context, moduleId)
        var selection = 1
        val remoteVersion = versions.zza(context, moduleId, true)
        info.frameSize = remoteVersion
        val localVersion = info.sampleRate
        if (localVersion == 0 && remoteVersion == 0) {
            info.sampleCount = 0
            return info
        }
        if (localVersion >= remoteVersion) {
            selection = -1
        }
        info.sampleCount = selection
        return info
    }

    /**
     * Branch 18 narrows its result with toInt. Every id without a case, including 22 and 23, falls
     * to the else branch, which skips the read of zzfy.zzbl.
     */
    override fun zza(): Any? {
        when (classId) {
            14 -> {
                // reading the field initializes the flag class first
                zzfy.zzbl
                return zzpc.zze()
            }

            15 -> {
                zzfy.zzbl
                return zzpc.zzA()
            }

            16 -> {
                zzfy.zzbl
                return zzpc.zzav()
            }

            17 -> {
                zzfy.zzbl
                return zzpc.zzm()
            }

            18 -> {
                zzfy.zzbl
                return zzpc.zzu().toInt()
            }

            19 -> {
                zzfy.zzbl
                return zzpc.zzaw()
            }

            20 -> {
                zzfy.zzbl
                return zzpu.zzb()
            }

            21 -> {
                zzfy.zzbl
                return zzqp.zzb()
            }

            else -> {
                return zzqg.zza()
            }
        }
    }
}
