/*
 * Data access interface for ComeFollowMeCardItem rows; it declares no methods at all.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditem;

public interface ComeFollowMeCardItemDao {
}
