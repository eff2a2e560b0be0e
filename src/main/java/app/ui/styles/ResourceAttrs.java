/*
 * Holds two constant int arrays as shared static fields, with no behavior.
 */
package app.ui.styles;

public abstract class ResourceAttrs {
    public static final int[] themeAttrIds = {2130969334, 2130969917};

    public static final int[] styleAttrIds = {16842931, 2130969347, 2130969348, 2130969349, 2130969398, 2130969408, 2130969409};
}
