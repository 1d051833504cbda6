package org.valnoria.ldssa.shared.model.db.userdata.studyplanitem

import androidx.room.RoomDatabase

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

@Suppress("NAME_SHADOWING", "KotlinRedundantDiagnosticSuppress")
public class StudyPlanItemDao_Impl(
    __db: RoomDatabase,
) {
    @JvmField
    public val __db: RoomDatabase

    @JvmField
    public val __insertAdapterOfStudyPlanItem: TagDaoImplAdapter
    init {
        this.__db = __db
        // The adapter is built once here and kept for the whole lifetime of this DAO instance.
        this.__insertAdapterOfStudyPlanItem = TagDaoImplAdapter(10)
    }
}
