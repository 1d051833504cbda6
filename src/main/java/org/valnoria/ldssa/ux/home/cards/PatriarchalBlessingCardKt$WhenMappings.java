/*
 * Builds a table sized to PatriarchalBlessingStatusType.values() in which only UNKNOWN maps to
 * case 1 and every other status stays 0.
 */
package org.valnoria.ldssa.ux.home.cards;

import org.valnoria.ldssa.model.domain.type.patriarchalblessing.PatriarchalBlessingStatusType;

public abstract class PatriarchalBlessingCardKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PatriarchalBlessingStatusType.values().length];
        // If UNKNOWN is absent at run time, its slot stays 0 and class initialization still
        // completes.
        try {
            mapping[PatriarchalBlessingStatusType.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
