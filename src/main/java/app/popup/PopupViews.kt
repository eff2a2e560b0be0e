package app.popup

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerContainerBinding
import app.ui.binding.TextImageFormBaseBinding

/*
 * The drop-down's views (choose_topic_food_popup) under the names the popups use; the binding
 * (RecyclerContainerBinding) keeps them under neutral names.
 */

val RecyclerContainerBinding.list: RecyclerView get() = ingredientsRecyclerView
val RecyclerContainerBinding.recyclerView: RecyclerView get() = ingredientsRecyclerView
val RecyclerContainerBinding.createNew: LinearLayout get() = topRow

/*
 * The new-unit dialog's views (dialog_create_new_unit, NameEditor) under the names it uses; its
 * binding (TextImageFormBaseBinding) keeps them under neutral names (the ids sort as these names
 * do).
 */

val TextImageFormBaseBinding.add: TextView get() = firstText
val TextImageFormBaseBinding.cancel: TextView get() = secondText
val TextImageFormBaseBinding.clear: ImageView get() = imageView
val TextImageFormBaseBinding.name: EditText get() = editText
