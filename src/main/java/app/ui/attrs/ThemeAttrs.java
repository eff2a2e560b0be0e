/*
 * Shares three one-element int arrays as public static constants. The class is abstract, so it
 * cannot be instantiated.
 */
package app.ui.attrs;

public abstract class ThemeAttrs {
   public static final int[] stateAttrs = new int[]{16842755};
   public static final int[] stateAttrsCompat = new int[]{16842755};
   public static final int[] layoutAttrs = new int[]{2130969037};
}
