/*
 * Static helpers, exposed to Java through @JvmStatic, that each do one small step. They join
 * strings before handing them to af.a or af.b, append to a caller's StringBuilder, map numbers,
 * put fresh lists into maps, or wrap a primitive in a type and pass it to a lambda. The class is
 * abstract and holds no state of its own.
 */
package com.mbridge.msdk.activity

import Sb.NutrientPercentCalculator
import Ya.CalorieItem
import Ya.OtherDishesFilter
import android.os.Bundle
import android.widget.RelativeLayout
import com.mbridge.msdk.c.g_2
import com.mbridge.msdk.c.h_2
import com.mbridge.msdk.foundation.controller.c_2
import com.mbridge.msdk.foundation.same.report.k
import com.mbridge.msdk.foundation.tools.af
import com.mbridge.msdk.foundation.tools.ak

abstract class ActivityUtils {
  companion object {
    @JvmStatic
    fun logInfo(prefix: String, message: String, tag: String) {
      af.a(tag, prefix + message)
    }
      @JvmStatic
      fun ruleToName(rule: Int): String {
          // Values 1 to 9 map to names; for example, 7 gives "CENTER". Any other value, 0
          // included, throws NullPointerException, so callers must pass a known rule.
          return when (rule) {
              1 -> "NONE"
              2 -> "LEFT"
              3 -> "TOP"
              4 -> "RIGHT"
              5 -> "BOTTOM"
              6 -> "BASELINE"
              7 -> "CENTER"
              8 -> "CENTER_X"
              9 -> "CENTER_Y"
              else -> throw NullPointerException()
          }
      }
    @JvmStatic
    fun mapValue(
      value: Float,
      start: Float,
      scale: Float,
      offset: Float
    ): Float {
      // Linear rescale: value 5, start 2, scale 3 and offset 1 give (5-2)*3+1 = 10.
      return (value - start) * scale + offset
    }

    @JvmStatic
    fun dipToPx(dp: Float): Int {
      return ak.a(c_2.m().c(), dp)
    }
    @JvmStatic
    fun combineHash(key: Int, count: Int, hash: Int): Int {
        // Int.hashCode() is the value itself, so this is (key + count) * hash with silent
        // overflow. For example, key 3, count 2 and hash 31 give 155.
        return (key.hashCode() + count) * hash
    }

    @JvmStatic
    fun getConfig(mbConfigurationRepository: h_2): g_2 {
        return mbConfigurationRepository.b(
            c_2.m().k()
        )
    }

    @JvmStatic
    fun createReport(appId: String): k {
        return k.a_2(appId).a()
    }

    @JvmStatic
    fun invokeWithLong(imageHash: Long, function: (imageHash: OtherDishesFilter) -> Any?): Any? {
        // Wraps imageHash in an OtherDishesFilter and returns whatever function returns for it.
        return OtherDishesFilter(imageHash).run {
            function(this)
        }
    }
    @JvmStatic
    fun getBundleValue(
        extras: Bundle,
        mbConfigurationRepository: String,
        variantId: String,
        adUnitName: String,
        str: String
    ): Any? {
        // The result depends on str alone and is null when extras has no such key.
        return extras[str]
    }
    @JvmStatic
    fun invokeWithShort(t: Short, invoke: (t: CalorieItem) -> Any?): Any? {
        return invoke(CalorieItem(t))
    }

    @JvmStatic
    fun appendIntAndChar(builder: StringBuilder, maxConcurrent: Int, char: Char): String {
        // Appends to the caller's builder, which keeps the change, and returns its whole content.
        // A builder holding "x", given 4 and ':', yields "x4:".
        return builder.append(maxConcurrent).append(char).toString()
    }

    @JvmStatic
    fun appendTwoStrings(
        builder: StringBuilder,
        sdkController: String,
        mbConfiguration: String
    ): String {
        return builder.append(sdkController).append(mbConfiguration).toString()
    }

    @JvmStatic
    fun appendBooleanAndString(
        builder: StringBuilder,
        value: Boolean,
        reportEndpoint: String
    ): String {
        return builder.append(value).append(reportEndpoint).toString()
    }
  @JvmStatic
  fun newBuilderWithLong(versionCode: Long, appId: String, separator: String): java.lang.StringBuilder {
    // The output order differs from the parameter order: appId "abc", versionCode 12 and separator
    // "_" give "abc12_".
    return java.lang.StringBuilder(appId).append(versionCode).append(separator)
  }
      @JvmStatic
      fun newBuilder(value: String): StringBuilder {
    return StringBuilder().append(value)
  }

    @JvmStatic
    fun newBuilderFromThree(
        part1: String,
        separator1: String,
        separator2: String
    ): StringBuilder {
        return StringBuilder(part1).append(separator1).append(separator2)
  }
      @JvmStatic
      fun <K, V> putNewListInLinkedMap(map: LinkedHashMap<K, V?>, key: K): ArrayList<Any?> {
    return ArrayList<Any?>().also {
      // The unchecked cast stores this same new list as V and replaces any earlier value for key.
      // Items later added to the returned list show up in the map.
      map.put(key, it as V)
    }
  }
      @JvmStatic
      fun <K, V> putNewListInMap(map: MutableMap<K, V?>, key: K): ArrayList<Any?> {
    return ArrayList<Any?>().also {
      map.put(key,it as V)
    }
  }
  @JvmStatic
  fun iteratorOf(list: Iterable<Any>,name:String, any: (arg1: Any?) -> Any?,arg1:String): Iterator<Any> {
      return list.iterator()
  }

        @JvmStatic
        fun logInfoWithInt(number: Int, title: String, sdkController: String) {
            af.a(sdkController, title + number)
        }
    @JvmStatic
    fun appendExceptionAndLogError(exception: Exception, builder: StringBuilder, message: String) {
        // The exception's message is appended to the builder, as "null" when there is none. The
        // builder's full text then goes to af.b after message.
        af.b(message, builder.append(exception.message).toString())
    }

    @JvmStatic
    fun addRuleWithHash(mbConfiguration: String, index: Int, builder: RelativeLayout.LayoutParams, mbConfigurationRepository: Int) {
        // The subject passed to addRule is the hash of the tail of mbConfiguration from index. For
        // example, "abc" with index 1 uses "bc".hashCode() = 3137. An index above the length
        // throws StringIndexOutOfBoundsException.
        builder.addRule(mbConfigurationRepository, mbConfiguration.substring(index).hashCode())
    }



 @JvmStatic
 fun logError(
     sdkController: String, mbConfiguration: String, mbConfigurationRepository: String
 ): Unit =
     af.b(mbConfigurationRepository,sdkController +  mbConfiguration)
      @JvmStatic
      fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable) =
          af.b(message,tag + throwable)

    @JvmStatic
    fun appendThree(builder: StringBuilder, part1: String, separator1: String, separator2: String) {
        // Mutates builder and returns nothing; callers read the result from builder.
        builder.append(part1).append(separator1).append(separator2)
    }
    @JvmStatic
    fun appendFour(
        builder: StringBuilder,
        part1: String,
        separator1: String,
        separator2: String,
        separator3: String
    ) {
        builder.append(part1).append(separator1).append(separator2).append(separator3)
    }
    @JvmStatic
    fun appendThrowableAndLogInfo(throwable: Throwable, builder: StringBuilder, adUnitName: String) {
        af.a(adUnitName, builder.append(throwable.message).toString())
    }
    @JvmStatic
    fun getBooleanValue(nutrientPercentCalculator: NutrientPercentCalculator, index: Int, s: String): Boolean {
        // Only index reaches getFlag, and the result is exactly that flag.
        return nutrientPercentCalculator.getFlag(index)
    }

}
}
