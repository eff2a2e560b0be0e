/*
 * Holds two untyped slots, primary and secondary, whose contents depend on a numeric kind chosen
 * at construction, and implements many callback and lookup interfaces over them. This lets one
 * class act as a listener registry, a lazy descriptor cache, a window-insets dispatcher, a chart
 * row binder, a future callback and a cross-process file lock. Each constructor fixes the kind and
 * what the two slots hold. Most methods cast the slots to the types they need, so they work only
 * on a holder built by the matching constructor and otherwise fail with ClassCastException.
 * onSuccess, onFailure and toString branch on kind directly.
 */
package app.util

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.h0_2
import androidx.lifecycle.F_2
import androidx.work.impl.WorkDatabase_Impl
import app.analytics.AnalyticsSink
import app.analytics.crash.CrashlyticsListener
import app.billing.BillingConfig
import app.billing.TypeIdFunction
import app.cache.digest.DigestHolder
import app.cache.key.DigestRequest
import app.cache.pool.ExecutorFactory
import app.cache.util.Constants
import app.cache.util.TimedCache
import app.camera.CancelledException
import app.camera.CaptureException
import app.camera.CaptureResult
import app.camera.DispatchData
import app.camera.core.CaptureConfig
import app.camera.core.Converter
import app.camera.core.ListenerRegistry
import app.camera.core.ListenerWrapper
import app.camera.core.StateSource
import app.camera.imagecapture.CaptureError
import app.camera.imagecapture.CaptureRequestState
import app.camera.imagecapture.ErrorHandlers
import app.camera.imagecapture.PictureRequestManager
import app.camera.processing.SurfaceConsumer
import app.camera.processing.SurfaceNode
import app.camera.processing.SurfaceResult
import app.camera.util.ViewUtils
import app.camera.view.StreamObserver
import app.camera.view.SurfaceReleaseCallback
import app.camera.view.TextureViewController
import app.camera2.CameraDeviceOwner
import app.camera2.SessionHandle
import app.camera2.StateUtils
import app.checks.Checks
import app.common.MultiAdapter
import app.common.ObjectWrapper
import app.components.Component
import app.concurrent.FutureHandle
import app.concurrent.ResultCompleter
import app.core.DispatchTask
import app.datastore.CorruptionHandler
import app.db.DbUtils
import app.executor.NamedThreadFactory
import app.futures.LoginCallback
import app.insets.InsetsCompat
import app.insets.OnInsetsListener
import app.insets.ViewTagStore
import app.log.Logger
import app.nativeload.NativeLibraryLoader
import app.net.DelegatingCall
import app.notification2.UnitConverter
import app.parcel.ParcelableValue
import app.pool.PoolEntry
import app.pool.PoolStorage
import app.reflect.ClassMapping
import app.reflect.data.ClassFinder
import app.reflect.deserial.DescriptorResolver
import app.reflect.finder.ClassFinderUtils
import app.reflect.name.ClassIdUtils
import app.reflect.util.IteratorUtils
import app.reflect.version.VersionInfo
import app.registry.TypePair
import app.remote.FallbackListener
import app.remote.Request
import app.remote.ResultHandler
import app.scope.TaskScope
import app.serial.Descriptor
import app.serial.internal.LazyHolder
import app.serial.internal.MetaProvider
import app.tasks.ScheduledAction
import app.text.StringUtils
import app.tracker.mealpage.AppUtils
import app.ui.binding.CapturePipeline
import app.ui.binding.ChartLayoutBinding
import app.ui.chart.ItemFilter
import app.viewdrag.SingleRunnerLock
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.facebook.internal.J_2
import com.facebook.login.A_2
import com.facebook.login.C_2
import com.facebook.login.q_2
import com.facebook.n_2
import kotlintype.AttributeSet
import room.coroutines.ItemWithId
import room.coroutines.RoomSqlQuery
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Lambda

class DispatchHolder : LoginCallback, ListenerRegistry, ClassFinder, MetaProvider, ItemFilter, OnInsetsListener, J_2, ResultHandler {
    /**
     * Selects the role of this holder; fixed at construction and read by onSuccess, onFailure and
     * toString to pick a branch.
     */
    val kind: Int
    /**
     * Role-dependent slot; its runtime type is set by the constructor for the current kind, and
     * methods cast it without checking.
     */
    var primary: Any?
    var secondary: Any?

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        // The primary constructor only stores the three values; every other constructor funnels
        // through it, so kind is always assigned before any slot is replaced.
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Fills both slots with fresh containers for the given kind; kind 23 skips the whole block and
     * leaves both slots null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind != 23) {
            when (kind) {
                // Kind 6 pairs a TimedCache built with 1000L and an executor of size 10 with a
                // NamedThreadFactory.
                6 -> {
                    this.primary = TimedCache(1000L)
                    this.secondary = ExecutorFactory.create(10, NamedThreadFactory())
                }
                // Kind 25 pairs a concurrent map with a counter starting at 0.
                25 -> {
                    this.primary = ConcurrentHashMap<Any, Any>()
                    this.secondary = AtomicInteger(0)
                }
                // Kind 13 pairs the ordered topic list with the topic-to-entries map used by
                // getOrCreateList and findAssignable.
                13 -> {
                    this.primary = ArrayList<Any>()
                    this.secondary = HashMap<Any, Any>()
                }
                // Kind 27 keeps two scratch Rects.
                27 -> {
                    this.primary = Rect()
                    this.secondary = Rect()
                }
                // Kind 26 keeps two counters, both starting at 0.
                26 -> {
                    this.primary = AtomicInteger()
                    this.secondary = AtomicInteger()
                }
                else -> {
                    val map = F_2<Any?>()
                    this.primary = map
                    this.secondary = HashMap<Any, Any>()
                }
            }
        }
    }

    /**
     * Note the swap: object2 becomes primary and object becomes secondary.
     */
    constructor(`object`: Any?, flag: Boolean, object2: Any?, kind: Int) : this(kind, object2, `object`)

    /**
     * Kind 12 keeps an empty map as primary and the thread factory as secondary.
     */
    constructor(listener: NamedThreadFactory) : this(12, HashMap<Any?, Any?>(), listener)

    /**
     * Kind 15 is the chart row binder: bindValue formats dates with the "dd/MMM" pattern in
     * primary and writes into the binding in secondary.
     */
    constructor(formatter: ChartLayoutBinding) : this(15, SimpleDateFormat("dd/MMM"), formatter)

    /**
     * Kind 29 keeps stateSource as primary.
     */
    constructor(stateSource: StateSource) : this(29, stateSource, F_2<Any?>().apply {
        k(DispatchData(
            5, null))
    })

    /**
     * Kind 10 serves findClass, which reads primary as the class finder adapter and secondary as
     * the resolver, so the arguments are stored in reverse order.
     */
    constructor(deserializedDescriptorResolver: DescriptorResolver, kotlinClassFinder: MultiAdapter) : this(10, kotlinClassFinder, deserializedDescriptorResolver)

    /**
     * Kind 18 keeps the loader as primary and, as secondary, a SaveMealFoodsCoroutine of kind 18
     * built from the same loader and the wrapped lock.
     */
    constructor(text: SingleRunnerLock, modificationCount: NativeLibraryLoader) : this(18, modificationCount, SaveMealFoodsCoroutine(18, modificationCount, ObjectWrapper(text)))

    /**
     * Kind 17 serves onApplyWindowInsets: primary is the scratch Rect for the merged insets, and
     * secondary is the object whose children receive the insets.
     */
    constructor(size: androidx.viewpager.widget.k) : this(17, Rect(), size)

    /**
     * Kind 0 keeps the database as primary, which getTagsForWorkSpec queries.
     */
    constructor(database: WorkDatabase_Impl) : this(0, database, EntityInsertAdapter(database, 6)) {
        EntityDeleteAdapter(database, 19)
    }

    /**
     * Kind 20 starts with a null primary, so toString prints no values until primary is set to a
     * PoolEntry.
     */
    constructor(poolStorage: PoolStorage?) : this(20, null, poolStorage)

    /**
     * Kind 9 keeps only produceMigrations, as primary, with a plain object as secondary.
     */
    constructor(name: String, corruptionHandler: CorruptionHandler?, produceMigrations: Function1<*, *>, scope: TaskScope) : this(9, produceMigrations, Any())

    /**
     * Kind 11 serves resolve: primary is the factory run on a cache miss, and secondary is the
     * per-class cache.
     */
    constructor(compute: Function1<*, *>) : this(11, compute as Lambda<*>, ConcurrentHashMap<Any, Any>())

    private fun ignoreError(ex: Throwable) {}
    /**
     * Returns the cached descriptor for the key's Java class, building it at most once per class
     * that wins the race. On a miss, two threads may both call the factory, but putIfAbsent keeps
     * only the first holder and the loser adopts it, so every caller sees the same holder.
     */
    override fun resolve(key: ob.d_2<*>): Descriptor {
        val classToHolderMap = this.secondary as ConcurrentHashMap<Class<*>, LazyHolder>
        val keyClass: Class<*> = ClassMapping.javaClassOf(key)
        var lazyHolder: LazyHolder? = classToHolderMap[keyClass]
        if (lazyHolder == null) {
            lazyHolder = LazyHolder((this.primary as Function1<ob.d_2<*>, Descriptor>).invoke(key))
            val existing = classToHolderMap.putIfAbsent(keyClass, lazyHolder)
            if (existing != null) {
                lazyHolder = existing
            }
        }
        return lazyHolder.value
    }

    /**
     * Replaces any registration for this listener with a new wrapper while holding the map's
     * monitor. The previous wrapper is deactivated first, so events already queued for it can be
     * told apart by its active flag. The old and new wrappers are then handed, as a DispatchTask
     * of kind 2, to h0_2.t().
     */
    override fun addListener(executor: Executor, listener: Converter) {
        synchronized(this.secondary as HashMap<Converter, ListenerWrapper?>) {
            // Deactivate the wrapper already registered for this listener, if any.
            val wrapper = (this.secondary as HashMap<Converter, ListenerWrapper?>)[listener]
            if (wrapper != null) {
                wrapper.active.set(false)
            }
            val newWrapper = ListenerWrapper(executor, listener as StreamObserver)
            (this.secondary as HashMap<Converter, ListenerWrapper?>)[listener] = newWrapper
            h0_2.t().execute(DispatchTask(2, this, wrapper, newWrapper))
        }
    }

    /**
     * Removing an unknown listener does nothing; a known one has its wrapper deactivated under the
     * lock before a ScheduledAction of kind 14 is queued with it.
     */
    override fun removeListener(listener: Converter) {
        synchronized(this.secondary as HashMap<Converter, ListenerWrapper?>) {
            val wrapper = (this.secondary as HashMap<Converter, ListenerWrapper?>).remove(listener)
            if (wrapper != null) {
                wrapper.active.set(false)
                h0_2.t().execute(ScheduledAction(14, this, wrapper))
            }
        }
    }

    /**
     * Casts primary and secondary and passes secondary, values and error on to r on primary.
     */
    override fun c(
        values: Bundle?,
        error: n_2?
    ) {
        val host: A_2 = this.primary as C_2
        host.r(this.secondary as q_2, values, error)
    }

    /**
     * Looks up the binary class data for classId using the version derived from the resolver's
     * component configuration, and returns null when no class data is found. Otherwise the
     * resolver builds the class from that data.
     */
    override fun findClass(classId: Vb.b_2): ic.e_2? {
        val resolver = this.secondary as DescriptorResolver
        val versionInfo: VersionInfo = IteratorUtils.versionOf(resolver.components().configuration)
        val classData = ClassFinderUtils.findBinaryClass(this.primary as MultiAdapter, classId,
            versionInfo
        ) ?: return null
        ClassIdUtils.classIdOf(classData.source) == classId
        return resolver.resolveClass(classData)
    }

    /**
     * Builds one Component per registrar name listed in the service metadata of the class held in
     * the adapter's primary slot, using the Context in primary. A missing PackageManager, a
     * missing service or NameNotFoundException only logs a warning, so the method returns an empty
     * list rather than throwing.
     */
    fun discoverRegistrars(): ArrayList<Component> {
        val result = this.primary as Context
        val result_ = this.secondary as MultiAdapter
        val discoverRegistrarComponent: ArrayList<Component> = ArrayList<Component>()
        val componentRegistrarClassId: Class<*> = result_.primary as Class<*>
        var metadata: Bundle? = null

        try {
            val packageManager = result.packageManager
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val info = packageManager.getServiceInfo(
                    ComponentName(
                        result,
                            componentRegistrarClassId
                    ),
                    PackageManager.GET_META_DATA
                )
                if (info == null) {
                    Log.w(
                        "ComponentDiscovery", componentRegistrarClassId
                            .toString() + " has no service info."
                    )
                } else {
                    metadata = info.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        // A metadata entry counts only when its value equals the registrar marker string and its
        // key starts with the registrar prefix; the name added is the key with that prefix
        // removed.
        var componentRegistrars: List<String>
        if (metadata == null) {
            Log.w(
                "ComponentDiscovery",
                "Could not retrieve metadata, returning empty list of registrars."
            )
            componentRegistrars = Collections.emptyList<String>()
        } else {
            componentRegistrars = ArrayList()
            for (key in metadata.keySet()) {
                if ("com.google.firebase.components.ComponentRegistrar" == (metadata[key]) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    (componentRegistrars as ArrayList<String>).add(
                        key.substring("com.google.firebase.components:".length)
                    )
                }
            }
        }
        // Each registrar name becomes a Component built with the constant 1, in the order the
        // metadata key set returned it.
        for (componentRegistrarName in componentRegistrars) {
            discoverRegistrarComponent.add(Component(componentRegistrarName, 1))
        }
        return discoverRegistrarComponent
    }

    /**
     * Returns the int cached for the name, computing it through a TypeIdFunction of kind 28 on
     * first use. The unlocked read serves hits cheaply; on a miss the map's monitor is taken and
     * the map checked again. That check makes the compute run once per key among callers of this
     * method. For example, two threads missing "a" at once compute it only once, and the second
     * reuses the stored value.
     */
    fun getCachedValue(keyQualifiedName: String): Int {
        val self = this.primary as ConcurrentHashMap<String, Int>
        val compute = TypeIdFunction(this, 28)

        // Try to get the cached value without locking
        val cached = self[keyQualifiedName]
        if (cached != null) return cached

        // Make a thread safe compute and put call
        var value: Int
        synchronized(self) {
            val doubleChecked = self[keyQualifiedName]
            if (doubleChecked != null) // While waiting for the lock, a computed value has been put
            {
                value = doubleChecked
            } else {
                val computed = compute.invoke(keyQualifiedName)
                // The result must be a Number; putIfAbsent keeps any value another writer stored
                // first, although the value returned is still this computation's.
                self.putIfAbsent(keyQualifiedName, (computed as Number).toInt())
                value = computed.toInt()
            }
        }
        return value
    }

    /**
     * With no executor in secondary the request is returned unwrapped; otherwise it is wrapped in
     * a DelegatingCall so that it runs through that executor.
     */
    override fun wrapRequest(call: Request): Any {
        val executor = this.secondary as Executor? ?: return call
        return DelegatingCall(
            executor,
            call
        )
    }

    /**
     * Blanks both text fields of the chart row binding held in secondary.
     */
    override fun clear() {
        val view: ChartLayoutBinding = this.secondary as ChartLayoutBinding
        view.valueFour.setText("")
        view.titleText.setText("")
    }

    /**
     * Returns the entry list kept for [topic], registering the topic and creating the list if needed.
     */
    @Synchronized
    fun getOrCreateList(topic: String): List<Any?> {
        // Each topic is registered at most once, and the list keeps the order in which topics
        // first appeared; findAssignable walks topics in that order.
        if (!(this.primary as ArrayList<String>).contains(topic)) {
            (this.primary as ArrayList<String>).add(topic)
        }
        // The same list instance is returned on later calls for the topic, so callers share it.
        var callbacks = (this.secondary as HashMap<String, List<Any?>>)[topic]
        if (callbacks == null) {
            callbacks = ArrayList()
            (this.secondary as HashMap<String, List<Any?>>)[topic] = callbacks
        }
        return callbacks
    }

    /**
     * Returns the distinct target classes of all entries whose source accepts [from]
     * and whose target is assignable to [to].
     */
    @Synchronized
    fun findAssignable(from: Class<*>, to: Class<*>): ArrayList<Class<*>> {
        // Collects matches topic by topic in registration order, keeping only the first occurrence
        // of each target class. For example, an entry from Object to String matches from = Int and
        // to = CharSequence, because Object accepts Int and String is assignable to CharSequence.
        val subTypes = ArrayList<Class<*>>()
        for (topic in this.primary as ArrayList<String>) {
            // A topic in the list without entries in the map is skipped.
            val types = (this.secondary as HashMap<String, List<TypePair>>)[topic] ?: continue
            for (type in types) {
                if (type.source.isAssignableFrom(from)) {
                    if (to.isAssignableFrom(type.target)) {
                        if (!subTypes.contains(type.target)) {
                            subTypes.add(type.target)
                        }
                    }
                }
            }
        }
        return subTypes
    }

    /**
     * Fills the row with the item's calories and date, or blanks both fields for a null item.
     */
    override fun bindValue(item: ParcelableValue?) {
        val view = this.secondary as ChartLayoutBinding
        if (item == null) {
            view.valueFour.setText("")
            view.titleText.setText("")
            return
        }
        // The calorie figure is formatted by UnitConverter and suffixed with " kcal".
        val calories = UnitConverter.formatFloat(
            item.totalCalories()
        ) + " kcal"
        view.valueFour.setText(calories)
        val calendar = Calendar.getInstance()
        val mealLogCreated = App.debugMode
        val millis: Long = AppUtils.startOfToday().timeInMillis
        // dayIndex counts calendar days from the start of today, so a clock change does not shift
        // the date. Index -1 gives the start of yesterday, and 2 gives the day after tomorrow.
        calendar.timeInMillis = millis
        calendar.add(Calendar.DAY_OF_YEAR, item.dayIndex)
        // The date label uses the pattern in primary, which the kind-15 constructor sets to
        // "dd/MMM".
        val dateLabel = (this.primary as SimpleDateFormat).format(calendar.time)
        view.titleText.setText(dateLabel)
    }

    /**
     * Lets the view apply the insets first; if they come back consumed they are returned
     * unchanged. Otherwise the same insets are dispatched to each child, and each side keeps the
     * smallest value any child reports. For example, original left 40 with children reporting 40
     * and 0 gives left 0. The result replaces the original values.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: InsetsCompat?
    ): InsetsCompat {
        val originalInsets: InsetsCompat = ViewTagStore.applyInsets(v, insets)
        if (originalInsets.impl.isConsumed()) {
            return originalInsets
        }
        // The Rect in primary is reused as scratch on every call and overwritten here, starting
        // from the original insets so that a holder with no children returns them unchanged.
        val result: Rect = this.primary as Rect
        result.left = originalInsets.left()
        result.top = originalInsets.top()
        result.right = originalInsets.right()
        result.bottom = originalInsets.bottom()
        val childCount: Int = (this.secondary as androidx.viewpager.widget.k).getChildCount()
        for (i in 0 until childCount) {
            val childInsets: InsetsCompat =
                ViewTagStore.dispatchInsets((this.secondary as androidx.viewpager.widget.k).getChildAt(i), originalInsets)
            result.left = Math.min(childInsets.left(), result.left)
            result.top = Math.min(childInsets.top(), result.top)
            result.right = Math.min(childInsets.right(), result.right)
            result.bottom = Math.min(childInsets.bottom(), result.bottom)
        }
        return originalInsets.replaceInsets(result.left, result.top, result.right, result.bottom)
    }

    /**
     * Returns primary as the Type; the holder must have been built with a Type there.
     */
    override fun getType(): Type {
        return this.primary as Type
    }

    /**
     * Returns the hex string of the request's digest, reusing a cached value when present. The
     * cache is locked only around get and put, so two threads may hash the same request at once;
     * both write the same string.
     */
    fun computeDigestHex(digestRequest: DigestRequest): String {
        var psuedoUniqueHexCode: String?

        synchronized(this.primary as TimedCache) { psuedoUniqueHexCode = (this.primary as TimedCache).get(digestRequest) as String? }
        if (psuedoUniqueHexCode == null) {
            // The digest holder is borrowed from the pool in secondary and is always returned in
            // the finally block, even if hashing throws.
            val holder: DigestHolder = (this.secondary as BillingConfig).acquire() as DigestHolder
            try {
                digestRequest.writeTo(holder.digest)
                val obtainedDigest: ByteArray = holder.digest.digest()
                val hexChars_: CharArray = Constants.hexBuffer
                // The hex buffer is shared, so it stays locked while it is filled and read.
                synchronized(hexChars_) {
                    for (i in obtainedDigest.indices) {
                        // Masking with 0xFF turns a negative byte into 0 to 255; for example byte
                        // -85 becomes 171, whose high nibble 10 and low nibble 11 index the digit
                        // table.
                        val v: Int = obtainedDigest[i].toInt() and 0xFF
                        hexChars_[i * 2] = Constants.hexDigits[v ushr 4]
                        hexChars_[i * 2 + 1] = Constants.hexDigits[v and 0x0F]
                    }
                    // The string is built from the whole shared buffer, so its length is the
                    // buffer's length, not twice the digest length.
                    psuedoUniqueHexCode = String(hexChars_)
                }
            } finally {
                (this.secondary as BillingConfig).release(holder)
            }
        }

        synchronized(this.primary as TimedCache) {
            (this.primary as TimedCache).put(digestRequest, psuedoUniqueHexCode)
            return psuedoUniqueHexCode!!
        }
    }


    /**
     * Returns the distinct tags stored for the given work spec id, binding SQL NULL when the id is
     * null. The cursor is closed and the statement released in the finally block, even when
     * reading fails.
     */
    fun getTagsForWorkSpec(workSpecId: String?): ArrayList<String?> {
        val _db: ItemWithId = this.primary as WorkDatabase_Impl
        val _statement: RoomSqlQuery =
            RoomSqlQuery.acquire(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        if (workSpecId == null) {
            _statement.bindNull(1)
        } else {
            _statement.bindString(1, workSpecId)
        }
        // Checks the database state before the blocking query runs.
        _db.assertNotSuspending()
        val _cursor: Cursor =
            DbUtils.query(_db, _statement, false)
        try {
            // Sized from the row count; a NULL tag column is kept in the list as a null element
            // rather than skipped.
            val _result: ArrayList<String?> = ArrayList<String?>(_cursor.getCount())
            while (_cursor.moveToNext()) {
                val _item: String?
                if (_cursor.isNull(0)) {
                    _item = null
                } else {
                    _item = _cursor.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    /**
     * Success callback whose action depends on kind; the result argument is read only for kinds 8
     * and 14.
     */
    override fun onSuccess(result: Any?) {
        when (this.kind) {
            1 -> {
                // Completes the completer with null and asserts that this call actually set it.
                Checks.checkState(null, (this.primary as ResultCompleter).set(null))
            }
            3 -> {
                (this.secondary as PictureRequestManager).requestControl.advance()
            }
            8 -> {
                // Hands the produced surface result to the consumer held as the target of the
                // config in secondary.
                val surfaceResult: SurfaceResult = result as SurfaceResult
                ((this.secondary as BillingConfig).target as SurfaceConsumer).onOutput(surfaceResult)
            }
            14 -> {
                val surfaceReleaseResult: CaptureResult = result as CaptureResult
                // A result code of 3 means the surface was supplied twice, which the check rejects
                // with the message above.
                Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", surfaceReleaseResult.resultCode != 3)
                Logger.debug(
                    "TextureViewImpl",
                    "SurfaceTexture about to manually be destroyed"
                )
                (this.primary as SurfaceTexture).release()
                // Clears the controller's release future once the texture is released.
                val controller: TextureViewController = (this.secondary as SurfaceReleaseCallback).owner
                if (controller.releaseFuture != null) {
                    controller.releaseFuture = null
                }
            }
            else -> {
                (this.secondary as CameraDeviceOwner).releasingSessions.remove(this.primary as SessionHandle)
                val state = StateUtils.ordinalOf((this.secondary as CameraDeviceOwner).state)
                // Continues to the close check only for state ordinals 1 and 4, for 5, or for 6
                // with a nonzero error code; every other ordinal returns early.
                if (state != 1 && state != 4) {
                    if (state != 5 && (state != 6 || (this.secondary as CameraDeviceOwner).errorCode == 0)) {
                        return
                    }
                    (this.secondary as CameraDeviceOwner)
                        .log("Camera reopen required. Checking if the current camera can be closed safely.", null)
                }
                // The device is closed only after every releasing session has finished, and only
                // if one is still open; the field is then set to null so it is not closed twice.
                if ((this.secondary as CameraDeviceOwner).releasingSessions.isEmpty()) {
                    val camera = this.secondary as CameraDeviceOwner
                    if (camera.device != null) {
                        camera.log("closing camera", null)
                        (this.secondary as CameraDeviceOwner).device!!.close()
                        (this.secondary as CameraDeviceOwner).device = null
                    }
                }
            }
        }
    }


    /**
     * Failure callback that mirrors onSuccess by kind; kinds not listed here ignore the error.
     */
    override fun onFailure(e: Throwable) {
        when (this.kind) {
            1 -> {
                // A cancellation cancels the future in secondary without interrupting it; any
                // other error still completes the completer with null.
                if (e is CancelledException) {
                    Checks.checkState(null, (this.secondary as FutureHandle).cancel(false))
                } else {
                    Checks.checkState(null, (this.primary as ResultCompleter).set(null))
                }
            }
            14 -> {
                // For kind 14 any failure of the release future is rethrown wrapped in
                // IllegalStateException.
                throw IllegalStateException(
                    "SurfaceReleaseFuture did not complete nicely.", e
                )
            }
            // A cancellation when the node's targets value is 2 is logged at debug level only;
            // every other failure is logged as a warning with the target's name.
            8 ->if ((this.primary as SurfaceNode).targets == 2 && e is CancellationException) {
                Logger.debug(
                    "SurfaceProcessorNode",
                    "Downstream VideoCapture failed to provide Surface."
                )
            } else {
                Logger.warn(
                    "SurfaceProcessorNode",
                    "Downstream node failed to provide Surface. Target: " + ViewUtils.targetName(
                        (this.primary as SurfaceNode).targets
                    ),
                    e
                )
            }
            3 -> {
                val result: SaveMealFoodsCoroutine = (this.primary as SaveMealFoodsCoroutine)
                // Nothing is reported once the request state is aborted. Otherwise the id of the
                // first capture config becomes the request id of the error.
                if (!(result.secondary as CaptureRequestState).aborted) {
                    val requestId: Int = ((result.primary as ArrayList<*>).get(0) as CaptureConfig).id()
                    val parentCallback: PictureRequestManager = this.secondary as PictureRequestManager
                    // A CaptureException is passed on as the cause unchanged; any other error is
                    // first wrapped in a new CaptureException.
                    if (e is CaptureException) {
                        val callback: CapturePipeline = parentCallback.pipeline
                        val cause_: CaptureException = e
                        val err: CaptureError = CaptureError(requestId, cause_)
                        com.bumptech.glide.c_2.c()
                        (callback.handlers as ErrorHandlers).errorConsumer.accept(err)
                    } else {
                        val callback: CapturePipeline = parentCallback.pipeline
                        val cause: CaptureException = CaptureException(
                            "Failed to submit capture request", e
                        )
                        val err: CaptureError = CaptureError(requestId, cause)
                        com.bumptech.glide.c_2.c()
                        (callback.handlers as ErrorHandlers).errorConsumer.accept(err)
                    }
                    // Advances to the next request after the error is delivered, whichever branch
                    // ran.
                    parentCallback.requestControl.advance()
                }
            }
        }
    }

    /**
     * Logs the received message and passes the named event in [bundle] to the listener
     * chosen by the event's origin.
     */
    fun onAnalyticsMessage(message: Int, bundle: Bundle) {
        // The message is always built but only written when verbose logging is enabled for that
        // tag.
        val logMessage = "Analytics listener received message. ID: " + message + ", Extras: " + bundle
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", logMessage, null)
        }

        val name: String? = bundle.getString("name")
        // A bundle without a "name" string is ignored entirely.
        if (name != null) {
            var params: Bundle? = bundle.getBundle("params")
            // Missing params become an empty Bundle, so the "_o" lookup yields null and the event
            // goes to the secondary listener.
            if (params == null) {
                params = Bundle()
            }
            // Events with origin "clx" go to the primary listener, all others to the secondary one.
            val crashlyticsSinkToUse: AnalyticsSink? = if ("clx" == params.getString("_o")) {
                this.primary as CrashlyticsListener?
            } else {
                this.secondary as FallbackListener?
            }
            // Either listener slot may be null, in which case the event is dropped.
            if (crashlyticsSinkToUse != null) {
                crashlyticsSinkToUse.onEvent(params, name)
            }
        }
    }

    /**
     * Releases the file lock before closing its channel; an IOException from either step is logged
     * and swallowed, so the channel stays open if the lock release throws.
     */
    fun release2() {
        try {
            (this.secondary as FileLock).release()
            (this.primary as FileChannel).close()
        } catch (ex: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex)
        }
    }

    override fun toString(): String {
        // Only kind 20 has a custom form; every other kind uses the default object string.
        if (this.kind == 20) {
            val entry = this.primary as PoolEntry?
            var buffer = "[ "
            if (entry != null) {
                // Appends the first nine values of the entry, indices 0 through 8, each followed
                // by a space; with a null entry the loop is skipped.
                for (i in 0..8) {
                    buffer = com.mbridge.msdk.activity.a_2.m(buffer).append((this.primary as PoolEntry).values[i]).append(" ").toString()
                }
            }
            return StringUtils.appendSuffix(buffer, "] ").append(this.primary as PoolEntry?).toString()
        }
        return super.toString()
    }

    companion object {
        /**
         * Blocks until this process holds an exclusive lock on the lock file in the app's files
         * directory, then returns a kind-7 holder owning the channel and lock. The caller must
         * call release2 on that holder. Any caught failure is logged and returns null instead.
         */
        @JvmStatic
        fun acquireLock(context: Context): DispatchHolder? {
            var acquiredLock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val lockFile = File(context.getFilesDir(), "generatefid.lock")
                channel = RandomAccessFile(lockFile, "rw").getChannel()
                acquiredLock = channel.lock()
                return DispatchHolder(7, channel, acquiredLock)
            } catch (ex: IOException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            } catch (ex: Error) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            } catch (ex: OverlappingFileLockException) {
                Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    ex
                )
            }
            // Releases whatever was obtained before the failure, ignoring further IOExceptions, so
            // a failed attempt leaves no lock or open channel behind.
            if (acquiredLock != null) {
                try {
                    acquiredLock.release()
                } catch (ex: IOException) {
                    /* ignore */
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (ex: IOException) {
                    /* ignore */
                }
            }
            return null
        }

        /**
         * Empty input returns the shared AttributeSet.EMPTY rather than a new instance; any other
         * list is wrapped as given.
         */
        @JvmStatic
        fun ofAttributes(attributes: List<Any>): AttributeSet {
            return if (attributes.isEmpty()) AttributeSet.EMPTY else AttributeSet(
                attributes
            )
        }
    }
}
