/*
 * Wraps one untyped `target` object and lets it stand in for a dozen unrelated callback, reader
 * and factory interfaces. Each method casts `target` to the one type it needs. Which methods work
 * therefore depends on how the wrapper was built: the integer-kind constructor, the ByteBuffer
 * constructor or the plain constructor, or a later `setProducts` call that replaces `target`. A
 * method called on a wrapper holding the wrong type throws ClassCastException. `target` is the
 * only state, and methods share it with no locking except in `recycle` and `getCipherKey`.
 */
package app.common

import adapters.Adapter
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.Image
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import androidx.recyclerview.widget.ListUpdateCallback
import billing.ProductEntry
import bitmap.Interceptor
import bitmap.ReadException
import bitmap.ResourceDecoder
import bridge.ImageCallback
import cache.TimeoutCache
import app.emoji.ResultCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.facebook.FacebookSdk
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import com.google.firebase.messaging.p_2
import composition.CompositionFactory
import composition.CompositionResult
import concurrent.Optional
import config.Converter
import config.DataSource
import config.Decoder
import config.StreamUtils
import config.TaskSubscriber
import consumer.Consumer
import app.viewdrag.SecureRandomSource
import app.viewdrag.SingleRunnerLock
import engine.JobListener
import engine.ProfileModel
import engine.Resource
import glide.DelegatingExecutorService
import function.SyncFunction
import futures.AsyncTransform
import futures.OptionalWrapper
import gif.PoolItem
import holder.ListHolder
import load.DataEncoder
import load.DecodeOptions
import logging.LogWrapper
import model.BufferedTransformer
import model.Listener
import model.LoaderRegistry
import model.RecyclerBuffer
import model.Transformer
import app.dispatch.AttachListener
import app.core.MultiTypeHolder
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import pool.InstanceFactory
import pools.BillingConfig
import recycling.ByteArrayPool
import reflect.SupportUtils
import result.ResultEvent
import result.ResultHandler
import rope.ByteSequence
import rope.Concatenation
import timing.Defaults
import token.EventLogger
import transcode.ResourceTranscoder
import util.Constants
import app.annotations.AnnotationArgumentVisitor
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.Stack
import java.util.concurrent.locks.ReentrantLock
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

/**
 * `target` is public and mutable, so any caller can swap what later calls cast and act on.
 */
class ObjectWrapper(
    @JvmField var target: Any?,
) : AttachListener,
    ImageCallback,
    InstanceFactory,
    Converter,
    AsyncTransform,
    Listener,
    DataEncoder,
    ListUpdateCallback,
    Interceptor,
    ResourceTranscoder,
    RewardItem,
    ResultHandler {
        companion object {
            /**
             * Throws IllegalStateException unless `bytes` has exactly `length` bytes; for example,
             * a 16-byte key checked against 32 gives "Key should be 32 bytes long but is 16".
             */
            @JvmStatic
            @Throws(IllegalStateException::class)
            fun checkLength(
                cacheKey: String,
                length: Int,
                bytes: ByteArray,
            ) {
                if (bytes.size !=
                    length
                ) {
                    throw IllegalStateException(cacheKey + " should be " + length + " bytes long but is " + bytes.size)
                }
            }

            /**
             * Kind 3 matches no branch of the kind constructor, so `target` comes from
             * `DataSource.create()`. The new wrapper is subscribed through a ResultCallback that
             * holds both it and the subscriber.
             */
            @JvmStatic
            fun createWithCallback(subscriber: TaskSubscriber): ObjectWrapper {
                val result = ObjectWrapper(3)
                subscriber.subscribe(ResultCallback(0, result, subscriber))

                return result
            }
        }

    constructor() : this(null)

    /**
     * `kind` picks the object stored in `target`. Some methods rely on these: kind 10 for
     * `createReader`, 17 for `recycle`, 22 for `appendToStack`, and the default branch for
     * `toStreamReader`.
     */
    constructor(kind: Int) : this(null) {
        target =
            when (kind) {
                11 -> HashMap<Any, Any>()
                17 -> {
                    // Reading the table forces its class to initialize.
                    Constants.charTable
                    ArrayDeque<Any>(0)
                }
                // Built on the shared `Defaults.shared` instance, so it is not private to this
                // wrapper.
                21 -> TimeoutCache(Defaults.shared)
                22 -> Stack<Any>()
                // `target` becomes the private SharedPreferences file named here, not the
                // EventLogger created below.
                24 -> {
                    val applicationContext: Context = FacebookSdk.getApplicationContext()
                    val sharedPreferences =
                        applicationContext.getSharedPreferences(
                            "com.facebook.AccessTokenManager.SharedPreferences",
                            Context.MODE_PRIVATE,
                        )
                    EventLogger()

                    sharedPreferences
                }
                // The p_2 instance gets its three fields set in place before being stored.
                29 ->
                    p_2().apply {
                        b = ListHolder()
                        c = ListHolder()
                        f = ReentrantLock()
                    }

                10 -> RecyclerBuffer(7)

                else -> DataSource.create()
            }
    }

    /**
     * The buffer's byte order is set on the caller's own instance. Reads then consume it from its
     * current position.
     */
    constructor(buffer: ByteBuffer) : this(buffer as Any) {
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * Requires a non-empty list whose entries, ignoring "play_pass_subs", share one product type.
     */
    fun setProducts(list: ArrayList<ProductEntry>) {
        if (list.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // Example: types [subs, play_pass_subs] leave {subs} and pass; [inapp, subs] leave two
        // types and throw; a list of only play_pass_subs leaves an empty set and passes.
        val productTypes = mutableSetOf<String>()
        for (product in list) {
            if ("play_pass_subs" != product.productType) {
                productTypes.add(product.productType)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        // Replaces whatever `target` held before, so any earlier role of this wrapper is lost.
        target = zzai.zzj(list)
    }

    /**
     * Needs `target` to be the ProxyBillingActivityV2 and `event` a ResultEvent.
     */
    override fun onResultReceived(event: Any) {
        val activityResult = event as ResultEvent
        val proxyBillingActivityV2 = target as ProxyBillingActivityV2
        val intent = activityResult.data
        val responseCode = zzb.zze(intent, "ProxyBillingActivityV2").a
        with(proxyBillingActivityV2) {
            // The safe call skips the send when `g` is null; the extras are null when the intent
            // is.
            g?.send(responseCode, intent?.extras)
            val resultCode = activityResult.resultCode
            // Only logs a mismatch; neither a bad result code nor a bad response code stops the
            // steps that follow.
            if (resultCode != Activity.RESULT_OK || responseCode != BillingClient.BillingResponseCode.OK) {
                zzb.zzk(
                    "ProxyBillingActivityV2",
                    "External offer dialog finished with resultCode: $resultCode and billing's " +
                        "responseCode: $responseCode",
                )
            }
            // The activity finishes on every path, whether the result was OK or not.
            proxyBillingActivityV2.finish()
        }
    }

    /**
     * Needs a DataSource `target`, as built by the default branch of the kind constructor or by
     * `createWithCallback`.
     */
    fun toStreamReader(): MultiTypeHolder {
        return MultiTypeHolder(StreamUtils.from(target as DataSource), 2)
    }

    /**
     * The function runs synchronously on the caller's thread; an exception it throws propagates
     * rather than landing in the returned Optional.
     */
    override fun apply(input: Any?): Optional {
        return OptionalWrapper.immediate((target as SyncFunction).apply(input))
    }

    /**
     * A null resource yields null. `options` is not used, and `target` must be a Resources object.
     */
    override fun wrapResource(resource: Resource?, options: DecodeOptions?): Resource? {
        if (resource == null) {
            return null
        }
        return ResourceDecoder(target as Resources, resource)
    }

    /**
     * Adds `node` to the partial-tree stack in `target` (a Stack, kind 22), merging short
     * neighbours so the stack stays balanced. Balanced nodes are placed directly. An unbalanced
     * Concatenation is split, its left half added before its right, which keeps the byte order.
     */
    fun appendToStack(node: ByteSequence) {
        if (node.isBalanced()) {
            val length: Int = node.size()
            val lengthTable = Concatenation.lengthTable
            // A hit gives the matching index. A miss gives -(insertion point)-1; the two steps
            // below turn, for example, -5 into -4 and then 3, the index of the last entry not
            // above `length`.
            var depth = Arrays.binarySearch(lengthTable, length)
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // Reads one entry past `depth`, so the table must extend beyond the largest length
            // that reaches here.
            val minLength: Int = lengthTable[depth + 1]
            val partialTree = target as Stack<ByteSequence>
            // Merging is needed only when the top of the stack is shorter than the next table
            // length. Otherwise the node is pushed as is.
            if (!partialTree.isEmpty() && partialTree.peek().size() < minLength) {
                val newTreeLength: Int = lengthTable[depth]

                // Pop all ByteStrings that are shorter than newTreeLength.
                var newLeftTree: ByteSequence = partialTree.pop()
                // Each popped tree was pushed earlier, so it becomes the left side, preserving
                // byte order.
                while (!partialTree.isEmpty() &&
                    partialTree.peek().size() < newTreeLength
                ) {
                    val left: ByteSequence = partialTree.pop()
                    newLeftTree = Concatenation(left, newLeftTree)
                }

                // Concatenate the new byte string and all nodes on the partial tree up to the
                // expected length.
                var newTree = Concatenation(newLeftTree, node)
                // Keeps absorbing earlier trees while the top is shorter than the table entry one
                // past the new tree's depth.
                while (!partialTree.isEmpty()) {
                    val treeTable = Concatenation.lengthTable
                    var treeDepth = Arrays.binarySearch(treeTable, newTree.length)
                    if (treeDepth < 0) {
                        treeDepth++
                        treeDepth = -treeDepth - 1
                    }
                    // Compares against the next larger length, so a top tree at least that long
                    // ends the merging.
                    treeDepth++
                    val treeLength: Int = treeTable[treeDepth]
                    if (partialTree.peek().size() >= treeLength) {
                        break
                    }
                    val left: ByteSequence = partialTree.pop()
                    newTree = Concatenation(left, newTree)
                }

                // Push the full tree to the partial tree stack.
                partialTree.push(newTree)
                return
            }
            // An empty stack, or a top tree that is long enough, takes the node without merging.
            partialTree.push(node)
            return
        }
        // Any unbalanced node must be a Concatenation. Other types throw, with a builder sized to
        // the class name plus 49, the length of the message prefix.
        if (node !is Concatenation) {
            val className = node.javaClass.toString()
            val capacity = className.length + 49
            val message =
                com.mbridge.msdk.activity.a_2.j(
                    StringBuilder(capacity),
                    "Has a new type of ByteString been created? Found ",
                    className,
                )
            throw IllegalArgumentException(message)
        }
        appendToStack(node.left)
        appendToStack(node.right)
    }

    /**
     * `registry` is ignored; `target` must be the RecyclerBuffer from kind 10.
     */
    override fun createReader(registry: LoaderRegistry?): Transformer {
        return BufferedTransformer(target as RecyclerBuffer, 1)
    }

    /**
     * This method and the other ListUpdateCallback methods forward unchanged to the Adapter in
     * `target`.
     */
    override fun onInserted(position: Int, count: Int) {
        return (target as Adapter).notifyItemRangeInserted(position, count)
    }

    override fun onRemoved(position: Int, count: Int) {
        return (target as Adapter).notifyItemRangeRemoved(position, count)
    }

    /**
     * Passes the value straight to the Consumer held in `target`.
     */
    override fun accept2(value: Any?) {
        return (target as Consumer).accept(value)
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        return (target as Adapter).notifyItemMoved(fromPosition, toPosition)
    }

    override fun buildConfig(): Any? {
        val defaultFactory = ProfileModel.DEFAULT
        val params = target as AnnotationArgumentVisitor
        // Each of the seven fields must already hold the type it is cast to, in this fixed
        // constructor order: four executor services, two job listeners, then the billing config. A
        // mismatch throws ClassCastException.
        return ProfileModel(
            params.context as DelegatingExecutorService,
            params.values as DelegatingExecutorService,
            params.target as DelegatingExecutorService,
            params.holder as DelegatingExecutorService,
            params.bounds as JobListener,
            params.pending as JobListener,
            params.cache as BillingConfig,
        )
    }

    /**
     * This method and the other WebView provider methods delegate to the factory in `target`. The
     * objects they return go through `SupportUtils.castTo` before being cast to the boundary
     * interface.
     */
    override fun supportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    fun hideKeyboard() {
        // A null `target` makes this a no-op instead of an error.
        val view = target as View? ?: return
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Always throws; no default Decoder is ever returned.
     */
    override fun getDefault(): Decoder {
        throw NullPointerException()
    }

    /**
     * The error is logged and swallowed; it is not rethrown.
     */
    override fun onError(e: Throwable) {
        return SupportUtils.logError("ObserverToConsumerAdapter", "Unexpected error in Observable", e)
    }

    /**
     * Parses an animation composition from `st`. The format is chosen in this order: zip first,
     * then gzip, then plain JSON. A zip content type wins even if the URL ends in ".tgs".
     */
    @Throws(IOException::class)
    fun fetchLottieComposition(
        context: Context,
        url: String,
        st: InputStream,
        contentType: String?,
        cacheKey: String?,
    ): CompositionResult {
        var contentType = contentType
        // A missing content type falls through to the JSON branch unless the URL suffix says
        // otherwise.
        if (contentType == null) {
            contentType = "application/json"
        }
        val result: CompositionResult
        // The URL suffix is checked on the part before the first "?", so "anim.lottie?v=2" counts
        // as a .lottie zip.
        if (contentType.contains("application/zip") || contentType.contains("application/x-zip") ||
            contentType.contains("application/x-zip-compressed") || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .endsWith(".lottie")
        ) {
            LogWrapper.debug()
            val type = NutrientPercentCalculator.ZIP
            // Without a cache key the stream is parsed directly, nothing touches the cache, and
            // `target` is not used.
            result = if (cacheKey == null) {
                CompositionFactory.fromZipStream(
                    context,
                    ZipInputStream(st),
                    null
                )
            } else {
                // With a cache key the stream is first written to a cache file, then parsed back
                // from that file. The URL, not `cacheKey`, is passed on as the key.
                val file =
                    (target as SaveMealFoodsCoroutine).writeToCache(url, st, type)
                CompositionFactory.fromZipStream(
                    context,
                    ZipInputStream(FileInputStream(file)),
                    url
                )
            }
            // Only a successful parse (non-null value) promotes the temp file. A failed parse
            // leaves the temp file in place.
            if (cacheKey != null && result.value != null) {
                val dir = (target as SaveMealFoodsCoroutine).getNetworkCacheDir()
                val zipFile = File(dir, SaveMealFoodsCoroutine.cacheFileName(url, type, true))
                // Every ".temp" in the absolute path is removed, for example a path
                // "dir/x.temp.zip" becomes "dir/x.zip".
                val unzippedFile =
                    File(zipFile.absolutePath.replace(".temp", ""))
                val renamed = zipFile.renameTo(unzippedFile)
                unzippedFile.toString()
                LogWrapper.debug()
                // A failed rename is only logged; the parsed result is still returned.
                if (!renamed) {
                    LogWrapper.warning(
                        "Unable to rename cache file "
                            + zipFile.absolutePath + " to " + unzippedFile.absolutePath + "."
                    )
                }
            }
        } else if (contentType.contains("application/gzip") || contentType.contains(
                "application/x-gzip"
            )
            || url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].endsWith(
                    ".tgs"
                )
        ) {
            // Gzip data is decompressed on the fly and then parsed as JSON, both from the direct
            // stream and from the cached file.
            LogWrapper.debug()
            val type = NutrientPercentCalculator.GZIP
            result = if (cacheKey == null) {
                CompositionFactory.fromJsonStream(GZIPInputStream(st), null)
            } else {
                val file =
                    (target as SaveMealFoodsCoroutine).writeToCache(url, st, type)
                CompositionFactory.fromJsonStream(
                    GZIPInputStream(FileInputStream(file)),
                    url,
                )
            }
            if (cacheKey != null && result.value != null) {
                val dir = (target as SaveMealFoodsCoroutine).getNetworkCacheDir()
                val zipFile = File(dir, SaveMealFoodsCoroutine.cacheFileName(url, type, true))
                val unzippedFile =
                    File(zipFile.absolutePath.replace(".temp", ""))
                val renamed = zipFile.renameTo(unzippedFile)
                unzippedFile.toString()
                LogWrapper.debug()
                if (!renamed) {
                    LogWrapper.warning(
                        "Unable to rename cache file "
                            + zipFile.absolutePath + " to " + unzippedFile.absolutePath + "."
                    )
                }
            }
        } else {
            LogWrapper.debug()
            val type = NutrientPercentCalculator.JSON
            // The JSON branch checks the cache key first but otherwise mirrors the other two
            // branches.
            result = if (cacheKey != null) {
                val file =
                    (target as SaveMealFoodsCoroutine).writeToCache(url, st, type)
                CompositionFactory.fromJsonStream(
                    FileInputStream(file.absolutePath),
                    url
                )
            } else {
                CompositionFactory.fromJsonStream(st, null)
            }
            if (cacheKey != null && result.value != null) {
                val dir = (target as SaveMealFoodsCoroutine).getNetworkCacheDir()
                val tempFile = File(dir, SaveMealFoodsCoroutine.cacheFileName(url, type, true))
                val renamedFile =
                    File(tempFile.absolutePath.replace(".temp", ""))
                val renamed = tempFile.renameTo(renamedFile)
                renamedFile.toString()
                LogWrapper.debug()
                if (!renamed) {
                    LogWrapper.warning(
                        "Unable to rename cache file "
                            + tempFile.absolutePath + " to " + renamedFile.absolutePath + "."
                    )
                }
            }
        }

        return result
    }

    /**
     * Both reward getters read the PAGRewardItem held in `target`.
     */
    override fun getAmount(): Int {
        return (target as PAGRewardItem).getRewardAmount()
    }

    override fun onChanged(position: Int, count: Int, payload: Any?) {
        return (target as Adapter).notifyItemRangeChanged(position, count, payload)
    }

    override fun getType(): String {
        return (target as PAGRewardItem).getRewardName()
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return SupportUtils.castTo(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        ) as StaticsBoundaryInterface
    }

    /**
     * Copies `source`, which must be an InputStream, into `file` through a 64 KiB array borrowed
     * from the ByteArrayPool in `target`. It returns false on any IOException. The input stream is
     * left open.
     */
    override fun encodeStream(
        source: Any,
        file: File,
        options: DecodeOptions?
    ): Boolean {
        val pool = target as ByteArrayPool
        val bytes = pool.get(65536, ByteArray::class.java) as ByteArray
        val inputStream = source as InputStream
        var outputStream: OutputStream? = null
        var error = false

        try {
            outputStream = FileOutputStream(file)
            var read: Int
            // Copies until read returns -1. Each write uses only the count just read, so stale
            // bytes from the pooled array are never written.
            while (inputStream.read(bytes).also { read = it } != -1)
                outputStream.write(bytes, 0, read)
            outputStream.close()
        } catch (ex: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for the tag.
            error = true
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ex)
            }
        } finally {
            // After a successful copy this closes the stream a second time; a failure on that
            // close is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (_: IOException) {
                }
            }

            // Returning the array in `finally` means the pool gets it back on both success and
            // failure.
            pool.put(bytes)
        }

        return !error
    }

    /**
     * Clears the item's references before pooling it, so pooled items hold no data. Synchronizing
     * on this wrapper serializes calls, because the ArrayDeque from kind 17 has no locking of its
     * own.
     */
    @Synchronized
    fun recycle(item: PoolItem) {
        item.data = null
        item.state = null
        (target as ArrayDeque<PoolItem>).offer(item)
    }

    @Throws(ReadException::class)
    override fun readByte(): Short {
        val buffer = target as ByteBuffer
        if (buffer.remaining() < 1) {
            throw ReadException()
        } else {
            // Masking makes the value unsigned: a stored byte of -1 returns 255.
            return buffer.get().toInt().and(255).toShort()
        }
    }

    override fun readBytes(count: Int, destination: ByteArray): Int {
        val buffer = target as ByteBuffer
        val n: Int = Math.min(count, buffer.remaining())
        // Returns -1 when nothing can be copied, which includes both an exhausted buffer and a
        // `count` of 0.
        if (n == 0) {
            return -1
        }
        buffer[destination, 0, n]
        return n
    }

    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return SupportUtils.castTo(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface
    }

    fun getBuffer2(): ByteBuffer {
        return (target as Image.Plane).buffer
    }

    override fun skip(count: Long): Long {
        val buffer = target as ByteBuffer
        // Clamped to what remains: with 10 bytes left, skip(25) moves 10 and returns 10. The cast
        // makes the call bind to Buffer.position.
        val skipped = Math.min(buffer.remaining().toLong(), count).toInt()
        (buffer as Buffer).position(buffer.position() + skipped)
        return skipped.toLong()
    }

    /**
     * Reads big-endian: bytes 0x12 then 0x34 give 0x1234 (4660). With only one byte left, that
     * byte is consumed before the second read throws.
     */
    @Throws(ReadException::class)
    override fun readUnsignedShort(): Int {
        return readByte().toInt() shl 8 or readByte().toInt()
    }

    /**
     * This getter and those beside it read the Image.Plane held in `target`.
     */
    fun getPixelStride2(): Int {
        return (target as Image.Plane).pixelStride
    }

    fun getRowStride2(): Int {
        return (target as Image.Plane).rowStride
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return SupportUtils.castTo(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Returns the cipher key kept in the SingleRunnerLock from `target`, loading or creating it on
     * the first call. The returned array is the cached one, not a copy.
     */
    fun getCipherKey(): ByteArray {
        val lock = target as SingleRunnerLock
        val key: ByteArray?
        synchronized(lock) {
            // The first call does the preferences work; afterwards `reentrant` stays true and the
            // cached `waiter` is reused.
            if (!lock.reentrant) {
                val length: Int
                // Owner 1 selects a 16-byte key and owner 2 a 32-byte key; any other owner throws
                // before preferences are read.
                when (lock.currentOwner) {
                    1 -> length = 16
                    2 -> length = 32
                    else -> {
                        throw NullPointerException()
                    }
                }
                val sharedPreferences = lock.storage as SharedPreferences
                val existingKeyString = sharedPreferences.getString("cipher_key", null)
                // A stored key is decoded as is, so its length can differ from the length the
                // owner selects. The check below then throws.
                val newKey = if (existingKeyString == null) {
                    val generated = ByteArray(length)
                    (lock.mutex as SecureRandomSource).nextBytes(generated)
                    val cipherKey = Base64.encodeToString(generated, Base64.DEFAULT)
                    val editor = sharedPreferences.edit()
                    editor.putString("cipher_key", cipherKey)
                    // `commit` writes synchronously, so the key is on disk before it is cached and
                    // returned.
                    editor.commit()
                    generated
                } else {
                    Base64.decode(existingKeyString, Base64.DEFAULT)
                }

                lock.waiter = newKey
            }
            // This is set even when a stored key has the wrong length, so later calls skip
            // reloading and hit the same check again.
            lock.reentrant = true
            key = lock.waiter as ByteArray?
        }

        // Throws IllegalStateException unless the key has the length that currentOwner selects
        // (16 for owner 1, otherwise 32).
        checkLength("Key", if (lock.currentOwner == 1) 16 else 32, key as ByteArray)
        return key
    }
}
