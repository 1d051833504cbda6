package org.valnoria.ldssa.shared.model.db.userdata.itembadge

import androidx.room.Query
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.languagenotifications.LanguageNotificationUri

/**
 * The queries of this DAO that its callers use, as declared for Room; Room implements them in
 * ItemBadgeDao_Impl.
 */
interface ItemBadgeDao {

    // The queries that the DAO's callers use; Room implements them in the _Impl class.

    @Query("DELETE FROM ItemBadge WHERE locale = :locale")
    suspend fun deleteByLanguageIso3(locale: LocaleIso3): Int

    @Query("DELETE FROM ItemBadge WHERE languageNotificationUriType = :languageNotificationUriType AND locale = :locale")
    suspend fun deleteByLanguageNotificationUri(locale: LocaleIso3, languageNotificationUriType: LanguageNotificationUri): Int

    @Query("SELECT count(1) FROM ItemBadge WHERE collectionId = :collectionId AND itemIsArchived = 0")
    suspend fun getCountForCollection(collectionId: CollectionId): Int

    @Query("SELECT count(1) FROM ItemBadge WHERE collectionId = :collectionId")
    suspend fun getCountForCollectionIncludingArchived(collectionId: CollectionId): Int

    @Query("SELECT count(1) FROM ItemBadge WHERE itemId = :itemId")
    suspend fun getCountForItem(itemId: ItemId): Int

    @Query("DELETE FROM ItemBadge WHERE itemId IN (:itemIds)")
    suspend fun deleteByItemIds(itemIds: List<ItemId>): Int
    // (end of the queries)
}
