/*
 * An empty raw ArrayList subtype that holds library names for loading.
 */
package app.nativeload;

import java.util.ArrayList;

public final class NameList extends ArrayList {
}
