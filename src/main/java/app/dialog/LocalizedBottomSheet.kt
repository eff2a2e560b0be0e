/*
 * Shows a bottom sheet that inflates the gender info layout and closes when its done control is
 * tapped. onAttach swaps in a context set to the language from LocaleContextWrapper before the
 * base fragment attaches. The binding exists from onCreateView to onDestroyView and is read
 * through justBinding, which fails outside that span. show acts only while the sheet is not
 * visible and dismiss only while it is; each prints any exception instead of rethrowing it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.ui.binding.DialogGenderInfoBinding
import app.locale.LocaleContextWrapper
import logging.EventLogger
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BindingBase
import androidx.databinding.DataBindingUtil
import java.util.Locale
import java.util.Objects

class LocalizedBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared to null in onDestroyView after unbind, so it is null
     * whenever the fragment has no view.
     */
    var binding: BindingBase? = null

    val layoutId = R.layout.dialog_gender_info

    /**
     * Non-null access to binding that throws IllegalStateException with the message below when
     * binding is null.
     */
    val justBinding: BindingBase
        get() = checkNotNull(binding) {
            "BottomSheetDialogFragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
        }


    override fun dismiss() {

        // Does nothing while the sheet is not visible; an exception from the base dismiss is
        // printed and does not reach the caller.
        if (isVisible) {
            try {

                super.dismiss()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }

    override fun onAttach(context: Context) {

        toString()
        EventLogger.log()


        val currentLanguage = LocaleContextWrapper.getCurrentLanguage(true)

        // Switch to the selected language, if any
        val newContext = if (currentLanguage != null) {
            // Only the language code is used, so any region in the selected language is dropped
            // when the Locale is built.
            val newLocale = Locale(currentLanguage.languageCode)  // Create new locale from language code
            // This changes the default locale for the whole process, not just this fragment.
            Locale.setDefault(newLocale)  // Set the locale as the default

            // Create a configuration with the new locale
            val config = Configuration(context.resources.configuration)
            // The configuration is a copy, so the passed context keeps its own settings;
            // createConfigurationContext returns a separate context that carries the new locale.
            config.setLocale(newLocale)

            // Return the new context with the updated configuration
            context.createConfigurationContext(config)
        } else {
            context // If no language is selected, return the original context
        }

        super.onAttach(newContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        toString()
        Objects.toString(savedInstanceState)
        EventLogger.log()
        super.onCreate(savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Assumes the base class always builds a BottomSheetDialog; anything else throws
        // ClassCastException.
        val bottomSheetDialog = dialog as BottomSheetDialog
        dialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet)
            // Runs each time the dialog is shown; if no view with the Material sheet container id
            // is found, the lambda does nothing.
            bottomSheet?.let {
                BottomSheetBehavior.from(it)
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        toString()
        EventLogger.log()


        // attachToParent is false because the fragment returns the root and the framework attaches
        // it to the container.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return justBinding.root
    }

    override fun onDestroy() {

        toString()
        EventLogger.log()
        super.onDestroy()


    }

    override fun onDestroyView() {
        toString()
        EventLogger.log()
        super.onDestroyView()
        // Unbinding and clearing after the base call means justBinding throws from here on instead
        // of handing out views that are being torn down.
        binding?.unbind()
        binding = null
    }

    override fun onPause() {

        toString()
        EventLogger.log()

        super.onPause()
    }

    override fun onResume() {

        toString()
        EventLogger.log()

        super.onResume()
    }


    override fun onStart() {

        toString()
        EventLogger.log()

        super.onStart()
    }

    override fun onStop() {
        toString()
        EventLogger.log()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        toString()
        Objects.toString(savedInstanceState)
        EventLogger.log()

        super.onViewCreated(view, savedInstanceState)

        // The cast requires layoutId to inflate a DialogGenderInfoBinding.
        val done = (justBinding as DialogGenderInfoBinding).done
        // Tapping done goes through the overridden dismiss, so it has an effect only while the
        // sheet is visible.
        done.setSafeOnClickListener {
            dismiss()
        }



    }

    override fun show(manager: FragmentManager, tag: String?) {

        // A sheet that is already visible is not shown a second time.
        if (!isVisible) {

            try {

                // Any existing entry for this fragment is removed first. commit is asynchronous,
                // so this removal is queued ahead of the add that super.show commits under the
                // given tag.
                manager.beginTransaction().apply {
                    remove(this@LocalizedBottomSheet)
                    commit()
                }

                super.show(manager, tag)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }
}
