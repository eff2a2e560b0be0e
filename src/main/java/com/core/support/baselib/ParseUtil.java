package com.core.support.baselib;

/**
 * Holds the parser factory the config fetcher reads responses with.
 */
public class ParseUtil {
    private static Parser.Factory mParserFactory;

    /** The Gson factory, made on first use. */
    public static Parser.Factory getParserFactory() {
        if (mParserFactory == null) {
            mParserFactory = new GsonParserFactory();
        }
        return mParserFactory;
    }
}
