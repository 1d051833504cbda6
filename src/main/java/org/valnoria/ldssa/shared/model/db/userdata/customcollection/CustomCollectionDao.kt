package org.valnoria.ldssa.shared.model.db.userdata.customcollection

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.librarycollection.CatalogDirectoryItem
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType
import org.valnoria.ldssa.shared.model.db.types.LibraryCollectionType
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.customcollectionitem.CustomCollectionItem
import org.valnoria.ldssa.shared.model.domain.CollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionId
import org.valnoria.ldssa.shared.model.domain.CustomCollectionItemId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LibrarySectionId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SectionId

/**
 * The queries and writes of this DAO, as Room implements them in CustomCollectionDao_Impl.
 */
interface CustomCollectionDao {
    suspend fun updateDirty(id: CustomCollectionId): Unit

    suspend fun getIsSyncedToServer(id: CustomCollectionId): Boolean?

    suspend fun getName(id: CustomCollectionId): String?

    suspend fun getCustomCollectionItemsList(customCollectionId: CustomCollectionId): List<CustomCollectionItem>

    suspend fun getCustomCollectionContentItems(id: CustomCollectionId): List<CatalogDirectoryItem>

    suspend fun updatePosition(id: CustomCollectionId, newVal: Int)

    suspend fun updatePositionAndResetDirtyPosition(id: CustomCollectionId, newVal: Int)

    suspend fun getMaxPosition(customCollectionId: CustomCollectionId): Int?

    suspend fun deleteById(id: CustomCollectionId): Int

    suspend fun deleteAllCustomCollectionItems(customCollectionId: CustomCollectionId): Int

    suspend fun getLocaleAndItemIds(customCollectionId: CustomCollectionId): List<LocaleAndItemId>
}

