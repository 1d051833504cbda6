package org.valnoria.ldssa.model.db.userdata.homescreenItem

import androidx.room.RoomDatabase
import javax.annotation.processing.Generated
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement
import org.valnoria.ldssa.model.db.userdata.link.EntityInsertionAdapter2

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
public class HomeScreenItemDao_Impl(
    __db: RoomDatabase,
) {
    public val __db: RoomDatabase

    public val __insertionAdapterOfHomeScreenItem: EntityInsertionAdapter2

    init {
        this.__db = __db
        this.__insertionAdapterOfHomeScreenItem = EntityInsertionAdapter2(__db, 28)
        DeleteAllByAnnotationIdStatement(__db, 9)
    }
}
