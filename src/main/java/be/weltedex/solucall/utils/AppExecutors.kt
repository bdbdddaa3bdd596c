package be.weltedex.solucall.utils

/**
 * The app's shared executors. CoreModule creates the one instance; nothing reads executors from
 * it yet.
 */
class AppExecutors
