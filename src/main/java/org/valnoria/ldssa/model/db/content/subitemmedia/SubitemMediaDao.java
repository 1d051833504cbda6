/*
 * Declares SubitemMediaDao as an interface whose body is empty of methods.
 */
package org.valnoria.ldssa.model.db.content.subitemmedia;

public interface SubitemMediaDao {
}
