package com.melraria.foodtracker.trackmealpro.domain.entity.food

import p9.b_2

data class ItemMenuFoodResponse (
    @b_2("id") val id:Int?,
    @b_2("root_group") val rootGroup:String?,
    @b_2("group_country") val groupCountry:String?,
    @b_2("country") val country:String?
){
    fun toGroupFood(): GroupFood? {
        if(id != null){
            // All four fields must be present; any null yields null rather than a partial
            // GroupFood.
            return GroupFood(id,rootGroup ?: return null, groupCountry ?: return null, country ?: return null)
        }
        return null
    }
}
