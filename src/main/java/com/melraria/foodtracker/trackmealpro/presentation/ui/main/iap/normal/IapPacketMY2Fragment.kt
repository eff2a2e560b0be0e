/*
 * Sets up a screen with a looping background video, an endlessly sliding icon, close controls held
 * back behind a configurable delay, and a label whose text comes from buildClickableSpan. The four
 * overrides only delegate to private helpers; setupPlayerAndUi creates the ExoPlayer that
 * setupListeners then subscribes to, so UI setup must run first. Lifecycle callbacks attach the
 * player to playerView from start to stop, play it from resume to pause, and release it with both
 * animators when the view is destroyed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import androidx.core.view.ViewCompat as P_2
import androidx.core.view.WindowInsetsCompat

import app.onboard.ActionFunction

import androidx.activity.addCallback as addBackPressedCallback


import app.ui.binding.BaseCardPlayerBinding

import kotlinx.coroutines.flow.MutableStateFlow
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType

import app.ui.helpers.buildClickableSpan
import app.ui.helpers.hideView
import utils.ScreenUtils
import app.ui.helpers.showView

import app.iap.listeners.BaseIapFragment
import app.iap.listeners.IapPacketMY2AnimationListener
import app.iap.listeners.IapPacketMY2ClickListener
import iap.IapPacketMY2ObserveBlock

import app.ui.lifecycle.launchInLifecycle

import androidx.core.animation.doOnEnd

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

import com.core.adslib.sdk.iap.flow.FlowConfig
import app.ui.helpers.setSafeOnClickListener

class IapPacketMY2Fragment : BaseIapFragment<BaseCardPlayerBinding>(0), Player.Listener {

    /**
     * Created in setupPlayerAndUi and released in onDestroyView; each use goes through ?., so
     * calls before creation do nothing.
     */
    var exoPlayer: ExoPlayer? = null
    var scrollAnimator: ValueAnimator? = null
    var progressAnimator: ValueAnimator? = null
    val flowConfigState get() = iapViewModel().configHolder.configFlow
    var isPlaybackReady = false
    val stateFlow = MutableStateFlow<SubscriptionType?>(null)

    override fun setupInsets() {
        setupWindowInsets()
    }

    override fun initUI(savedInstanceState: Bundle?) {
        setupPlayerAndUi(savedInstanceState)
    }

    override fun initListeners() {
        setupListeners()
    }

    override fun observeViewModel() {
        observeState()
    }

    private fun setupListeners() {
        // Tied to this fragment's lifecycle, so back press calls dismissScreen only while the
        // fragment is started.
        requireActivity().onBackPressedDispatcher.addBackPressedCallback(this) { dismissScreen() }
        // Needs exoPlayer from initUI; if it is still null this is skipped and
        // onPlaybackStateChanged never hides the thumbnail.
        exoPlayer?.addListener(this)
        with(binding()) {
            // Each control gets its own listener holding this fragment and a distinct integer; the
            // two cards use plain setOnClickListener, the rest setSafeOnClickListener.
            this.closeLeft.setSafeOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 1))
            this.closeRight.setSafeOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 2))
            this.cardSecondary.setOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 3))
            this.cardFooter.setOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 4))
            this.privacyPolicy.setSafeOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 5))
            this.restorePurchase.setSafeOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 6))
            this.buy.setSafeOnClickListener(IapPacketMY2ClickListener(this@IapPacketMY2Fragment, 0))
        }
    }

    private fun observeState() {
        launchInLifecycle(IapPacketMY2ObserveBlock(this, null))
    }

    override fun onPlaybackStateChanged(state: Int) {
        super<Player.Listener>.onPlaybackStateChanged(state)
        // The thumbnail covers playerView until the player is first ready to render; other states
        // leave it alone.
        if (state == Player.STATE_READY) {
            binding().thumbnail.hideView()
        }
    }

    private fun setupPlayerAndUi(savedInstanceState: Bundle?) {
        exoPlayer = ExoPlayer.Builder(requireContext()).build().apply {
            this.repeatMode = Player.REPEAT_MODE_ONE
            clearMediaItems()
            // Points at a raw resource of this package by numeric id; prepare starts loading,
            // while playback waits for play() in onResume.
            setMediaItem(MediaItem.fromUri("android.resource://" + requireContext().packageName + "/2131951620"))
            this.prepare()
        }

        with(binding()) {
            // UNSPECIFIED gives the icon's natural width before layout, which the scroll range
            // needs.
            iconView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            scrollAnimator?.cancel()
            // Runs from twice the icon width off the left edge to the screen width: a 100 px icon
            // on a 1080 px screen gives -200 to 1080, about 640 px per second, repeating forever.
            scrollAnimator = ValueAnimator.ofInt(-iconView.measuredWidth * 2, ScreenUtils.getScreenWidth(requireContext())).apply {
                duration = 2000L
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener(IapPacketMY2AnimationListener(this@IapPacketMY2Fragment, 0))
                start()
            }
            progressAnimator?.cancel()
            // Read once from the current config; a null config, iapConfig or delay all take the
            // first branch.
            val exitTimePause = (flowConfigState.value as FlowConfig?)?.iapConfig?.iap_exit_time_delay
            if (exitTimePause == null) {
                // Without an exit delay the close button is shown at once
                loading.hideView()
                layoutClose.showView()
            } else {
                loading.showView()
                layoutClose.hideView()
                // Counts 0 to 100 over the delay in milliseconds; 3000 ms gives one step about
                // every 30 ms.
                val animator = ValueAnimator.ofInt(0, 100).apply {
                    duration = exitTimePause
                    interpolator = LinearInterpolator()
                    addUpdateListener(IapPacketMY2AnimationListener(this@IapPacketMY2Fragment, 1))
                    // ValueAnimator also calls onAnimationEnd after cancel, so cancelling still
                    // reveals the close controls.
                    doOnEnd { loading.hideView(); layoutClose.showView() }
                }
                progressAnimator = animator
                animator.start()
            }
            // If formatting or span building throws, the trace is printed and labelView keeps its
            // old text.
            try {
                with(labelView) {
                    movementMethod = LinkMovementMethod.getInstance()
                    text = getString(2132017979, getString(2132017887)).buildClickableSpan(
                        requireContext(),
                        getString(2132017887),
                        true,
                        null,
                        null,
                        Color.parseColor("#267E33"),
                        { ActionFunction(this@IapPacketMY2Fragment, 26)() },
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupWindowInsets() {
        val rootBinding = binding()
        P_2.setOnApplyWindowInsetsListener(rootBinding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only top and bottom take system-bar padding; the insets are returned unconsumed so
            // children still see them.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    override fun onStart() {
        super.onStart()
        binding().playerView.player = exoPlayer
    }

    override fun onResume() {
        super.onResume()
        exoPlayer?.play()
    }

    override fun onPause() {
        // Paused before super so the video stops as the fragment leaves the foreground; the
        // position is kept for onResume.
        exoPlayer?.pause()
        super.onPause()
    }

    override fun onStop() {
        binding().playerView.player = null
        super.onStop()
    }

    override fun onDestroyView() {
        exoPlayer?.removeListener(this)
        exoPlayer?.release()
        scrollAnimator?.cancel()
        // Cancelling runs the progress doOnEnd, which touches loading and layoutClose, so it
        // happens before super.onDestroyView.
        progressAnimator?.cancel()
        super.onDestroyView()
    }
}
