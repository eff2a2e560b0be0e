package o7;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.melraria.foodtracker.trackmealpro.R;

import databinding.BindingBase;

/**
 * The free-trial paywall's binding (layout fragment_iap_free_trial): the close buttons in their
 * row, the exit delay's progress, the buy button with its shimmer, the subscription line, privacy
 * policy and restore purchase.
 */
public final class FragmentIapFreeTrialBinding extends BindingBase {
    public final FrameLayout layoutClose;
    public final ImageView closeLeft;
    public final ImageView closeRight;
    public final LinearProgressIndicator loading;
    public final FrameLayout buy;
    public final View shimmer;
    public final TextView tvSubDescription;
    public final TextView privacyPolicy;
    public final TextView restorePurchase;

    public FragmentIapFreeTrialBinding(View root) {
        super(root, 0, null);
        layoutClose = root.findViewById(R.id.layoutClose);
        closeLeft = root.findViewById(R.id.closeLeft);
        closeRight = root.findViewById(R.id.closeRight);
        loading = root.findViewById(R.id.loading);
        buy = root.findViewById(R.id.buy);
        shimmer = root.findViewById(R.id.shimmer);
        tvSubDescription = root.findViewById(R.id.tvSubDescription);
        privacyPolicy = root.findViewById(R.id.privacyPolicy);
        restorePurchase = root.findViewById(R.id.restorePurchase);
        root.setTag(null);
        setRootTag(root);
    }
}
