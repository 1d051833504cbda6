package org.valnoria.ldssa.shared.model.db.content.paragraphmetadata

import androidx.room.RoomDatabase

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName", "RedundantVisibilityModifier", "CanBeParameter", "RedundantSuppression")
public class ParagraphMetadataDao_Impl(
    __db: RoomDatabase,
) {
    /**
     * Exposed as a plain Java field, so callers read it without a getter.
     */
    @JvmField
    public val __db: RoomDatabase

    init {
        this.__db = __db
    }
}
