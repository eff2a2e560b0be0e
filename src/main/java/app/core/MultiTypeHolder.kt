/*
 * Wraps one untyped value and an integer kind, so that one class can serve as an insets listener,
 * a byte reader, a reward callback, a task listener, an asset loader and a notification-parameter
 * reader. Each constructor stores a value of a specific type and fixes the kind. Each method casts
 * value to the type its role expects, so calling a method on a holder built for another role
 * throws ClassCastException. Methods that serve more than one role, such as getConfig, l0,
 * onSuccess and c0, branch on kind. Build the holder with the constructor that matches the role
 * before calling any of that role's methods.
 */
package app.core

import A0.E_2
import A0.M0_2
import A0.Q_2
import A0.b0_2
import A0.y_2

import D.u_2

import Dc.z0_2

import F.O_2
import F.g0_2
import F.m0_2
import F.v0

import I2.A_2
import I2.F_2
import I2.o_2
import I2.v_2

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.facebook.internal.G_2
import com.facebook.internal.w_2
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.p_2
import com.mbridge.msdk.out.RewardInfo

import h1.A0_2
import h1.n1_2
import h1.p1_2

import app.savedstate.x_2

import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import ld.N_2

import org.json.JSONArray
import org.json.JSONException

import app.annotations.k1
import app.annotations.l1_2

import app.calories2.CaloriesDailyRepository

class MultiTypeHolder(var value: Any?, val kind: Int) : v0, I.c_2, v_2, I2.h_2, F_2, L2.l, RewardItem, PAGRewardedAdInteractionListener,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, y_2, ld.h_2 {

    /**
     * Fills value according to kind. Kinds 16, 3, 5, 21 and 24 get their own setup, and any other
     * kind looks up ExtraCroppingQuirk, which may leave value null because the cast allows null.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            16 -> {
                value = Any()
                Handler(Looper.getMainLooper(), P2.f_2(this, 1))
            }
            3 -> {
                val options = g0_2.k()
                value = options
                var targetClass: Any? = null
                // A missing option is reported as IllegalArgumentException, which is swallowed so
                // that targetClass stays null and counts as unset.
                try {
                    targetClass = options.g(J.l.K8)
                } catch (e: IllegalArgumentException) {
                }
                val configuredClass = targetClass as Class<*>?
                if (configuredClass != null && configuredClass != u_2::class.java) {
                    throw IllegalArgumentException("Invalid target class configuration for " + this + ": " + configuredClass)
                }
                val bundle = value as g0_2
                bundle.t(J.l.K8, u_2::class.java)
                var targetName: Any? = null
                try {
                    targetName = bundle.g(J.l.J8)
                } catch (e: IllegalArgumentException) {
                }
                // Give the target a unique name when none was configured
                if (targetName == null) {
                    // The name takes the form "<canonical name of u_2>-<random UUID>", so two
                    // holders built without a configured name get different names.
                    bundle.t(J.l.J8, u_2::class.java.canonicalName + "-" + UUID.randomUUID())
                }
            }
            5 -> {
                value = HashMap<Any, Any>()
                HashMap<Any, Any>()
            }
            21 -> {
                value = z0_2()
            }
            24 ->{
                // A count of one means the first call to onSuccess, onCanceled or
                // onFailure(Exception) opens the latch for every waiter.
                value = CountDownLatch(1)
            }
            else -> {
                value = z.a_2.a.h(ExtraCroppingQuirk::class.java) as ExtraCroppingQuirk?
            }
        }
    }

    /**
     * The flag is ignored and value stays null. The kind-specific setup of the single-argument
     * constructor does not run.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * On API 30 and above the view is wrapped in E_2, with its c field pointing back at the view.
     * Older versions use a2.d_2 instead.
     */
    constructor(view: View) : this(if (Build.VERSION.SDK_INT >= 30) E_2(view).apply { c = view } else a2.d_2(view), 1)
    constructor(pageFetcherSnapshot: A0_2) : this(pageFetcherSnapshot, 25)
    constructor(context: Context) : this(G2.c_2(context), 6)

    /**
     * The executor has no core threads and no task limit. SynchronousQueue hands each task
     * straight to a thread, so a new thread starts whenever none is idle, and idle threads end
     * after 60 seconds.
     */
    constructor(threadFactory: Uc.b_2) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        20
    )

    constructor(caloriesDailyRepository: CaloriesDailyRepository) : this(caloriesDailyRepository, 7)
    constructor(view: TextView) : this(T0.g_2(view), 19)
    /**
     * The bundle's mappings are copied, so later puts or removes on the caller's bundle do not
     * change what the param getters read.
     */
    constructor(bundle: Bundle) : this(Bundle(bundle), 23)
    /**
     * Builds a dialog URI from the action name. A null bundle becomes an empty one. If the name
     * matches the b field of any w_2 value, a fixed host is used; otherwise G_2.p() is the host
     * and com.facebook.v_2.d() is put before the path.
     */
    constructor(action: String, bundle: Bundle?) : this(run {
        val actionName = action
        val parameters = bundle ?: Bundle()

        val availableActions = w_2.values().map { it.b }
        if (availableActions.contains(actionName)) {
            G_2.a(String.format("%s", "fb.gg"), "/dialog/$actionName", parameters)
        } else {
            G_2.a(G_2.p(), com.facebook.v_2.d() + "/dialog/" + actionName, parameters)
        }

    }, 22)

    /**
     * The reward amount is a string. Any failure, including a wrong value type, null or a
     * non-number, is logged and yields 0. For example, "10" gives 10 and "ten" gives 0.
     */
    override fun getAmount(): Int =
        try {
            Integer.parseInt((value as RewardInfo).rewardAmount)
        } catch (e: Exception) {
            Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
            0
        }

    /**
     * Kind 2 returns value as O_2 directly. Every other kind casts it to m0_2, which must
     * therefore be an O_2.
     */
    override fun getConfig(): O_2 =
        when (this.kind) {
            2 -> {
                value as O_2
            }
            else -> {
                value as m0_2
            }
        }

    /**
     * Unlike getAmount, no exception is caught here, so a value that is not a RewardInfo throws.
     */
    override fun getType(): String {
        return (value as RewardInfo).rewardName
    }

    /**
     * Requires a kind-25 holder wrapping an A0_2. The hint goes to the handler twice: cast to n1_2
     * (null if it is another type) and wrapped by X5.l.
     */
    fun processHint(viewportHint: p1_2) {
        val snapshot = this.value as A0_2
        val hintHandler = snapshot.e
        val accessHint = viewportHint as? n1_2
        val update = X5.l(viewportHint, 1)
        (hintHandler.b as p_2).e(accessHint, update)
    }

    /**
     * Requires value to be an App. Each call constructs new collaborators and passes them to
     * J3.i_2 in its constructor order. Nothing is cached between calls.
     */
    fun create(): J3.i_2 {
        val appSource = o_2(this.value as App, 2)
        val primary = G8.f_2()
        val primaryMode = M7.e_2(2)
        val secondary = G8.f_2()
        val converter = U8.b_2(2)
        val transformer = k8.b_2(2)
        val extraMode = M7.e_2(13)
        val finisher = z9.a_2()
        return J3.i_2(primary, appSource, primaryMode, secondary, converter, transformer, extraMode, finisher)
    }

    /**
     * Kind 26 positions delegate.x below the top inset and manages the guard view E. Every other
     * kind updates a CoordinatorLayout.
     */
    override fun l0(view: View, insets: M0_2): M0_2 = when (this.kind) {
        26 -> {
            var result = insets
            // The original top is kept so that a new insets object is built only when the reported
            // top actually changes.
            val initialTop = insets.d()
            val delegate = this.value as x_2
            var topInset = insets.d()
            var guardVisible = false
            if (delegate.x != null && delegate.x.layoutParams is ViewGroup.MarginLayoutParams) {
                val marginLayoutParams = delegate.x.layoutParams as ViewGroup.MarginLayoutParams
                val shown = delegate.x.isShown
                var marginsChanged = false
                if (shown) {
                    // The two rects are created on first use and reused by later dispatches.
                    if (delegate.e0 == null) {
                        delegate.e0 = android.graphics.Rect()
                        delegate.f0 = android.graphics.Rect()
                    }
                    val rect = delegate.e0
                    val rect2 = delegate.f0
                    // rect starts as the raw insets (left, top, right, bottom). On API 29 and
                    // above k1.a adjusts it. Below that, the hidden View.computeFitSystemWindows
                    // is looked up by reflection once, guarded by l1_2.a and cached in l1_2.b. If
                    // lookup or invocation fails, the failure is logged and rect keeps the raw
                    // insets.
                    rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                    val group = delegate.C
                    if (Build.VERSION.SDK_INT >= 29) {
                        k1.a(group, rect, rect2)
                    } else {
                        if (!l1_2.a) {
                            l1_2.a = true
                            try {
                                l1_2.b = android.view.View::class.java.getDeclaredMethod("computeFitSystemWindows", android.graphics.Rect::class.java, android.graphics.Rect::class.java)
                                if (!l1_2.b.isAccessible) {
                                    l1_2.b.isAccessible = true
                                }
                            } catch (e: NoSuchMethodException) {
                                Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                            }
                        }
                        if (l1_2.b != null) {
                            try {
                                l1_2.b.invoke(group, rect, rect2)
                            } catch (e2: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e2)
                            }
                        }
                    }
                    // These values become x's margins. For example, a computed top of 63 pushes x
                    // down by 63 pixels.
                    val insetTop = rect.top
                    val insetLeft = rect.left
                    val insetRight = rect.right
                    // The root view's own insets give the guard's side margins, with 0 used when
                    // there are none.
                    val rootInsets = Q_2.a(delegate.C)
                    val initialPaddingLeft = rootInsets?.b() ?: 0
                    val initialPaddingRight = rootInsets?.c() ?: 0
                    marginLayoutParams.let {
                        // Margins are written only when they differ, so marginsChanged, and with
                        // it the layoutParams reassignment below, happens only on a real change.
                        if (it.topMargin != insetTop || it.leftMargin != insetLeft || it.rightMargin != insetRight) {
                            it.topMargin = insetTop
                            it.leftMargin = insetLeft
                            it.rightMargin = insetRight
                            marginsChanged = true
                        }
                    }
                    val viewContext = delegate.m
                    // The guard is created once, on the first dispatch with a positive top. It
                    // starts GONE, its height equals x's top margin, and it is appended to C.
                    if (insetTop > 0 && delegate.E == null) {
                        delegate.E = android.view.View(viewContext).apply { visibility = android.view.View.GONE }
                        val params = android.widget.FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51)
                        params.leftMargin = initialPaddingLeft
                        params.rightMargin = initialPaddingRight
                        delegate.C.addView(delegate.E, -1, params)
                    } else if (delegate.E != null) {
                        val lp = delegate.E.layoutParams as ViewGroup.MarginLayoutParams
                        if (lp.height != marginLayoutParams.topMargin || lp.leftMargin != initialPaddingLeft || lp.rightMargin != initialPaddingRight) {
                            lp.height = marginLayoutParams.topMargin
                            lp.leftMargin = initialPaddingLeft
                            lp.rightMargin = initialPaddingRight
                            delegate.E.layoutParams = lp
                        }
                    }
                    val statusGuard = delegate.E
                    guardVisible = statusGuard != null
                    // A background color is chosen only while the guard is not yet visible. The
                    // choice depends on whether the window requests a light status bar.
                    if (guardVisible && statusGuard.visibility != android.view.View.VISIBLE) {
                        val windowSystemUiVisibility = delegate.E.windowSystemUiVisibility
                        val color = if ((windowSystemUiVisibility and android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0) {
                            p0.h_2.getColor(viewContext, 2131099654)
                        } else {
                            p0.h_2.getColor(viewContext, 2131099653)
                        }
                        delegate.E.setBackgroundColor(color)
                    }
                    // When J is false and a guard exists, the top inset is treated as consumed,
                    // and the returned insets carry a top of 0.
                    if (!delegate.J && guardVisible) {
                        topInset = 0
                    }
                } else if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0
                    marginsChanged = true
                }
                if (marginsChanged) {
                    delegate.x.layoutParams = marginLayoutParams
                }
            }
            val statusGuard = delegate.E
            // This runs even when x is absent or hidden. guardVisible is then false, so an
            // existing guard is set to GONE.
            statusGuard?.visibility = if (guardVisible) android.view.View.VISIBLE else android.view.View.GONE
            // Example: with a top of 63, a guard and J false, topInset is 0 and a copy of the
            // insets with top 0 is dispatched. With no change, the original insets pass through
            // unchanged.
            if (initialTop != topInset) {
                result = insets.f(insets.b(), topInset, insets.c(), insets.a())
            }
            b0_2.i(view, result)
        }
        else -> {
            val coordinatorLayout = this.value as CoordinatorLayout
            // Work is done only when the insets differ from the stored p. Objects.equals also
            // handles the first call, when p may still be null.
            if (!Objects.equals(coordinatorLayout.p, insets)) {
                coordinatorLayout.p = insets
                val hasTopInset = insets.d() > 0
                coordinatorLayout.q = hasTopInset
                // Drawing stays enabled while there is a top inset to paint or a background
                // exists.
                coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null)
                val a = insets.a
                if (!a.m()) {
                    val childCount = coordinatorLayout.getChildCount()
                    for (i in 0 until childCount) {
                        val child = coordinatorLayout.getChildAt(i)
                        if (child.fitsSystemWindows && (child.layoutParams as n0.e_2).a != null && a.m()) {
                            break
                        }
                    }
                }
                // The layout is requested only after a change, and the insets are returned
                // unconsumed.
                coordinatorLayout.requestLayout()
            }
            insets
        }
    }

    /**
     * Reads two bytes in order, high byte first. For example, 0x12 then 0x34 give 0x1234. If the
     * stream ends on either read, u throws.
     */
    override fun k(): Int = u().toInt() shl 8 or u().toInt()

    /**
     * A negative count returns 0. InputStream.skip may skip less than asked or nothing at all, so
     * a one-byte read tells a stall apart from the end of the stream. The result is the number of
     * bytes actually passed: asking for 10 with 4 left returns 4.
     */
    override fun skip(l: Long): Long {
        if (l < 0) return 0

        var toSkip: Long = l
        while (toSkip > 0) {
            val skipped = (value as InputStream).skip(toSkip)
            if (skipped > 0) {
                toSkip -= skipped
            } else {
                if ((value as InputStream).read() == -1) {
                    break
                }
                toSkip--
            }
        }
        return l - toSkip
    }

    /**
     * If the mediation callback g is null, ad events are dropped without error.
     */
    override fun onAdClicked() {
        ((value as R6.m_2).g ?: return).reportAdClicked()
    }

    override fun onAdDismissed() {
        ((value as R6.m_2).g ?: return).onAdClosed()
    }

    /**
     * A failed reward is only logged, with D.c_2.h combining the code and message. No callback is
     * notified.
     */
    override fun onUserEarnedRewardFail(code: Int, message: String) {
        Log.d(
            PangleMediationAdapter.TAG,
            D.c_2.h(code, "Failed to reward user: $message").toString()
        )
    }

    /**
     * The ad is reported as opened before the impression is recorded.
     */
    override fun onAdShowed() {
        val adapter = (value as R6.m_2)
        if (adapter.g == null) return
        adapter.g.onAdOpened()
        adapter.g.reportAdImpression()
    }

    /**
     * Returns the next byte as 0 to 255. The end of the stream throws L2.k instead of returning
     * -1.
     */
    override fun u(): Short {
        val byte = (value as InputStream).read()
        if (byte != -1) {
            return byte.toShort()
        } else throw L2.k()
    }

    /**
     * Kind 8 hands the result to the consumer. Anything the consumer throws goes to its b, the
     * same path task failures take. Every other kind counts down the latch.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            8 -> {
                val consumer = (value as e0.h_2)
                try {
                    consumer.a(result);
                } catch (throwable: Throwable) {
                    consumer.b(throwable);
                }
            }
            else ->{
                (value as CountDownLatch).countDown()
            }
        }

    }

    /**
     * The reward item is converted with a2.d_2 before it reaches the callback.
     */
    override fun onUserEarnedReward(item: PAGRewardItem) {
        val rewardItem = a2.d_2(item)
        ((value as R6.m_2).g ?: return).onUserEarnedReward(rewardItem)
    }

    override fun onFailure(t: Throwable) {
        (value as e0.h_2).b(t)
    }

    /**
     * Completes the pending future with the call's error.
     */
    override fun onFailure(call: ld.e_2, t: Throwable) {
        (value as ld.i_2).completeExceptionally(t)
    }

    /**
     * Reads until bytesRequested bytes are in buffer or the stream ends, so the result can be
     * short. Only an end of stream with nothing read throws. For example, asking for 8 with 5 left
     * returns 5, and the next call throws. A request of 0 returns 0.
     */
    override fun q(bytesRequested: Int, buffer: ByteArray): Int {
        var read = 0
        var totalRead = 0
        while (totalRead < bytesRequested) {
            read = (value as InputStream).read(buffer, totalRead, bytesRequested - totalRead)
            if (read == -1) {
                break
            }
            totalRead += read
        }
        if (totalRead == 0 && read == -1) {
            throw L2.k()
        }

        return totalRead
    }

    /**
     * A successful response, as judged by response.a.d(), completes the future with body b. Any
     * other response completes it with an error built from the response.
     */
    override fun onResponse(call: ld.e_2, response: N_2) {
        if (response.a.d()) {
            (value as ld.i_2).complete(response.b)
        } else {
            (value as ld.i_2).completeExceptionally(Ac.v_2(response))
        }
    }


    /**
     * Cancel and failure also open the latch, so a waiter is released on any outcome. The latch
     * does not record which outcome occurred.
     */
    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }

    override fun onFailure(exception: Exception) {
        (value as CountDownLatch).countDown()
    }

    /**
     * Loader hooks for AssetFileDescriptor data. Opening requires a non-null Resources, or !!
     * throws. Closing casts the data back to a descriptor. n builds a fetcher over the stored
     * ContentResolver.
     */
    override fun a(): Class<AssetFileDescriptor> = AssetFileDescriptor::class.java
    override fun t(r: Resources?, id: Int, theme: Resources.Theme?) = r!!.openRawResourceFd(id)
    override fun w(data: Any?) = (data as AssetFileDescriptor).close()
    override fun n(uri: Uri?): com.bumptech.glide.load.data.e_2 = com.bumptech.glide.load.data.a_2(value as ContentResolver, uri, 0)

    /**
     * Kind 9 builds a loader over the stored Context. Kind 10 wraps the stored Resources around
     * the factory's Uri-to-AssetFileDescriptor loader. Any other kind wraps this holder.
     */
    override fun c0(factory: A_2): I2.u_2 = when (kind) {
        9 -> I2.b_2(value as Context,this)
        10 -> I2.b_2(value as Resources,factory.a(Uri::class.java, AssetFileDescriptor::class.java))
        else -> I2.G_2(this)
    }


    /**
     * Treats "1" and "true" in any letter case as true. A missing key or any other text gives
     * false.
     */
    fun getBooleanParam(key: String): Boolean {
        val param = getRawParam(key)
        return "1" == param || java.lang.Boolean.parseBoolean(param)
    }

    /**
     * Empty or missing values give null silently. A non-numeric value logs a warning with the
     * shortened key and also gives null.
     */
    fun getIntegerParam(key: String): Int? {
        val raw = getRawParam(key)
        if (!TextUtils.isEmpty(raw)) {
            try {
                return Integer.parseInt(raw!!)
            } catch (e: NumberFormatException) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(key) + "(" + raw + ") into an int")
            }
        }
        return null
    }

    /**
     * As with integers, a missing value gives null and malformed JSON is logged before returning
     * null.
     */
    fun getJsonArrayParam(key: String): JSONArray? {
        val raw = getRawParam(key)
        if (!TextUtils.isEmpty(raw)) {
            try {
                return JSONArray(raw)
            } catch (e: JSONException) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(key) + ": " + raw + ", falling back to default")
            }
        }
        return null
    }


    /**
     * Resolution order: the literal key first, then a string resource named by "<key>_loc_key" in
     * packageName, formatted with the "<key>_loc_args" JSON array when present. An unknown
     * resource (id 0) or arguments that do not fit the format give null. For example,
     * "gcm.n.title" with loc_key "greeting" and args ["5"] returns greeting formatted with "5".
     */
    fun getLocalizedParam(packageName: String, resources: Resources, key: String): String? {
        val notificationParam = getRawParam(key)
        if (!TextUtils.isEmpty(notificationParam)) {
            return notificationParam
        } else {
            val locKey = getRawParam(key + "_loc_key")
            if (!TextUtils.isEmpty(locKey)) {
                val id: Int = resources.getIdentifier(locKey, "string", packageName)
                if (id == 0) {
                    Log.w(
                        "NotificationParams", stripGcmPrefix(
                            "${key}_loc_key"
                        ) + " resource not found: " + key + " Default value will be used."
                    )
                    return null
                } else {
                    val jsonArray = getJsonArrayParam("${key}_loc_args")
                    val args: Array<String>? = if (jsonArray == null) {
                        null
                    } else {
                        // Each element of the JSON array is turned into a string so it can be
                        // passed to getString as a vararg.
                        Array(jsonArray.length()) { i ->
                            jsonArray.optString(i)
                        }
                    }


                    if (args == null) {
                        return resources.getString(id)
                    } else {
                        try {
                            return resources.getString(id, *args)
                        } catch (e: MissingFormatArgumentException) {
                            Log.w(
                                "NotificationParams",
                                "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(
                                    args
                                ) + " Default value will be used.", e
                            )
                            return null
                        }
                    }
                }
            } else {
                return null
            }
        }
    }

    /**
     * Falls back from the "gcm.n." form to the "gcm.notification." form only when the short key is
     * absent and the long one is present. For example, "gcm.n.title" reads
     * "gcm.notification.title" only if "gcm.n.title" is missing.
     */
    fun getRawParam(key: String): String? {
        val bundle = value as Bundle
        var lookupKey = key
        if (!bundle.containsKey(lookupKey) && lookupKey.startsWith("gcm.n.")) {
            val prefix = "gcm.n."
            val alternateKey = if (!lookupKey.startsWith(prefix)) {
                key
            } else {
                lookupKey.replace(prefix, "gcm.notification.")
            }
            if (bundle.containsKey(alternateKey)) {
                lookupKey = alternateKey
            }
        }
        return bundle.getString(lookupKey)
    }

    /**
     * Works on a copy, so value keeps every key. The loop iterates the original key set while
     * removing from the copy, and only "from" and keys starting with "google.c.a." survive.
     */
    fun getAnalyticsParams(): Bundle {
        val filteredBundle = Bundle(value as Bundle)
        for (key in (value as Bundle).keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredBundle.remove(key)
            }
        }
        return filteredBundle
    }

    companion object {
        var instance:MultiTypeHolder? = null

        /**
         * The flag is true when either the short key "gcm.n.e" or its long "gcm.notification."
         * form holds exactly "1".
         */
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            val flag = bundle.getString("gcm.n.e")
            if ("1" == flag) {
                return true
            } else {
                return "1" == bundle.getString("gcm.n.e".replace("gcm.n.","gcm.notification."))
            }
        }

        /**
         * Used to shorten keys in log messages. For example, "gcm.n.title" becomes "title"; other
         * keys are returned unchanged.
         */
        fun stripGcmPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) {
                key.substring("gcm.n.".length)
            } else {
                key
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun removeActivity(activity: Activity) {
        val tracker = value as z0_2
        val references = tracker.c as ArrayList<Any?>
        val iterator = references.iterator()
        while (iterator.hasNext()) {
            val reference = iterator.next() as WeakReference<*>
            if (reference.get() === activity) {
                references.remove(reference)
                break
            }
        }
        activity.window.removeOnFrameMetricsAvailableListener(tracker.d as androidx.core.app.l)
    }
}
