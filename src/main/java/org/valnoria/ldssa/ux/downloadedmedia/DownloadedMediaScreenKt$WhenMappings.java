/*
 * Builds a table from each AudioPlaybackVoiceType ordinal to a case number. Only slot 0 is set to
 * 1, and every other slot stays 0.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import org.valnoria.ldssa.shared.model.domain.type.AudioPlaybackVoiceType;
import org.slf4j.helpers.NOPMDCAdapter;

public abstract class DownloadedMediaScreenKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AudioPlaybackVoiceType.values().length];
        try {
            NOPMDCAdapter companion = AudioPlaybackVoiceType.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
