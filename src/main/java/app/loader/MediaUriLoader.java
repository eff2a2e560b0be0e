/*
 * Builds load requests for content Uris. It accepts a Uri only on API 29 and later, and only when
 * CrashLogger.isMediaUri returns true for it. For an accepted Uri it pairs a UriKey with a
 * UriDataFetcher that receives both wrapped loaders, the requested size, the options and the data
 * class.
 */
package app.loader;

import app.options.DecodeOptions;

import app.model.LoadResult;
import app.model.Transformer;

import app.key.UriKey;

import app.media.CrashLogger;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class MediaUriLoader implements Transformer {

    public final Context appContext;

    public final Transformer primaryLoader;

    public final Transformer secondaryLoader;
    public final Class dataClass;

    public MediaUriLoader(Context context, Transformer assetLoader, Transformer loader, Class dataClass) {
        // Keeps the application context rather than the one passed in, so the loader does not keep
        // an activity context alive.
        this.appContext = context.getApplicationContext();
        this.primaryLoader = assetLoader;
        this.secondaryLoader = loader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadResult buildLoadData(Object model, int width, int height, DecodeOptions options) {
        // The model must be a Uri, or the cast throws ClassCastException; width, height and
        // options pass straight to the fetcher.
        Uri uri = (Uri) model;
        return new LoadResult(
            new UriKey(uri),
            new UriDataFetcher(this.appContext, this.primaryLoader, this.secondaryLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        // The version check runs first, so isMediaUri is never called below API 29.
        return Build.VERSION.SDK_INT >= 29 && CrashLogger.isMediaUri(uri);
    }
}
