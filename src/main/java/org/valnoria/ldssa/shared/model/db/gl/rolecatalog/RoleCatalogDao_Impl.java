/*
 * Binds a DAO to a Room database and turns stored strings into CatalogItemSourceType values by
 * exact name match.
 */
package org.valnoria.ldssa.shared.model.db.gl.rolecatalog;

import androidx.room.RoomDatabase;
import org.valnoria.ldssa.shared.model.db.util.MergedInsertAdapter;

import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType;

public final class RoleCatalogDao_Impl extends RoleCatalogDao {
    public final RoomDatabase __db;

    public final MergedInsertAdapter __insertAdapterOfRoleCatalog;

    public RoleCatalogDao_Impl(final RoomDatabase __db) {

        super(__db);
        this.__db = __db;
        // The adapter is given this DAO as well as 25; both fields above are assigned by then, so
        // __db is already set when the reference is handed over.
        this.__insertAdapterOfRoleCatalog = new MergedInsertAdapter(this, 25);
    }

    /**
     * Matching is case-sensitive, so "secure" throws IllegalArgumentException while "SECURE" gives
     * SECURE; a null argument fails in the switch with NullPointerException.
     */
    public static CatalogItemSourceType __CatalogItemSourceType_stringToEnum(
            final String _value) {
        switch (_value) {
            case "DEFAULT":
            return CatalogItemSourceType.DEFAULT;
            case "SECURE":
            return CatalogItemSourceType.SECURE;
            case "FOREIGN":
            return CatalogItemSourceType.FOREIGN;
            case "UNKNOWN":
            return CatalogItemSourceType.UNKNOWN;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
