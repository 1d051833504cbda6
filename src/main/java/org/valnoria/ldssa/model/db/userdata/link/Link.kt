/*
 * Defines the Room table row for a link attached to an annotation, along with extra in-memory
 * fields that are not stored. Each row belongs to one annotation through annotationId, and the
 * foreign key below ties its lifetime to that annotation. Equality, hashing and the string form
 * use only the eight constructor fields.
 */
package org.valnoria.ldssa.model.db.userdata.link

import android.annotation.SuppressLint
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey
import java.io.Serializable
import java.util.UUID
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.LinkId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAidCsvList
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * Deleting an annotation removes its links, and changing its id rewrites annotationId here; the
 * index on annotationId lets these cascades and per-annotation lookups avoid a full table scan.
 */
@Entity(
    tableName = "link",
    foreignKeys = arrayOf(
        ForeignKey(
            entity = Annotation::class,
            parentColumns = arrayOf("id"),
            childColumns = arrayOf("annotationId"),
            onDelete = ForeignKey.CASCADE,
            onUpdate = ForeignKey.CASCADE,
        )
    ),
    indices = arrayOf(Index(value = ["annotationId"])),
)
/**
 * When no id is passed, a fresh random UUID string is used as the key.
 */
class Link constructor(
    @PrimaryKey @NonNull val id: String = UUID.randomUUID().toString(),
    // Foreign key
    @SuppressLint("UnknownNullness")
    @NonNull
    var annotationId: String,
    @NonNull val name: String,
    val docId: String?,
    val paragraphAidCsvList: String?,
    @SuppressLint("UnknownNullness")
    @NonNull
    val contentVersion: Int,
    @SuppressLint("UnknownNullness")
    var locale: String?,
    val position: Int = 0,
) : Serializable {
    // This and the other ignored fields are not columns, so they take their defaults whenever Room
    // loads a row.
    @Ignore
    var itemId: String? = null

    @Ignore
    var title: String = ""

    @Ignore
    val content = ArrayList<Any>()

    @Ignore
    var subtitle: String? = null

    @Ignore
    var message: String? = null

    // Checks exactly the fields hashCode uses; for example, two links differing only in title or
    // content are equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Link) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (annotationId != other.annotationId) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (docId != other.docId) {
            return false
        }
        if (paragraphAidCsvList != other.paragraphAidCsvList) {
            return false
        }
        if (contentVersion != other.contentVersion) {
            return false
        }
        if (locale != other.locale) {
            return false
        }
        if (position != other.position) {
            return false
        }
        return true
    }

    // Null fields add 0, so equal links always give equal hashes.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + annotationId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (docId?.hashCode() ?: 0)
        result = 31 * result + (paragraphAidCsvList?.hashCode() ?: 0)
        result = 31 * result + contentVersion
        result = 31 * result + (locale?.hashCode() ?: 0)
        result = 31 * result + position
        return result
    }

    // Null values print as null rather than being wrapped.
    override fun toString(): String {
        return "Link(id=${LinkId(id)}, annotationId=${AnnotationId(annotationId)}, name=$name, " +
            "docId=${docId?.let { SubitemId(it) }}, " +
            "paragraphAidCsvList=${paragraphAidCsvList?.let { ParagraphAidCsvList(it) }}, " +
            "contentVersion=$contentVersion, locale=${locale?.let { LocaleIso3(it) }}, position=$position)"
    }
}
