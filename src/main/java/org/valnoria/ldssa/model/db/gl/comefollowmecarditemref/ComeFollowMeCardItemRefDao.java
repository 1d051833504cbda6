/*
 * Data access interface for ComeFollowMeCardItemRef rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditemref;

public interface ComeFollowMeCardItemRefDao {
}
