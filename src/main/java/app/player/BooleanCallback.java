/*
 * Callback that receives a single enabled or disabled flag.
 */
package app.player;

public interface BooleanCallback {
    void setEnabled(boolean z);
}
