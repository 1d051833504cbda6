/*
 * Immutable pairing of a subitem id string with an integer version, both set once in the
 * constructor.
 */
package org.valnoria.ldssa.model.db.catalog.subitemmetadata;

public final class SubitemVersion {
    public final String subitemId;
    public final int version;

    public SubitemVersion(String subitemId, int version) {
        this.subitemId = subitemId;
        this.version = version;
    }
}
