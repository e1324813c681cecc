/*
 * Robolectric tests for ThrowHelper, whose constructor number picks which behaviour its methods
 * show: an extractor list, a value mapping, a component factory, a host-message handler,
 * audio-sink callbacks through invoke, and static throwing helpers. The audio tests share one
 * fixture built by the field initializers: a Dispatcher that posts to the main looper and records
 * its listener calls in ev, an AudioRenderer using that dispatcher, and an AudioSink whose
 * listener holder points at the renderer. Events posted to the main looper reach ev only after
 * ShadowLooper.idleMainLooper drains it, so each assertion on ev follows that call.
 */
package camera.bridge

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import audio.*
import camera.bridge.ThrowHelper.*
import components.*
import extractors.*
import flutter.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import renderer.*

@RunWith(RobolectricTestRunner::class)
class ThrowHelperTest {
	// Records calls in order: each underrun as one string "size duration elapsed", and each other
	// event as two entries, its code and then its payload.
	private val ev = ArrayList<Any?>()
	private val disp = Dispatcher().apply {
		handler = Handler(Looper.getMainLooper())
		listener = object : Dispatcher.Listener {
			override fun onUnderrun(s: Int, d: Long, e: Long) { ev.add("$s $d $e") }
			override fun onEvent(c: Int, p: Any?) { ev.add(c); ev.add(p) }
		}
	}
	private val r = AudioRenderer().apply { dispatcher = disp }
	private val sink = AudioSink().apply { listener = ListenerHolder(0).apply { listener = r } }
	// tr is set as the sink's current track; old shares the sink but is not current, and the audio
	// tests expect calls through old to add no events.
	private val tr = StreamCallback().also { it.sink = sink; sink.currentTrack = it }
	private val old = StreamCallback().also { it.sink = sink }

	// Sends a one-element list to onMessage and returns whatever the Reply captured, which stays
	// null if nothing was sent.
	private fun reply(h: ThrowHelper, arg: Any?) = Reply().also { h.onMessage(listOf(arg), it) }.sent
	// Checks the thrown class and its exact message (null allowed), then returns the exception so
	// callers can check its cause.
	private fun chk(c: Class<out Throwable>, m: String?, f: () -> Unit) = assertThrows(c) { f() }.also { assertEquals(m, it.message) }
	private val npe = NullPointerException::class.java

	@Test fun extractors() {
		// Role 21 yields one AlternateExtractor and role 0 one DefaultExtractor; each call must
		// build a new result, never a shared one.
		assertTrue(ThrowHelper(21).extractors().single() is AlternateExtractor)
		val h = ThrowHelper(0)
		assertTrue(h.extractors().single() is DefaultExtractor)
		assertNotSame(h.extractors(), h.extractors())
	}

	@Test fun mapping() {
		assertEquals(Conversions.convert("X"), ThrowHelper(0).apply(ValueHolder().apply { value = "X" }))
		// A bare string is not a ValueHolder, so the mapping's cast fails.
		assertThrows(ClassCastException::class.java) { ThrowHelper(0).apply("X") }
	}

	@Test fun factory() {
		// Clearing the shared registrar makes the first create install one, and the second create
		// must reuse that same instance.
		ListenerHolder.registrar = null
		val c = Registry(mapOf(Qualifier.of(Marker::class.java) to setOf("d1", "d2")))
		val b1 = ThrowHelper(0).create(c) as Component
		assertEquals(setOf("d1", "d2"), b1.deps)
		assertSame(ListenerHolder.registrar!!, b1.registrar)
		assertSame(b1.registrar, (ThrowHelper(0).create(c) as Component).registrar)
		val pre = ListenerHolder(0)
		// With a registrar already set, create keeps it, and a qualifier with nothing registered
		// gives an empty deps set.
		ListenerHolder.registrar = pre
		val b3 = ThrowHelper(0).create(Registry(mapOf())) as Component
		assertSame(pre, b3.registrar)
		assertTrue(b3.deps.isEmpty())
	}

	@Test fun hostCall() {
		val h = ThrowHelper(28)
		assertEquals(listOf("v"), reply(h, ValueSource { "v" }))
		// A FlutterError reply is its code, message and details; any other throwable becomes its
		// simple class name, its toString and a string holding its cause and stack trace.
		assertEquals(listOf("c", "msg", "det"), reply(h, ValueSource { throw FlutterError("c", "msg", "det") }))
		val e = reply(h, ValueSource { throw RuntimeException("boom") }) as List<*>
		assertEquals(listOf("RuntimeException", "java.lang.RuntimeException: boom"), e.take(2))
		assertTrue((e[2] as String).startsWith("Cause: null, Stacktrace: java.lang.RuntimeException: boom\n\tat "))
		val x = Reply()
		// A null argument list, a null first element and an empty list all throw out of onMessage,
		// so the reply is never sent.
		assertThrows(npe) { h.onMessage(null, x) }
		assertThrows(npe) { h.onMessage(listOf(null), x) }
		assertThrows(IndexOutOfBoundsException::class.java) { h.onMessage(listOf<Any>(), x) }
		assertNull(x.sent)
	}

	@Test fun cameraState() {
		val h = ThrowHelper(0)
		val s = (reply(h, CameraInfo { "LD" }) as List<*>).single() as LiveDataWrapper
		assertEquals("LD", s.data)
		assertSame(LiveDataType.CAMERA_STATE, s.type)
		assertEquals(listOf("c", "m", null), reply(h, CameraInfo { throw FlutterError("c", "m", null) }))
		assertEquals("IllegalStateException", (reply(h, CameraInfo { throw IllegalStateException() }) as List<*>)[0])
		assertThrows(npe) { h.onMessage(null, Reply()) }
	}

	@Test fun underrun() {
		// Worked case: frameSize 4 and bufferSize 8000 bytes give 2000 frames, which at the
		// track's 8000 Hz last 250 ms; Robolectric's clock does not move by itself, so elapsed
		// since lastFeedMs stays exactly 100, giving "8000 250 100".
		sink.config = SinkConfig().apply { frameSize = 4; trackConfig = SinkConfig.Config().apply { bufferSize = 8000 } }
		sink.output = AudioOutput().apply { track = AudioTrack(3, 8000, 12, 2, 8000, 1) }
		sink.lastFeedMs = SystemClock.elapsedRealtime() - 100
		val h = ThrowHelper(9)
		h.invoke(tr)
		// An unknown frame size of -1 yields the unset marker Long.MIN_VALUE + 1, which usToMs
		// passes through unchanged.
		sink.config.frameSize = -1
		h.invoke(tr)
		// The stale track, a null dispatcher handler and a null sink listener each add nothing, so
		// only the first two calls appear in ev.
		h.invoke(old)
		disp.handler = null
		h.invoke(tr)
		sink.listener = null
		h.invoke(tr)
		ShadowLooper.idleMainLooper()
		assertEquals(listOf("8000 250 100", "8000 ${Long.MIN_VALUE + 1} 100"), ev)
	}

	@Test fun released() {
		AudioSink.pendingReleases.set(3)
		tr.config = SinkConfig.Config()
		val h = ThrowHelper(10)
		// Role 10 lowers pendingReleases from 3 to 2 and posts event code 0 with a TrackReleased
		// payload.
		h.invoke(tr)
		ShadowLooper.idleMainLooper()
		assertEquals(2, AudioSink.pendingReleases.get())
		assertEquals(0, ev[0])
		assertTrue(ev[1] is TrackReleased)
		sink.listener = null
		// Without a sink listener the counter still drops to 1, but no event is added.
		h.invoke(old)
		assertEquals(1, AudioSink.pendingReleases.get())
		assertEquals(2, ev.size)
	}

	@Test fun wakeUp() {
		var n = 0
		r.wakeup = WakeupListener { n++ }
		val h = ThrowHelper(11)
		// Only the current track with sink.playing true wakes the renderer; a non-playing sink,
		// the stale track and a null wakeup listener leave n at 1.
		h.invoke(tr)
		sink.playing = true
		h.invoke(tr)
		h.invoke(old)
		r.wakeup = null
		h.invoke(tr)
		assertEquals(1, n)
	}

	@Test fun streamEnd() {
		// Ending the stream takes effect only through the current track.
		ThrowHelper(12).invoke(old)
		assertFalse(sink.ended)
		ThrowHelper(12).invoke(tr)
		assertTrue(sink.ended)
	}

	@Test fun capabilities() {
		val h = ThrowHelper(13)
		val l = CapabilitiesListener().also { it.sink = sink }
		h.invoke(l)
		r.selector = TrackSelector()
		// A selector whose listener is null makes the call throw; it returns normally before a
		// selector is set, once the listener is set, and without a sink listener.
		assertThrows(npe) { h.invoke(l) }
		r.selector.listener = Any()
		h.invoke(l)
		sink.listener = null
		h.invoke(l)
	}

	@Test fun throwers() {
		val a = AssertionError::class.java
		val s = IllegalStateException::class.java
		val i = IllegalArgumentException::class.java
		val e = RuntimeException("e")
		chk(i, null) { throwIllegalArgument() }
		chk(a, "x") { throwAssertionError("x") }
		// The Throwable overload uses the cause's toString as its message and keeps the throwable
		// as cause.
		assertSame(e, chk(a, "$e") { throwAssertionError(e) }.cause)
		chk(a, "a=1") { throwAssertionWithMessage("a=", 1) }
		chk(a, "a=1") { throwAssertionWithLabel("a=", 1) }
		chk(a, "a12") { throwAssertionWithDetails("a", 1, 2) }
		val sb = StringBuilder("n=")
		// The builder overload appends to the caller's StringBuilder itself, as the next assertion
		// checks.
		chk(s, "n=1!") { throwIllegalStateFromBuilder(sb, 1, "!") }
		assertEquals("n=1!", "$sb")
		assertSame(e, chk(s, "$e") { throwIllegalState(e) }.cause)
		chk(s, "s5") { throwIllegalStateMessage("s", 5) }
		chk(s, "s5") { throwIllegalStateWith("s", 5) }
		chk(s, "s56") { throwIllegalStateDetails("s", 5, 6) }
		// A null argument appears as the text "null" in the message.
		chk(i, "knull") { throwIllegalArgumentMessage("k", null) }
		chk(i, "k12") { throwIllegalArgumentDetails("k", 1, 2) }
		assertThrows(npe) { throwIllegalStateMessage(null, 5) }
	}
}
