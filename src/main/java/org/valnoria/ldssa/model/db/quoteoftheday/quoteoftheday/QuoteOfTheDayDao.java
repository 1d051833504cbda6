/*
 * Declares an interface with no members, so implementing it adds nothing.
 */
package org.valnoria.ldssa.model.db.quoteoftheday.quoteoftheday;

public interface QuoteOfTheDayDao {

}
