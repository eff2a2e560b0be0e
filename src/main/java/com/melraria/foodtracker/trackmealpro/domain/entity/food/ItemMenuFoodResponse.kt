/*
 * Gson-parsed menu entry that can be turned into a GroupFood.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class ItemMenuFoodResponse (
    @SerializedName("id") val id:Int?,
    @SerializedName("root_group") val rootGroup:String?,
    @SerializedName("group_country") val groupCountry:String?,
    @SerializedName("country") val country:String?
){
    fun toGroupFood(): GroupFood? {
        if(id != null){
            // Each elvis returns null from the whole function, so a GroupFood is built only when
            // all four fields are non-null.
            return GroupFood(id,rootGroup ?: return null, groupCountry ?: return null, country ?: return null)
        }
        return null
    }
}
