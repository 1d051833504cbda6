/*
 * Maps stored enum names back to AudioPlaybackVoiceType and MediaItemType values for a Room DAO
 * over media history, and holds the database and an insert adapter built from this DAO. Both
 * converters are static and keep no state, so a query can call them for each row without an
 * instance. Any string outside their fixed name sets stops the read with an exception.
 */
package org.valnoria.ldssa.shared.model.db.userdata.mediahistory;

import androidx.room.RoomDatabase;

import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter;
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType;
import org.valnoria.ldssa.shared.model.domain.type.media.MediaItemType;

public final class MediaHistoryDao_Impl extends MediaHistoryDao {
    public final RoomDatabase __db;
    public final TagDaoImplAdapter __insertAdapterOfMediaHistory;

    public MediaHistoryDao_Impl(RoomDatabase database) {
        super(database);
        __db = database;
        // The adapter gets this DAO and the int 1; other DAOs in this package pass different ints
        // to the same adapter type.
        __insertAdapterOfMediaHistory = new TagDaoImplAdapter(this, 1);
    }

    /**
     * Matches the exact, case-sensitive enum name, e.g. "AUDIO_SPOKEN" gives AUDIO_SPOKEN but
     * "audio_spoken" throws IllegalArgumentException; a null value throws NullPointerException
     * from the String switch.
     */
    public static AudioPlaybackVoiceType __AudioPlaybackVoiceType_stringToEnum(String value) {
        switch(value) {
            case "AUDIO_VOCAL_FAMILY": return AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY;
            case "DEFAULT": return AudioPlaybackVoiceType.DEFAULT;
            case "AUDIO_VOCAL_CONGREGATION": return AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION;
            case "AUDIO_VOCAL_CHILDREN": return AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN;
            case "AUDIO_SPOKEN_MALE": return AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE;
            case "AUDIO_ACCOMPANIMENT": return AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT;
            case "AUDIO_SPOKEN_FEMALE": return AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE;
            case "AUDIO_ACCOMPANIMENT_GUITAR": return AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR;
            case "AUDIO_SPOKEN": return AudioPlaybackVoiceType.AUDIO_SPOKEN;
            case "AUDIO_VOCAL": return AudioPlaybackVoiceType.AUDIO_VOCAL;
            case "AUDIO_VOCAL_YOUTH": return AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH;
            case "AUDIO_INSTRUMENTAL": return AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL;
            case "TEXT_TO_SPEECH": return AudioPlaybackVoiceType.TEXT_TO_SPEECH;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }

    /**
     * Same contract as the voice converter over the five MediaItemType names; "TEXT_TO_SPEECH" is
     * valid in both converters, each returning its own enum's constant.
     */
    public static MediaItemType __MediaItemType_stringToEnum(String value) {
        switch(value) {
            case "AUDIO_VOICE": return MediaItemType.AUDIO_VOICE;
            case "AUDIO": return MediaItemType.AUDIO;
            case "VIDEO": return MediaItemType.VIDEO;
            case "UNKNOWN": return MediaItemType.UNKNOWN;
            case "TEXT_TO_SPEECH": return MediaItemType.TEXT_TO_SPEECH;
            default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }
}
