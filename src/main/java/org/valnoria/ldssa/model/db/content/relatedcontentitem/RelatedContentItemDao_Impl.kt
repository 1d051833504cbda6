/*
 * Holds the RoomDatabase that FindAllBySubitemIdCallable queries, exposed as a plain JVM field.
 */
package org.valnoria.ldssa.model.db.content.relatedcontentitem

import androidx.room.RoomDatabase

public class RelatedContentItemDao_Impl(
    @JvmField
    public val __db: RoomDatabase,
)
