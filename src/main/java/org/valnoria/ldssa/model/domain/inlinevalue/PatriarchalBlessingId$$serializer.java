/*
 * Serializer for kotlinx.serialization that writes a PatriarchalBlessingId as its bare long, with
 * no wrapping object, and rebuilds one from a long. The single INSTANCE and its inline-class
 * descriptor are created when the class initializes, and every call reuses them. Encoding and
 * decoding both pass through encodeInline or decodeInline with this descriptor, so the stored form
 * is a single long.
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

public final class PatriarchalBlessingId$$serializer implements GeneratedSerializer {
    public static final PatriarchalBlessingId$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PatriarchalBlessingId$$serializer patriarchalBlessingId$$serializer = new PatriarchalBlessingId$$serializer();
        INSTANCE = patriarchalBlessingId$$serializer;
        // The descriptor uses the full class name and one non-optional element named value. That
        // matches the single LongSerializer child, so descriptor and data agree on one long.
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("org.valnoria.ldssa.model.domain.inlinevalue.PatriarchalBlessingId", patriarchalBlessingId$$serializer);
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        // A new PatriarchalBlessingId is built for every decoded value, so callers get distinct
        // objects that are still equal by value.
        long decodeLong = decoder.decodeInline(descriptor).decodeLong();
        return new PatriarchalBlessingId(decodeLong);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The cast is unchecked: another type throws ClassCastException, and null throws
        // NullPointerException.
        long value = ((PatriarchalBlessingId) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
