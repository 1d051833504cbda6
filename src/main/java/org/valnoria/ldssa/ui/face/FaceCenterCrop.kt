package org.valnoria.ldssa.ui.face

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.RectF
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.face.Face
import com.google.android.gms.vision.face.FaceDetector
import java.security.MessageDigest
import kotlin.math.max

/**
 * Scales the image to fill the target and shifts the crop so that the average center of the
 * detected faces stays in view.
 */
class FaceCenterCrop(val context: Context) : BitmapTransformation() {

    companion object {
        /**
         * VERSION is part of ID, and ID is the disk cache key, so cached results are tied to this
         * value.
         */
        private const val VERSION = 1
        private const val ID = "org.valnoria.ldssa.ui.face.FaceCenterCrop.$VERSION"
        private val ID_BYTES = ID.toByteArray(BitmapTransformation.CHARSET)
    }

    object GlideFaceDetector {
        @Volatile
        private var faceDetector: FaceDetector? = null

        /**
         * Double-checked locking on a volatile field builds one detector for the whole process. It
         * uses the context of the first caller.
         */
        private fun initDetector(context: Context) {
            if (faceDetector == null) {
                synchronized(GlideFaceDetector::class.java) {
                    if (faceDetector == null) {
                        faceDetector = FaceDetector.Builder(context)
                            .setTrackingEnabled(false)
                            .build()
                    }
                }
            }
        }

        fun getFaceDetector(context: Context): FaceDetector? {
            initDetector(context)
            return faceDetector
        }
    }

    override fun transform(bitmapPool: BitmapPool, original: Bitmap, width: Int, height: Int): Bitmap {
        val widthPercentage = width / original.width.toFloat()
        val heightPercentage = height / original.height.toFloat()
        // if the image is already the correct size, we're done
        if (original.width == width && original.height == height) {
            return original

        } else {
            var left = 0f
            var top = 0f
            var scaledWidth = width.toFloat()
            var scaledHeight = height.toFloat()
            // Takes a target-sized bitmap from the pool. If the original has no config, it falls
            // back to ARGB_8888.
            val recycled = bitmapPool.get(width, height, original.config ?: Bitmap.Config.ARGB_8888)
            // The larger factor makes the image cover both target sides. One side then fits
            // exactly and the other overflows. Example: original 400x200 into 100x100 gives 0.25
            // and 0.5, so pct is 0.5 and the scaled size is 200x100, cropped horizontally.
            val pct = max(widthPercentage, heightPercentage)
            val faceCenter = PointF()
            detectFace(original, faceCenter)
            if (widthPercentage < heightPercentage) {
                scaledWidth = original.width * pct
                val faceCenterXScaled = faceCenter.x * pct
                left = getLeftPoint(width, scaledWidth, faceCenterXScaled)

            } else {
                scaledHeight = original.height * pct
                val faceCenterYScaled = faceCenter.y * pct
                top = getTopPoint(height, scaledHeight, faceCenterYScaled)
            }
            // left or top may be negative, and the canvas clips whatever falls outside it.
            val newRect = RectF(left, top, left + scaledWidth, top + scaledHeight)
            val canvas = Canvas(recycled)
            canvas.drawBitmap(original, null, newRect, null)
            return recycled
        }
    }

    private fun detectFace(bitmap: Bitmap, centerOfAllFaces: PointF) {
        val detector = GlideFaceDetector.getFaceDetector(context) ?: throw NullPointerException()
        if (!detector.isOperational) {
            // Note: The first time that an app using face API is installed on a device, GMS
            // will
            // download a native library to the device in order to do detection.  Usually this
            // completes before the app is run for the first time.  But if that download has not
            // yet
            // completed, then the above call will not detect any faces.
            //
            // isOperational() can be used to check if the required native library is currently
            // available.  The detector will automatically become operational once the library
            // download completes on device.
            centerOfAllFaces.set((bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
            // With no native library, the image center is used, which gives a plain center crop.
            return
        }
        val frame = Frame.Builder().setBitmap(bitmap).build()
        val faces = detector.detect(frame)
        val faceCount = faces.size()
        if (faceCount > 0) {
            var sumFaceCenterX = 0f
            var sumFaceCenterY = 0f
            for (ctr in 0 until faceCount) {
                val faceCenter = PointF()
                // Faces is a SparseArray, so it is walked by index through keyAt.
                val face = faces.get(faces.keyAt(ctr))
                getFaceCenter(face, faceCenter)
                sumFaceCenterX += faceCenter.x
                sumFaceCenterY += faceCenter.y
            }
            // get average face center
            centerOfAllFaces.set(sumFaceCenterX / faceCount, sumFaceCenterY / faceCount)

        } else {
            centerOfAllFaces.set((bitmap.width / 2).toFloat(), (bitmap.height / 2).toFloat())
        }
    }

    private fun getFaceCenter(face: Face, center: PointF) {
        val x = face.position.x
        val y = face.position.y
        val height = face.height
        val width = face.width
        // set the center to the position in the image
        center.set(x + width / 2, y + height / 2)
    }

    /**
     * Returns an x coordinate to start drawing from when trying to center crop horizontally.
     *
     * @param targetWidth  The width of the target that will be displayed the scaled image.
     * @param scaledWidth  The width of the scaled image.
     * @param faceCenterXScaled The offset for the face we want to center
     */
    private fun getLeftPoint(targetWidth: Int, scaledWidth: Float, faceCenterXScaled: Float): Float {
        // set the center x of the bitmap so that it lines up with the center x of the face
        val targetWidthF = (targetWidth / 2).toFloat()
        // Clamps the crop so that no empty space shows at either edge. Example: target 100, scaled
        // 200. A face at 30 gives 0. A face at 150 gives -100, the right half. A face at 120 gives
        // -70, which puts the face at 50.
        return when {
            faceCenterXScaled <= targetWidthF -> 0f // the face is all the way on the left, keep it there
            scaledWidth - faceCenterXScaled <= targetWidthF -> targetWidth - scaledWidth // the face is to the right of the width, keep it at the right
            else -> targetWidthF - faceCenterXScaled
        }
    }

    private fun getTopPoint(targetHeight: Int, scaledHeight: Float, faceCenterYScaled: Float): Float {
// set the center y of the bitmap so that it lines up with the center y of the face
        val targetHeightF = (targetHeight / 2).toFloat()
        return when {
            faceCenterYScaled <= targetHeightF -> 0f // the face is all the way on the top, keep it there
            scaledHeight - faceCenterYScaled <= targetHeightF -> targetHeight - scaledHeight // the face is at the bottom, keep it there
            else -> targetHeightF - faceCenterYScaled
        }
    }

    /**
     * Every instance has the same hash and is equal to every other, whatever its context, so Glide
     * treats them all as one transformation when it caches.
     */
    override fun hashCode(): Int {
        return ID.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is FaceCenterCrop
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
