package app.jalvilia

/**
 * CreateJalviLiaFragment's injector: the fragment component CreateJalviLiaFragment asks for when it is attached.
 */
interface CreateJalviLiaComponent
