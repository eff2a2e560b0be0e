/*
 * Turns domain lists into selectable UI items, each built with the owner's context. An item is
 * marked selected when its id equals the current one's. pickHint chooses between two G_2 values.
 */
package app.profile

import belvoto.BelvoToItem
import app.diettype.DietTypeOption
import app.gender.GenderOption
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import h1.F_2
import h1.G_2
import h1.P_2
import useractivity.ui.UserActivityItem

class OptionMapper(
    private val owner: UserInfoViewModel,
) {

    /**
     * Here current is non-null, so exactly the items whose id matches it are marked.
     */
    fun genders(
        list: List<UserGender>,
        current: UserGender
    ) = list.map {
        GenderOption(
            context = owner.context,
            model = it,
            isSelected = it.id == current.id,
        )
    }

    /**
     * A null selection marks no item, because it.id is never compared equal to null.
     */
    fun activities(
        list: List<UserActivity>,
        selected: UserActivity?
    ) = list.map {
        UserActivityItem(
            context = owner.context,
            activity = it,
            isSelected = it.id == selected?.id,
        )
    }

    /**
     * The comparison is written the other way round from activities, but the result is the same.
     */
    fun caloriesModes(
        list: List<UserBelvoTo>,
        selected: UserBelvoTo?
    ) = list.map {
        BelvoToItem(
            context = owner.context,
            belvoTo = it,
            isSelected = selected?.id == it.id
        )
    }

    fun dietTypes(
        list: List<UserDietType>,
        current: UserDietType?
    ) = list.map {
        // The arguments are positional: context, model, then selection flag.
        DietTypeOption(
            owner.context,
            it,
            current?.id == it.id,
        )
    }

    // The second hint wins on a higher generation; on an equal one the hint priority decides.
    fun pickHint(
        left: G_2,
        right: G_2,
        type: P_2
    ): G_2 {
        // && binds tighter than ||, so right wins when right.a is greater. If right.a is not
        // greater, the >= clause holds only on equality, and then F_2.c(right.b, left.b, type)
        // decides. Every other case returns left.
        val l = right.a > left.a ||
                right.a >= left.a &&
                F_2.c(
                    right.b,
                    left.b,
                    type
                )

        return if (l) right else left
    }
}
