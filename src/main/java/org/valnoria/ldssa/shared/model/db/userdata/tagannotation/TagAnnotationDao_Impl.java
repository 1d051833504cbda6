/*
 * Room DAO for tag annotations holding its database and an insert adapter built from the int 15
 * alone, without a reference to this DAO.
 */
package org.valnoria.ldssa.shared.model.db.userdata.tagannotation;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;

public final class TagAnnotationDao_Impl extends TagAnnotationDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfTagAnnotation;

    public TagAnnotationDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        __insertAdapterOfTagAnnotation = new TagDaoImplAdapter(15);
    }
}
