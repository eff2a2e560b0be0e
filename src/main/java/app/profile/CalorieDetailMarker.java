/*
 * Declares an empty interface with no methods, usable only as a common type.
 */
package app.profile;

public interface CalorieDetailMarker {}
