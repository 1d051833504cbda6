/*
 * Declares SubitemContentDao as an interface with no methods declared in it.
 */
package org.valnoria.ldssa.model.db.content.subitemcontent;

public interface SubitemContentDao {
}
