// Stand-in of the program's image server (IIIF image API), for runs and tests under Robolectric; the content server
// answers it under /imgs, the address StartScreen gives the image server (the system properties "ldssa.server.image"
// and "ldssa.server.image.media"):
//   GET /imgs/{assetId}/info.json                             the asset's full size: {width, height, size (bytes)}
//   GET /imgs/{assetId}/{region}/{size}/{rotation}/default.{format}
//                                                             the asset, cut to the region and scaled to the size
//                                                             asked (region: full, square, !alt-* (no alternative crop
//                                                             is held, so the full image), x,y,w,h; size: max, full,
//                                                             w, ,h, w,h, !w,h), as a PNG, which the decoders read
//                                                             whatever the extension asked
// The assets are those the sample data names, "standin-image-{id}" for each chapter and book of the sample library
// (the images of the week, the quotes of the day), and those the program's own code names (PROGRAM_ASSETS, such as the
// home's Study plans and Playlists cards' tiles): each 1600x900, of one colour taken from its id. Other ids and
// requests get 404.
package org.valnoria.standin.server

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.json.JSONObject

object StandInImages {
    const val PATH = "/imgs/"
    const val WIDTH = 1600
    const val HEIGHT = 900

    /** The asset ids that the program's own code names (ImageAssetId("…") in src/main/java, its previews' too). */
    val PROGRAM_ASSETS = setOf(
        "fb40c6fc8907092dc2021c8653bf994c509436fa", // the home's Study plans card's new plan tile; the Playlists card's preview
        "fr09lma25udylulrusscs3ehok47gzp90nll4uko", // the home's Playlists card's new playlist tile
        "1718a1c76fe011ec9419eeeeac1eed19ef764d7a", // the Playlists card's preview items
        "bb4d5636b739f88342650029efa475dabcc209bb", // the home's help tip
        "424dc983fcd09ca127eb6c17324ef3cfea67d905", // content's related content preview
        "d622993e8c1cbeb95b237e0d9773988e65edf12b", // content's source preview
        "c0057e7376a69d98942f792214111bbe225767ca", // the dev settings' sample banners
        "1234", // the featured study plans' preview
    )

    /** The answer of [path] from the assets [library] and the program name; null for an unknown asset or request. */
    fun answer(path: String, library: SampleLibrary): Pair<String, ByteArray>? {
        val parts = path.removePrefix(PATH).split('/')
        val id = parts[0].takeIf { id -> id in PROGRAM_ASSETS || library.catalogs.flatMap { it.books }.any { book -> assetId(book.id) == id || book.chapters.any { assetId(it.id) == id } } }
            ?: return null
        return when {
            parts.size == 2 && parts[1] == "info.json" ->
                "application/json" to JSONObject().put("width", WIDTH).put("height", HEIGHT).put("size", png(id, WIDTH, HEIGHT).size).toString().toByteArray()
            parts.size == 5 && parts[4].startsWith("default.") ->
                region(parts[1])?.let { size(parts[2], it) }?.let { (width, height) -> "image/png" to png(id, width, height) }
            else -> null
        }
    }

    /** The asset id of the sample's chapter or book [id]. */
    fun assetId(id: String) = "standin-image-$id"

    /** The colour of asset [id] (RGB). */
    fun colour(id: String) = 0x404040 + Math.floorMod(id.hashCode(), 0x808080)

    /** The width and height of [region] of the full image; null when it lies outside. */
    private fun region(region: String): Pair<Int, Int>? = when {
        region == "full" || region.startsWith("!alt-") -> WIDTH to HEIGHT
        region == "square" -> minOf(WIDTH, HEIGHT) to minOf(WIDTH, HEIGHT)
        else -> region.split(',').map { it.toIntOrNull() ?: -1 }.takeIf { it.size == 4 && it.all { n -> n >= 0 } }
            ?.let { (x, y, w, h) -> minOf(w, WIDTH - x) to minOf(h, HEIGHT - y) }
    }?.takeIf { (w, h) -> w > 0 && h > 0 }

    /** The width and height that [size] asks of a region [regionSize]; null for a size this server does not read. */
    private fun size(size: String, regionSize: Pair<Int, Int>): Pair<Int, Int>? {
        val (rw, rh) = regionSize
        val fit = size.startsWith("!")
        val (w, h) = size.removePrefix("!").split(',').map { it.toIntOrNull() }.takeIf { it.size == 2 } ?: listOf(null, null)
        return when {
            size == "max" || size == "full" -> rw to rh
            w != null && h != null && fit -> minOf(w.toDouble() / rw, h.toDouble() / rh).let { Math.round(rw * it).toInt() to Math.round(rh * it).toInt() }
            w != null && h != null -> w to h
            w != null -> w to Math.round(w.toDouble() * rh / rw).toInt()
            h != null -> Math.round(h.toDouble() * rw / rh).toInt() to h
            else -> null
        }?.takeIf { (width, height) -> width in 1..4000 && height in 1..4000 }
    }

    /** Asset [id] as a [width] x [height] PNG. */
    private fun png(id: String, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = java.awt.Color(colour(id)); fillRect(0, 0, width, height); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
