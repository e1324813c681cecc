package app.util

/** The event time that keys a stored MotionEvent. */
class MotionEventId(@JvmField val id: Long)
