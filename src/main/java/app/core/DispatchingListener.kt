/*
 * Routes many unrelated callback interfaces through one class: each override casts owner to the
 * type the call expects and forwards to it, and where one interface serves several purposes, kind
 * picks the branch. Owner and kind are fixed at construction, so a mismatch between them shows up
 * only as a ClassCastException when the callback fires. Overrides that ignore kind, such as apply,
 * onSuccess or timeUsToTargetTime, assume owner has the one type they cast to. The longest paths
 * are sendRequest, which posts a gzip-compressed JSON batch over HttpURLConnection and maps
 * failures to status codes, and commitContent, which turns an input-method content commit into a
 * payload for a ContentEditText.
 */
package app.core

import activityresult.ResultCallback
import activityresult.ResultData

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.datastore.preferences.protobuf.h0_2
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.RandomTrackSelection
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.mp4.Track
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor

import batching.BatchRequest
import batching.BatchResponse

import bundles.BundleFactory

import capturerequest.CaptureError
import capturerequest.CaptureRequestInfo

import com.applovin.impl.tl
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFe1zSDK
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.notification.NotificationSettingFragment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.W_2

import common.ImageListener
import common.ImageSource
import common.TransportResponse

import concurrent.PendingFuture

import config.ConfigLoader
import config.LoadCallback
import config.MessageDialogState

import contentinfo.ContentBuilder
import contentinfo.ContentBuilderCompat
import contentinfo.ContentReceiver

import encodeerrors.EncodeFailure

import encoding.EncoderConfig
import encoding.JsonEncoder

import functional.MappingFunction

import functions.FutureProducer

import futures.FutureCompleter
import futures.FutureResolver

import futureutils.AsyncMapper

import holders.ValueHolder

import imaging.CaptureFailure
import imaging.CountingImageHandler

import inputcontent.InputContentHandle

import instrument.ReportRecord

import logtree.LogTree

import mapping.MappedValue
import mapping.ValueMapper

import notificationsetting.SettingAction
import notificationsetting.SettingState

import permission.NotificationPermission

import pipeline.CaptureStage

import preview.TextureViewPreview

import reprocess.ImageForwarder

import support.ContentInfoBuilderApi31
import support.EventLogger

import surface.SurfaceFuture
import surface.SurfaceOutputHandle

import transform.ValueFunction

import transport.TransportBackend
import transport.TransportRequest

import transportlog.TransportLog

import widget.ContentEditText

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Shared callback implementation; [kind] selects the behaviour for the given [owner].
class DispatchingListener(@JvmField val owner: Any?, @JvmField val kind: Int) :
    FutureResolver,
    ImageListener,
    ResultCallback<ResultData>,
    OnSuccessListener<Any?>,
    OnFailureListener,
    OnCompleteListener<Any?>,
    AsyncMapper,
    MappingFunction,
    DefaultTrackSelector.TrackInfo.Factory<Nothing>,
    TrackSelectionUtil.AdaptiveTrackSelectionFactory,
    BinarySearchSeeker.SeekTimestampConverter,
    ListenerSet.Event<Any>,
    ListenerSet.IterationFinishedEvent<Any>,
    ValueFunction,
    Consumer<Any>,
    AFe1zSDK,
    com.facebook.internal.m_2 {

    /**
     * Kinds 0, 7 and 8 store the completer on their owner, and any other kind puts it in
     * TextureViewPreview's frameCompleterRef; the returned string names the target the completer
     * was attached to.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? {
        when (kind) {
            0 -> {
                val callback = owner as RequestCompletionCallback
                callback.completer = completer
                return "RequestCompleteListener[$callback]"
            }
            7 -> {
                val surface = owner as SurfaceFuture
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            8 -> {
                (owner as SurfaceOutputHandle).closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                (owner as TextureViewPreview).frameCompleterRef.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
        }
    }

    /**
     * Kind 1 counts the image before processing, kind 3 takes the latest image for a capture
     * stage, and every other kind forwards the next image to the owner's image writer.
     */
    override fun onImageAvailable(reader: ImageSource) {
        when (kind) {
            1 -> {
                val handler = owner as CountingImageHandler
                // The increment is guarded by handler.lock, while processImages itself runs
                // outside the lock.
                synchronized(handler.lock) {
                    handler.pendingCount++
                }
                handler.processImages(reader)
            }
            3 -> {
                val stage = owner as CaptureStage
                try {
                    val image = reader.acquireLatestImage()
                    if (image != null) {
                        stage.handleImage(image)
                    } else {
                        // A null image is reported as a capture error against the current request,
                        // with no cause; if no request is in flight, nothing is reported.
                        val request = stage.currentRequest as CaptureRequestInfo?
                        if (request != null) {
                            val requestId = request.requestId
                            val failure = CaptureFailure("Failed to acquire latest image", null)
                            stage.sendCaptureError(CaptureError(requestId, failure))
                        }
                    }
                } catch (e: IllegalStateException) {
                    // An IllegalStateException from acquireLatestImage is turned into the same
                    // capture error, this time carrying the exception as its cause.
                    val request = stage.currentRequest as CaptureRequestInfo?
                    if (request != null) {
                        val failure = CaptureFailure("Failed to acquire latest image", e)
                        stage.sendCaptureError(CaptureError(request.requestId, failure))
                    }
                }
            }
            else -> {
                val forwarder = owner as ImageForwarder
                synchronized(forwarder.lock) {
                    // Once the forwarder is closed, incoming images are left unread; the closed
                    // check and the queueing both happen under forwarder.lock.
                    if (!forwarder.closed) {
                        val cameraImage = reader.acquireNextImage()
                        if (cameraImage != null) {
                            val image = cameraImage.getImage()
                            if (image != null) {
                                if (forwarder.overrideTimestamp) {
                                    val timestamp = forwarder.timestamp
                                    // -1 means no override timestamp is set, so the image keeps
                                    // its own; with overrideTimestamp true and timestamp 5000, the
                                    // queued image carries 5000.
                                    if (timestamp != -1L) {
                                        image.setTimestamp(timestamp)
                                    }
                                }
                                forwarder.imageWriter.queueInputImage(image)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Kind 24 passes the cues to the SubtitleExtractor owner; any other kind hands them to the W_2
     * owner.
     */
    override fun accept(value: Any) {
        when (kind) {
            24 -> SubtitleExtractor.a(owner as SubtitleExtractor, value as CuesWithTiming)
            else -> {
                val timing = value as CuesWithTiming
                (owner as W_2).a(timing)
            }
        }
    }

    /**
     * Ignores kind: owner must be a FutureProducer, and its result must be a PendingFuture.
     */
    override fun apply(input: Any?): PendingFuture {
        val producer = owner as FutureProducer
        return producer.invoke(input) as PendingFuture
    }

    /**
     * Kind 14 maps through a ValueMapper, kind 23 passes a Track to
     * FragmentedMp4Extractor.modifyTrack, and any other kind forwards owner and input, cast to the
     * applovin types, to b_2.V.
     */
    fun applyMapping(input: Any?): Any? {
        when (kind) {
            14 -> {
                val mapper = owner as ValueMapper
                return mapper.invoke(input) as MappedValue
            }
            23 -> return (owner as FragmentedMp4Extractor).modifyTrack(input as Track)
            else -> return com.applovin.impl.sdk.ad.b_2.V(owner as com.applovin.impl.sdk.ad.d_2, input as tl)
        }
    }

    /**
     * Owner is a file name; only when enabled is true is a ReportRecord built from it, and it is
     * passed on with its text only if both reason and details are present. Any exception here is
     * swallowed, so it never reaches the caller.
     */
    override fun b(enabled: Boolean) {
        val fileName = owner as String
        if (enabled) {
            try {
                val record = ReportRecord(fileName)
                if (record.reason != null && record.details != null) {
                    h0_2.z(record.fileName, record.toString())
                }
            } catch (e: Exception) {
                // ignored
            }
        }
    }

    /**
     * Whatever the exception, the loader's message state is set to a fixed error title and
     * try-again-later text, read from the loader's context.
     */
    override fun onFailure(e: Exception) {
        e.message
        val args = arrayOfNulls<Any>(0)
        LogTree.log(*args)
        val loader = owner as ConfigLoader
        val context = loader.context
        val title = context.getString(R.string.txt_error_message)
        val message = context.getString(R.string.txt_try_again_later)
        val state = MessageDialogState(title, message)
        val messageState = loader.messageState
        messageState.updateState(null, state)
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFd1dSDK) {
        AFa1bSDK.a(owner as AFa1bSDK, sdk)
    }

    /**
     * The result data is not inspected; the fragment re-checks the permission itself. When it is
     * granted, Allow is logged and SettingState(1) is dispatched to the view model; otherwise only
     * Not Allow is logged.
     */
    override fun onResult(data: ResultData) {
        val permissions = NotificationPermission.PERMISSIONS
        val fragment = owner as NotificationSettingFragment
        val context = fragment.requireContext()
        if (NotificationPermission.isGranted(context)) {
            EventLogger.logEvent(BundleFactory.bundleOf("noti_status" to "Allow", "noti_from" to "Setting"), "dialog_notification_permission")
            fragment.viewModel().dispatch(SettingAction(SettingState(1)))
            return
        }
        EventLogger.logEvent(BundleFactory.bundleOf("noti_status" to "Not Allow", "noti_from" to "Setting"), "dialog_notification_permission")
    }

    /**
     * Returns a TransportResponse made of status code, redirect URL and next-request wait in
     * milliseconds. While writing, connect and unknown-host failures become 500 and encoding or
     * other I/O failures become 400; an IOException from opening the connection or reading the
     * response propagates to the caller.
     */
    @Throws(IOException::class)
    fun sendRequest(request: TransportRequest): TransportResponse {
        val backend = owner as TransportBackend
        val tag = TransportLog.getTag("CctTransportBackend")
        // 4 is Log.INFO, so the URL is logged only when info logging is enabled for the tag.
        val loggable = Log.isLoggable(tag, 4)
        val url = request.url as URL
        if (loggable) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from the
        // backend.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(backend.readTimeout)
        connection.setDoOutput(true)
        // Redirects are not followed automatically, so 301, 302 and 307 reach the code below and
        // are returned with their Location.
        connection.setInstanceFollowRedirects(false)
        connection.setRequestMethod("POST")
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"))
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            // The nested use blocks close the gzip stream before the connection's output stream,
            // which writes the gzip trailer; without that close, the body would be incomplete.
            connection.getOutputStream().use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoderHolder = backend.encoderHolder
                    val batch = request.payload as BatchRequest
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoderHolder.value as EncoderConfig
                    val encoder = JsonEncoder(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                    encoder.encode(batch)
                    encoder.finish()
                    // The BufferedWriter holds the tail of the JSON until it is flushed, and
                    // closing the gzip stream does not flush it, so this flush must come first.
                    encoder.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportResponse(500, null, 0L)
        } catch (e: EncodeFailure) {
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportResponse(400, null, 0L)
        } catch (e: IOException) {
            // This catch follows ConnectException and UnknownHostException, both IOException
            // subclasses, so those keep the 500 mapping and any other write-phase I/O error
            // becomes 400.
            TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportResponse(400, null, 0L)
        }
        val responseCode = connection.getResponseCode()
        val statusTag = TransportLog.getTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        TransportLog.debug("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // Redirect codes skip the body and fall through to the Location header; any other non-200
        // code returns with no URL and zero wait, so 503 gives TransportResponse(503, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return TransportResponse(responseCode, null, 0L)
            }
            connection.getInputStream().use { inputStream ->
                val stream: InputStream
                // The response is unzipped only when the server's Content-Encoding says gzip;
                // Accept-Encoding only asked for it.
                if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    stream = GZIPInputStream(inputStream)
                } else {
                    stream = inputStream
                }
                stream.use { responseStream ->
                    val nextRequestMillis = BatchResponse.parse(BufferedReader(InputStreamReader(responseStream))).nextRequestWaitMillis
                    return TransportResponse(responseCode, null, nextRequestMillis)
                }
            }
        }
        // For 301, 302 and 307, the Location header becomes the redirect URL; a missing header
        // makes the URL constructor throw MalformedURLException.
        val location = connection.getHeaderField("Location")
        return TransportResponse(responseCode, URL(location), 0L)
    }

    /**
     * The task's outcome is not read; owner is a no-argument function run on completion, whether
     * the task succeeded or failed.
     */
    override fun onComplete(task: Task<Any?>) {
        (owner as () -> Any?).invoke()
    }

    override fun onSuccess(result: Any?) {
        (owner as LoadCallback).invoke(result)
    }

    override fun invoke(listener: Any, flags: FlagSet) {
        SimpleBasePlayer.s(owner as SimpleBasePlayer, listener as Player.Listener, flags)
    }

    /**
     * Kind 17 pairs a Tracks owner with the listener; any other kind pairs a MediaMetadata owner
     * with it.
     */
    override fun invoke(listener: Any) {
        when (kind) {
            17 -> SimpleBasePlayer.d(owner as Tracks, listener as Player.Listener)
            else -> SimpleBasePlayer.F(owner as MediaMetadata, listener as Player.Listener)
        }
    }

    /**
     * Seek targets handed to the binary search seeker are FLAC sample numbers, computed from the
     * stream metadata for a time in microseconds.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (owner as FlacStreamMetadata).getSampleNumber(timeUs)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): List<Nothing> {
        // Owner must be DefaultTrackSelector.Parameters; the list that comes back is cast
        // unchecked to the declared List<Nothing>.
        return DefaultTrackSelector.a(owner as DefaultTrackSelector.Parameters, rendererIndex, trackGroup, formatSupports) as List<Nothing>
    }

    override fun createAdaptiveTrackSelection(definition: ExoTrackSelection.Definition): ExoTrackSelection {
        return RandomTrackSelection.Factory.a(owner as RandomTrackSelection.Factory, definition)
    }

    /**
     * On API 25 and up with flag bit 1 set, permission is requested first, and a failed request
     * returns false. The unwrapped content info then goes into a copy of extras, so the caller's
     * Bundle is not changed. True means performReceive on the ContentEditText returned null.
     */
    fun commitContent(contentHolder: ValueHolder, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                (contentHolder.value as InputContentHandle).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (contentHolder.value as InputContentHandle).unwrap() as Parcelable
            if (bundle == null) {
                bundle = Bundle()
            } else {
                bundle = Bundle(bundle)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val description = (contentHolder.value as InputContentHandle).getDescription()
        val content = contentHolder.value as InputContentHandle
        val data = ClipData(description, ClipData.Item(content.getContentUri()))
        val builder: ContentBuilder
        // From API 31, ContentInfoBuilderApi31 is used; below that, a ContentBuilderCompat gets
        // clip and source set as fields. Both use source 2.
        if (sdkInt >= 31) {
            builder = ContentInfoBuilderApi31(data, 2)
        } else {
            val compatBuilder = ContentBuilderCompat()
            builder = compatBuilder
            compatBuilder.clip = data
            compatBuilder.source = 2
        }
        builder.setLinkUri(content.getLinkUri())
        builder.setExtras(bundle)
        val contentPayload = builder.build()
        return ContentReceiver.performReceive(owner as ContentEditText, contentPayload) == null
    }
}
