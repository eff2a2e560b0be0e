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

    /**
     * Appends value and then suffix to builder and returns the text built (a data class's
     * toString).
     */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
