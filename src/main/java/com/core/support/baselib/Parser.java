package com.core.support.baselib;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Turns response text into objects and objects into text.
 */
public interface Parser {

    abstract class Factory {
        /** The object that data holds, or null when it cannot be read. */
        public abstract Object getObject(String data, Type tClass);

        public abstract String getString(Object dataObject);

        public abstract HashMap<String, String> getStringMap(Object dataObject);
    }
}
