/*
 * Lists the content kinds a subitem can have, each paired with the string that getDbText returns;
 * the nested Companion class has no members.
 */
package org.valnoria.ldssa.model.db.types;

public enum SubitemContentType {
    UNKNOWN("unknown"),
    DEFAULT("default"),
    @Deprecated MUSIC("music"),
    GENERAL_CONFERENCE_FULL_SESSION("generalConferenceFullSession"),
    CONFERENCESESSION("conferenceSession");

    public static final Companion Companion = new Companion();
    /**
     * Set once per constant by the constructor; for example, GENERAL_CONFERENCE_FULL_SESSION holds
     * "generalConferenceFullSession".
     */
    private final String dbText;

    SubitemContentType(String dbText) {
        this.dbText = dbText;
    }

    public final String getDbText() {
        return dbText;
    }

    public static final class Companion {

    }
}
