/*
 * A Function0 whose invoke() returns one of many fixed zero-argument results, chosen by classId.
 * The int constructor can select cases 0 to 28, while the loader constructor sets 29, which falls
 * to the default typeface branch like any other unmatched value. Over half the cases pass a fixed
 * starting value to mutableStateOf$default or to a new ParcelableSnapshotMutable state. The rest
 * return a message string, serializers for two resource objects, a date, a language code, a
 * configured Paint or a typeface. Cases 0 and 7 only read a static field and return Unit.
 */
package org.valnoria.pdf;

import android.graphics.Paint;

import androidx.compose.runtime.AnchoredGroupPath;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;

import io.ktor.websocket.FrameDates;
import io.reactivex.Observable;

import java.lang.annotation.Annotation;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.HashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import org.valnoria.ldssa.model.webservice.image.ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0;
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType;
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel;
import org.valnoria.mobile.about.model.webservice.email.EmailResource;
import org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource;
import org.valnoria.seescore.SeeScoreChurchTypefaceLoader;

public final class PdfPageViewExternalSyntheticLambda0 implements Function0 {
    /**
     * Fixed at construction and the only value invoke() branches on, so two instances with the
     * same value give the same kind of result.
     */
    public final int classId;

    public PdfPageViewExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke() {
        int mode = this.classId;
        // Shared return value for the branches that run only for their side effect.
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // Reading the field runs PdfPageView's static initializer
                int i = PdfPageView.$r8$clinit;
                return unit;
            case 1:
                // Returns the same constant text on every call instead of building a value.
                return "GetCatalogDirectoryItemsUseCase/catalogDirectoryItems/CatalogDirectoryItemType.COLLECTION/id == null";
            case 2:
                // Cases 2 and 3 both pass null; cases 4, 5 and 10 pass true; cases 6, 8, 15 and 19
                // pass false.
                return AnchoredGroupPath.mutableStateOf$default(null);
            case 3:
                return AnchoredGroupPath.mutableStateOf$default(null);
            case 4:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.TRUE);
            case 5:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.TRUE);
            case 6:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.FALSE);
            case 7:
                // Reading the field runs ContentViewerViewModel's static initializer
                HighlightColorType highlightColor = ContentViewerViewModel.HIGHLIGHT_DEFAULT_COLOR;
                return unit;
            case 8:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.FALSE);
            case 9:
                // The date from FrameDates.now is moved forward three calendar months.
                LocalDate leadingDate = FrameDates.now(LocalDate.Companion);
                return Observable.plus(leadingDate, 3, DateTimeUnit.MONTH);
            case 10:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.TRUE);
            case 11:
                // Cases 11 and 12 start int state at -1, unlike case 16, which starts at 0.
                return new ParcelableSnapshotMutableIntState(-1);
            case 12:
                return new ParcelableSnapshotMutableIntState(-1);
            case 13:
                // Cases 13 and 18 start float state at 1.0, and cases 14 and 17 start it at 0.0.
                return new ParcelableSnapshotMutableFloatState(1.0f);
            case 14:
                return new ParcelableSnapshotMutableFloatState(0.0f);
            case 15:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.FALSE);
            case 16:
                return new ParcelableSnapshotMutableIntState(0);
            case 17:
                return new ParcelableSnapshotMutableFloatState(0.0f);
            case 18:
                return new ParcelableSnapshotMutableFloatState(1.0f);
            case 19:
                return AnchoredGroupPath.mutableStateOf$default(Boolean.FALSE);
            case 20:
                // Cases 20, 21 and 22 build equal but separate serializers for EmailResource, each
                // carrying one annotation made from "v2.0/rest" and 11.
                EnumSerializer enumSerializer =
                        new EnumSerializer(
                                "org.valnoria.mobile.about.model.webservice.email.EmailResource",
                                EmailResource.INSTANCE,
                                new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 11)});
                return enumSerializer;
            case 21:
                return new EnumSerializer(
                        "org.valnoria.mobile.about.model.webservice.email.EmailResource",
                        EmailResource.INSTANCE,
                        new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 11)});
            case 22:
                return new EnumSerializer(
                        "org.valnoria.mobile.about.model.webservice.email.EmailResource",
                        EmailResource.INSTANCE,
                        new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("v2.0/rest", 11)});
            case 23:
                // Cases 23 to 25 match the email cases except for the class name, the instance and
                // the annotation arguments.
                AboutRemoteConfigResource aboutRemoteConfigResourceINSTANCE = AboutRemoteConfigResource.INSTANCE;
                EnumSerializer enumSerializer2 =
                        new EnumSerializer(
                                "org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource",
                                aboutRemoteConfigResourceINSTANCE,
                                new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("", 12)});
                return enumSerializer2;
            case 24:
                AboutRemoteConfigResource aboutRemoteConfigResourceINSTANCE2 = AboutRemoteConfigResource.INSTANCE;
                return new EnumSerializer(
                        "org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource",
                        aboutRemoteConfigResourceINSTANCE2,
                        new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("", 12)});
            case 25:
                AboutRemoteConfigResource aboutRemoteConfigResourceINSTANCE3 = AboutRemoteConfigResource.INSTANCE;
                return new EnumSerializer(
                        "org.valnoria.mobile.about.model.webservice.remoteconfig.AboutRemoteConfigResource",
                        aboutRemoteConfigResourceINSTANCE3,
                        new Annotation[]{new ImageServiceResource$Info$Companion$annotationImpl$io_ktor_resources_Resource$0("", 12)});
            case 26:
                // Reads the default locale at call time, so a later locale change shows on the
                // next call; English yields "eng".
                return Locale.getDefault().getISO3Language();
            case 27:
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                // Keys and values both use the string serializer, giving a serializer for a
                // String-to-String map.
                return new HashMapSerializer(stringSerializer, stringSerializer, 1);
            case 28:
                // Each call gets a new Paint with anti-aliasing, bitmap filtering and dithering
                // all on, for smoother edges, smoother scaled bitmaps and less colour banding.
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                return paint;
            default:
                // Reached by classId 29 and by any int outside 0 to 28; both typeface flags are
                // passed as false.
                return SeeScoreChurchTypefaceLoader.createDefaultTypeface(false, false);
        }
    }

    /**
     * The loader argument is not kept; this constructor only sets classId to 29.
     */
    public PdfPageViewExternalSyntheticLambda0(SeeScoreChurchTypefaceLoader seeScoreChurchTypefaceLoader) {
        this.classId = 29;
    }
}
