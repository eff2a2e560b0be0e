package owner

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Gives the owner whose view-model store an onboarding page shares: the page sits in the nav host
 * of its shell, so the owner is the shell, the nav host's parent. [kind] tells the pages apart
 * (5, 6 and 7 are style 1's first three pages); all of them share the shell's store.
 */
class StoreOwnerProducer(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner =
        fragment.requireParentFragment().requireParentFragment()
}
