/*
 * Serializer for kotlinx.serialization that writes an ItemSourceId as its bare long, with no
 * wrapping object, and reads it back the same way. One shared INSTANCE and one inline-class
 * descriptor are created when the class initializes. Both directions go through encodeInline or
 * decodeInline with that descriptor, then the long primitive, so both sides must agree on this
 * layout.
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

public final class ItemSourceId$$serializer implements GeneratedSerializer {
    public static final ItemSourceId$$serializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ItemSourceId$$serializer itemSourceId$$serializer = new ItemSourceId$$serializer();
        INSTANCE = itemSourceId$$serializer;
        // The descriptor's serial name is the full class name. Its single element, value, is
        // marked non-optional (false), matching the one long child serializer.
        InlineClassDescriptor inlineClassDescriptor = new InlineClassDescriptor("org.valnoria.ldssa.model.domain.inlinevalue.ItemSourceId", itemSourceId$$serializer);
        inlineClassDescriptor.addElement("value", false);
        descriptor = inlineClassDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{LongSerializer.INSTANCE};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        long decodeLong = decoder.decodeInline(descriptor).decodeLong();
        return new ItemSourceId(decodeLong);
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        // The cast is unchecked: an object of another type throws ClassCastException, and null
        // throws NullPointerException.
        long value = ((ItemSourceId) obj).value;
        encoder.encodeInline(descriptor).encodeLong(value);
    }
}
