/*
 * Three levels of media restriction for a subitem, running from NONE to NO_WORDS_AND_SHEET_MUSIC.
 */
package org.valnoria.ldssa.model.db.types;

public enum SubitemMediaRestrictionType {
    NONE,
    NO_SHEET_MUSIC,
    NO_WORDS_AND_SHEET_MUSIC;


}
