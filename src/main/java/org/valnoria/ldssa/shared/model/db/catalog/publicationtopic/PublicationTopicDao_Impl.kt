package org.valnoria.ldssa.shared.model.db.catalog.publicationtopic

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.gl.downloadeditem.DownloadedItemDao_ImplExternalSyntheticLambda0
import org.valnoria.ldssa.shared.model.db.util.observeList
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.PublicationTopicId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TopicNameId
import org.valnoria.ldssa.shared.model.domain.catalog.CatalogTopicSubdirectoryItem
import org.valnoria.ldssa.shared.model.domain.unitprogram.MusicSubitemForTopic
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMusicTopicListItem

/**
 * Room DAO for the PublicationTopic and PublicationTopicSubitem tables of a catalog. Its queries
 * run through the statement lambdas that take this DAO (DownloadedItemDao_ImplExternalSyntheticLambda0
 * kind 1 finds an item's sacrament music topics by name); the collection type is stored by name.
 */
public class PublicationTopicDao_Impl(
    public val __db: RoomDatabase,
) {
    /**
     * The topics of the collection type that the source item's subitems belong to, each with the
     * number of those subitems, by name.
     */
    @Suppress("UNCHECKED_CAST")
    public suspend fun getPublicationTopicsBySpeakerAndCollectionType(sourceItemId: String, collectionType: PublicationTopicCollectionType): List<SacramentMusicTopicListItem> =
        performSuspending(__db, true, false, DownloadedItemDao_ImplExternalSyntheticLambda0(this, "", ItemId(sourceItemId))) as List<SacramentMusicTopicListItem>

    /** The subitems of the item that belong to the topic, in their order in the item. */
    public suspend fun getMusicSubitemsByTopic(topicId: PublicationTopicId, collectionType: PublicationTopicCollectionType, itemId: ItemId): List<MusicSubitemForTopic> =
        __db.queryList(
            """
            SELECT subitem_metadata.subitem_id, subitem_metadata.subitem_uri, subitem_metadata.title, subitem_metadata.number
            FROM PublicationTopicSubitem
                     JOIN PublicationTopic ON PublicationTopic.id = PublicationTopicSubitem.topicId
                     JOIN subitem_metadata ON subitem_metadata.subitem_id = PublicationTopicSubitem.subitemId
            WHERE PublicationTopic.id = ?
              AND PublicationTopic.collectionType = ?
              AND subitem_metadata.item_id = ?
            ORDER BY subitem_metadata.position
            """.trimIndent(),
            {
                it.bindLong(1, topicId.value)
                it.bindText(2, __PublicationTopicCollectionType_enumToString(collectionType))
                it.bindText(3, itemId.value)
            },
        ) {
            MusicSubitemForTopic(SubitemId(it.getText(0)), it.textOrNull(1) ?: "", it.textOrNull(2) ?: "", it.textOrNull(3) ?: "")
        }

    /** The subitems of the item filed under the topic, in their order in the item, again whenever the tables change. */
    public fun flowByPublicationForTopicNameId(topicNameId: TopicNameId, itemId: ItemId): Flow<List<CatalogTopicSubdirectoryItem>> =
        __db.observeList(
            arrayOf("PublicationTopic", "PublicationTopicSubitem", "subitem_metadata"),
            """
            SELECT subitem_metadata.number, subitem_metadata.title, subitem_metadata.subitem_id
            FROM PublicationTopicSubitem
                     JOIN PublicationTopic ON PublicationTopic.id = PublicationTopicSubitem.topicId
                     JOIN subitem_metadata ON subitem_metadata.subitem_id = PublicationTopicSubitem.subitemId
            WHERE PublicationTopic.topicId = ?
              AND subitem_metadata.item_id = ?
            ORDER BY subitem_metadata.position
            """.trimIndent(),
            {
                it.bindText(1, topicNameId.value)
                it.bindText(2, itemId.value)
            },
        ) {
            CatalogTopicSubdirectoryItem(it.textOrNull(0), it.textOrNull(1) ?: "", SubitemId(it.getText(2)))
        }

    public companion object {
        fun __PublicationTopicCollectionType_enumToString(_value: PublicationTopicCollectionType): String = when (_value) {
            PublicationTopicCollectionType.SACRAMENT_MUSIC -> "SACRAMENT_MUSIC"
        }

        fun __PublicationTopicCollectionType_stringToEnum(_value: String): PublicationTopicCollectionType = when (_value) {
            "SACRAMENT_MUSIC" -> PublicationTopicCollectionType.SACRAMENT_MUSIC
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $_value")
        }
    }
}
