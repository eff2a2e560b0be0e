/*
 * Requests a Google Mobile Ads query signal for one ad unit and reports the outcome through a
 * completion callback. querySignal packs the callback, the generator and the result object into a
 * SignalHolder. It attaches that holder and the ad unit id to a QueryInfoCallback, maps the ad
 * kind to an AdFormat, and starts asynchronous generation. The callback then delivers the query or
 * records the error. The variant without a placement never contacts the SDK: it writes an error
 * into the result and completes at once.
 */
package ads.query;

import completion.CompletionCallback;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import adkinds.AdKind;

import signals.SignalGenerator;

import providers.InflaterHelper;

import holders.SignalHolder;

import results.SignalResult;

public final class GmaSignalProvider extends InflaterHelper {
    public SignalGenerator generator;

    @Override
    public final void querySignal(Context context, String adUnitId, AdKind adKind, CompletionCallback completionCallback, SignalResult query) {
        AdRequest adRequest = new AdRequest.Builder().build();
        SignalGenerator signalGenerator = this.generator;
        SignalHolder holder = new SignalHolder(15, completionCallback, signalGenerator, query);
        // QueryInfoCallback gives every kind the same handling, so 0 here chooses no special path.
        QueryInfoCallback cb = new QueryInfoCallback(0);
        cb.adUnitId = adUnitId;
        cb.pending = holder;

        int ordinal = adKind.ordinal();
        AdFormat adFormat;
        // Ordinal 0 maps to interstitial and 1 to rewarded; 2 and every other ordinal fall back to
        // banner, so a new AdKind constant silently requests a banner signal.
        switch (ordinal) {
            case 0:
                adFormat = AdFormat.INTERSTITIAL;
                break;
            case 1:
                adFormat = AdFormat.REWARDED;
                break;
            case 2:
                adFormat = AdFormat.BANNER;
                break;
            default:
                adFormat = AdFormat.BANNER;
        }

        // Returns without waiting; the signal arrives later in cb.onSuccess or cb.onFailure, which
        // must find adUnitId and pending already set above.
        QueryInfo.generate(context, adFormat, adRequest, cb);
    }

    @Override
    public final void querySignalWithoutPlacement(Context context, AdKind formatName, CompletionCallback completionCallback, SignalResult querySignal) {
        SignalResult sigResult = querySignal;
        // The error text is the only output, and it is written before complete() so whoever waits
        // on the callback sees it when woken.
        sigResult.error = "Operation Not supported: GMA v2000 - SCAR signal retrieval without a placementId not relevant.";
        completionCallback.complete();
    }
}
