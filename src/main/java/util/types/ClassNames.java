/*
 * Keeps one shared FqName for java.lang.Class, created at class load.
 */
package util.types;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class ClassNames {
    public static final FqName classType = new FqName("java.lang.Class");

}
