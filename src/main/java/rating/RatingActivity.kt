/*
 * Dialog-style screen for rating the app. bindViews wires five star buttons plus rate and exit to
 * RatingClickAction instances that differ only by an index. observeState launches
 * NutrientPercentCalculator in the lifecycle scope, and setupTitle fills the title from string
 * resources.
 */
package rating

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.main.MainActivityResultHandler
import app.main.MainActivityThunk
import app.ui.binding.RatingBinding
import base.DialogLauncher
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.util.LifecycleScopeUtil
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate.RateDialogFragmentVM as RatingViewModel

class RatingActivity : DialogLauncher(R.layout.activity_rating) {
    /**
     * Both lateinit fields must be assigned before their first read, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var eventLogger: MainActivityResultHandler

    lateinit var ratingReporter: MainActivityThunk

    val viewModel: RatingViewModel by viewModels()

    override fun observeState() {
        LifecycleScopeUtil.launchInLifecycle(this, NutrientPercentCalculator(this, null))
    }

    override fun bindViews() {
        val binding = ratingBinding()
        // Indices 0 to 4 stand for stars one to five, 5 for rate and 6 for exit, and only this
        // index tells the actions apart.
        binding.star1.setSafeOnClickListener(RatingClickAction(this, 0))
        binding.star2.setSafeOnClickListener(RatingClickAction(this, 1))
        binding.star3.setSafeOnClickListener(RatingClickAction(this, 2))
        binding.star4.setSafeOnClickListener(RatingClickAction(this, 3))
        binding.star5.setSafeOnClickListener(RatingClickAction(this, 4))

        binding.rate.setSafeOnClickListener(RatingClickAction(this, 5))

        binding.exit.setSafeOnClickListener(RatingClickAction(this, 6))
    }

    /**
     * The cast throws if the layout's binding is not a RatingBinding.
     */
    private fun ratingBinding() = getBinding() as RatingBinding

    override fun setupTitle(savedInstanceState: Bundle?) {
        // The rating_work string is formatted into the placeholder of rating_title.
        ratingBinding().title.text = getString(R.string.rating_title, getString(R.string.rating_work))
    }

}
