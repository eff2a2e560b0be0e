/*
 * Singleton navigation Screen with a fixed destination id, the same id that MainNavClickListener's
 * index 0 compares against; all HomeScreen objects are equal.
 */
package app.main;

public final class HomeScreen extends Screen {
    public static final HomeScreen instance = new HomeScreen();

    @Override
    public final int getDestinationId() {
        return 2131362402;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof HomeScreen);
    }

    public final int hashCode() {
        return -716571382;
    }

    public final String toString() {
        return "HomeScreen";
    }
}
