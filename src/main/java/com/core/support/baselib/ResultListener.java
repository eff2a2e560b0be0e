package com.core.support.baselib;

/**
 * Told how a config load ended.
 */
public interface ResultListener {
    void onSuccessMessage();

    void onErrorMessage();
}
