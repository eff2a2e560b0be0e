package app.tracker.mealpage

// More of AppUtils as the decompiler left it: members merged in from libraries and other parts
// of the app. The part the program calls (dates, bundle) is in AppUtils.kt; this file stays out
// of the build until its foreign types are joined.

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.preference.EditTextPreference
import androidx.preference.Preference

import animation.Keyframe
import barcode.BarcodeWriter
import barcode.EncodeHint
import base256.Base256Encoder
import blocks.Block
import androidx.core.os.bundleOf
import bytematrix.ByteMatrix
import cache.PreloadRegistry
import cache.Preloader
import codec.C40Encoder
import codec.CodecProvider
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.facebook.f_2
import com.google.android.gms.internal.play_billing.zzhe
import com.orhanobut.hawk.h_2
import common.BitMatrix
import components.ComponentContainer
import components.ComponentFactory
import datamatrix.Encoder
import datamatrix.EncoderContext
import datamatrix.ErrorCorrection
import datamatrix.SymbolInfo
import datamatrix.SymbolShape
import datamatrix.TripletEncoder
import di.DependencyContainer
import diagnostics.ResultCallback
import edifact.EdifactEncoder
import factories.InstanceFactory
import features.Feature
import formats.BarcodeFormats
import app.ui.binding.ConstraintFrameBinding
import id.Buffer
import id.ZipPath
import keyframes.KeyframeSource
import mapping.Mapper
import media.VideoModel
import app.ui.helpers.NavigationUtils
import network.Protocol
import observers.PreloadObserver
import placement.BitPlacement
import preload.PreloadHandler
import preload.PreloadListener
import prefs.SummarySource
import services.ServiceComponent
import services.ServiceOptions
import shared.AsciiEncoder
import video.ByteBufferDataSource
import video.MediaInitializer

import java.io.IOException
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.EnumMap
import java.util.TreeMap
import java.util.TreeSet

open class AppUtils(@JvmField val variant: Int) : ComponentFactory, MediaInitializer, BarcodeWriter, KeyframeSource,
    ResultCallback, f_2, h_2, Mapper, InstanceFactory, PreloadHandler, SummarySource, Feature {

    constructor(block: Block) : this(15)

    companion object {

        /** Skips compiled class files. */
        @JvmStatic
        fun keepPath(path: ZipPath): Boolean {
            return !path.name().endsWith(".class", ignoreCase = true)
        }


        /** Names of the given protocols, without HTTP/1.0. */
        @JvmStatic
        fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            val iterator = protocols.iterator()
            while (iterator.hasNext()) {
                val protocol = iterator.next()
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.protocol)
            }
            return names
        }

        /** Protocol names, each prefixed with its length byte. */
        @JvmStatic
        fun concatLengthPrefixed(protocols: List<Protocol>): ByteArray {
            val buffer = Buffer()
            for (name in protocolNames(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }




    }

    open fun preload(context: Context, model: VideoModel?, listener: PreloadListener?) {
        synchronized(PreloadRegistry::class.java) {
            if (model != null) {
                val preloaders = PreloadRegistry.preloaders
                var preloader = preloaders.get(model.getKey()) as Preloader?
                if (preloader == null) {
                    preloader = Preloader(context, model)
                    preloaders.put(model.getKey(), preloader)
                    model.getUrl()
                    model.getKey()
                }
                preloader.addListener(listener)
                model.getUrl()
                model.getKey()
            }
        }
        val observer: PreloadObserver? = b_2.b
        if (observer != null) {
            (observer as ConstraintFrameBinding).refresh()
        }
    }

    override fun isCacheEnabledAt(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun apply(value: Any?): Any? {
        return (value as zzhe).zzc()
    }

    override fun currentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun provideSummary(preference: Preference): CharSequence? {
        val editTextPreference: Preference = preference as EditTextPreference
        val text = (editTextPreference as EditTextPreference).text
        if (TextUtils.isEmpty(text)) {
            return editTextPreference.b.getString(2132017801)
        }
        return text
    }

    override fun contains(key: String?): Boolean {
        throw IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.")
    }

    override fun create(container: ComponentContainer): Any {
        val dependencies = container as DependencyContainer
        return ServiceComponent(
            dependencies.get(ServiceOptions::class.java) as ServiceOptions,
            dependencies.get(CodecProvider::class.java) as CodecProvider
        )
    }

    override fun onDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun isValueChangedAt(progress: Float): Boolean {
        return false
    }

    override fun f(value: Any?, key: String?): Any? {
        throw IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.")
    }

    override fun g(): String {
        return "ig_refresh_token"
    }

    override fun get(key: String?): Any? {
        throw IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.")
    }

    override fun startDelayProgress(): Float {
        return 0.0f
    }

    override fun i(value: Any?, key: String?): Boolean {
        throw IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun construct(): Any {
        return when (variant) {
            27 -> TreeSet<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun onResult(data: Serializable?, code: Int) {
        val message: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
            return
        }
        Log.e("ProfileInstaller", message, data as Throwable?)
    }

    @Throws(IOException::class)
    override fun initializeExtractor(extractor: MediaExtractor, data: Any?) {
        val buffer = data as ByteBuffer?
        extractor.setDataSource(ByteBufferDataSource(buffer))
    }

    override fun n(): String {
        return "refresh_access_token"
    }

    /** Encodes the contents as a Data Matrix symbol of at least 200 x 200 modules. */
    override fun encode(contents: String, format: Int, hints: EnumMap<EncodeHint, Any?>): BitMatrix {
        val defaultShape = SymbolShape.FORCE_NONE
        if (contents.isEmpty()) {
            throw IllegalArgumentException("Found empty contents")
        }
        if (format != 6) {
            throw IllegalArgumentException("Can only encode DATA_MATRIX, but got " + BarcodeFormats.nameOf(format))
        }
        var shape = hints[EncodeHint.DATA_MATRIX_SHAPE] as SymbolShape?
        if (shape == null) {
            shape = defaultShape
        }
        if (hints[EncodeHint.MIN_SIZE] != null) {
            throw ClassCastException()
        }
        if (hints[EncodeHint.MAX_SIZE] != null) {
            throw ClassCastException()
        }
        val encoders = arrayOf<Encoder>(
            AsciiEncoder(10), C40Encoder(), TripletEncoder(0), TripletEncoder(1), EdifactEncoder(), Base256Encoder()
        )
        val context = EncoderContext()
        val bytes = contents.toByteArray(StandardCharsets.ISO_8859_1)
        val builder = StringBuilder(bytes.size)
        val length = bytes.size
        for (index in 0 until length) {
            val c = (bytes[index].toInt() and 0xff).toChar()
            if (c == '?' && contents[index] != '?') {
                throw IllegalArgumentException("Message contains characters outside ISO-8859-1 encoding.")
            }
            builder.append(c)
        }
        context.message = builder.toString()
        context.shape = defaultShape
        context.codewords = StringBuilder(contents.length)
        context.newEncoding = -1
        context.shape = shape
        if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ec')
            context.skipAtEnd = 2
            context.position += 7
        } else if (contents.startsWith("") && contents.endsWith("")) {
            context.writeCodeword('\u00ed')
            context.skipAtEnd = 2
            context.position += 7
        }
        var encodingMode = 0
        while (context.hasMoreCharacters()) {
            encoders[encodingMode].encode(context)
            val newEncoding = context.newEncoding
            if (newEncoding >= 0) {
                context.newEncoding = -1
                encodingMode = newEncoding
            }
        }
        val codewords = context.codewords as StringBuilder
        val codewordCount = codewords.length
        context.updateSymbolInfo(codewords.length)
        val capacity = (context.symbolInfo as SymbolInfo).dataCapacity
        if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
            context.writeCodeword('\u00fe')
        }
        if (codewords.length < capacity) {
            codewords.append('\u0081')
        }
        // Pad the remaining capacity with pseudo-random codewords.
        while (codewords.length < capacity) {
            val pseudoRandom = (codewords.length + 1) * 149 % 253
            var padding = pseudoRandom + 130
            if (padding > 254) {
                padding = pseudoRandom - 124
            }
            codewords.append(padding.toChar())
        }
        val encoded = codewords.toString()
        val symbolInfo = SymbolInfo.lookup(encoded.length, shape)
        val encodedLength = encoded.length
        val dataCapacity = symbolInfo.dataCapacity
        if (encodedLength != dataCapacity) {
            throw IllegalArgumentException("The number of codewords does not match the selected symbol")
        }
        val errorCodewords = symbolInfo.errorCodewords
        val withEcc = StringBuilder(dataCapacity + errorCodewords)
        withEcc.append(encoded)
        val blockCount = symbolInfo.interleavedBlockCount()
        if (blockCount == 1) {
            withEcc.append(ErrorCorrection.createEccBlock(errorCodewords, encoded))
        } else {
            withEcc.setLength(withEcc.capacity())
            val dataSizes = IntArray(blockCount)
            val errorSizes = IntArray(blockCount)
            val startPositions = IntArray(blockCount)
            var next: Int
            var block = 0
            while (block < blockCount) {
                next = block + 1
                dataSizes[block] = symbolInfo.dataLengthForBlock(next)
                errorSizes[block] = symbolInfo.blockErrorCodewords
                startPositions[block] = 0
                if (block > 0) {
                    startPositions[block] = startPositions[block - 1] + dataSizes[block]
                }
                block = next
            }
            for (blockIndex in 0 until blockCount) {
                val temp = StringBuilder(dataSizes[blockIndex])
                var dataIndex = blockIndex
                while (dataIndex < dataCapacity) {
                    temp.append(encoded[dataIndex])
                    dataIndex += blockCount
                }
                val blockData = temp.toString()
                val ecc = ErrorCorrection.createEccBlock(errorSizes[blockIndex], blockData)
                var position = blockIndex
                var eccIndex = 0
                while (position < errorSizes[blockIndex] * blockCount) {
                    withEcc.setCharAt(dataCapacity + position, ecc[eccIndex])
                    position += blockCount
                    eccIndex++
                }
            }
        }
        val fullCodewords = withEcc.toString()
        val regionWidth = symbolInfo.matrixWidth
        val regionHeight = symbolInfo.matrixHeight
        val placement = BitPlacement(
            fullCodewords,
            symbolInfo.horizontalRegions() * regionWidth,
            symbolInfo.verticalRegions() * regionHeight
        )
        var row = 4
        var col = 0
        var pos = 0
        var numCols: Int
        var numRows: Int
        var rowsMinusTwo: Int
        var bits: ByteArray
        do {
            numCols = placement.numCols
            numRows = placement.numRows
            if (row == numRows && col == 0) {
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                placement.placeModule(lastRow, 1, pos, 2)
                placement.placeModule(lastRow, 2, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            rowsMinusTwo = numRows - 2
            if (row == rowsMinusTwo && col == 0 && numCols % 4 != 0) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowsMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 4, pos, 4)
                placement.placeModule(0, numCols - 3, pos, 5)
                placement.placeModule(0, numCols - 2, pos, 6)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos++
            }
            if (row == rowsMinusTwo && col == 0 && numCols % 8 == 4) {
                placement.placeModule(numRows - 3, 0, pos, 1)
                placement.placeModule(rowsMinusTwo, 0, pos, 2)
                placement.placeModule(numRows - 1, 0, pos, 3)
                placement.placeModule(0, numCols - 2, pos, 4)
                val lastCol = numCols - 1
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, lastCol, pos, 6)
                placement.placeModule(2, lastCol, pos, 7)
                placement.placeModule(3, lastCol, pos, 8)
                pos++
            }
            if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                val nextPos = pos + 1
                val lastRow = numRows - 1
                placement.placeModule(lastRow, 0, pos, 1)
                val lastCol = numCols - 1
                placement.placeModule(lastRow, lastCol, pos, 2)
                val thirdLastCol = numCols - 3
                placement.placeModule(0, thirdLastCol, pos, 3)
                val secondLastCol = numCols - 2
                placement.placeModule(0, secondLastCol, pos, 4)
                placement.placeModule(0, lastCol, pos, 5)
                placement.placeModule(1, thirdLastCol, pos, 6)
                placement.placeModule(1, secondLastCol, pos, 7)
                placement.placeModule(1, lastCol, pos, 8)
                pos = nextPos
            }
            // Sweep upward to the right.
            do {
                bits = placement.bits as ByteArray
                if (row < numRows && col >= 0 && bits[row * numCols + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row - 2
                val nextCol = col + 2
                if (nextRow < 0 || nextCol >= numCols) {
                    break
                }
                row = nextRow
                col = nextCol
            } while (true)
            row--
            col += 5
            // Sweep downward to the left.
            while (true) {
                if (row >= 0 && col < numCols && bits[row * numCols + col] < 0) {
                    placement.placeUtah(row, col, pos)
                    pos++
                }
                val nextRow = row + 2
                val nextCol = col - 2
                if (nextRow >= numRows || nextCol < 0) {
                    break
                }
                row = nextRow
                col = nextCol
            }
            row += 5
            col--
        } while (row < numRows || col < numCols)
        val lastCol = numCols - 1
        val lastRow = numRows - 1
        if (bits[lastRow * numCols + lastCol] < 0) {
            val one = 1.toByte()
            bits[lastRow * numCols + lastCol] = one
            bits[rowsMinusTwo * numCols + (numCols - 2)] = one
        }
        val symbolWidth = symbolInfo.horizontalRegions() * regionWidth
        val symbolHeight = symbolInfo.verticalRegions() * regionHeight
        val matrix = ByteMatrix(
            symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1),
            symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() shl 1),
            0
        )
        var matrixY = 0
        for (y in 0 until symbolHeight) {
            val regionRow = y % regionHeight
            if (regionRow == 0) {
                var matrixX = 0
                for (x in 0 until symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1)) {
                    matrix.set(matrixX, matrixY, x % 2 == 0)
                    matrixX++
                }
                matrixY++
            }
            var matrixX = 0
            for (x in 0 until symbolWidth) {
                val regionCol = x % regionWidth
                if (regionCol == 0) {
                    matrix.set(matrixX, matrixY, true)
                    matrixX++
                }
                matrix.set(matrixX, matrixY, bits[y * numCols + x].toInt() == 1)
                val nextX = matrixX + 1
                if (regionCol == regionWidth - 1) {
                    matrix.set(nextX, matrixY, y % 2 == 0)
                    matrixX += 2
                } else {
                    matrixX = nextX
                }
            }
            val nextY = matrixY + 1
            if (regionRow == regionHeight - 1) {
                var borderX = 0
                for (x in 0 until symbolInfo.horizontalRegions() * regionWidth + (symbolInfo.horizontalRegions() shl 1)) {
                    matrix.set(borderX, nextY, true)
                    borderX++
                }
                matrixY += 2
            } else {
                matrixY = nextY
            }
        }
        val inputWidth = matrix.width
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.height
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        var leftPadding = (outputWidth - inputWidth * multiple) / 2
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output: BitMatrix
        if (200 >= inputHeight && 200 >= inputWidth) {
            output = BitMatrix(200, 200)
        } else {
            output = BitMatrix(inputWidth, inputHeight)
            leftPadding = 0
            topPadding = 0
        }
        val outputBits = output.bits
        val outputLength = outputBits.size
        for (index in 0 until outputLength) {
            outputBits[index] = 0
        }
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.get(inputX, inputY).toInt() == 1) {
                    output.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }

    override fun initializeRetriever(retriever: MediaMetadataRetriever, data: Any?) {
        val buffer = data as ByteBuffer?
        retriever.setDataSource(ByteBufferDataSource(buffer))
    }

    open fun forcesIntersection(): Boolean {
        return this is ForcedIntersectionEdge
    }

    open fun buildEdgePath(length: Float, center: Float, interpolation: Float, path: ShapePath) {
        path.lineTo(length, 0.0f)
    }
}
