package helpers

import android.content.Context
import app.ui.helpers.DpConverter
import utils.ScreenUtils

/** The screen width in pixels. */
fun Context.getScreenWidth(): Int = ScreenUtils.getScreenWidth(this)

/** [dp] in whole pixels of the device. */
fun convertDpToPixelInt(dp: Int): Int = DpConverter.dpToPx(dp.toFloat()).toInt()
