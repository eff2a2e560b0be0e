/*
 * Stand-in for the coach-mark library's target (the app's tutorial overlays), which no registry
 * serves: the view a tutorial step points at, the view shown over the screen and its shape.
 */
package ui.overlay

import android.view.View

class Target(val anchor: View?, val overlay: View?, val shape: Any?)
