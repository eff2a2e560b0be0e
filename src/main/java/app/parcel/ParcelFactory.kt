/*
 * Rebuilds objects of many unrelated types from a Parcel, and the constructor's id decides which
 * type for the instance's whole life. createFromParcel and newArray branch on the same id, so each
 * id pairs one read path with arrays of the matching class. Any id not listed, including negative
 * ones, falls to the last branch in both methods. Most branches either pass the parcel to the
 * target's own parcel constructor or creator, or read fields one by one. Branch 14 converts a
 * framework MediaDescription into a MediaDescriptionCompat.
 */
package app.parcel

import android.graphics.Bitmap
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.text.SpannableString
import androidx.fragment.app.Z_2
import androidx.fragment.app.b_2
import androidx.fragment.app.c_2
import androidx.fragment.app.f0_2
import androidx.fragment.app.j0_2
import androidx.recyclerview.widget.D0_2
import androidx.recyclerview.widget.E0_2
import androidx.recyclerview.widget.J_2
import app.meal.ui.MyMealFood
import app.selection.ui.MealTag
import app.selection.ui.SelectedFood
import callbacks.ParcelableCallback
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.firebase.perf.metrics.Trace
import floats.FloatListHolder
import items.ItemState
import records.ParcelableRecord
import settings.ParcelableSettings
import time.TimeRange
import ui.addfood.ModeAllHolder
import ui.addfood.StateThree
import ui.addfood.StateTwo

/** Parcel creator shared by several types; [id] selects the type that is read. */
class ParcelFactory(val id: Int) : Parcelable.Creator<Any> {
    /**
     * Parcel values are positional, so within each branch the reads must stay in their present
     * order. Branch 14 returns null when the framework creator yields no description.
     */
    override fun createFromParcel(parcel: Parcel): Any? = when (id) {
        // The fields are first reset to their defaults, then filled from two floats and an int
        // flag.
        0 -> ParcelableValue().also {
            it.secondValue = 0.0f
            it.parcelable = null
            it.firstValue = 0.0f
            it.firstValue = parcel.readFloat()
            it.secondValue = parcel.readFloat()
            // The nested parcelable is read only when the flag equals 1; any other value leaves it
            // null.
            if (parcel.readInt() == 1) it.parcelable = parcel.readParcelable(Any::class.java.classLoader)
        }
        // The Food is rebuilt by its own creator first. The optional pair, read as a Serializable,
        // and the two floats follow it.
        1 -> Food.CREATOR.createFromParcel(parcel).let { food ->
            MyMealFood(
                food,
                parcel.readSerializable() as kotlin.Pair<Float, Float>?,
                parcel.readFloat(),
                parcel.readFloat()
            )
        }
        // The parcel constructor reads first; one more int is read afterwards for sCount.
        2 -> ParcelableRecord(parcel).also { it.sCount = parcel.readInt() }
        // After the constructor, two floats, a list, one float and a boolean array are read, in
        // that order.
        3 -> FloatListHolder(parcel).also {
            it.firstValue = parcel.readFloat()
            it.secondValue = parcel.readFloat()
            it.values = ArrayList()
            parcel.readList(it.values!!, Float::class.java.classLoader)
            it.lastValue = parcel.readFloat()
            // Only element 0 of the boolean array is kept.
            it.flag = parcel.createBooleanArray()!![0]
        }
        // Kotlin evaluates arguments left to right, so the argument order here is also the read
        // order. The boolean is true for any nonzero int.
        4 -> SelectedFood(
            MealWithAmounts.CREATOR.createFromParcel(parcel),
            parcel.readValue(SelectedFood::class.java.classLoader) as MealTag?,
            parcel.readFloat(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readValue(SelectedFood::class.java.classLoader) as SpannableString?,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        5 -> ItemState(parcel).also {
            it.title = parcel.readString()
            it.weight = parcel.readFloat()
            // Only the value 1 counts as selected; 0, 2 or -1 all give false.
            it.isSelected = parcel.readInt() == 1
            it.label = parcel.readString()
            it.position = parcel.readInt()
            it.count = parcel.readInt()
        }
        // One int is consumed and ignored so that the parcel position moves past it; the shared
        // object is returned.
        6 -> parcel.readInt().let { ModeAllHolder }
        7 -> parcel.readInt().let { StateTwo }
        8 -> parcel.readInt().let { StateThree }
        9 -> WrappedParcelable(parcel)
        10 -> ParcelableSettings(parcel)
        11 -> Trace(parcel, false)
        12 -> ParcelableCallback(parcel)
        13 -> MediaBrowserCompat.MediaItem(parcel)
        // The framework description is read first, and every compat field is then taken from it.
        14 -> {
            val description: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
            if (description != null) {
                // Rebuilds the compat description from the framework description.
                val mediaId: String? = android.support.v4.media.a_2.g(description)
                val title2: CharSequence? = android.support.v4.media.a_2.i(description)
                val subtitle: CharSequence? = android.support.v4.media.a_2.h(description)
                val description2: CharSequence? = android.support.v4.media.a_2.c(description)
                val iconBitmap: Bitmap? = android.support.v4.media.a_2.e(description)
                val iconUri: Uri? = android.support.v4.media.a_2.f(description)
                var extras: Bundle? = android.support.v4.media.a_2.d(description)
                // The extras bundle is replaced by the result of the helper call whenever it is
                // present.
                if (extras != null) {
                    extras = android.support.v4.media.session.b_2.u(extras)
                }
                var mediaUri: Uri? = null
                if (extras != null) {
                    // A media URI kept in the extras overrides the fallback passed as the last
                    // constructor argument.
                    mediaUri = extras.getParcelable<Parcelable>("android.support.v4.media.description.MEDIA_URI") as Uri?
                }
                if (mediaUri != null) {
                    // Example: extras holding only the URI key and the null-bundle flag have size
                    // 2 and become null. With one more key, the size is 3, both keys are removed,
                    // and that key remains. If no URI is found, the extras are left unchanged.
                    if (extras!!.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                        && extras.size() == 2
                    ) {
                        extras = null
                    } else {
                        extras.remove("android.support.v4.media.description.MEDIA_URI")
                        extras.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG")
                    }
                }
                // The last argument takes the URI from the extras when one was found; otherwise
                // the helper's value for the description is used.
                val result: MediaDescriptionCompat = MediaDescriptionCompat(
                    mediaId,
                    title2,
                    subtitle,
                    description2,
                    iconBitmap,
                    iconUri,
                    extras,
                    if (mediaUri != null) mediaUri else android.support.v4.media.b_2.a(description)
                )
                result.k = description
                result
            } else {
                null
            }
        }
        15 -> MediaMetadataCompat(parcel)
        // Arguments are evaluated left to right, so the int is read before the float.
        16 -> RatingCompat(parcel.readInt(), parcel.readFloat())
        17 -> b_2(parcel)
        18 -> c_2(parcel)
        // A string is read, then an int.
        19 -> Z_2().also {
            it.b = parcel.readString()
            it.c = parcel.readInt()
        }
        // g, h and i are reset and then overwritten by the reads below. Each nested element is
        // rebuilt by its own type's CREATOR.
        20 -> f0_2().also {
            it.g = null
            it.h = ArrayList()
            it.i = ArrayList()
            it.b = parcel.createStringArrayList()
            it.c = parcel.createStringArrayList()
            it.d = parcel.createTypedArray(b_2.CREATOR)
            it.f = parcel.readInt()
            it.g = parcel.readString()
            it.h = parcel.createStringArrayList()
            it.i = parcel.createTypedArrayList(c_2.CREATOR)
            it.j = parcel.createTypedArrayList(Z_2.CREATOR)
        }
        21 -> j0_2(parcel)
        22 -> J_2().also {
            it.b = parcel.readInt()
            it.c = parcel.readInt()
            it.d = parcel.readInt() == 1
        }
        23 -> D0_2().also {
            it.b = parcel.readInt()
            it.c = parcel.readInt()
            it.f = parcel.readInt() == 1
            // The element count is read first. The array is created only when the count is
            // positive, so a count of 0 or below reads no elements and leaves d unchanged.
            val length = parcel.readInt()
            if (length > 0) {
                it.d = IntArray(length)
                // readIntArray reads its own stored length and throws if that length differs from
                // the array's size.
                parcel.readIntArray(it.d!!)
            }
        }
        24 -> E0_2().also {
            it.b = parcel.readInt()
            it.c = parcel.readInt()
            it.d = parcel.readInt()
            // The same count-then-array pattern as branch 23 is used twice: d and f, then g and h.
            if (it.d > 0) {
                it.f = IntArray(it.d)
                parcel.readIntArray(it.f!!)
            }
            it.g = parcel.readInt()
            if (it.g > 0) {
                it.h = IntArray(it.g)
                parcel.readIntArray(it.h!!)
            }
            it.j = parcel.readInt() == 1
            it.k = parcel.readInt() == 1
            it.l = parcel.readInt() == 1
            // The D0_2 list comes last, after the three boolean flags.
            it.i = parcel.readArrayList(D0_2::class.java.classLoader)
                    as ArrayList<D0_2?>?
        }
        // The first long is read before the second, because constructor arguments are evaluated
        // left to right.
        25 -> TimeRange(parcel.readLong(), parcel.readLong())
        26 -> com.facebook.a_2(parcel)
        27 -> com.facebook.i_2(parcel)
        28 -> com.facebook.j_2(parcel)
        else -> com.facebook.k(parcel)
    }

    /**
     * Each id here must name the same class as the matching branch in createFromParcel. The
     * returned arrays hold size nulls for the caller to fill.
     */
    override fun newArray(size: Int): Array<out Any?> = when (id) {
        0 -> arrayOfNulls<ParcelableValue>(size)
        1 -> arrayOfNulls<MyMealFood>(size)
        2 -> arrayOfNulls<ParcelableRecord>(size)
        3 -> arrayOfNulls<FloatListHolder>(size)
        4 -> arrayOfNulls<SelectedFood>(size)
        5 -> arrayOfNulls<ItemState>(size)
        6 -> arrayOfNulls<ModeAllHolder>(size)
        7 -> arrayOfNulls<StateTwo>(size)
        8 -> arrayOfNulls<StateThree>(size)
        9 -> arrayOfNulls<WrappedParcelable>(size)
        10 -> arrayOfNulls<ParcelableSettings>(size)
        11 -> arrayOfNulls<Trace>(size)
        12 -> arrayOfNulls<ParcelableCallback>(size)
        13 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
        14 -> arrayOfNulls<MediaDescriptionCompat>(size)
        15 -> arrayOfNulls<MediaMetadataCompat>(size)
        16 -> arrayOfNulls<RatingCompat>(size)
        17 -> arrayOfNulls<b_2>(size)
        18 -> arrayOfNulls<c_2>(size)
        19 -> arrayOfNulls<Z_2>(size)
        20 -> arrayOfNulls<f0_2>(size)
        21 -> arrayOfNulls<j0_2>(size)
        22 -> arrayOfNulls<J_2>(size)
        23 -> arrayOfNulls<D0_2>(size)
        24 -> arrayOfNulls<E0_2>(size)
        25 -> arrayOfNulls<TimeRange>(size)
        26 -> arrayOfNulls<com.facebook.a_2>(size)
        27 -> arrayOfNulls<com.facebook.i_2>(size)
        28 -> arrayOfNulls<com.facebook.j_2>(size)
        else -> arrayOfNulls<com.facebook.k>(size)
    }
}
