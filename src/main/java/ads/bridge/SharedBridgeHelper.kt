/*
 * Bundles implementations of many unrelated interfaces into one open class, most of them empty
 * hooks, fixed strings or direct calls into Android's Bitmap, MediaExtractor and
 * MediaMetadataRetriever. The heavier paths are h, which packs character values from a decoder
 * into three-character groups and then settles how the leftovers end the segment, and
 * convertImageToBitmap, which turns a YUV or JPEG camera image into a rotated Bitmap. h keeps no
 * state of its own: it reads and rewrites the decoder's position, flag, capacity object and output
 * buffer. The companion holds stateless helpers for event-name checks, header-name filtering and
 * rebuilding a header object without its g value.
 */
package ads.bridge

import D.H_2
import D.K_2
import D.X_2
import G.p_2
import I2.A_2
import I2.C_2
import I2.j_2
import I2.u_2
import I2.v_2
import L2.E_2
import Tc.S_2
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.util.Log
import androidx.camera.core.ImageProcessingUtil
import com.facebook.n_2
import com.google.android.gms.ads.rewarded.RewardItem
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import q9.m_2
import w.g0_2

open class SharedBridgeHelper :
    F2.b_2,
    i8.d_2,
    v_2,
    E_2,
    L0.d_2,
    Q9.b_2,
    R2.g_2,
    RewardItem,
    com.facebook.f_2,
    F8.a_2,
    j.b_2,
    m8.a_2,
    p1.b_2,
    q8.c_2,
    m_2 {

    override fun a() {
    }

    /**
     * Allocates a fresh bitmap on every call, as o does; c recycles the bitmaps handed back.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun c(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Wraps what factory.a returns for the j_2 and InputStream classes in a C_2, passing 1 as the
     * second argument.
     */
    override fun c0(factory: A_2): u_2 {
        return C_2(factory.a(j_2::class.java, InputStream::class.java), 1)
    }

    /**
     * The container must be a g0_2 or the cast throws; its B9.h_2 entry is looked up and wrapped
     * in an H9.b_2.
     */
    override fun create(container: i8.c_2): Any {
        return H9.b_2((container as g0_2).b(B9.h_2::class.java) as B9.h_2)
    }

    override fun d() {
    }

    /**
     * Rethrows the given error instead of recovering, so this never returns normally.
     */
    override fun e(error: L0.c_2): Any {
        throw error
    }

    override fun f(value: Int) {
    }

    override fun g(): String {
        return "fb_extend_sso_token"
    }

    override fun getAmount(): Int {
        return 1
    }

    override fun getType(): String {
        return "vungle"
    }

    // Packs the current values four at a time into codewords, then writes out whatever remains.
    override fun h(decoder: Q9.c_2) {
        // Pending 6-bit values; each full group of four is flushed and deleted, so at most three
        // remain when the loop ends.
        val base32Digits = StringBuilder()
        lateinit var message: String
        lateinit var codewords: StringBuilder
        // While true, the leftovers are dropped and the position rewound; once false they are
        // written out.
        var stayInCurrentSegment = true
        while (true) {
            // b() is read before any value, and message and codewords are refreshed from the
            // decoder's fields on every pass.
            val hasMore = decoder.b()
            message = decoder.d
            codewords = decoder.f as StringBuilder
            if (!hasMore) {
                break
            }
            var dataDigit = decoder.a()
            // Values 32 to 63 are kept and 64 to 94 lose 64, so 'A' (65) becomes 1; both ranges
            // fit in six bits. Anything else goes to M1.f_2.s and adds nothing to the group.
            if (dataDigit >= 32 && dataDigit <= 63) {
                base32Digits.append(dataDigit.toChar())
            } else if (dataDigit >= 64 && dataDigit <= 94) {
                dataDigit -= 64
                base32Digits.append(dataDigit.toChar())
            } else {
                M1.f_2.s(dataDigit.toChar())
            }
            // The position advances even for values that were not added.
            decoder.a++

            if (base32Digits.length < 4) {
                continue
            }
            codewords.append(decodeBase64Group(base32Digits))
            base32Digits.delete(0, 4)
            // When M1.f_2.C does not report 4 for the text from the current position, the flag b
            // is cleared and packing stops with an empty buffer.
            if (M1.f_2.C(message, decoder.a, 4) != 4) {
                decoder.b = 0
                break
            }
        }

        // Value 31 marks the end of the data and is packed like any other value, so the buffer now
        // holds one to four entries.
        base32Digits.append('\u001f')

        try {
            val digitCount = base32Digits.length
            if (digitCount == 0) {
                return
            } else if (digitCount == 1) {
                decoder.d(codewords.length)
                var limit = (decoder.g as Q9.e_2).b - codewords.length
                val remainingBytes = message.length - decoder.c - decoder.a
                if (remainingBytes > limit) {
                    decoder.d(codewords.length + 1)
                    limit = (decoder.g as Q9.e_2).b - codewords.length
                }
                if (remainingBytes <= limit && limit <= 2) {
                    return
                }
            }
            if (base32Digits.length > 4) {
                throw IllegalStateException("Count must not exceed 4")
            }
            // Counts the real values before the end mark, e.g. two values plus the mark give 2,
            // and trailingBytes then holds three characters.
            val beforeBytes = base32Digits.length - 1
            val trailingBytes = decodeBase64Group(base32Digits)
            // A true decoder.b() or three pending values forces the leftovers to be written.
            if (decoder.b() || beforeBytes > 2) {
                stayInCurrentSegment = false
            }
            // With at most two pending values, the leftovers are written only if at least three
            // codewords stay free after reserving room for them.
            if (beforeBytes <= 2) {
                decoder.d(codewords.length + beforeBytes)
                val limit = (decoder.g as Q9.e_2).b - codewords.length
                if (limit >= 3) {
                    stayInCurrentSegment = false
                    decoder.d(codewords.length + trailingBytes.length)
                }
            }

            // Clears g and moves the position back by beforeBytes, so those values count as
            // unread.
            if (stayInCurrentSegment) {
                decoder.g = null
                decoder.a -= beforeBytes
            } else {
                codewords.append(trailingBytes)
            }
        } finally {
            // The flag b is cleared on every exit, including the early returns.
            decoder.b = 0
        }
    }

    override fun i() {
    }

    override fun j(): String? {
        return null
    }

    override fun k(): Any {
        return ConcurrentHashMap<Any, Any>()
    }

    override fun l(serializable: Serializable, value: Int) {
    }

    @Throws(IOException::class)
    override fun m(mediaExtractor: MediaExtractor, mediaFileDescriptor: Any) {
        // The start offset and length limit reading to the asset's own section of the descriptor's
        // file; r does the same for the retriever.
        val descriptor = mediaFileDescriptor as AssetFileDescriptor
        mediaExtractor.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun n(): String {
        return "oauth/access_token"
    }

    override fun o(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun p(listener: R2.i_2) {
        listener.onStart()
    }

    override fun q(listener: R2.i_2) {
    }

    override fun r(retriever: MediaMetadataRetriever, mediaFileDescriptor: Any) {
        val descriptor = mediaFileDescriptor as AssetFileDescriptor
        retriever.setDataSource(
            descriptor.fileDescriptor,
            descriptor.startOffset,
            descriptor.length
        )
    }

    override fun s(time: Long, text: String) {
    }

    @Throws(Exception::class)
    fun convertImageToBitmap(image: Any): Any {
        // The packet's c is the image format, a the image and f the rotation in degrees.
        val packet = image as N.b_2
        var imageReader: X_2? = null

        try {
            // The reader created for the YUV conversion is closed in every case.
            try {
                val format = packet.c
                val planes = packet.a
                val rotationDegrees = packet.f
                when (format) {
                    ImageFormat.YUV_420_888 -> {
                        val imageProxy = planes as K_2
                        // A rotation of 90 or 270 swaps the output size, e.g. a 640×480 image at
                        // 90 degrees gives a 480×640 reader.
                        val swapRotationNeeded = rotationDegrees % 180 != 0
                        val imageWidth = if (swapRotationNeeded) imageProxy.height else imageProxy.width
                        val imageHeight = if (swapRotationNeeded) imageProxy.width else imageProxy.height
                        imageReader = X_2(g2.a_2.i(imageWidth, imageHeight, 1, 2))
                        // The scratch buffer holds four bytes per pixel of the unrotated image.
                        val success = ImageProcessingUtil.c(
                            imageProxy, imageReader,
                            ByteBuffer.allocateDirect(imageProxy.width * imageProxy.height * 4),
                            rotationDegrees
                        )
                        // The source image is closed before the null check, so it is released even
                        // when conversion fails.
                        imageProxy.close()
                        if (success == null) {
                            throw H_2("Can't covert YUV to RGB", null)
                        }
                        val bitmap = p_2.f(success)
                        success.close()
                        return bitmap
                    }

                    ImageFormat.JPEG -> {
                        val imageProxy = planes as K_2
                        val bitmap: Bitmap = p_2.f(imageProxy)
                        imageProxy.close()
                        // Rotate the bitmap by the image's rotation degrees
                        val matrix = Matrix()
                        matrix.postRotate(rotationDegrees.toFloat())
                        return Bitmap.createBitmap(
                            bitmap,
                            0,
                            0,
                            bitmap.width,
                            bitmap.height,
                            matrix,
                            true
                        )
                    }

                    else -> throw IllegalArgumentException("Invalid postview image format : " + packet.c)
                }
            } catch (e: UnsupportedOperationException) {
                // Any format other than YUV_420_888 is labelled JPEG here; the
                // IllegalArgumentException for other formats is not caught by this handler.
                val imageFormatStr = if (packet.c == ImageFormat.YUV_420_888) "YUV" else "JPEG"
                throw H_2(
                    "Can't convert $imageFormatStr to bitmap",
                    e
                )
            }
        } finally {
            imageReader?.close()
        }
    }

    override fun w(bundle: Bundle) {
        // Only logs, and only when the tag allows debug level; the bundle itself is never read.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    companion object {
        // Packs up to four 6-bit values into up to three characters of 8 bits each.
        @JvmStatic
        fun decodeBase64Group(digits: StringBuilder): String {
            val text = digits
            val size = text.length
            if (size == 0) {
                throw IllegalStateException("StringBuilder must not be empty")
            }
            // Values fill 6-bit slots from the top, missing ones as zero; e.g. codes 1, 2, 3, 4
            // give 270532, which splits into 4, 32 and 196.
            val triplet =
                ((if ((size >= 1)) text[0].code else 0) shl 18) +
                        ((if ((size >= 2)) text[1].code else 0) shl 12) +
                        ((if ((size >= 3)) text[2].code else 0) shl 6) +
                        (if ((size >= 4)) text[3].code else 0)
            val octet1 = (triplet shr 16) and 0xFF
            val octet2 = (triplet shr 8) and 0xFF
            val octet3 = triplet and 0xFF
            val res = StringBuilder(3)
            res.append(octet1.toChar())
            // One, two or three values give as many characters; four give three.
            if (size >= 2) {
                res.append(octet2.toChar())
            }
            if (size >= 3) {
                res.append(octet3.toChar())
            }
            return res.toString()
        }

        @JvmStatic
        fun validateEventName(eventName: String?) {
            // Names of 1 to 40 characters go on to the checks; null, empty or longer names fall
            // through to the length error, which shows null as <None Provided>.
            if (eventName != null && eventName.length != 0 && eventName.length <= 40) {
                val validatedNames = com.facebook.appevents.e_2.h
                // The shared set of accepted names is locked for the lookup and again for the add,
                // not across both, so two threads may both check the same new name.
                val contains = synchronized(validatedNames) {
                    validatedNames.contains(eventName)
                }
                if (!contains) {
                    // The first character must be a letter, digit or underscore and the rest may
                    // add spaces and hyphens, so 'add_to cart' passes while ' cart' and '-cart'
                    // throw.
                    if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").d(eventName)) {
                        val message = String.format(
                            "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                            eventName
                        )
                        throw n_2(message)
                    }
                    synchronized(validatedNames) {
                        validatedNames.add(eventName)
                    }
                    return
                }
                return
            }
            val identifier = eventName ?: "<None Provided>"
            val message = String.format(
                Locale.ROOT,
                "Identifier '%s' must be less than %d characters",
                identifier,
                40
            )
            throw n_2(message)
        }

        //ktlint-disable cyclomatic-complexity
        @JvmStatic
        fun isEndToEndHeader(name: String?): Boolean {
            // Returns false for any of eight connection-level names, compared ignoring case, and
            // true otherwise: 'keep-alive' gives false, 'Content-Type' true, and null true.
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(
                name,
                ignoreCase = true
            ) && !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(
                name,
                ignoreCase = true
            ) && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(
                name,
                ignoreCase = true
            ) && !"Transfer-Encoding".equals(
                name,
                ignoreCase = true
            ) && !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun stripPayload(headers: S_2?): S_2? {
            // Returns the input as is when it is null or its i is null; otherwise rebuilds it
            // through e() with the builder's g cleared.
            if (headers?.i == null) {
                return headers
            }
            val builder = headers.e()
            builder.g = null
            return builder.a()
        }
    }
}
