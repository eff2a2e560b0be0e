/*
 * Singleton navigation Screen with a fixed destination id; all AddFoodScreen objects are equal and
 * share one constant hash.
 */
package app.main;

public final class AddFoodScreen extends Screen {
    public static final AddFoodScreen instance = new AddFoodScreen();

    @Override
    public final int getDestinationId() {
        return 2131361881;
    }

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AddFoodScreen);
    }

    public final int hashCode() {
        return 345643692;
    }

    public final String toString() {
        return "AddFoodScreen";
    }
}
