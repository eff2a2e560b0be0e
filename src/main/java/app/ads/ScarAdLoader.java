/*
 * Builds rewarded, interstitial and banner ads for three ad-library variants and hands their
 * loading to the main thread. adType, fixed at construction, picks the variant in every method: 0
 * uses the gmaone classes, 1 the gmatwo classes, and any other value the gmathree classes. Each
 * builder wires a listener around the caller's handler before posting. A posted TaskRunnable
 * carries this loader, the ad and the request, which ProfileInstallHelper.onAdLoaded reads to
 * store the ad in infoCache by placement id. source must hold the matching query source before any
 * request.
 */
package app.ads;

import app.tasks.TaskRunnable;

import android.content.Context;

import app.gmaone.BannerAd;
import app.gmaone.BannerAdListener;
import app.gmaone.FullScreenAd;
import app.gmaone.InterstitialAdListener;
import app.gmaone.RewardedAdListener;

import app.holders.ValueHolder;

import app.runnables.IndexedRunnable;

import app.scar.AdRequestInfo;
import app.scar.QueryCache;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.e_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import app.util.compat.CompatUtils;

public final class ScarAdLoader implements e_2 {
    /**
     * Passed into every ad this loader creates.
     */
    public final c_2 listener;
    /**
     * Placement id to loaded ad, filled by ProfileInstallHelper.onAdLoaded; being a
     * ConcurrentHashMap it accepts writes from different threads.
     */
    public final ConcurrentHashMap infoCache;
    public final int adType;
    /**
     * For adType 0 a ValueHolder whose content is a ConcurrentHashMap from placement id to
     * QueryInfo; for 1 an app.signalstwo QueryInfoSource; otherwise an app.signalsthree
     * QueryInfoSource. A mismatch fails with ClassCastException.
     */
    public Object source;
    public app.helpers.InflaterHelper adSettings;
    public QueryCache queryCache;

    public ScarAdLoader(c_2 listener, int adType) {
        this.adType = adType;
        this.infoCache = new ConcurrentHashMap();
        this.listener = listener;
    }

    /**
     * Rewarded load: the full-screen ad is built with last argument 1, where c passes 0, and gets
     * a rewarded listener wrapping the handler.
     */
    @Override // com.unity3d.scar.adapter.common.e_2
    public final void a(Context context, AdRequestInfo adRequestInfo, ScarRewardedAdHandler scarRewardedAdHandler) {
        switch (this.adType) {
            case 0:
                String str = adRequestInfo.placementId;
                // Looks up the QueryInfo stored for this placement; ConcurrentHashMap.get gives
                // null when none was stored, and the ad is then built with that null.
                FullScreenAd fullScreenAd = new FullScreenAd(context, adRequestInfo, (QueryInfo) ((ConcurrentHashMap) ((ValueHolder) this.source).content).get(str), this.listener, 1);
                RewardedAdListener rewardedAdListener = new RewardedAdListener(scarRewardedAdHandler, fullScreenAd);
                // The listener is attached before the post, so the task running on the main thread
                // already sees it.
                fullScreenAd.listener = rewardedAdListener;
                // Task codes differ per variant and per ad kind (5, 7 and 10 here; 4, 6 and 9 in
                // c); the task holds this loader, the ad and the request.
                CompatUtils.postToMainThread(new TaskRunnable(5, this, fullScreenAd, adRequestInfo, false));
                break;
            case 1:
                app.gmatwo.FullScreenAd fullScreenAd2 = new app.gmatwo.FullScreenAd(context, adRequestInfo, (app.signalstwo.QueryInfoSource) this.source, this.listener, 1);
                app.gmatwo.RewardedAdListener rewardedAdListener2 = new app.gmatwo.RewardedAdListener(scarRewardedAdHandler, fullScreenAd2);
                fullScreenAd2.listener = rewardedAdListener2;
                CompatUtils.postToMainThread(new TaskRunnable(7, this, fullScreenAd2, adRequestInfo, false));
                break;
            default:
                app.gmathree.FullScreenAd fullScreenAd3 = new app.gmathree.FullScreenAd(context, adRequestInfo, (app.signalsthree.QueryInfoSource) this.source, this.listener, 1);
                app.gmathree.RewardedAdListener rewardedAdListener3 = new app.gmathree.RewardedAdListener(scarRewardedAdHandler, fullScreenAd3);
                fullScreenAd3.listener = rewardedAdListener3;
                CompatUtils.postToMainThread(new TaskRunnable(10, this, fullScreenAd3, adRequestInfo, false));
                break;
        }
    }

    /**
     * Banner load: the ad gets the banner view, the requested width and height and a new AdView
     * from the same context before its listener is set, then the variant's IndexedRunnable is
     * posted to the main thread.
     */
    @Override // com.unity3d.scar.adapter.common.e_2
    public final void b(Context context, BannerView bannerView, AdRequestInfo adRequestInfo, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        switch (this.adType) {
            case 0:
                String str = adRequestInfo.placementId;
                // Same placement lookup as in a; a missing entry yields a null QueryInfo.
                BannerAd bannerAd = new BannerAd(context, adRequestInfo, (QueryInfo) ((ConcurrentHashMap) ((ValueHolder) this.source).content).get(str), this.listener);
                bannerAd.bannerView = bannerView;
                bannerAd.width = width;
                bannerAd.height = height;
                AdView adView = new AdView(context);
                bannerAd.adView = adView;
                BannerAdListener bannerAdListener = new BannerAdListener(scarBannerAdHandler, bannerAd);
                bannerAd.listener = bannerAdListener;
                CompatUtils.postToMainThread(new IndexedRunnable(bannerAd, 19));
                break;
            case 1:
                // Unlike the gmathree banner, the gmatwo banner is built with last argument 0.
                app.gmatwo.BannerAd bannerAd2 = new app.gmatwo.BannerAd(context, adRequestInfo, (app.signalstwo.QueryInfoSource) this.source, this.listener, 0);
                bannerAd2.bannerView = bannerView;
                bannerAd2.width = width;
                bannerAd2.height = height;
                AdView adView2 = new AdView(context);
                bannerAd2.adView = adView2;
                app.gmatwo.BannerAdListener bannerAdListener2 = new app.gmatwo.BannerAdListener(scarBannerAdHandler, bannerAd2);
                bannerAd2.listener = bannerAdListener2;
                CompatUtils.postToMainThread(new IndexedRunnable(bannerAd2, 24));
                break;
            default:
                app.gmathree.BannerAd bannerAd3 = new app.gmathree.BannerAd(context, adRequestInfo, (app.signalsthree.QueryInfoSource) this.source, this.listener, 1);
                bannerAd3.bannerView = bannerView;
                bannerAd3.width = width;
                bannerAd3.height = height;
                AdView adView3 = new AdView(context);
                bannerAd3.adView = adView3;
                app.gmathree.BannerAdListener bannerAdListener3 = new app.gmathree.BannerAdListener(scarBannerAdHandler, bannerAd3);
                bannerAd3.listener = bannerAdListener3;
                CompatUtils.postToMainThread(new IndexedRunnable(bannerAd3, 27));
                break;
        }
    }

    /**
     * Interstitial load: mirrors a with last argument 0, an interstitial listener and task codes
     * 4, 6 and 9.
     */
    @Override // com.unity3d.scar.adapter.common.e_2
    public final void c(Context context, AdRequestInfo adRequestInfo, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        switch (this.adType) {
            case 0:
                String str = adRequestInfo.placementId;
                FullScreenAd fullScreenAd = new FullScreenAd(context, adRequestInfo, (QueryInfo) ((ConcurrentHashMap) ((ValueHolder) this.source).content).get(str), this.listener, 0);
                InterstitialAdListener interstitialAdListener = new InterstitialAdListener(scarInterstitialAdHandler, fullScreenAd);
                fullScreenAd.listener = interstitialAdListener;
                CompatUtils.postToMainThread(new TaskRunnable(4, this, fullScreenAd, adRequestInfo, false));
                break;
            case 1:
                app.gmatwo.FullScreenAd fullScreenAd2 = new app.gmatwo.FullScreenAd(context, adRequestInfo, (app.signalstwo.QueryInfoSource) this.source, this.listener, 0);
                app.gmatwo.InterstitialAdListener interstitialAdListener2 = new app.gmatwo.InterstitialAdListener(scarInterstitialAdHandler, fullScreenAd2);
                fullScreenAd2.listener = interstitialAdListener2;
                CompatUtils.postToMainThread(new TaskRunnable(6, this, fullScreenAd2, adRequestInfo, false));
                break;
            default:
                app.gmathree.FullScreenAd fullScreenAd3 = new app.gmathree.FullScreenAd(context, adRequestInfo, (app.signalsthree.QueryInfoSource) this.source, this.listener, 0);
                fullScreenAd3.listener = new app.gmathree.InterstitialAdListener(scarInterstitialAdHandler, fullScreenAd3);
                CompatUtils.postToMainThread(new TaskRunnable(9, this, fullScreenAd3, adRequestInfo, false));
                break;
        }
    }
}
