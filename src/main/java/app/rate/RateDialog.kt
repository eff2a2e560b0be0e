package app.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ui.binding.NineViewFrameBinding
import com.melraria.foodtracker.trackmealpro.R
import com.orhanobut.hawk.Hawk

/**
 * The exit-and-rate dialog shown when the user leaves the app from a tab. Tapping a star fills the
 * stars up to it, stores that the user has rated (Hawk "KEY_IS_RATED"), closes the dialog and hands
 * the number of stars (1 to 5) to onRateListener. Exit closes the app; cancel only closes the
 * dialog. onDismissListener runs whenever the dialog goes away.
 */
class RateDialog : AppCompatDialogFragment() {

    var onRateListener: ((Int) -> Any?)? = null

    var onDismissListener: (() -> Any?)? = null

    private var binding: NineViewFrameBinding? = null

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, "RateDialog")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<NineViewFrameBinding>(
            inflater, R.layout.dialog_exit_app_and_rate_app, container, false
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val stars = listOf(binding.star1, binding.star2, binding.star3, binding.star4, binding.star5)
        stars.forEachIndexed { index, star ->
            star.setOnClickListener { rate(stars, index + 1) }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvExit.setOnClickListener {
            dismiss()
            activity?.finish()
        }
    }

    private fun rate(stars: List<ImageView>, count: Int) {
        stars.forEachIndexed { index, star ->
            star.setImageResource(if (index < count) R.drawable.ic_star_fill else R.drawable.ic_star)
        }
        Hawk.put("KEY_IS_RATED", true)
        dismiss()
        onRateListener?.invoke(count)
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
