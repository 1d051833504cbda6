/*
 * Converts between stored strings and two enums, ItemMediaType and AudioPlaybackVoiceType, and
 * keeps the Room database it is constructed with. Each string-to-enum method matches exact,
 * case-sensitive constant names and throws IllegalArgumentException for anything else. The
 * enum-to-string method writes each voice type as its own name, so writing a voice type and
 * reading it back returns the same constant. The helpers are static and share no state, so they
 * can be called without an instance.
 */
package org.valnoria.ldssa.shared.model.db.gl.other;

import androidx.room.RoomDatabase;

import kotlin.NoWhenBranchMatchedException;

import org.valnoria.ldssa.shared.model.db.types.ItemMediaType;
import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType;

public final class DownloadedMediaCollectionDao_Impl {
    public final RoomDatabase __db;

    public DownloadedMediaCollectionDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Maps a media type name to its constant; for example "PDF_ZIP" gives PDF_ZIP, but "pdf_zip"
     * or "PDF ZIP" reaches the default branch.
     */
    public static ItemMediaType __ItemMediaType_stringToEnum(final String _value) {
        switch (_value) {
            case "PDF":
            return ItemMediaType.PDF;
            case "PDF_ZIP":
            return ItemMediaType.PDF_ZIP;
            case "PDF_MULTI_PAGE_ZIP":
            return ItemMediaType.PDF_MULTI_PAGE_ZIP;
            case "MUSIC_XML_ZIP":
            return ItemMediaType.MUSIC_XML_ZIP;
            case "MIDI_ZIP":
            return ItemMediaType.MIDI_ZIP;
            case "AUDIO":
            return ItemMediaType.AUDIO;
            case "VIDEO":
            return ItemMediaType.VIDEO;
            case "CONTENT":
            return ItemMediaType.CONTENT;
            case "TEXT_TO_SPEECH":
            return ItemMediaType.TEXT_TO_SPEECH;
            case "UNKNOWN":
            return ItemMediaType.UNKNOWN;
            // Unrecognized text is rejected rather than mapped to UNKNOWN, so only the literal
            // string "UNKNOWN" yields that constant; a null value throws NullPointerException
            // before any case is tried.
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }

    /**
     * Writes each of the thirteen voice types as exactly its constant name, the form the paired
     * string-to-enum method reads back; for example AUDIO_VOCAL_YOUTH becomes "AUDIO_VOCAL_YOUTH".
     */
    public static String __AudioPlaybackVoiceType_enumToString(
            final AudioPlaybackVoiceType _value) {
        switch (_value) {
            case DEFAULT:
            return "DEFAULT";
            case AUDIO_SPOKEN:
            return "AUDIO_SPOKEN";
            case AUDIO_SPOKEN_MALE:
            return "AUDIO_SPOKEN_MALE";
            case AUDIO_SPOKEN_FEMALE:
            return "AUDIO_SPOKEN_FEMALE";
            case AUDIO_VOCAL:
            return "AUDIO_VOCAL";
            case AUDIO_VOCAL_CONGREGATION:
            return "AUDIO_VOCAL_CONGREGATION";
            case AUDIO_VOCAL_CHILDREN:
            return "AUDIO_VOCAL_CHILDREN";
            case AUDIO_VOCAL_YOUTH:
            return "AUDIO_VOCAL_YOUTH";
            case AUDIO_VOCAL_FAMILY:
            return "AUDIO_VOCAL_FAMILY";
            case AUDIO_ACCOMPANIMENT:
            return "AUDIO_ACCOMPANIMENT";
            case AUDIO_ACCOMPANIMENT_GUITAR:
            return "AUDIO_ACCOMPANIMENT_GUITAR";
            case AUDIO_INSTRUMENTAL:
            return "AUDIO_INSTRUMENTAL";
            case TEXT_TO_SPEECH:
            return "TEXT_TO_SPEECH";
            // Reached only by a voice type constant not listed above; a null argument instead
            // throws NullPointerException at the switch.
            default:
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Inverse of the enum-to-string method over the same thirteen names, so "TEXT_TO_SPEECH"
     * returns TEXT_TO_SPEECH; any difference in spelling or case falls to the default.
     */
    public static AudioPlaybackVoiceType __AudioPlaybackVoiceType_stringToEnum(
            final String _value) {
        switch (_value) {
            case "DEFAULT":
            return AudioPlaybackVoiceType.DEFAULT;
            case "AUDIO_SPOKEN":
            return AudioPlaybackVoiceType.AUDIO_SPOKEN;
            case "AUDIO_SPOKEN_MALE":
            return AudioPlaybackVoiceType.AUDIO_SPOKEN_MALE;
            case "AUDIO_SPOKEN_FEMALE":
            return AudioPlaybackVoiceType.AUDIO_SPOKEN_FEMALE;
            case "AUDIO_VOCAL":
            return AudioPlaybackVoiceType.AUDIO_VOCAL;
            case "AUDIO_VOCAL_CONGREGATION":
            return AudioPlaybackVoiceType.AUDIO_VOCAL_CONGREGATION;
            case "AUDIO_VOCAL_CHILDREN":
            return AudioPlaybackVoiceType.AUDIO_VOCAL_CHILDREN;
            case "AUDIO_VOCAL_YOUTH":
            return AudioPlaybackVoiceType.AUDIO_VOCAL_YOUTH;
            case "AUDIO_VOCAL_FAMILY":
            return AudioPlaybackVoiceType.AUDIO_VOCAL_FAMILY;
            case "AUDIO_ACCOMPANIMENT":
            return AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT;
            case "AUDIO_ACCOMPANIMENT_GUITAR":
            return AudioPlaybackVoiceType.AUDIO_ACCOMPANIMENT_GUITAR;
            case "AUDIO_INSTRUMENTAL":
            return AudioPlaybackVoiceType.AUDIO_INSTRUMENTAL;
            case "TEXT_TO_SPEECH":
            return AudioPlaybackVoiceType.TEXT_TO_SPEECH;
            default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
        }
    }
}
