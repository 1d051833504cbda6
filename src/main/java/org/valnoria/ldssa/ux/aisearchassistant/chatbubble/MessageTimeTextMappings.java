package org.valnoria.ldssa.ux.aisearchassistant.chatbubble;

public abstract class MessageTimeTextMappings {
    public static final /* synthetic */ int[] $EnumSwitchMapping$0;

    // Maps MessageStatus ordinals to the cases of the message time text switch.
    static {
        // The array is sized from MessageStatus.values(), so any ordinal is a valid index. Entries
        // left at 0 match no case and take the switch's default.
        int[] mapping = new int[MessageStatus.values().length];
        try {
            MessageStatus messageStatus = MessageStatus.NONE;
            mapping[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
