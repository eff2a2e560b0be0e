/*
 * Builds HTTP load requests for UrlModel inputs. When a cache is present it first swaps the model
 * for an equal one already held in the LRU cache. It then pairs the model with an HttpUrlFetcher
 * that uses the timeout read from the options.
 */
package app.loader;

import app.options.Option;
import app.options.DecodeOptions;

import app.model.CacheHolder;
import app.model.CacheKey;
import app.model.LoadResult;
import app.model.Transformer;
import app.model.UrlModel;

import app.common.MultiAdapter;

import app.cache.LruCache;

import com.bumptech.glide.load.data.HttpUrlFetcher;

public final class StreamModelLoader implements Transformer {

    public final MultiAdapter modelCache;

    /**
     * Options look this value up by its key string. buildLoadData unboxes the result, so the
     * options must yield an Integer under this key or unboxing fails.
     */
    public static final Option timeoutOption = Option.memory(
        2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public StreamModelLoader(MultiAdapter modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public final LoadResult buildLoadData(Object originalModel, int width, int height, DecodeOptions options) {
        UrlModel model = (UrlModel) originalModel;
        MultiAdapter cacheHolder = this.modelCache;
        UrlModel resource;

        // With no cache, the given model is used as is.
        if (cacheHolder != null) {
            CacheKey tempKey = CacheKey.of(model);
            LruCache cache = (CacheHolder) cacheHolder.value;

            // This lookup key is short-lived and goes back to the pool right after, so storing on
            // a miss uses a separate key.
            Object cached = cache.get(tempKey);

            // the lookup key goes back to the shared pool
            synchronized (CacheKey.pool) {
                CacheKey.pool.offer(tempKey);
            }

            UrlModel cachedModel = (UrlModel) cached;
            // On a miss the model is stored under a fresh key and used itself, so the next request
            // for an equal model gets this stored instance back.
            if (cachedModel == null) {

                CacheKey permanentKey = CacheKey.of(model);
                cache.put(permanentKey, model);
                resource = model;
            } else {
                resource = cachedModel;
            }
        } else {
            resource = model;
        }

        int timeout = (Integer) options.get(timeoutOption);

        return new LoadResult(resource, new HttpUrlFetcher(resource, timeout));
    }

    @Override
    public final boolean handles(Object model) {

        // Accepts every model; a non-UrlModel only fails here with ClassCastException.
        UrlModel value = (UrlModel) model;
        return true;
    }
}
