package app.coroutine

/**
 * Two tasks that run in order; either may be null.
 */
class TaskPair(val first: Runnable?, val second: Runnable?)
