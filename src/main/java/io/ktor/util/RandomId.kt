package io.ktor.util

import java.security.SecureRandom
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/*
 * The random identifier that the program's entities take as their default id, merged by R8 under
 * this package (it stood in Text.kt). R8 inlined the standard library's Uuid.random() here, down
 * to its internal members; [secureRandom] and [getLongAt] stand in for those (SecureRandomHolder,
 * getLongAt), and Uuid.fromLongs for its internal constructor.
 */

private val secureRandom = SecureRandom()

/** The eight bytes from [index] on, read as one big-endian long. */
private fun ByteArray.getLongAt(index: Int): Long {
    var result = 0L
    for (i in index until index + 8) {
        result = (result shl 8) or (this[i].toLong() and 0xFF)
    }
    return result
}

/** A new random (version 4) UUID; its string form is the entity's id. */
@OptIn(ExperimentalUuidApi::class)
fun random(): Uuid {
    val randomBytes = ByteArray(16)
    secureRandom.nextBytes(randomBytes)
    // version 4, IETF variant
    randomBytes[6] = (randomBytes[6].toInt() and 0x0f or 0x40).toByte()
    // Byte 6 keeps its low nibble under a high nibble of 4, e.g. 0xAB becomes 0x4B; byte 8 keeps
    // its low six bits under the top bits 10, e.g. 0xFF becomes 0xBF.
    randomBytes[8] = (randomBytes[8].toInt() and 0x3f or 0x80).toByte()
    // Bytes 0–7 form the high half and bytes 8–15 the low half.
    val mostSignificantBits = randomBytes.getLongAt(0)
    val leastSignificantBits = randomBytes.getLongAt(8)
    return if (mostSignificantBits == 0L && leastSignificantBits == 0L) {
        Uuid.NIL
    } else {
        Uuid.fromLongs(mostSignificantBits, leastSignificantBits)
    }
}
