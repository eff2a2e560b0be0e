package app.di

/**
 * The singleton component as the application sees it: App asks for it once at start, which builds
 * the graph.
 */
interface ComponentRoot
