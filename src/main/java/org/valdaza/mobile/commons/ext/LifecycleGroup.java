package org.valdaza.mobile.commons.ext;

import android.view.accessibility.AccessibilityNodeInfo;

import androidx.emoji2.text.EmojiProcessor;

import com.adobe.marketing.mobile.rulesengine.Operand;
import com.google.android.play.integrity.internal.ak;

/**
 * Holds one object and returns it unchanged from both a() and resolve(); the EmojiProcessor
 * argument is ignored.
 */
public final class LifecycleGroup implements Operand, ak {
    public final Object lifecycleOwner;

    public LifecycleGroup(Object lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override 
    public Object a() {
        return this.lifecycleOwner;
    }

    @Override 
    public Object resolve(EmojiProcessor emojiProcessor) {
        return this.lifecycleOwner;
    }

    /**
     * Builds a grid cell that is never marked as a heading; selected is passed last to match
     * CollectionItemInfo.obtain.
     */
    public static LifecycleGroup obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new LifecycleGroup(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
