/*
 * Holds two composable bodies for the speaker filter UI in one class, picked by $r8$classId.
 * INSTANCE (0) draws the speakers title in the theme's titleLarge style, and INSTANCE$1 (1) draws
 * a drop-down arrow icon. ComposableSingletons$SpeakerDialogKt wraps INSTANCE and
 * ComposableSingletons$SpeakerFilterChipKt wraps INSTANCE$1, so both go through this invoke. Each
 * body returns Unit and emits nothing when the composer can skip.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.speakers;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.glance.ImageKt;
import androidx.work.WorkContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.valnoria.ldssa.R;

public final class ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1 implements Function2 {
   public static final ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1 INSTANCE = new ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1(0);
   public static final ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1 INSTANCE$1 = new ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1(1);

   // Selects which lambda body invoke runs: 0 is the dialog title, otherwise the drop-down icon.
   public final int $r8$classId;

   public ComposableSingletons$SpeakerDialogKt$lambda$1302981576$1(int $r8$classId) {
      this.$r8$classId = $r8$classId;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      int classId = this.$r8$classId;
      Unit result;
      // Any id other than 0 takes the icon branch, so only 0 yields the title.
      if (classId != 0) {
         ComposerImpl impl = (ComposerImpl)composer;
         if ((((Number)changed).intValue() & 3) == 2 && impl.getSkipping()) {
            impl.skipToGroupEnd();
         } else {
            // The icon's content description is R.string.accessibility_drop_down formatted with
            // the resolved speakers string as its one argument.
            IconKt.Icon_ww6aTOc(ImageKt.getArrowDropDown(), WorkContinuation.stringResource(R.string.accessibility_drop_down, new Object[]{WorkContinuation.stringResource(R.string.speakers, impl)}, impl), null, 0L, impl, 0, 12);
         }

         result = Unit.INSTANCE;
      } else {
         ComposerImpl impl = (ComposerImpl)composer;
         // This is the inverted skip test: it draws unless the low two bits of changed are 2 and
         // the composer is skipping, and it returns early after drawing.
         if ((((Number)changed).intValue() & 3) != 2 || !impl.getSkipping()) {
            // titleLarge is read from LocalTypography through the composer, so the title follows
            // the current theme.
            TextStyle titleLarge = ((Typography)impl.consume(TypographyKt.LocalTypography)).titleLarge;
            TextKt.Text__4IGK_g(WorkContinuation.stringResource(R.string.speakers, impl), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleLarge, impl, 0, 0, 65534);
            result = Unit.INSTANCE;
            return result;
         }

         impl.skipToGroupEnd();
         result = Unit.INSTANCE;
      }

      return result;
   }
}
