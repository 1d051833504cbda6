/*
 * Serializes a LanguageId to kotlinx.serialization as its plain long, with no wrapping object, and
 * decodes it back into a new LanguageId. INSTANCE and the inline-class descriptor are set once
 * when the class initializes. Every encode and decode goes through that descriptor before the long
 * is written or read.
 */
package org.valnoria.ldssa.model.domain.inlinevalue;

import kotlin.random.RandomKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.InlineClassDescriptor;
import kotlinx.serialization.internal.LongSerializer;

public final class LanguageId$$serializer implements GeneratedSerializer {
    public static final LanguageId$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        LanguageId$$serializer languageId$$serializer = new LanguageId$$serializer();
        INSTANCE = languageId$$serializer;
        // The full class name identifies the descriptor. The single element value is added as
        // non-optional, matching the one LongSerializer child.
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("org.valnoria.ldssa.model.domain.inlinevalue.LanguageId", languageId$$serializer);
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // Reads exactly one long; a source holding something else fails inside the decoder before
        // any LanguageId is built.
        long decodeLong = decoder.decodeInline(descriptor).decodeLong();
        return new LanguageId(decodeLong);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // An argument of another type throws ClassCastException, and null throws
        // NullPointerException, before anything is written.
        long value = ((LanguageId) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
