package app.splash

/**
 * SplashActivity's injector: the activity component SplashActivity asks for when its context
 * becomes available.
 */
interface SplashActivity_GeneratedInjector
