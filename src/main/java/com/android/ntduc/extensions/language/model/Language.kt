/*
 * Describes a selectable app language as a pair of language and country codes. From that pair it
 * builds a java.util.Locale, a display name, a remote flag image URL and an optional bundled flag
 * drawable. The companion holds the fixed ALL list of choices and the Parcelable CREATOR. A parcel
 * carries only the two codes and iconFlag, and the constructor rebuilds the other values when a
 * parcel is read back.
 */
package com.android.ntduc.extensions.language.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melraria.foodtracker.trackmealpro.R
import java.util.Locale

@Keep
data class Language(
    val languageCode: String,
    val countryCode: String,
) : Parcelable {
    /**
     * The URL is built once from countryCode during construction. Like locale and countryName, it
     * is a body property, so it takes no part in the data class equals, hashCode or toString.
     */
    val urlFlag = "https://flagsapi.com/${countryCode}/flat/64.png"
    /**
     * This field is mutable and sits outside equals and hashCode, so two instances with the same
     * codes compare equal whatever their icons are. A copy() call resets it to null. Entries in
     * ALL are shared objects, so setting this field on one of them changes it for every reader of
     * that list.
     */
    var iconFlag: Int? = null

    val locale: Locale = Locale(languageCode, countryCode)
    /**
     * Despite its name, this holds Locale.getDisplayName, which names both the language and the
     * country in the default locale at construction time. For example, en_US gives "English
     * (United States)" under an English default. The value is not refreshed if the default locale
     * changes later.
     */
    val countryName: String = locale.displayName

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.languageCode)
        dest.writeString(this.countryCode)
        // writeValue writes a type tag before the value, so a null icon survives the round trip
        // and comes back through readValue.
        dest.writeValue(this.iconFlag)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(parcel: Parcel): Language {
                // Reads must follow the write order in writeToParcel: language first, then
                // country, then icon. A null string throws here.
                return Language(parcel.readString()!!, parcel.readString()!!).apply {
                    this.iconFlag = parcel.readValue(Int::class.java.classLoader) as Int?
                }
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * This is a mutable ArrayList shared by all callers. Entries compare by their two codes
         * alone, so contains or indexOf will match a Language built from the same codes.
         */
        @JvmField
        val ALL = arrayListOf(
            Language("en", "US"),
            Language("ko", "KR"),
            Language("ja", "JP"),
            Language("de", "DE"),
            Language("hi", "IN"),
            Language("es", "ES"),
            Language("pt", "PT"),
            Language("fr", "FR"),
            Language("in", "ID"),
            Language("sv", "SE"),
            Language("ar", "EG"),
            Language("af", "ZA"),
            Language("az", "AZ"),
            Language("be", "BY"),
            Language("bn", "BD"),
            Language("bo", "CN").apply {
                // Only this entry and the "eo" entry get a bundled drawable; every other entry
                // leaves iconFlag null.
                this.iconFlag = R.drawable.ic_bo_cn
            },
            Language("br", "FR"),
            Language("bs", "BA"),
            Language("ca", "ES"),
            Language("cs", "CZ"),
            Language("cy", "GB"),
            Language("da", "DK"),
            Language("el", "GR"),
            Language("eo", "").apply {
                this.iconFlag = R.drawable.ic_eo
            },
            Language("et", "EE"),
            Language("eu", "ES"),
            Language("fa", "IR"),
            Language("fi", "FI"),
            Language("fil", "PH"),
            Language("ga", "IE"),
            Language("gl", "ES"),
            Language("gu", "IN"),
            Language("ha", "NE"),
            Language("he", "IL"),
            Language("hr", "HR"),
            Language("hu", "HU"),
            Language("hy", "AM"),
            Language("is", "IS"),
            Language("it", "IT"),
            Language("iw", "IL"),
            Language("jv", "ID"),
            Language("kl", "GL"),
            Language("km", "KH"),
            Language("kn", "IN"),
            Language("lt", "LT"),
            Language("lv", "LV"),
            Language("ml", "IN"),
            Language("mn", "MN"),
            Language("nl", "NL"),
            Language("nn", "NO"),
            Language("pa", "IN"),
            Language("pl", "PL"),
            Language("ro", "RO"),
            Language("ru", "RU"),
            Language("si", "LK"),
            Language("sk", "SK"),
            Language("sl", "SI"),
            Language("sq", "AL"),
            Language("sr", "RS"),
            Language("sv", "SE"),
            Language("sw", "TZ")
        )
    }
}
