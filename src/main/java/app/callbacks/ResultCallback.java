/*
 * Single-method callback that receives one ResultData.
 */
package app.callbacks;

import app.firebase.ResultData;

public interface ResultCallback {
    void onResult(ResultData result);
}
