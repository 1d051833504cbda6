package org.valnoria.ldssa.ux.content.item.sidebar;

public abstract class SidebarScreenKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Maps each screen type ordinal to its branch index in the sidebar screen's when-expression
        int[] mapping = new int[SidebarViewModel$SidebarScreenType.values().length];
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[3] = 3;
        mapping[4] = 4;
        mapping[5] = 5;
        // Ordinal 2 maps to branch 6, so the enum order and the branch order differ; reordering
        // the enum needs this table rebuilt.
        mapping[2] = 6;
        // Ordinals above 7 keep 0, which matches no branch.
        mapping[6] = 7;
        mapping[7] = 8;
        $EnumSwitchMapping$0 = mapping;
    }
}
