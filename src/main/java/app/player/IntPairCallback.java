/*
 * Callback that receives a pair of integer values at once.
 */
package app.player;

public interface IntPairCallback {
    void applyIntPair(int i, int i2);
}
