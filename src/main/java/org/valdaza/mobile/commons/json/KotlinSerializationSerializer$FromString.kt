/*
 * Wraps a kotlinx.serialization string format for the Retrofit converter factory.
 */
package org.valdaza.mobile.commons.json

import kotlinx.serialization.StringFormat

class `KotlinSerializationSerializer$FromString`(val format: StringFormat)
