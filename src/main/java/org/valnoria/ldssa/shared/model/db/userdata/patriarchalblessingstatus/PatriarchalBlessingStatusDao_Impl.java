/*
 * Converts stored status names into PatriarchalBlessingStatusType for a Room DAO and keeps the
 * database plus an insert adapter for status entities. The converter accepts exactly five names
 * and throws on anything else.
 */
package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType;

public final class PatriarchalBlessingStatusDao_Impl extends PatriarchalBlessingStatusDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfPatriarchalBlessingStatusEntity;

    public PatriarchalBlessingStatusDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        // Unlike some sibling DAOs, the adapter here receives this DAO along with the int 4.
        __insertAdapterOfPatriarchalBlessingStatusEntity = new TagDaoImplAdapter(this, 4);
    }

    /**
     * "UNKNOWN" maps to a real constant, so only strings outside the five names, such as lowercase
     * "unknown", throw IllegalArgumentException; null throws NullPointerException.
     */
    public static PatriarchalBlessingStatusType __PatriarchalBlessingStatusType_stringToEnum(String value) {
        switch(value) {
            case "PENDING": return PatriarchalBlessingStatusType.PENDING;
            case "UNKNOWN": return PatriarchalBlessingStatusType.UNKNOWN;
            case "NO_REQUEST": return PatriarchalBlessingStatusType.NO_REQUEST;
            case "FULFILLED": return PatriarchalBlessingStatusType.FULFILLED;
            case "NOT_FOUND": return PatriarchalBlessingStatusType.NOT_FOUND;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
