package strings;

/**
 * String helpers shared by generated code: builds a message from a fixed text and a value.
 */
public final class HashAndConcatHelper {

    private HashAndConcatHelper() {
    }

    /**
     * Returns prefix followed by the string form of value ("null" for null).
     */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * Takes a hook value the generated code no longer needs; nothing is done with it.
     */
    public static void consume(Object value) {
    }
}
