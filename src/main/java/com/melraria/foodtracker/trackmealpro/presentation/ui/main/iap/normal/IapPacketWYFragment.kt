package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.activity.addCallback
import androidx.core.animation.doOnEnd
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.iap.listeners.BaseIapFragment
import app.iap.listeners.IapAnimatorUpdateListener
import app.iap.listeners.IapLazyProvider
import app.iap.listeners.IapPacketClickListener
import app.iap.listeners.navigateTo
import app.ui.binding.VideoBaseBinding
import app.ui.helpers.buildClickableSpan
import app.ui.helpers.hideView
import app.ui.helpers.setSafeOnClickListener
import app.ui.helpers.showView
import app.ui.lifecycle.launchInLifecycle
import com.core.adslib.sdk.iap.flow.FlowConfig
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import iap.IapPacketWYObserveBlock
import kotlinx.coroutines.flow.MutableStateFlow
import utils.ScreenUtils

/**
 * Week/year purchase screen: two plan cards over a looping bundled video, with an icon scrolling
 * across the screen. When an exit delay is configured, the close controls stay hidden while a
 * 0–100 progress runs.
 */
class IapPacketWYFragment : BaseIapFragment<VideoBaseBinding>(3), Player.Listener {

    var exoPlayer: ExoPlayer? = null
    var scrollAnimator: ValueAnimator? = null
    var progressAnimator: ValueAnimator? = null

    /** The plan the user has chosen; the config picks the first one while this is null. */
    val subscriptionType = MutableStateFlow<SubscriptionType?>(null)

    /** Set by a purchase tap, so only the purchase answer that follows it is acted on. */
    var purchaseStarted = false

    override fun setupInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding().root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    override fun initUI(savedInstanceState: Bundle?) {
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            repeatMode = Player.REPEAT_MODE_ONE
            setMediaItem(MediaItem.fromUri("android.resource://" + requireContext().packageName + "/2131951620"))
            prepare()
        }
        with(binding()) {
            iconThree.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            scrollAnimator?.cancel()
            scrollAnimator = ValueAnimator.ofInt(-iconThree.measuredWidth * 2, ScreenUtils.getScreenWidth(requireContext())).apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener(IapAnimatorUpdateListener(this@IapPacketWYFragment, 0))
                start()
            }
            progressAnimator?.cancel()
            val exitTimeDelay = (iapViewModel().configHolder.configFlow.value as FlowConfig?)?.iapConfig?.iap_exit_time_delay
            if (exitTimeDelay == null) {
                infoRow.hideView()
                frameOne.showView()
            } else {
                infoRow.showView()
                frameOne.hideView()
                progressAnimator = ValueAnimator.ofInt(0, 100).apply {
                    duration = exitTimeDelay
                    interpolator = LinearInterpolator()
                    addUpdateListener(IapAnimatorUpdateListener(this@IapPacketWYFragment, 1))
                    doOnEnd {
                        infoRow.hideView()
                        frameOne.showView()
                    }
                    start()
                }
            }
            captionOne.movementMethod = LinkMovementMethod.getInstance()
            captionOne.text = getString(2132017979, getString(2132017887)).buildClickableSpan(
                requireContext(),
                getString(2132017887),
                true,
                null,
                null,
                Color.parseColor("#267E33"),
                { IapLazyProvider(this@IapPacketWYFragment, 0)() },
            )
        }
    }

    override fun initListeners() {
        requireActivity().onBackPressedDispatcher.addCallback(this) { closeScreen() }
        exoPlayer?.addListener(this)
        with(binding()) {
            closeLeft.setSafeOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 2))
            closeRight.setSafeOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 3))
            cardSecondary.setOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 4))
            cardTertiary.setOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 5))
            cardPrimary.setSafeOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 1))
            actionRowOne.setSafeOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 6))
            actionRowTwo.setSafeOnClickListener(IapPacketClickListener(this@IapPacketWYFragment, 0))
        }
    }

    override fun observeViewModel() {
        launchInLifecycle(IapPacketWYObserveBlock(this, null))
    }

    /** Leaves the paywall for the screen it was opened from. */
    fun closeScreen() {
        dismissScreen()
    }

    /** Opens the paywall destination [destinationId] in place of this one. */
    fun showSection(destinationId: Int) {
        navigateTo(destinationId)
    }

    override fun onPlaybackStateChanged(state: Int) {
        super.onPlaybackStateChanged(state)
        if (state == Player.STATE_READY) {
            binding().iconFour.hideView()
        }
    }

    override fun onStart() {
        super.onStart()
        binding().player.player = exoPlayer
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
    }

    override fun onPause() {
        exoPlayer?.pause()
        super.onPause()
    }

    override fun onStop() {
        binding().player.player = null
        super.onStop()
    }

    override fun onDestroyView() {
        exoPlayer?.removeListener(this)
        exoPlayer?.release()
        scrollAnimator?.cancel()
        progressAnimator?.cancel()
        super.onDestroyView()
    }
}
