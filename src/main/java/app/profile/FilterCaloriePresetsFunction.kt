/*
 * Builds a fixed list of six calorie presets, one for each pairing of gender and UserBelvoTo mode,
 * each with a drawable and two localized strings from host.context. It keeps only the presets
 * whose gender id and mode id match the arguments, then orders them with PresetComparator.
 */
package app.profile

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import resources.AppResources
import presets.CaloriePreset
import comparators.PresetComparator

class FilterCaloriePresetsFunction(private val host: AppResources) {
  @Throws
  suspend operator fun invoke(
    gender: UserGender, userBelvoTo: UserBelvoTo?
  ): List<CaloriePreset>? {
    // A null mode returns null rather than an empty list.
    if (userBelvoTo == null) return null
    else return host.context.run {
      // The strings are resolved again on every call. Each gender and mode pair appears once, so
      // with distinct ids the filter keeps at most one entry. For example, female with weightGain
      // keeps only the ic_preset_image_3 preset.
      listOf(
        CaloriePreset(
          R.drawable.ic_preset_image_5,
          getString(R.string.s_745),
          getString(R.string.s_970),
          UserGender.female,
          UserBelvoTo.weightLoss
        ),

        CaloriePreset(
          R.drawable.ic_preset_image_6,
          getString(R.string.s_861),
          getString(R.string.s_971),
          UserGender.male,
          UserBelvoTo.weightLoss
        ),

        CaloriePreset(
          R.drawable.ic_preset_image_3,
          getString(R.string.s_1806),
          getString(R.string.s_560),
          UserGender.female,
          UserBelvoTo.weightGain
        ),

        CaloriePreset(
          R.drawable.ic_preset_image_4,
          getString(R.string.s_1767),
          getString(R.string.s_205),
          UserGender.male,
          UserBelvoTo.weightGain
        ),

        CaloriePreset(
          R.drawable.ic_preset_image_7,
          getString(R.string.s_1787),
          getString(R.string.s_255),
          UserGender.female,
          UserBelvoTo.weightMaintain
        ),

        CaloriePreset(
          R.drawable.ic_preset_image_8,
          getString(R.string.s_935),
          getString(R.string.s_105),
          UserGender.male,
          UserBelvoTo.weightMaintain
        )
      ).filter { s -> s.gender.id == gender.id && s.mode.id == userBelvoTo.id }.sortedWith(PresetComparator.INSTANCE)
    }
  }
}
