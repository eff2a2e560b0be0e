/*
 * Receives the asynchronous result of query-info generation and passes it on through the
 * SignalHolder stored in pending. On success, deliver gets the ad unit id, the query string and
 * the QueryInfo itself. On failure, the error text is written into the holder's SignalResult and
 * the holder's CompletionCallback is completed. Both adUnitId and pending must be assigned before
 * generation finishes, because neither handler checks them for null. Every value of kind takes the
 * same path in both handlers.
 */
package ads.query;

import results.SignalResult;

import completion.CompletionCallback;

import holders.SignalHolder;

import com.google.android.gms.ads.query.QueryInfo;
import com.google.android.gms.ads.query.QueryInfoGenerationCallback;

public final class QueryInfoCallback extends QueryInfoGenerationCallback {
    /**
     * Fixed at construction and used only to pick a branch; all branches do the same work.
     */
    public final int kind;
    public String adUnitId;
    public SignalHolder pending;

    public QueryInfoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(QueryInfo queryInfo) {
        switch (kind) {
            case 0: {
                SignalHolder signalHolder = this.pending;
                // The query string is read here and handed to deliver along with the full
                // QueryInfo, so the receiver gets both forms.
                String s = queryInfo.getQuery();
                signalHolder.deliver(this.adUnitId, s, queryInfo);
                break;
            }
            case 1: {
                SignalHolder signalHolder = this.pending;
                String s = queryInfo.getQuery();
                signalHolder.deliver(this.adUnitId, s, queryInfo);
                break;
            }
            default: {
                SignalHolder signalHolder = this.pending;
                String s = queryInfo.getQuery();
                signalHolder.deliver(this.adUnitId, s, queryInfo);
                break;
            }
        }
    }

    @Override
    public final void onFailure(String string) {
        switch (kind) {
            case 0: {
                SignalHolder holder = this.pending;
                // The holder keeps its signal and callback without a specific type, so they are
                // cast back here; a holder built with other types throws ClassCastException.
                SignalResult sigResult = (SignalResult) holder.signal;
                // Set before complete() so the waiting side already sees the error when it is
                // woken.
                sigResult.error = string;
                ((CompletionCallback) holder.callback).complete();
                break;
            }
            case 1: {
                SignalHolder holder = this.pending;
                SignalResult sigResult = (SignalResult) holder.signal;
                sigResult.error = string;
                ((CompletionCallback) holder.callback).complete();
                break;
            }
            default: {
                SignalHolder holder = this.pending;
                SignalResult sigResult = (SignalResult) holder.signal;
                sigResult.error = string;
                ((CompletionCallback) holder.callback).complete();
                break;
            }
        }
    }
}
