// Lines of the R8 merge EditorActionListener.kt that stay out of the build (see the README, "Classes left
// out of the build"); they go back in place when what they name comes into the build.

// (None left: the create-meal overview's branch went back with CreateJalviLiaFragment.)
