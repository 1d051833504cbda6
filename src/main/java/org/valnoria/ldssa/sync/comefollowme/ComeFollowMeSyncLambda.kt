/*
 * Provides a function object whose behaviour is fixed at construction by classId. Depending on
 * that value, invoke formats a byte as hex, wraps a String or Long in a domain value type,
 * configures a kotlinx JsonBuilder, or only type-checks an AudioPlaybackVoiceType. Callers must
 * pass an argument of the type the chosen branch expects. The JsonBuilder and
 * AudioPlaybackVoiceType branches all return Unit.
 */
package org.valnoria.ldssa.sync.comefollowme

import kotlinx.serialization.json.JsonBuilder
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.ParagraphId
import org.valnoria.ldssa.shared.model.domain.PatriarchalBlessingId
import org.valnoria.ldssa.shared.model.domain.PlaylistId
import org.valnoria.ldssa.shared.model.domain.PlaylistItemId
import org.valnoria.ldssa.shared.model.domain.SearchTermId
import org.valnoria.ldssa.shared.model.domain.SearchTermLanguageId
import org.valnoria.ldssa.shared.model.domain.ShareKey
import org.valnoria.ldssa.shared.model.domain.SharedWithMeId
import org.valnoria.ldssa.shared.model.domain.SpeakerNameId
import org.valnoria.ldssa.shared.model.domain.StudyPlanElementId
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.StudyPlanReminderId
import org.valnoria.ldssa.shared.model.domain.StudyPlanScheduleId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramItemId
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubOrgId
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType

// Several small lambda bodies merged into one class; classId selects which one runs.
class ComeFollowMeSyncLambda(private val classId: Int) : Function1<@ParameterName(name = "block") Any?, @ParameterName(name = "result") Any?> {
  /**
   * The argument arrives untyped, and each branch casts it before doing any work. A wrong-typed
   * argument throws ClassCastException, and null also fails the cast.
   */
  override fun invoke(block: Any?): Any? {
    when (classId) {
      0 -> {
        val p0 = block as Byte
        // Produces at least two lowercase hex digits, zero-padded; for example, 10 gives "0a" and
        // a byte of -1 gives "ff".
        return run { String.format("%02x", *arrayOf<Any?>(p0)) }
      }
      1 -> {
        val p0 = block as String
        // Branches 1 to 23 only wrap the incoming value in its domain type, with no checks on its
        // content.
        return LocaleIso3(value = p0)
      }
      2 -> {
        val p0 = block as String
        return ParagraphAidCsvList(value = p0)
      }
      3 -> {
        val p0 = block as String
        return ParagraphAid(value = p0)
      }
      4 -> {
        val p0 = block as String
        return ParagraphId(value = p0)
      }
      5 -> {
        // Unlike its neighbours, this branch casts to Long, so passing a String here fails.
        val p0 = block as Long
        return PatriarchalBlessingId(value = p0)
      }
      6 -> {
        val p0 = block as String
        return PlaylistId(value = p0)
      }
      7 -> {
        val p0 = block as String
        return PlaylistItemId(value = p0)
      }
      8 -> {
        val p0 = block as String
        return SearchTermId(value = p0)
      }
      9 -> {
        val p0 = block as String
        return SearchTermLanguageId(value = p0)
      }
      10 -> {
        val p0 = block as String
        return ShareKey(value = p0)
      }
      11 -> {
        val p0 = block as String
        return SharedWithMeId(value = p0)
      }
      12 -> {
        val p0 = block as String
        return SpeakerNameId(value = p0)
      }
      13 -> {
        val p0 = block as String
        return StudyPlanElementId(value = p0)
      }
      14 -> {
        val p0 = block as String
        return StudyPlanId(value = p0)
      }
      15 -> {
        val p0 = block as String
        return StudyPlanItemId(value = p0)
      }
      16 -> {
        val p0 = block as String
        return StudyPlanReminderId(value = p0)
      }
      17 -> {
        val p0 = block as String
        return StudyPlanScheduleId(value = p0)
      }
      18 -> {
        val p0 = block as String
        return SubitemId(value = p0)
      }
      19 -> {
        val p0 = block as String
        return TagId(value = p0)
      }
      20 -> {
        val p0 = block as String
        return TopicNameId(value = p0)
      }
      21 -> {
        val p0 = block as String
        return UnitNumber(value = p0)
      }
      22 -> {
        val p0 = block as String
        return UnitProgramItemId(value = p0)
      }
      23 -> {
        val p0 = block as String
        return UnitProgramSubOrgId(value = p0)
      }
      24 -> {
        val p0 = block as JsonBuilder
        // Changes the passed builder in place. This profile pretty-prints, parses leniently, skips
        // unknown keys, allows NaN and infinities, writes polymorphic values as arrays, omits null
        // fields, and coerces invalid input values to defaults.
        p0.apply {
              prettyPrint = true
              isLenient = true
              ignoreUnknownKeys = true
              allowSpecialFloatingPointValues = true
              useArrayPolymorphism = true
              explicitNulls = false
              coerceInputValues = true
            }
        // Unit is returned because the builder is modified through its receiver rather than
        // replaced.
        return Unit
      }
      25 -> {
        val p0 = block as JsonBuilder
        // This differs from branch 24 by not pretty-printing or using array polymorphism, and by
        // also encoding properties that equal their defaults.
        p0.apply {
              isLenient = true
              ignoreUnknownKeys = true
              allowSpecialFloatingPointValues = true
              explicitNulls = false
              coerceInputValues = true
              encodeDefaults = true
            }
        return Unit
      }
      26 -> {
        // Branches 26 to 28 and else only check that the argument is an AudioPlaybackVoiceType,
        // then return Unit.
        block as AudioPlaybackVoiceType
        return run { }
      }
      27 -> {
        block as AudioPlaybackVoiceType
        return run { }
      }
      28 -> {
        block as AudioPlaybackVoiceType
        return run { }
      }
      else -> {
        // Handles every classId not listed above, including negatives and values over 28.
        block as AudioPlaybackVoiceType
        return run { }
      }
    }
  }
}
