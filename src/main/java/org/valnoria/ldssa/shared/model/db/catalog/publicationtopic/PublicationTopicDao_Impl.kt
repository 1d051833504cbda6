package org.valnoria.ldssa.shared.model.db.catalog.publicationtopic

import androidx.room.RoomDatabase

/**
 * Room DAO for the PublicationTopic and PublicationTopicSubitem tables of a catalog. Its queries
 * run through the statement lambdas that take this DAO (DownloadedItemDao_ImplExternalSyntheticLambda0
 * kind 1 finds an item's sacrament music topics by name); the collection type is stored by name.
 */
public class PublicationTopicDao_Impl(
    public val __db: RoomDatabase,
) {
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
