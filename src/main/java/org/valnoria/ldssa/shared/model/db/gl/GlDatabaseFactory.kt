/*
 * Maps a fixed integer selector to one freshly built object, mostly kotlinx.serialization
 * serializers for enums, hash maps and hash sets of DTOs. The selector is stored at construction,
 * and each call to invoke builds a new object for it; nothing is cached, so callers that want one
 * shared instance must keep the result. Any selector outside 0 to 28, including negative values,
 * reaches the else branch, which returns the same AnnotationSyncResource serializer as branches 23
 * to 27.
 */
package org.valnoria.ldssa.shared.model.db.gl

import androidx.room.RoomDatabase

import co.touchlab.crashkios.core.ThreadSafeVar

import com.google.android.gms.cast.zzau
import com.google.android.gms.dynamite.zzf

import io.grpc.okhttp.`OkHttpChannelBuilder$1`

import kotlinx.datetime.DayOfWeek
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.HashMapSerializer
import kotlinx.serialization.internal.HashSetSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

import okio.`AsyncTimeout$Companion`
import okio.`ByteString$Companion`
import okio.`Path$Companion`

import org.valnoria.ldssa.model.webservice.image.`ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`
import org.valnoria.ldssa.model.webservice.unitprogram.dto.`UpsSubOrgInfoDto$$serializer`
import org.valnoria.ldssa.model.webservice.unitprogram.dto.`UpsSubitemDto$$serializer`
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemSubType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemType
import org.valnoria.ldssa.model.webservice.unitprogram.dto.`UpsUnitInfoDto$$serializer`
import org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitItemType
import org.valnoria.ldssa.model.webservice.user.UserServiceResource
import org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType
import org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource
import org.valnoria.ldssa.shared.model.webview.`WebHighlightDto$$serializer`

/**
 * Implementing () -> Any? lets an instance be passed wherever a no-argument producer is expected.
 * The result is untyped, so the caller must cast it to whatever its classId selects.
 */
class GlDatabaseFactory(
    val classId: Int
) : () -> Any? {

    // The database argument is not used
    constructor(database: RoomDatabase, classId: Int) : this(classId)

    /**
     * A when on classId picks the branch, and the chosen expression is built and returned
     * directly. For example, classId 4 yields a map serializer with String keys and
     * UpsSubOrgInfoDto values.
     */
    override fun invoke(): Any? {
        return when (classId) {
            // Branch 0 is the one branch whose result is a ThreadSafeVar rather than a serializer
            // or a companion-style object.
            0 -> ThreadSafeVar(1)
            // createAnnotatedEnumSerializer pairs serial names and annotations with
            // UpsSubitemSubType.values() by position. Both arrays must keep the length and order
            // of the constants, so the first constant is encoded as "Opening"; adding or
            // reordering constants means editing both arrays.
            1 -> createAnnotatedEnumSerializer(
                "org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemSubType",
                UpsSubitemSubType.values(),
                arrayOf<String?>("Opening", "Closing", "Sacrament", "Additional"),
                arrayOf<Array<Annotation>?>(null, null, null, null)
            )
            // The same positional rule applies here with five names and five null annotation
            // slots. The first constant is written as "Music".
            2 -> createAnnotatedEnumSerializer(
                "org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsSubitemType",
                UpsSubitemType.values(),
                arrayOf<String?>("Music", "Prayer", "Speaker", "Topic", "Announcement"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            // No serial names are passed, so each DayOfWeek constant is encoded under its own
            // name.
            3 -> createSimpleEnumSerializer("kotlinx.datetime.DayOfWeek", DayOfWeek.values())
            // This builds a serializer for a HashMap from String keys to UpsSubOrgInfoDto values.
            4 -> HashMapSerializer(StringSerializer, `UpsSubOrgInfoDto$$serializer`, 1)
            // This returns the serializer declared by UpsUnitItemType itself. Branch 7 builds one
            // for the same enum by hand with explicit serial names.
            5 -> UpsUnitItemType.serializer()
            // This builds a serializer for a HashSet of UpsSubitemDto elements.
            6 -> HashSetSerializer(`UpsSubitemDto$$serializer`, 1)
            // The three names map by position onto UpsUnitItemType.values(), so the first constant
            // is encoded as "SacramentMeeting".
            7 -> createAnnotatedEnumSerializer(
                "org.valnoria.ldssa.model.webservice.unitprogram.dto.UpsUnitItemType",
                UpsUnitItemType.values(),
                arrayOf<String?>("SacramentMeeting", "ReliefSocietyMeeting", "EldersQuorumMeeting"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
            // This builds a serializer for a HashMap from String keys to UpsUnitInfoDto values.
            8 -> HashMapSerializer(StringSerializer, `UpsUnitInfoDto$$serializer`, 1)
            // This passes UserServiceResource together with a single class annotation that carries
            // the path "/ws/annotation/v1.5/rest/user". Branch 10 is identical, so a change to the
            // path must be made in both.
            9 -> EnumSerializer(
                "org.valnoria.ldssa.model.webservice.user.UserServiceResource",
                UserServiceResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest/user", 8)
                )
            )
            10 -> EnumSerializer(
                "org.valnoria.ldssa.model.webservice.user.UserServiceResource",
                UserServiceResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest/user", 8)
                )
            )
            // Branches 11 to 16 return objects of library types rather than serializers, and each
            // is built anew on every call.
            11 -> `AsyncTimeout$Companion`(1)
            12 -> `Path$Companion`(1)
            13 -> `ByteString$Companion`(1)
            14 -> zzau(1)
            15 -> `OkHttpChannelBuilder$1`(1)
            16 -> zzf(1)
            // A null name entry makes the first constant keep its declared name. The other three
            // constants are encoded as "Standard", "Featured" and "Video".
            17 -> createAnnotatedEnumSerializer(
                "org.valnoria.ldssa.shared.model.db.helptips.tipcollection.HelpTipCollectionType",
                HelpTipCollectionType.values(),
                arrayOf<String?>(null, "Standard", "Featured", "Video"),
                arrayOf<Array<Annotation>?>(null, null, null, null)
            )
            // No serial names are passed, so MarginIndicatorDisplayType constants are encoded by
            // their declared names.
            18 -> createSimpleEnumSerializer(
                "org.valnoria.ldssa.shared.model.db.types.MarginIndicatorDisplayType",
                MarginIndicatorDisplayType.values()
            )
            // HighlightColorType constants are likewise encoded by their declared names.
            19 -> createSimpleEnumSerializer(
                "org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType",
                HighlightColorType.values()
            )
            // HighlightAnnotationStyle constants are likewise encoded by their declared names.
            20 -> createSimpleEnumSerializer(
                "org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle",
                HighlightAnnotationStyle.values()
            )
            // This builds a serializer for a HashSet of WebHighlightDto elements.
            21 -> HashSetSerializer(`WebHighlightDto$$serializer`, 1)
            // The first constant keeps its declared name because its entry is null. The rest are
            // written in lowercase as "assistant", "user" and "system".
            22 -> createAnnotatedEnumSerializer(
                "org.valnoria.ldssa.shared.model.domain.type.aisearchassistant.AiSearchMessageRoleType",
                AiSearchMessageRoleType.values(),
                arrayOf<String?>(null, "assistant", "user", "system"),
                arrayOf<Array<Annotation>?>(null, null, null, null)
            )
            // Branches 23 to 27 and else all build the same AnnotationSyncResource serializer,
            // whose path annotation is "/ws/annotation/v1.5/rest" with no "/user" suffix. A change
            // to the path must be repeated in all six places.
            23 -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
            24 -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
            25 -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
            26 -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
            27 -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
            // This builds a serializer for a HashSet of plain String elements.
            28 -> HashSetSerializer(StringSerializer, 1)
            else -> EnumSerializer(
                "org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationSyncResource",
                AnnotationSyncResource,
                arrayOf<Annotation>(
                    `ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0`("/ws/annotation/v1.5/rest", 9)
                )
            )
        }
    }
}
