/*
 * Combines a classId-switched zza with fixed implementations of several media, caching, pooling
 * and logging interfaces, none of which read classId. The companion holds stateless helpers,
 * preset instances for ids 14 to 22, and an editing routine that deletes text around the caret
 * only when the range reaches an emoji span. The two secondary constructors fix the id at 1 and
 * 25.
 */
package io.valnetra

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.Selection
import android.util.Log
import androidx.emoji2.text.TypefaceEmojiSpan
import androidx.emoji2.viewsintegration.EmojiInputConnection
import androidx.media3.common.Format
import androidx.media3.extractor.text.SubtitleParser
import androidx.room.RoomDatabase
import com.bumptech.glide.load.Option
import com.bumptech.glide.load.resource.bitmap.`VideoDecoder$ByteBufferInitializer$1`
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.util.pool.FactoryPools
import com.google.android.gms.internal.measurement.zzoz
import com.google.android.gms.internal.measurement.zzpc
import com.google.android.gms.internal.measurement.zzpu
import com.google.android.gms.internal.measurement.zzqp
import com.google.android.gms.internal.measurement.zzre
import com.google.android.gms.measurement.internal.zzbn
import com.google.android.gms.measurement.internal.zzfy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.okta.authfoundation.credential.storage.`TokenDao_Impl$1`
import com.okta.authfoundation.credential.storage.`TokenDao_Impl$2`
import com.okta.authfoundation.util.AndroidKeystoreUtil
import java.io.IOException
import java.nio.ByteBuffer
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import okio.AsyncTimeout
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType

class Link(
  @JvmField val classId: Int,
) : SubtitleParser.Factory,
  Option.CacheKeyUpdater<Any?>,
  VideoDecoder.MediaInitializer<Any?>,
  FactoryPools.Resetter<Any?>,
  zzbn<Any?>,
  AnalyticsEventLogger {
  companion object {
    /**
     * keys must be non-empty, sorted ascending and matched index for index by values. The routine
     * looks up the magnitude and reapplies the sign at the end. With keys [1, 2] and values [10,
     * 30], -1.5 lies halfway between the keys, so it gives 20 and then -20.
     */
    @JvmStatic
    fun lookupAndInterpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
      val absValue = Math.abs(value)
      val sign = Math.signum(value)
      val index = Arrays.binarySearch(keys, absValue)
      if (index >= 0) {
        return sign * values[index]
      }
      // binarySearch returns -(insertion point) - 1 when the key is absent
      val upper = -(index + 1)
      val lower = upper - 1
      // Past the last key, the result follows the line through the origin and the last point,
      // using the signed value. With the table above, 4 gives 30 / 2 * 4 = 60.
      if (lower >= keys.size - 1) {
        val lastKey = keys[keys.size - 1]
        val lastValue = values[keys.size - 1]
        if (lastKey == 0.0f) {
          return 0.0f
        }
        return lastValue / lastKey * value
      }
      val startKey: Float
      val endKey: Float
      val startValue: Float
      val endValue: Float
      // Below the first key, the segment starts at (0, 0), so 0.5 with the table above gives 5.
      if (lower == -1) {
        endKey = keys[0]
        endValue = values[0]
        startKey = 0.0f
        startValue = 0.0f
      } else {
        startKey = keys[lower]
        endKey = keys[upper]
        startValue = values[lower]
        endValue = values[upper]
      }
      // Equal neighbouring keys give a fraction of 0 instead of dividing by zero.
      val fraction = if (startKey == endKey) 0.0f else (absValue - startKey) / (endKey - startKey)
      return ((endValue - startValue) * Math.max(0.0f, Math.min(1.0f, fraction)) + startValue) * sign
    }

    /**
     * The first entry whose htmlName equals name wins; a name that matches no entry yields YELLOW.
     */
    @JvmStatic
    operator fun get(name: String?): HighlightColorType {
      return HighlightColorType.entries.firstOrNull { it.htmlName == name } ?: HighlightColorType.YELLOW
    }

    /**
     * factory22 has no case in zza and gets the else result.
     */
    @JvmField
    val factory14 = Link(classId = 14)

    @JvmField
    val factory15 = Link(classId = 15)

    @JvmField
    val factory16 = Link(classId = 16)

    @JvmField
    val factory17 = Link(classId = 17)

    @JvmField
    val factory18 = Link(classId = 18)

    @JvmField
    val factory19 = Link(classId = 19)

    @JvmField
    val factory20 = Link(classId = 20)

    @JvmField
    val factory21 = Link(classId = 21)

    @JvmField
    val factory22 = Link(classId = 22)

    /**
     * Deletes nothing and returns false for a null editable, a negative length, a selection that
     * is not a caret, a range that would split a surrogate pair, or a range that touches no
     * TypefaceEmojiSpan.
     */
    @JvmStatic
    fun handleDeleteSurroundingText(
      ic: EmojiInputConnection,
      editable: Editable?,
      beforeLength: Int,
      afterLength: Int,
      inCodePoints: Boolean,
    ): Boolean {
      if (editable == null || beforeLength < 0 || afterLength < 0) {
        return false
      }
      var start = Selection.getSelectionStart(editable)
      var end = Selection.getSelectionEnd(editable)
      if (start == -1 || end == -1 || start != end) {
        return false
      }
      if (inCodePoints) {
        // Step back over beforeLength code points; -1 marks a broken surrogate pair
        var remainingBefore: Int = Math.max(beforeLength, 0)
        var length: Int = editable.length
        if (start < 0 || length < start || remainingBefore < 0) {
          start = -1
        } else {
          var followingSurrogate = false
          // Walking left, a low surrogate sets the flag, and its high half must come next before
          // one code point is counted. Take "a" followed by a two-char emoji, with the caret at 3
          // and beforeLength 1: index 2 is low, index 1 is high, so start ends at 1.
          while (remainingBefore != 0) {
            start--
            if (start < 0) {
              // Reaching the text start ends the walk at 0, unless a low surrogate is still
              // waiting for its high half.
              start = if (followingSurrogate) -1 else 0
              break
            }
            val charAt = editable[start]
            if (followingSurrogate) {
              if (!Character.isHighSurrogate(charAt)) {
                start = -1
                break
              }
              remainingBefore--
              followingSurrogate = false
            } else if (!Character.isSurrogate(charAt)) {
              remainingBefore--
            } else if (Character.isHighSurrogate(charAt)) {
              start = -1
              break
            } else {
              followingSurrogate = true
            }
          }
        }
        // Step forward over afterLength code points; -1 marks a broken surrogate pair
        var remainingAfter: Int = Math.max(afterLength, 0)
        length = editable.length
        if (end < 0 || length < end || remainingAfter < 0) {
          end = -1
        } else {
          var followingSurrogate2 = false
          // Mirrors the left walk: a high surrogate advances end and must be followed by a low
          // surrogate.
          while (remainingAfter != 0) {
            if (end >= length) {
              end = if (followingSurrogate2) -1 else length
              break
            }
            val charAt2 = editable[end]
            if (followingSurrogate2) {
              if (!Character.isLowSurrogate(charAt2)) {
                end = -1
                break
              }
              remainingAfter--
              end++
              followingSurrogate2 = false
            } else if (!Character.isSurrogate(charAt2)) {
              remainingAfter--
              end++
            } else if (Character.isLowSurrogate(charAt2)) {
              end = -1
              break
            } else {
              end++
              followingSurrogate2 = true
            }
          }
        }
        if (start == -1 || end == -1) {
          return false
        }
      } else {
        // In char mode the counts are applied directly and only clamped, so they may split a
        // surrogate pair.
        start = Math.max(start - beforeLength, 0)
        end = Math.min(end + afterLength, editable.length)
      }
      // Overlapping spans widen the range to their own bounds, so deleting one char of a two-char
      // emoji span deletes the whole span.
      val spans: Array<TypefaceEmojiSpan>? = editable.getSpans(start, end, TypefaceEmojiSpan::class.java)
      if (spans != null && spans.size > 0) {
        for (span in spans) {
          val spanStart = editable.getSpanStart(span)
          val spanEnd = editable.getSpanEnd(span)
          start = Math.min(spanStart, start)
          end = Math.max(spanEnd, end)
        }
      } else {
        return false
      }
      val start3: Int = Math.max(start, 0)
      val end3: Int = Math.min(end, editable.length)
      // The batch wraps the single delete so the editor sees it as one change.
      ic.beginBatchEdit()
      editable.delete(start3, end3)
      ic.endBatchEdit()
      return true
    }

    /**
     * Returns false on any thread without a Looper, since myLooper then returns null.
     */
    @JvmStatic
    val isMainThread: Boolean
      get() {
        return Looper.myLooper() === Looper.getMainLooper()
      }
  }

  /**
   * t must be a MutableList, or the cast throws ClassCastException.
   */
  override fun reset(t: Any?) {
    val list: MutableList<*> = t as MutableList<*>
    list.clear()
  }

  override fun supportsFormat(format: Format): Boolean = false

  override fun getCueReplacementBehavior(format: Format): Int = 1

  /**
   * supportsFormat is always false; calling create throws IllegalStateException through error.
   */
  override fun create(format: Format): SubtitleParser =
    error(
      "This SubtitleParser.Factory doesn't support " +
        "any formats.",
    )

  /**
   * Empty, so the value adds nothing to the cache key digest.
   */
  override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest) {}

  /**
   * data must be a ByteBuffer; it is wrapped as the retriever's media data source.
   */
  override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
    val byteBuffer = data as ByteBuffer
    retriever.setDataSource(`VideoDecoder$ByteBufferInitializer$1`(byteBuffer))
  }

  /**
   * Uses the same ByteBuffer wrapping as the retriever; any other data type throws
   * ClassCastException.
   */
  @Throws(IOException::class)
  override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
    val byteBuffer = data as ByteBuffer
    extractor.setDataSource(`VideoDecoder$ByteBufferInitializer$1`(byteBuffer))
  }

  /**
   * The bundle is dropped, and a debug message is written only when debug logging is enabled for
   * this tag.
   */
  override fun logEvent(bundle: Bundle) {
    if (Log.isLoggable(
        "FirebaseCrashlytics",
        Log.DEBUG,
      )
    ) {
      Log.d(
        "FirebaseCrashlytics",
        "Skipping logging Crashlytics event to Firebase, no Firebase Analytics",
        null as Throwable?,
      )
    }
  }

  /**
   * Branches 17 and 18 narrow their results with toInt. Ids 1, 22, 25 and any others take the else
   * branch without reading zzfy.zzbl.
   */
  override fun zza(): Any? {
    when (classId) {
      14 -> {
        // reading the field initializes the flag class first
        zzfy.zzbl
        return zzoz.zza()
      }

      15 -> {
        zzfy.zzbl
        return zzpc.zzJ()
      }

      16 -> {
        zzfy.zzbl
        return zzpc.zzE()
      }

      17 -> {
        zzfy.zzbl
        return zzpc.zzt().toInt()
      }

      18 -> {
        zzfy.zzbl
        return zzpc.zzd().toInt()
      }

      19 -> {
        zzfy.zzbl
        return zzpc.zzab()
      }

      20 -> {
        zzfy.zzbl
        return zzpu.zzd()
      }

      21 -> {
        zzfy.zzbl
        return zzqp.zzh()
      }

      else -> {
        return zzre.zza()
      }
    }
  }

  /**
   * Fixes classId at 1, so zza takes its else branch.
   */
  constructor(database: RoomDatabase) : this(classId = 1) {
    AsyncTimeout.Companion()
    `TokenDao_Impl$1`(database)
    `TokenDao_Impl$2`(database, 0)
    `TokenDao_Impl$2`(database, 1)
  }

  /**
   * Fixes classId at 25. The provider and algorithm lookups throw the declared exceptions when
   * either one is unavailable.
   */
  @Throws(NoSuchAlgorithmException::class, NoSuchProviderException::class)
  constructor() : this(classId = 25) {
    AndroidKeystoreUtil.getKeyStore()
    KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
    KeyGenerator.getInstance("AES").init(256)
  }
}
