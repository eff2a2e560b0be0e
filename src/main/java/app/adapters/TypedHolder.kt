/*
 * Gathers many unrelated callbacks and helpers in one class whose behaviour depends on the object
 * held in target and an integer code fixed by the constructor that built the instance. Each
 * constructor chooses that object and code. Each method then casts target to the one type it
 * expects, so calling a method on an instance built for another purpose fails with a cast error.
 */
package app.adapters

import android.content.ClipDescription
import android.content.ContentResolver
import android.content.res.Resources
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.camera.core.internal.compat.quirk.LargeJpegImageQuirk
import app.calories2.CaloriesDailyRepository
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.vungle.VungleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.mbridge.msdk.out.SDKInitStatusListener
import com.vungle.ads.l0_2
import com.vungle.ads.p_2
import com.vungle.ads.q_2
import com.vungle.mediation.VungleInterstitialAdapter
import userinfo.UserInfoRepository
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.EnumMap
import java.util.HashMap
import java.util.Locale

/**
 * Only c0 reads type; every other method relies on target alone.
 */
class TypedHolder(
    val target: Any?,
    val type: Int
) :
    B1.a_2, J7.a_2, e0.i_2, I2.v_2, I2.F_2, p_2, C2.h_2,
    SDKInitStatusListener, Ob.l, BiddingTokenCallback, K9.d_2,
    U7.u_2, InstallReferrerStateListener, p.j0_2, ld.g_2 {
    /**
     * Code 15 looks up the large-JPEG quirk, and a null result makes findJpegEndOffset skip its
     * scan; 16 allocates the 8-byte buffer that a writes into; codes other than 15, 16, 20 and 22
     * look up the extra-cropping quirk.
     */
    constructor(i: Int) : this(
        when (i) {
            15 -> K.b_2.a.h(LargeJpegImageQuirk::class.java) as LargeJpegImageQuirk?
            16 -> ByteBuffer.allocate(java.lang.Long.BYTES)
            20 -> R9.f_2(0)
            22 -> ArrayList<Any?>()
            else -> z.a_2.a.h(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
        }, i
    )

    /**
     * Keeps the quirk's a field, or null when the lookup gives null, under code 1.
     */
    constructor(quirks: F.u0_2) : this(
        (quirks.h(AeFpsRangeLegacyQuirk::class.java) as AeFpsRangeLegacyQuirk?)?.a, 1
    ) {
    }

    constructor(caloriesDailyRepository: CaloriesDailyRepository) : this(caloriesDailyRepository, 10)

    constructor(userInfoRepository: UserInfoRepository) : this(userInfoRepository, 21)

    /**
     * API level 25 and above uses F0.f_2, older levels Ab.G_2 tagged 8; the holder's code is 8
     * either way.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri?) : this(
        if (Build.VERSION.SDK_INT >= 25) {
            F0.f_2(contentUri, description, linkUri)
        } else {
            Ab.G_2(8, contentUri, description, linkUri)
        }, 8
    )

    /**
     * API 30 and above builds on the window's insets controller and then sets the window into its
     * e field, while 26 to 29 and below 26 each use their own class; all three share the keyboard
     * controller made from view.
     */
    constructor(window: Window, view: View) : this(
        run {
            val keyboardController = A.e_2(view)
            val sdkInt = Build.VERSION.SDK_INT

            if (sdkInt >= 30) {
                val controller = A0.Q0_2(window.insetsController, keyboardController)
                controller.e = window
                controller
            } else if (sdkInt >= 26) {
                A0.O0_2(window, keyboardController)
            } else {
                A0.N0_2(window, keyboardController)
            }
        }, 3
    )

    constructor(referrerClient: InstallReferrerClient, callback: M7.e_2) : this(referrerClient, 25)

    /**
     * Every registration is stored under the same RegistrationKey class key, so only the last one
     * iterated survives; an empty set leaves the map empty.
     */
    constructor(registrations: Set<*>) : this(HashMap<Any, Any?>(), 0) {
        for (registration in registrations as Set<Registration>) {
            val map = target as HashMap<Any, Any?>
            map[RegistrationKey::class.java] = registration.value
        }
    }

    /**
     * Counts of zero or less are dropped; otherwise position and count are passed on with a null
     * third argument.
     */
    fun notifyItemRangeChanged(position: Int, count: Int) {
        val holder = (target as h1.Q0_2).a

        if (count > 0) {
            (holder.c as h1.e_2).a
                .h(position, count, null)
        }
    }

    fun notifyItemRangeInserted(position: Int, count: Int) {
        val holder = (target as h1.Q0_2).a

        if (count > 0) {
            (holder.c as h1.e_2).a
                .c(position, count)
        }
    }

    /**
     * Code 12 pairs the Resources in target with the factory's Uri-to-InputStream loader; any
     * other code wraps this holder.
     */
    override fun c0(factory: I2.A_2): I2.u_2 {
        return when (type) {
            12 -> {
                val uriLoader = factory.a(Uri::class.java, InputStream::class.java)

                I2.b_2(target as Resources, uriLoader)
            }

            else -> I2.G_2(this)
        }
    }

    override fun n(uri: Uri): com.bumptech.glide.load.data.e_2 {
        return com.bumptech.glide.load.data.a_2(target as ContentResolver, uri, 1)
    }

    override fun getRoot(): View {
        return target as FrameLayout
    }

    /**
     * Walks the list from last to first, skipping null entries and those whose a flag is set.
     */
    fun applyTransformsToPath(path: Path) {
        val trimPaths = target as ArrayList<*>

        run {
            var index = trimPaths.size - 1
            while (index >= 0) {
                val trimPath = trimPaths[index] as T1.t_2?
                val matrix: Matrix = d2.j_2.a

                if (trimPath != null && !trimPath.a) {
                    // Divisors of 100, 100 and 360 turn values 50, 75 and 90 into 0.5, 0.75 and
                    // 0.25.
                    val f: Float = trimPath.d.l() / 100.0f
                    val f2: Float = trimPath.e.l() / 100.0f
                    val f3: Float = trimPath.f.l() / 360.0f

                    d2.j_2.a(path, f, f2, f3)
                }
                --index
            }
        }
    }

    /**
     * Feeds bs to the digest, then the long as 8 big-endian bytes; for value 1 that is seven zero
     * bytes followed by 1.
     */
    override fun a(bs: ByteArray, o: Any?, digest: MessageDigest) {
        val value = o as Long

        digest.update(bs)
        val byteBuffer = target as ByteBuffer

        // The buffer is shared by every call, so the lock keeps concurrent callers apart.
        // Resetting the position lets putLong start at 0 instead of overflowing the 8-byte buffer
        // on a second call.
        synchronized(byteBuffer) {
            byteBuffer.position(0)
            digest.update(byteBuffer.putLong(value).array())
        }
    }

    override fun c(splitter: U7.v_2, charSequence: CharSequence): Iterator<*> {
        return U7.t_2(this, splitter, charSequence, 0)
    }

    override fun b(typeface: Typeface) {
        val textHelper = target as E7.d_2

        if (textHelper.m(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * Only d1 and d2 get a handler, with index 0 and 1 respectively; any other name yields null.
     */
    override fun q(name: Vb.e_2): Ob.m_2? {
        val s = name.b()

        if ("d1" == s) {
            return Pb.b_2(this, 0)
        }

        return if ("d2" == s) {
            Pb.b_2(this, 1)
        } else null
    }

    override fun t(classId: Vb.b_2, name: Vb.e_2): Ob.l? {
        return null
    }

    override fun s(name: Vb.e_2, enumClass: Vb.b_2, entryName: Vb.e_2) {
    }

    /**
     * A value is kept only when both its name and its runtime type match: k needs an Int, mv an
     * IntArray, xs a non-empty String and xi an Int; anything else leaves the header unchanged.
     */
    override fun o(name: Vb.e_2, value: Any?) {
        val s = name.b()
        val equals = "k" == s
        val header = target as Pb.d_2

        if (equals) {
            if (value is Int) {
                // An Int missing from the lookup table becomes UNKNOWN, so a k entry never leaves
                // g null.
                val kind = Pb.a_2.d.get(value) as Pb.a_2?

                header.g = kind ?: Pb.a_2.UNKNOWN

                return
            }
        } else if ("mv" == s) {
            if (value is IntArray) {
                header.a = value

                return
            }
        } else if ("xs" == s) {
            if (value is String && !value.isEmpty()) {
                header.b = value

                return
            }
        } else if ("xi" == s) {
            if (value is Int) {
                header.c = value

                return
            }
        } else if ("pn" == s && value is String && !value.isEmpty()) {
            // The package name is read but not stored.
        }
    }

    /**
     * Writes obj through an encoder built from target's four settings, then calls c and flushes;
     * an IOException is swallowed, so the caller gets whatever reached the writer before the
     * failure.
     */
    fun toJsonString(obj: Any?): String {
        val stringWriter = StringWriter()

        try {
            val config = target as D8.d_2

            val encoderContext = D8.e_2(
                stringWriter, config.a, config.b, config.c, config.d
            )

            encoderContext.a(obj)
            encoderContext.c()
            encoderContext.b.flush()
        } catch (iOException: IOException) {
        }
        return stringWriter.toString()
    }

    // Walks the JPEG segments up to the start of scan, then searches for the end-of-image marker.
    fun findJpegEndOffset(bs: ByteArray): Int {
        // Scans only when target holds the quirk and either a listed Samsung model is in use,
        // LargeJpegImageQuirk.b() returns true, or the array exceeds 10,000,000 bytes; otherwise
        // the full length is returned.
        if ((target as LargeJpegImageQuirk?) != null
            && ("Samsung".equals(Build.BRAND, true)
                    && LargeJpegImageQuirk.a.contains(Build.MODEL.uppercase(Locale.US))
                    || LargeJpegImageQuirk.b()
                    || bs.size > 10000000)
        ) {
            // Index 2 skips the two-byte start-of-image marker.
            var i = 2

            while (i + 4 <= bs.size) {
                // A segment that does not start with 0xFF stops the walk and keeps the full
                // length.
                if (bs[i] != (-1).toByte()) {
                    return bs.size
                }

                // Reads a big-endian length from bytes i+2 and i+3 that counts those two bytes;
                // the bytes 0x01 and 0x04 give 260.
                val i2 = bs[i + 3].toInt() and 255 or (bs[i + 2].toInt() shl 8 and 65280)

                // Scan data after the start-of-scan marker has no length fields, so the search
                // moves on to every byte pair from i+2 onward.
                if (bs[i + 1] == (-38).toByte()) {
                    var i3 = i + 2

                    while (true) {
                        val i4 = i3 + 2

                        if (i4 <= bs.size) {
                            // Returns the index just past the end-of-image marker: a marker at
                            // 1000 and 1001 yields 1002, which cuts off any trailing bytes.
                            if (bs[i3] == (-1).toByte() && bs[i3 + 1] == (-39).toByte()) {
                                return i4
                            }

                            i3++
                        } else {
                            return bs.size
                        }
                    }
                }

                // A marker at 2 with length 16 moves i to 20.
                i += i2 + 2
            }
            return bs.size
        }
        return bs.size
    }

    /**
     * Passes whether the h slot is still empty, together with a set-once message, to e6.f_2.s,
     * then stores completer there.
     */
    override fun g(completer: e0.h_2): Any {
        val listFuture = target as I.n_2

        e6.f_2.s(
            "The result can only set once!", listFuture.h == null
        )

        listFuture.h = completer

        return "ListFuture[" + this + "]"
    }

    override fun m(): Type? {
        return target as Type?
    }

    override fun h0(source: ld.w_2): Any {
        val future = ld.i_2(source)

        source.d(A.e_2(future, 28))

        return future
    }

    /**
     * Any format but 15 throws IllegalArgumentException; the digits get a leading 0 before going
     * to target's encoder with format 8, so 12345678901 arrives as 012345678901.
     */
    override fun p(str: String?, format: Int, map: EnumMap<*, *>): N9.b_2 {
        if (format != 15) {
            throw IllegalArgumentException("Can only encode UPC-A, but got " + Aa.b_2.t(format))
        } else {
            return (target as R9.f_2).p("0" + java.lang.String.valueOf(str), 8, map)
        }
    }

    /**
     * Reads the pending value and clears it in one call under the lock, so each value is handled
     * once; E() runs only when that value differs from B().
     */
    fun flushPending() {
        val useCase = target as D.G_2

        synchronized(useCase.p) {
            val pending = useCase.p.getAndSet(null) as Int?

            if (pending != null) {
                if (pending != useCase.B()) {
                    useCase.E()
                }
            }
        }
    }

    override fun j() {
    }

    override fun k(name: Vb.e_2, value: ac.f_2) {
    }

    /**
     * When a listener from j is present, a click is reported as clicked and then opened; otherwise
     * the event is dropped.
     */
    override fun onAdClicked(ad: q_2) {
        val adapter = target as VungleInterstitialAdapter

        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdClicked(adapter)

            VungleInterstitialAdapter.j(adapter).onAdOpened(adapter)
        }
    }

    override fun onAdEnd(ad: q_2) {
    }

    /**
     * The error is logged every time but forwarded only when a listener is present.
     */
    override fun onAdFailedToLoad(ad: q_2, error: l0_2) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)

        Log.w(VungleMediationAdapter.TAG, adError.toString())

        val adapter = target as VungleInterstitialAdapter

        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdFailedToLoad(adapter, adError)
        }
    }

    override fun onAdFailedToPlay(ad: q_2, error: l0_2) {
        val adError: AdError = VungleMediationAdapter.getAdError(error)

        Log.w(VungleMediationAdapter.TAG, adError.toString())
    }

    override fun onAdImpression(ad: q_2) {
    }

    override fun onAdLeftApplication(ad: q_2) {
        val adapter = target as VungleInterstitialAdapter

        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLeftApplication(adapter)
        }
    }

    override fun onAdLoaded(ad: q_2) {
        val adapter = target as VungleInterstitialAdapter

        if (VungleInterstitialAdapter.j(adapter) != null) {
            VungleInterstitialAdapter.j(adapter).onAdLoaded(adapter)
        }
    }

    override fun onAdStart(ad: q_2) {
    }

    override fun onBiddingTokenCollected(str: String) {
        (target as SignalCallbacks).onSuccess(str)
    }

    /**
     * A failed init becomes an AdError with code 105; the callback receives its message and the
     * full error is logged.
     */
    override fun onInitFail(str: String) {
        val error: AdError = Y5.j_2.d(105, str)

        (target as InitializationCompleteCallback).onInitializationFailed(error.getMessage())

        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    override fun onInitSuccess() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    /**
     * Does nothing when s6.a_2.b(this) returns true; any Throwable thrown later goes to s6.a_2.a
     * instead of propagating.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        if (s6.a_2.b(this)) {
            return
        }

        val referrerClient = target as InstallReferrerClient

        try {
            // Code 2 sets is_referrer_updated without storing a referrer, and other non-zero codes
            // change no preference.
            if (responseCode != 0) {
                if (responseCode == 2) {
                    com.facebook.v_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                }
            } else {
                try {
                    val installReferrer = referrerClient.getInstallReferrer()

                    val str = installReferrer.installReferrer

                    // The referrer is saved only when one of the checks against fb or facebook
                    // passes; the updated flag is set either way.
                    if (str != null && (kotlin.text.t_2.p(str, "fb", false) || kotlin.text.t_2.p(
                            str,
                            "facebook",
                            false
                        ))
                    ) {
                        com.facebook.v_2.a()
                            .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .edit().putString("install_referrer", str).apply()
                    }

                    com.facebook.v_2.a()
                        .getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                        .edit().putBoolean("is_referrer_updated", true).apply()
                } catch (remoteException: RemoteException) {
                    // A RemoteException ends the connection before returning.
                    try {
                        referrerClient.endConnection()
                    } catch (exception: Exception) {
                    }
                    return
                }
            }

            // A failure while ending the connection is ignored, so it never reaches the outer
            // handler.
            try {
                referrerClient.endConnection()
            } catch (exception: Exception) {
            }
        } catch (th: Throwable) {
            s6.a_2.a(this, th)
        }
    }
}
