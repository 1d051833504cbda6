/*
 * Adapts a tab-row call to a two-argument function that takes a ComposerImpl and an Integer of
 * change flags. Which constructor is used fixes classId, and invoke switches on it: 0 renders
 * ContentMusicTabs and may skip, 1 renders ContentMusicTabRow, and 2 renders ContentMusicTabs
 * without the skip check. All three paths pass the same selected index, title list and selection
 * callback to AlbumArtKt and return Unit.
 */
package org.valnoria.ldssa.ux.content.directory.music;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda0 implements Function2 {
    public final int classId;
    public final int selectedTabIndex;
    public final List tabTitles;
    public final Function1 onTabSelected;

    /**
     * Sets classId to 1, the ContentMusicTabRow path; the trailing int is not stored.
     */
    public ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda0(int i, List list, Function1 onTabSelected, int i2) {
        this.classId = 1;
        this.selectedTabIndex = i;
        this.tabTitles = list;
        this.onTabSelected = onTabSelected;
    }

    public ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda0(List list, int i, Function1 onTabSelected) {
        this.classId = 0;
        this.tabTitles = list;
        this.selectedTabIndex = i;
        this.onTabSelected = onTabSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0: {
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = ((Integer) obj2).intValue();
                // Flags whose low two bits equal 2 (for example 2 or 6) make the first argument
                // false, which lets the composer skip this group instead of re-rendering the tabs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AlbumArtKt.ContentMusicTabs(this.selectedTabIndex, 0, composer, this.tabTitles, this.onTabSelected);
                } else {
                    // The skipped call still has to close its group so the composer's group
                    // structure stays balanced.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ComposerImpl composer2 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                AlbumArtKt.ContentMusicTabRow(this.selectedTabIndex, AnchoredGroupPath.updateChangedFlags(1), composer2, this.tabTitles, this.onTabSelected);
                return Unit.INSTANCE;
            }
            default: {
                ComposerImpl composer3 = (ComposerImpl) obj;
                ((Integer) obj2).getClass();
                AlbumArtKt.ContentMusicTabs(this.selectedTabIndex, AnchoredGroupPath.updateChangedFlags(1), composer3, this.tabTitles, this.onTabSelected);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets classId to 2, which behaves like case 0 but always calls ContentMusicTabs with flags
     * derived from the constant 1; the trailing int is not stored.
     */
    public ContentDirectoryMusicChildScreenKt$$ExternalSyntheticLambda0(List list, int i, Function1 onTabSelected, int i2) {
        this.classId = 2;
        this.tabTitles = list;
        this.selectedTabIndex = i;
        this.onTabSelected = onTabSelected;
    }
}
