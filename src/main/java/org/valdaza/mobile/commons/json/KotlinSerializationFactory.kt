/*
 * Plugs a kotlinx.serialization string format into Retrofit: for each request or response type, it
 * looks up a serializer for that type and returns a converter built from it and the shared format
 * wrapper.
 */
package org.valdaza.mobile.commons.json

import com.google.android.gms.cast.zzax
import io.grpc.okhttp.OkHttpFrameLogger
import java.lang.reflect.Type
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.serializer
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Converter
import retrofit2.Retrofit

class KotlinSerializationFactory(
  private val contentType: MediaType,
  private val serializer: `KotlinSerializationSerializer$FromString`,
) : Converter.Factory() {

  /**
   * The lookup uses an empty module, so a type with no resolvable serializer makes it throw
   * instead of this factory returning null.
   */
  @OptIn(ExperimentalSerializationApi::class)
  override fun requestBodyConverter(
    type: Type,
    parameterAnnotations: Array<out Annotation>,
    methodAnnotations: Array<out Annotation>,
    retrofit: Retrofit,
  ): Converter<*, RequestBody> = zzax(
    contentType,
    EmptySerializersModule().serializer(type),
    serializer,
    17,
  )

  @OptIn(ExperimentalSerializationApi::class)
  override fun responseBodyConverter(
    type: Type,
    annotations: Array<out Annotation>,
    retrofit: Retrofit,
  ) = OkHttpFrameLogger(10, EmptySerializersModule().serializer(type), serializer)
}
