/*
 * Declares abstract hooks for subclasses and gathers unrelated static helpers in the companion:
 * overflow-aware long arithmetic, reflective creation of the WebView provider factory, Cursor
 * column lookup that tolerates quoted or table-prefixed names, descriptor helpers that map
 * built-in callables to JVM names and search superclass chains, main-thread posting, and a launch
 * count read from Hawk. Most helpers stand alone; getColumnIndexOrThrow builds on getColumnIndex,
 * and getBuiltinSignature and getSpecialCallableDescriptor both go through
 * getSpecialBuiltinDescriptor. openMainCount is the companion state these methods read and write,
 * filled on the first getOpenMainCount call.
 */
package app.util.compat

import android.database.Cursor
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.b_2
import android.util.Log
import android.webkit.WebView
import approximation.CapturedTypeApproximation
import app.builtins.BuiltInFqNames
import builtins.BuiltinsUtils
import capture.TypeSubstitutorFactory
import checker.RefinerContext
import checker.SubtypeQueueItem
import com.bumptech.glide.d_2
import com.orhanobut.hawk.Hawk
import descriptors.CallableMemberDescriptor
import descriptors.ClassDescriptor
import descriptors.ContainingDeclaration
import descriptors.DeclarationDescriptor
import descriptors.PropertyDescriptor
import descriptors.VariableDescriptor
import filters.TypeFilter
import functions.FunctionDescriptor
import futures.Descriptor
import futures.Holder
import futures.TypeCheckContext
import javaclasses.JavaClassDescriptor
import logging.CrashLogger
import names.ClassId
import names.JvmMemberSignature
import parents.DescriptorParents
import resolve.DescriptorUtils
import scopes.DescriptorKindFilter
import scopes.MemberScopeCollector
import scopes.NameFilters
import special.BuiltinSpecialSignatures
import special.SpecialCallableKind
import special.SpecialClassSet
import special.SpecialNames
import typesets.TypeSet
import kotlintype.AbstractKotlinType
import types.ClassifierHolder
import types.ResultType
import types.SimpleKotlinType
import types.SubstitutionFactory
import types.TypeConstructor
import types.TypeConstructorSubstitution
import types.TypeNullability
import types.TypeProjection
import types.Variance
import webkit.ClassLoaderProvider
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.util.ArrayDeque
import kotlin.math.absoluteValue

/**
 * Subclasses supply equality checks for descriptors, raw values and holders under a
 * TypeCheckContext, callbacks that receive a holder with its next holder or with a thread, and a
 * byte writer that may throw IOException.
 */
abstract class CompatUtils {
    abstract fun isEqualDescriptor(context: TypeCheckContext, expected: Descriptor, update: Descriptor): Boolean

    abstract fun isEqualValue(context: TypeCheckContext, expected: Any?, update: Any?): Boolean

    abstract fun isEqualHolder(context: TypeCheckContext, expected: Holder, update: Holder): Boolean

    abstract fun onSwap(holder: Holder, next: Holder)

    abstract fun onOwnerChanged(holder: Holder, curThread: Thread)

    @Throws(IOException::class)
    abstract fun writeBytes(b: ByteArray, off: Int, len: Int)

    companion object {
        const val CONST_A = 0
        // Holds the value getOpenMainCount returns; null until its first call.
        var openMainCount: Int? = null
        var cacheC: Int? = null
        var cacheD: Int? = null
        var cacheE: Int? = null
        var cacheF: Long? = null
        var cacheG: Long? = null
        const val CONST_H = 0
        const val CONST_I = 0

        // Binary GCD: strips the powers of two, then repeatedly replaces the larger odd value by
        // the difference with its twos removed until both match. Both arguments must be
        // non-negative, and a zero argument returns the other. Example gcd(12, 18): aTwos=2,
        // aTmp=3, bTwos=1, bTmp=9; one pass gives delta=-6, aTmp=6 then 3, bTmp=3; the loop ends
        // and 3 shl 1 returns 6.
        fun gcd(a: Long, b: Long): Long {
            CrashLogger.requireNonNegative(a, "a")
            CrashLogger.requireNonNegative(b, "b")

            if (a == 0L) {
                return b
            } else if (b == 0L) {
                return a
            }

            val aTwos: Int = a.countTrailingZeroBits()
            var aTmp: Long = a shr aTwos
            val bTwos: Int = b.countTrailingZeroBits()
            var bTmp: Long = b shr bTwos
            while (aTmp != bTmp) {
                val delta: Long = aTmp - bTmp // can't overflow, since aTmp and bTmp are positive

                // delta shr 63 is all ones for a negative delta and zero otherwise, so this is
                // min(delta, 0) without a branch.
                val minDeltaOrZero: Long = delta and (delta shr 63)

                // Sets aTmp to |delta| and, with the next line, bTmp to the smaller old value;
                // both were odd, so |delta| is even and the shift below always removes at least
                // one factor of two.
                aTmp = delta - minDeltaOrZero - minDeltaOrZero
                bTmp += minDeltaOrZero
                aTmp = aTmp shr aTmp.countTrailingZeroBits()
            }

            // Restores the power of two common to both inputs.
            return aTmp shl minOf(aTwos, bTwos)
        }

        fun checkedAdd(a: Long, b: Long): Long {
            val result: Long = a + b

            // Overflow can only occur when a and b share a sign and the result's sign differs from
            // a's. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a xor b is non-negative
            // and a xor result is negative, so it throws.
            val noOverflow: Boolean = (a xor b) < 0 || (a xor result) >= 0
            if (!noOverflow) {
                throw ArithmeticException("overflow: checkedAdd(${a}, ${b})")
            }

            return result
        }

        // Kotlin's / truncates toward zero, so div is then adjusted by an increment of 0 or ±1
        // chosen by the mode. A zero q throws ArithmeticException from the division itself.
        fun divide(p: Long, q: Long, mode: RoundingMode): Long {
            val div: Long = p / q
            val rem: Long = p - q * div

            if (rem == 0L) {
                return div
            }

            // 1 when p and q have the same sign, -1 otherwise: the shift yields 0 or -1, and
            // or-ing with 1 turns 0 into 1.
            val signum = 1 or ((p xor q) shr (Long.SIZE_BITS - 1)).toInt()

            // HALF_DOWN, HALF_UP, and HALF_EVEN, based on a raw comparison against half the divisor.
            val cmpRemToHalfDivisor: Long = rem.absoluteValue - (q.absoluteValue - rem.absoluteValue)
            // cmpRemToHalfDivisor is positive past half the divisor and zero on an exact tie.
            // Example divide(7, 2, HALF_EVEN): div=3, rem=1, cmp=1-(2-1)=0, and the odd div rounds
            // up to 4. Example divide(-7, 2, FLOOR): div=-3, rem=-1, signum=-1, giving -4.
            val increment =
                when (mode) {
                    RoundingMode.UNNECESSARY -> if (rem == 0L) {
                        return div
                    } else {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    RoundingMode.DOWN -> return div
                    RoundingMode.UP -> signum

                    RoundingMode.CEILING -> if (signum > 0) signum else 0
                    RoundingMode.FLOOR -> if (signum < 0) signum else 0
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> if (cmpRemToHalfDivisor == 0L) {
                        if (mode == RoundingMode.HALF_UP) signum else 0
                    } else if (cmpRemToHalfDivisor > 0) signum else 0
                    RoundingMode.HALF_EVEN -> {
                        if (cmpRemToHalfDivisor == 0L) {
                            // On a tie, HALF_EVEN moves away from div only when div is odd, read
                            // from its lowest bit.
                            if (mode == RoundingMode.HALF_UP || (1 and div.toInt()) != 0) signum else 0
                        } else if (cmpRemToHalfDivisor > 0) signum else 0
                    }
                    else -> throw AssertionError()
                }

            return div + increment
        }

        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // On API 28 and above the class loader comes from ClassLoaderProvider; below that, it is
        // the loader of the object returned by WebView's getFactory. Either loader then loads the
        // named glue class without initializing it, and the result of its static factory method is
        // cast to InvocationHandler.
        fun createWebViewProviderFactory(): InvocationHandler {
            val loader: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                loader = ClassLoaderProvider.getWebViewClassLoader()
            } else {
                // Older platforms only expose the provider factory through a hidden WebView method
                val factory: Any?
                try {
                    val declaredMethod: Method = WebView::class.java.getDeclaredMethod("getFactory")
                    declaredMethod.isAccessible = true
                    // A null receiver is passed, so getFactory must be static; failures here are
                    // rethrown wrapped in RuntimeException, while those of the final lookup
                    // propagate as declared.
                    factory = declaredMethod.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                // A null factory throws NullPointerException here.
                loader = factory!!.javaClass.classLoader
            }
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, loader)
                .getDeclaredMethod("createWebViewProviderFactory")
                .invoke(null) as InvocationHandler
        }

        // Multiplies two longs, clamping to Long.MIN_VALUE or Long.MAX_VALUE on overflow
        fun saturatedMultiply(a: Long, b: Long): Long {
            // For each operand one of the two counts is zero and the other counts leading copies
            // of the sign bit, so the sum shrinks as magnitudes grow. Above 65 the product is
            // returned directly. Example: a=b=2^31 sums to 64 and reaches the checked multiply;
            // a=b=2^32 sums to 62 and returns Long.MAX_VALUE.
            val leadingZeros: Int =
                a.countLeadingZeroBits() +
                    a.inv().countLeadingZeroBits() +
                    b.countLeadingZeroBits() +
                    b.inv().countLeadingZeroBits()

            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }

            // sign is 1 when the operands' signs differ, making limit Long.MAX_VALUE + 1, which
            // wraps to Long.MIN_VALUE; otherwise limit is Long.MAX_VALUE.
            val sign: Long = (a xor b) ushr Long.SIZE_BITS - 1
            val limit: Long = Long.MAX_VALUE + sign

            val couldOverflow: Boolean =
                leadingZeros < Long.SIZE_BITS ||
                    ((b == Long.MIN_VALUE) and (a < 0))

            if (couldOverflow) {
                return limit
            }

            val result: Long = a * b
            // In the remaining band the product is computed and checked by dividing back; a
            // mismatch means it wrapped.
            if (a == 0L || (result / a) == b) {
                return result
            }

            return limit
        }

        // Tries the exact name, then the backtick-quoted name, and on API 25 and below a
        // table-prefixed match; returns -1 when nothing matches.
        fun getColumnIndex(c: Cursor, name: String): Int {
            val index: Int = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            val quotedName = "`$name`"
            val quotedIndex: Int = c.getColumnIndex(quotedName)
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                // for older devices, match columns reported with a table prefix, e.g. `table.name`
                val columnNames: Array<String> = c.columnNames
                val dotSuffix = ".$name"
                val backtickSuffix = ".$name`"
                for (i in columnNames.indices) {
                    val columnName: String = columnNames[i]
                    // The length check leaves room for the dot and at least one prefix character.
                    // Example: name "id" matches "user.id" by the dot suffix and "`user.id`" by
                    // the backtick form; the first matching column in order wins.
                    if (columnName.length >= name.length + 2 &&
                        (columnName.endsWith(dotSuffix) ||
                            columnName[0] == '`' && columnName.endsWith(backtickSuffix))
                    ) {
                        return i
                    }
                }
            }
            return -1
        }

        // Same lookup, but a miss throws IllegalArgumentException listing the cursor's columns; if
        // the names cannot be read, that is logged and the message says unknown.
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index: Int = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            val columnNames: String
            try {
                columnNames = c.columnNames.joinToString()
            } catch (ex: Exception) {
                Log.d(
                    "RoomCursorUtil",
                    "Cannot collect column names for debug purposes",
                    ex
                )
                throw IllegalArgumentException(
                    "column '$name' does not exist. Available columns: unknown"
                )
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $columnNames"
            )
        }

        // A null filter leaves filters null rather than an empty set; otherwise it becomes a
        // one-element set.
        fun createSettings(
            holder: ClassifierHolder,
            local: Boolean = false,
            filter: TypeFilter? = null,
        ): TypeSet {
            return TypeSet(
                classifier = holder,
                local = local,
                filters = filter?.let { setOf(it) },
            )
        }

        // Names are never filtered here; only the kind filter varies, defaulting to ALL.
        fun collectWithDefault(
            collector: MemberScopeCollector,
            filter: DescriptorKindFilter = DescriptorKindFilter.ALL,
        ): Collection<Any> {
            return collector.collectDescriptors(filter, NameFilters.ACCEPT_ALL)
        }

        // Yields a JVM name only for built-in callables that override a special built-in: an
        // accessor is first mapped to its property, a property goes through the fully qualified
        // name of its overridden special property, and a function through the String that b_2.b
        // returns. Any step that finds nothing yields null.
        fun getBuiltinSignature(
            callableMemberDescriptor: CallableMemberDescriptor,
        ): String? {
            val special: DeclarationDescriptor? =
                if (BuiltinsUtils.isBuiltIn(callableMemberDescriptor)) {
                    callableMemberDescriptor.getSpecialBuiltinDescriptor()
                } else {
                    null
                }

            if (special != null) {
                val original: DeclarationDescriptor? = DescriptorUtils.getPropertyIfAccessor(special)
                if (original != null) {
                    if (original is PropertyDescriptor) {
                        BuiltinsUtils.isBuiltIn(original)
                        val overridden: DeclarationDescriptor? = DescriptorUtils.findOverridden(
                            DescriptorUtils.getPropertyIfAccessor(original),
                            SpecialCallableKind.SPECIAL_PROPERTY
                        )
                        if (overridden != null) {
                            val jvmName = SpecialClassSet.propertyFqNameToJvmName
                                .get(DescriptorUtils.getFqName(overridden)) as JvmMemberSignature?
                            if (jvmName != null) {
                                return jvmName.asString()
                            }
                        }
                    } else if (original is FunctionDescriptor) {
                        val signature: String? = b_2.b(original)
                        val jvmName: JvmMemberSignature? = if (signature == null) {
                            null
                        } else {
                            SpecialNames.signatureToJvmName[signature] as JvmMemberSignature?
                        }
                        if (jvmName != null) {
                            return jvmName.asString()
                        }
                    }
                }
            }
            return null
        }

        // Only descriptors whose name is in originalShortNames, or whose property-if-accessor name
        // is in specialShortNames, qualify; properties and variables then look up an overridden
        // special property or accessor, functions an overridden special function, and anything
        // else returns null.
        fun DeclarationDescriptor.getSpecialBuiltinDescriptor(): DeclarationDescriptor? {
            if (SpecialNames.originalShortNames.contains(this.name) ||
                SpecialClassSet.specialShortNames.contains(DescriptorUtils.getPropertyIfAccessor(this).name)
            ) {
                if (this is PropertyDescriptor || this is VariableDescriptor) {
                    return DescriptorUtils.findOverridden(this, SpecialCallableKind.SPECIAL_PROPERTY_OR_ACCESSOR)
                }
                if (this is FunctionDescriptor) {
                    return DescriptorUtils.findOverridden(this, SpecialCallableKind.SPECIAL_FUNCTION)
                }
            }
            return null
        }

        // The special-signature lookup runs only when the built-in lookup yields null and
        // BuiltinSpecialSignatures.isSpecial accepts the name.
        fun DeclarationDescriptor.getSpecialCallableDescriptor(): DeclarationDescriptor? {
            getSpecialBuiltinDescriptor()?.let {
                return it
            }

            val name: JvmMemberSignature = this.name
            if (BuiltinSpecialSignatures.isSpecial(name)) {
                return DescriptorUtils.findOverridden(this, SpecialCallableKind.SPECIAL_SIGNATURE)
            }

            return null
        }

        // Climbs the receiver's superclasses, skipping Java classes, and searches each one's
        // supertype graph for the class declaring specialCallableDescriptor. The first superclass
        // where that search succeeds decides: true if it is not built-in, false if it is; reaching
        // the top returns false. The containing declaration must be a ClassDescriptor or the cast
        // throws.
        fun ClassDescriptor.isSubtypeCheck(
            specialCallableDescriptor: DeclarationDescriptor,
        ): Boolean {
            val containingDeclaration: ContainingDeclaration =
                specialCallableDescriptor.getContainingDeclaration()
            val supertype: AbstractKotlinType = (containingDeclaration as ClassDescriptor).getDefaultType()
            var superClass: ClassDescriptor? = DescriptorParents.getSuperClass(this)
            while (superClass != null) {
                if (superClass !is JavaClassDescriptor) {
                    val subtype: SimpleKotlinType = superClass.getDefaultType()

                    // Breadth-first search through the supertypes of subtype for one built on
                    // the same constructor as supertype, substituting arguments along the path
                    var essentialT: ResultType? = null
                    val callbacks = RefinerContext()
                    val deque = ArrayDeque<SubtypeQueueItem>()
                    deque.add(SubtypeQueueItem(subtype, null))
                    val supertypeConstructor: TypeConstructor = supertype.getConstructor()
                    while (!deque.isEmpty()) {
                        val item: SubtypeQueueItem = deque.poll()
                        var currentType: AbstractKotlinType = item.type
                        val constructor: TypeConstructor = currentType.getConstructor()
                        // Non-matching types enqueue their direct supertypes with this item as
                        // parent, so every queue item carries its path back to the start type.
                        if (constructor != supertypeConstructor) {
                            for (immediateSupertype in constructor.getSupertypes()) {
                                deque.add(SubtypeQueueItem(immediateSupertype, item))
                            }
                            continue
                        }

                        // Walking the path back to the start applies each path type's arguments to
                        // currentType; the result is nullable if any type on the path is marked
                        // nullable.
                        var isAnyMarkedNullable: Boolean = currentType.isMarkedNullable()
                        var pathNode: SubtypeQueueItem? = item.previous
                        while (pathNode != null) {
                            val pathType: AbstractKotlinType = pathNode.type
                            val factory: SubstitutionFactory = TypeConstructorSubstitution.FACTORY
                            val hasProjections: Boolean = pathType.getArguments().any {
                                (it as TypeProjection).getProjectionKind() != Variance.INVARIANT
                            }
                            // Arguments with non-invariant projections are captured before
                            // substituting, and the upper bound of the approximated result is
                            // kept.
                            if (hasProjections) {
                                val substituted: AbstractKotlinType = TypeSubstitutorFactory
                                    .wrapWithCapturing(factory.create(pathType.getConstructor(), pathType.getArguments()))
                                    .buildSubstitutor()
                                    .safeSubstitute(currentType, Variance.INVARIANT)
                                currentType = CapturedTypeApproximation.approximate(substituted).upper as AbstractKotlinType
                            } else {
                                currentType = factory.create(pathType.getConstructor(), pathType.getArguments())
                                    .buildSubstitutor()
                                    .safeSubstitute(currentType, Variance.INVARIANT)
                            }
                            isAnyMarkedNullable = isAnyMarkedNullable || pathType.isMarkedNullable()
                            pathNode = pathNode.previous
                        }

                        val substitutedConstructor: TypeConstructor = currentType.getConstructor()
                        // After substitution the constructor must still be the supertype's;
                        // otherwise an AssertionError reports both.
                        if (substitutedConstructor != supertypeConstructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    d_2.f(substitutedConstructor) + ", \n\nsupertype: " +
                                    d_2.f(supertypeConstructor) + " \n" +
                                    (substitutedConstructor == supertypeConstructor)
                            )
                        }
                        essentialT = TypeNullability.withNullability(currentType, isAnyMarkedNullable)
                        break
                    }

                    // A match ends the climb at this superclass.
                    if (essentialT != null) {
                        return !BuiltinsUtils.isBuiltIn(superClass)
                    }
                }

                superClass = DescriptorParents.getSuperClass(superClass)
            }
            return false
        }

        // True only for candidate classes whose class id, as a fully qualified name, is in
        // BuiltInFqNames.fqNames; a null class id passes null to that lookup.
        fun isInSpecialClassSet(classDescriptor: ClassDescriptor): Boolean {
            if (DescriptorParents.isCandidate(classDescriptor)) {
                val classId: ClassId? = DescriptorUtils.getClassId(classDescriptor)
                if (BuiltInFqNames.fqNames.contains(classId?.asFqName())) {
                    return true
                }
            }
            return false
        }

        // A zero delay queues the runnable for a later turn of the main looper, so it runs later
        // even when called on the main thread; a null runnable throws NullPointerException.
        fun postToMainThread(runnable: Runnable?) {
            Handler(Looper.getMainLooper())
                .postDelayed(runnable!!, 0L)
        }

        // The first call reads COUNT_OPEN_MAIN from Hawk with default 1, stores it in
        // openMainCount and returns a second read; later calls return the cached value, so Hawk
        // writes made after the first call are not seen here.
        fun getOpenMainCount(): Int {
            val cached: Int? = openMainCount
            if (cached == null) {
                openMainCount = Hawk.get("COUNT_OPEN_MAIN", 1) as Int?
                return (Hawk.get("COUNT_OPEN_MAIN", 1) as Number).toInt()
            }
            return cached
        }
    }
}
