package org.valdaza.mobile.commons.image

class ImageRenditions
constructor(
  val imageRenditions: String?,
) {
  // Orientation taken from the smallest available rendition
  val isPortrait by lazy { getImageRendition(0, 0)?.let { it.height > it.width } ?: false }

  // Equality compares the raw text, so the same renditions listed in a different order are
  // unequal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageRenditions) return false
    return imageRenditions == other.imageRenditions
  }

  override fun hashCode(): Int {
    return imageRenditions?.hashCode() ?: 0
  }

  // Each line is "<width>x<height>,<url>"; picks the rendition whose area best fits the requested size
  fun getImageRendition(
    imageWidth: Int,
    imageHeight: Int,
  ): ImageRendition? {
    // A null string yields null; an empty or blank-only string also ends with null, since no line
    // parses.
    return imageRenditions?.let { renditions ->
      val imageArea = imageWidth * imageHeight
      renditions
        .split("\n")
        .dropLastWhile { it.isEmpty() }
        .map {
          // A line needs exactly one comma. Any other count maps to null and is skipped below, so
          // a URL containing a comma drops its line.
          val tokens = it.split(",").dropLastWhile { it.isEmpty() }
          if (tokens.size == 2) {
            val size =
              tokens[0]
                .split("x")
                .dropLastWhile { it.isEmpty() }
                .let { tokens ->
                  if (tokens.size == 2) {
                    // A size that isn't a number becomes 0, and a size without one "x" becomes
                    // 0x0, but the line is still kept.
                    val width = tokens[0].toIntOrNull() ?: 0
                    val height = tokens[1].toIntOrNull() ?: 0
                    Pair(width, height)
                  } else {
                    null
                  }
                }

            val width = size?.first ?: 0
            val height = size?.second ?: 0
            ImageRendition(tokens[1], width, height)
          } else {
            null
          }
        }
        .fold(null as ImageRendition?) { best, next ->
          if (next != null) {
            if (best == null) {
              next
            } else {
              // Example: asking for 100x100 gives area 10000. A 50x50 rendition is off by -7500
              // and a 200x200 one by +30000, so 200x200 wins. Larger always beats smaller.
              val bestArea = best.width * best.height
              val nextArea = next.width * next.height

              val bestDiff = bestArea - imageArea
              val nextDiff = nextArea - imageArea

              // On a tie the earlier line is kept, so line order decides.
              if (bestDiff == 0 && nextDiff == 0) {
                // Both exact
                best
              } else if (bestDiff == 0) {
                // Exact
                best
              } else if (nextDiff == 0) {
                // Exact
                next
              } else if (bestDiff == nextDiff) {
                // Both off the same amount
                best
              } else if (bestDiff < 0) {
                // Best is smaller
                if (nextDiff < 0) {
                  // Next is also smaller
                  if (bestDiff > nextDiff) {
                    // Pick the larger
                    best
                  } else {
                    // This diff is smaller
                    next
                  }
                } else {
                  // Next is larger than imageArea, pick next because its bigger than minimum
                  next
                }
              } else {
                // Best is larger
                if (nextDiff < 0) {
                  // Next is smaller, pick best because it is bigger
                  best
                } else {
                  // Next is larger, pick next if its smaller
                  if (nextDiff < bestDiff) {
                    // Next is smaller
                    next
                  } else {
                    // Best is smaller
                    best
                  }
                }
              }
            }
          } else {
            // Unparsable lines never replace the current pick.
            best
          }
        }
    }
  }
}
