/*
 * Declares an abstract drag callback that subclasses implement to react to a view being captured,
 * moved, clamped, released and settled, plus window and system-bar hooks, and pairs it with a
 * companion of standalone static helpers. Apart from the two logging flags the helpers share no
 * state, and each takes what it needs as arguments. They cover strict Json encoder and decoder
 * casts, null-flagged Parcel reads, hex encoding, closing with suppression, stream copying, a
 * proxy-backed annotation instance, a Room builder that rejects blank names, Kotlin metadata
 * property signature lookup, a camera capability probe, timestamped event logging and lookup
 * reporting.
 */
package app.viewdrag

import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl

import androidx.camera.core.InitializationException

import kotlin.reflect.jvm.internal.impl.load.kotlin.MemberSignature

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf

import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable

import kotlin.reflect.jvm.internal.impl.metadata.jvm.deserialization.JvmProtoBufUtil

import androidx.activity.SystemBarStyle

import com.google.firebase.analytics.FirebaseAnalytics

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.Window

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.ProtoBufUtilKt

import androidx.camera.camera2.internal.CameraUnavailableExceptionHelper
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.room.Room
import androidx.room.RoomDatabase
import com.google.firebase.FirebaseApp
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupTracker
import kotlin.reflect.jvm.internal.impl.metadata.jvm.JvmProtoBuf
import kotlin.reflect.jvm.internal.impl.name.Name
import timber.log.Timber

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.Serializable
import java.lang.reflect.Proxy

import datetime.toFormattedDate

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor

/**
 * Subclasses must implement seven abstract members; onViewCaptured and onWindowAttached default to
 * doing nothing, and the two drag-range getters default to 0.
 */
abstract class ViewDragCallback {

    abstract fun onViewDragStateChanged(state: Int)

    abstract fun onViewPositionChanged(changedView: View, left: Int, top: Int)

    open fun onViewCaptured(activePointerId: Int, capturedChild: View) {}

    @SuppressWarnings("WeakerAccess")
    abstract fun clampViewPositionVertical(top: Int, child: View): Int

    @SuppressWarnings("WeakerAccess")
    abstract fun clampViewPositionHorizontal(left: Int, child: View): Int

    open fun onWindowAttached(window: Window) {

    }

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)


    abstract fun onSystemUiChanged(
        status: SystemBarStyle,
        status_ng: SystemBarStyle,
        window: Window,
        view: View,
        isNav: Boolean,
        isPhys: Boolean
    )


    /**
     * The default implementation returns 0.
     *
     * @param child - the child view being dragged
     * */
    open fun getViewHorizontalDragRange(child: View): Int {

        return 0;
    }

    /**
     * The default implementation returns 0.
     * */
    open fun getViewVerticalDragRange(): Int {

        return 0
    }

    abstract fun tryCaptureView(pointerId: Int, child: View): Boolean

    companion object {
        /**
         * The three drag states take the values 0, 1 and 2.
         */
        const val STATE_IDLE = 0

        const val STATE_DRAGGING = 1

        const val STATE_SETTLING = 2

        /**
         * When true, logEvent sends events only to Timber and skips Firebase Analytics; it starts
         * out true.
         */
        @JvmField
        var useInternalLogger = true
        @JvmField
        var loggingEnabled = false
        /**
         * Returns the decoder unchanged when it is a JsonDecoder, and otherwise throws
         * IllegalStateException through error(), naming the actual decoder class.
         */
        @JvmStatic
        fun asJsonDecoder(decoder: kotlinx.serialization.encoding.Decoder) = decoder as? JsonDecoder
            ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Decoder to be JsonDecoder, got ${decoder::class}"
            )

        // Json extensions
        @JvmStatic
        fun asJsonEncoder(encoder: kotlinx.serialization.encoding.Encoder) = encoder as? JsonEncoder
            ?: error(
                "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}"
            )

        /**
         * The writer must have put an int flag before the object: a flag of 0 reads as null and
         * consumes only that int, while any other value hands the rest of the parcel to the
         * creator.
         */
        @JvmStatic
        fun readNullableParcelable(source: Parcel, creator: Parcelable.Creator<*>): Any? {


            return (if (source.readInt() != 0) creator.createFromParcel(source) else null)


        }

        /**
         * @param bytes
         * @return hex string
         */
        @JvmStatic
        fun toHexString(bytes: ByteArray): String {
            // Each byte becomes exactly two characters, so the capacity is twice the byte count.
            val hexString = StringBuilder(bytes.size * 2)

            for (b in bytes) {
                // With %02x, byte 10 becomes "0a" and byte -1 becomes "ff", because Formatter
                // treats a negative byte as unsigned.
                val theByte = String.format("%02x", b)
                hexString.append(theByte)
            }

            return hexString.toString()
        }

        /**
         * When e is null nothing is pending, so any exception from close propagates to the caller
         * as is.
         */
        @JvmStatic
        fun closeAndAddSuppressed(closeable: Closeable?, e: Throwable?) {
            if (closeable != null) {
                if (e == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (closeException: Throwable) {
                        // A close failure while e is pending is added to e as suppressed and is not
                        // thrown, so e stays the primary error.
                        e.addSuppressed(closeException);
                    }

                }
            }
        }

        /**
         * Runtime exceptions from close are rethrown, and only checked exceptions such as
         * IOException are swallowed.
         */
        @JvmStatic
        fun closeQuietly(c: Closeable?) {
            if (c != null) {
                try {
                    c.close();
                } catch (e: RuntimeException) {
                    throw e;
                } catch (e: Exception) {
                }

            }
        }

        /**
         * Copies exactly remaining bytes in chunks of at most 8192. For example, remaining = 10000
         * reads 8192 and then 1808. A remaining of 0 or less copies nothing.
         */
        @Throws(java.io.IOException::class)
        @JvmStatic
        fun copyExactly(input: InputStream, output: OutputStream, remaining: Int) {
            var remaining = remaining;
            var buffer = ByteArray(8192);
            while (remaining > 0) {
                val chunk = minOf<Int>(remaining, 8192);
                val read = input.read(buffer, 0, chunk);
                // Every read must fill its whole chunk; a read returning fewer bytes, or -1 at end
                // of stream, throws before anything from that chunk is written.
                if (read != chunk) throw IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");

                remaining = remaining - read;
                output.write(buffer, 0, read);
            }

        }
        /**
         * Widens an IntArray element by element (for example [1, -2] becomes [1L, -2L]), returns a
         * LongArray as the same instance and not a copy, and returns null for any other
         * Serializable.
         */
        @JvmStatic
        fun toLongArray(primitiveArray: Serializable): LongArray? {
            if (primitiveArray is IntArray) {
                val result = LongArray(primitiveArray.size);
                var i = 0;
                while (i < result.size) {
                    result[i] = primitiveArray[i].toLong();
                    i++;
                }
                return result;
            }
            else if (primitiveArray is LongArray) {
                return primitiveArray;
            }
            else {
                return null;
            }
        }

        /**
         * Reads until read returns -1 and writes only the bytes each read returned; neither stream
         * is closed here.
         */
        @Throws(java.io.IOException::class)
        @JvmStatic
        fun copyStream(input: InputStream, output: OutputStream) {
            val chunk = ByteArray(8192);
            while (true) {
                val bytes = input.read(chunk);
                if (bytes == -1) {
                    break;
                }
                output.write(chunk, 0, bytes);
            }

        }

        /**
         * Both values are lazy, so hashCode and toString are computed only on first use and then
         * reused by the invocation handler for every later call.
         */
        @JvmStatic
        fun createAnnotationInstance(annotationClass: Class<*>, values: Map<*, *>, methods: List<*>): Any {
            val hashCodeLazy = lazy(Ab.e_2(values, 27))
            val toStringLazy = lazy(Ab.i_2(14, annotationClass, values))
            // The proxy implements only annotationClass and is defined in that class's own loader,
            // so the result can be cast to the annotation type.
            val instance = Proxy.newProxyInstance(
                annotationClass.classLoader,
                arrayOf(annotationClass),
                sb.d_2(annotationClass, values, toStringLazy, hashCodeLazy, methods),
            )


            return instance
        }

        /**
         * A null, empty or whitespace-only name such as "  " is rejected before Room is called;
         * the class is cast to a RoomDatabase subtype without being checked.
         */
        @JvmStatic
        fun databaseBuilder(context: Context, klass: Class<*>, name: String?): RoomDatabase.Builder<*> {
            if (name.isNullOrBlank()) {
                throw IllegalArgumentException(
                    "Cannot build a database with null or empty name." +
                            " If you are trying to create an in memory database," +
                            " use Room.inMemoryDatabaseBuilder"
                )
            }
            return Room.databaseBuilder(context, klass as Class<RoomDatabase>, name)
        }


        /**
         * Returns the field signature of the property when [hasGetter] is set, or the signature of its
         * synthetic method when [hasSetter] is set and the proto has one; null otherwise.
         *@param proto protobuf message
         *@param nameResolver string table
         *@param typeTable type table
         */
        @JvmStatic
        fun findPropertyAccessor(
            proto: ProtoBuf.Property, nameResolver: NameResolver,
            typeTable: TypeTable, hasGetter: Boolean, hasSetter: Boolean,
            forceNewSpec: Boolean
        ): MemberSignature? {
            val propertySignature = JvmProtoBuf.propertySignature
            val propertyType = ProtoBufUtilKt.getExtensionOrNull(proto, propertySignature)
            if (propertyType != null) {
                // hasGetter takes precedence: if it is set but no field signature is found, null
                // is returned without trying the synthetic method.
                if (hasGetter) {
                    val getterSignature = JvmProtoBufUtil.INSTANCE.getJvmFieldSignature(proto, nameResolver, typeTable, forceNewSpec)
                    if (getterSignature != null) {
                        return (MemberSignature.Companion as MemberSignature.Companion).fromJvmMemberSignature(getterSignature)
                    }
                } else if (hasSetter && propertyType.hasSyntheticMethod()) {
                    val syntheticMethod = propertyType.syntheticMethod
                    val name = nameResolver.getString(syntheticMethod.name)
                    val desc = nameResolver.getString(syntheticMethod.desc)
                    return (MemberSignature.Companion as MemberSignature.Companion).fromMethodNameAndDesc(name, desc)
                }
            }
            return null
        }

        /**
         * Bit 0x8 clear enables the field-signature path, and bit 0x10 clear enables the
         * synthetic-method path. For example, flags = 0x8 gives hasGetter false and hasSetter
         * true, while flags = 0 takes the field path.
         */
        @JvmStatic
        fun findPropertyAccessorDefault(
            proto: ProtoBuf.Property,
            nameResolver: NameResolver,
            typeTable: TypeTable,
            flags: Int
        ) = findPropertyAccessor(proto, nameResolver, typeTable, (flags and 0x8) == 0, (flags and 0x10) == 0, true)

        /** Returns true under Robolectric or when the camera lists capability 0. */
        @JvmStatic
        @Throws(InitializationException::class)
        fun isBackwardCompatible(cameraId: String, cameraManager: CameraManagerCompat): Boolean {
            // Robolectric builds skip the camera query completely and always report true.
            if (Build.FINGERPRINT == "robolectric") {
                return true
            }
            val capabilities: IntArray?
            try {
                capabilities = cameraManager.getCameraCharacteristicsCompat(cameraId)
                    .get(
						CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
            } catch (e: CameraAccessExceptionCompat) {
                // Lookup failures surface as InitializationException, the exception this method declares.
                throw InitializationException(CameraUnavailableExceptionHelper.createFrom(e))
            }
            // A camera that reports no capabilities array is treated the same as one whose list
            // contains no 0 entry, so the method returns false.
            if (capabilities != null) {
                for (capability in capabilities) {
                    if (capability == 0) {
                        return true
                    }
                }
            }
            return false
        }



        /**
         * A non-null bundle is modified in place, so the caller sees the two added time keys
         * afterward.
         */
        @JvmStatic
        fun logEvent(bundle: Bundle?, eventName: String) {

            var params = bundle
            if (params == null) params = Bundle()
            // Both time keys come from one clock read, so the formatted string and the millisecond
            // value always describe the same instant.
            val time = System.currentTimeMillis();
            params.putString("time_log", time.toFormattedDate("yyyy-MM-dd HH:mm:ss"));
            params.putLong("time_log_value", time);
            // While useInternalLogger is set, Firebase Analytics never receives the event.
            if (useInternalLogger) {
                params.toString()
                Timber.d("$eventName $params")
                return
            }
            // Reached only when useInternalLogger is false; it uses the default FirebaseApp's
            // application context.
            FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext).logEvent(eventName, params)


        }

        @JvmStatic
        fun reportLookup(lookupTracker: LookupTracker, from: LookupLocation, scopeOwner: ClassDescriptor, name: Name) {
            // The no-op tracker is compared by identity, so only that exact instance takes the
            // early return.
            if (lookupTracker === LookupTracker.DO_NOTHING.INSTANCE) {
                return
            }
        }



        @JvmStatic
        fun reportLookupForPackage(lookupTracker: LookupTracker, from: LookupLocation, scopeOwner: PackageFragmentDescriptor, name: Name) {
            // The scope owner must be a PackageFragmentDescriptorImpl; any other implementation
            // fails this cast with ClassCastException before the tracker is checked.
            val packageFqName = (scopeOwner as PackageFragmentDescriptorImpl).fqName.asString()
            val nameString = name.asString()
            if (lookupTracker === LookupTracker.DO_NOTHING.INSTANCE) {
                return
            }
        }



    }

}
