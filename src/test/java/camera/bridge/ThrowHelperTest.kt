package camera.bridge

import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import camera.bridge.ThrowHelper.*
import flutter.*

@RunWith(RobolectricTestRunner::class)
class ThrowHelperTest {
	private val ev = ArrayList<Any?>()
	private val disp = w8.f0_2().apply {
		t = Handler(Looper.getMainLooper())
		v = object : w8.f0_2.Listener {
			override fun a(s: Int, d: Long, e: Long) { ev.add("$s $d $e") }
			override fun b(c: Int, p: Any?) { ev.add(c); ev.add(p) }
		}
	}
	private val r = a3.t0_2().apply { a1 = disp }
	private val sink = a3.r0().apply { n = aa.c_2(0).apply { t = r } }
	private val tr = a3.m0_2().apply { b = sink; sink.j = this }
	private val old = a3.m0_2().apply { b = sink }

	private fun reply(h: ThrowHelper, arg: Any?) = Reply().also { h.onMessage(listOf(arg), it) }.sent
	private fun chk(c: Class<out Throwable>, m: String?, f: () -> Unit) = assertThrows(c) { f() }.also { assertEquals(m, it.message) }
	private val npe = NullPointerException::class.java

	@Test fun extractors() {
		assertTrue(ThrowHelper(21).b().single() is b4.c_2)
		val h = ThrowHelper(0)
		assertTrue(h.b().single() is c4.b_2)
		assertNotSame(h.b(), h.b())
	}

	@Test fun mapping() {
		assertEquals(i8.l0_2.t("X"), ThrowHelper(0).apply_2(p3.h().apply { s = "X" }))
		assertThrows(ClassCastException::class.java) { ThrowHelper(0).apply_2("X") }
	}

	@Test fun factory() {
		aa.c_2.u = null
		val c = f7.e(mapOf(h9.u_2.a(aa.a_2::class.java) to setOf("d1", "d2")))
		val b1 = ThrowHelper(0).create(c) as aa.b_2
		assertEquals(setOf("d1", "d2"), b1.a)
		assertSame(aa.c_2.u!!, b1.b)
		assertSame(b1.b, (ThrowHelper(0).create(c) as aa.b_2).b)
		val pre = aa.c_2(0)
		aa.c_2.u = pre
		val b3 = ThrowHelper(0).create(f7.e(mapOf())) as aa.b_2
		assertSame(pre, b3.b)
		assertTrue(b3.a.isEmpty())
	}

	@Test fun hostCall() {
		val h = ThrowHelper(28)
		assertEquals(listOf("v"), reply(h, ValueSource { "v" }))
		assertEquals(listOf("c", "msg", "det"), reply(h, ValueSource { throw FlutterError("c", "msg", "det") }))
		val e = reply(h, ValueSource { throw RuntimeException("boom") }) as List<*>
		assertEquals(listOf("RuntimeException", "java.lang.RuntimeException: boom"), e.take(2))
		assertTrue((e[2] as String).startsWith("Cause: null, Stacktrace: java.lang.RuntimeException: boom\n\tat "))
		val x = Reply()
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
		sink.p = a3.o0_2().apply { d = 4; e = a3.o0_2.Config().apply { f = 8000 } }
		sink.t = a3.h0_2().apply { a = AudioTrack(3, 8000, 12, 2, 8000, 1) }
		sink.W = SystemClock.elapsedRealtime() - 100
		val h = ThrowHelper(9)
		h.invoke(tr)
		sink.p.d = -1
		h.invoke(tr)
		h.invoke(old)
		disp.t = null
		h.invoke(tr)
		sink.n = null
		h.invoke(tr)
		ShadowLooper.idleMainLooper()
		assertEquals(listOf("8000 250 100", "8000 ${Long.MIN_VALUE + 1} 100"), ev)
	}

	@Test fun released() {
		a3.r0.c0.set(3)
		tr.a = a3.o0_2.Config()
		val h = ThrowHelper(10)
		h.invoke(tr)
		ShadowLooper.idleMainLooper()
		assertEquals(2, a3.r0.c0.get())
		assertEquals(0, ev[0])
		assertTrue(ev[1] is a3.s0_2)
		sink.n = null
		h.invoke(old)
		assertEquals(1, a3.r0.c0.get())
		assertEquals(2, ev.size)
	}

	@Test fun wakeUp() {
		var n = 0
		r.a0 = y2.b0_2 { n++ }
		val h = ThrowHelper(11)
		h.invoke(tr)
		sink.O = true
		h.invoke(tr)
		h.invoke(old)
		r.a0 = null
		h.invoke(tr)
		assertEquals(1, n)
	}

	@Test fun streamEnd() {
		ThrowHelper(12).invoke(old)
		assertFalse(sink.N)
		ThrowHelper(12).invoke(tr)
		assertTrue(sink.N)
	}

	@Test fun capabilities() {
		val h = ThrowHelper(13)
		val l = a3.l0_2().apply { a = sink }
		h.invoke(l)
		r.J = r3.p_2()
		assertThrows(npe) { h.invoke(l) }
		r.J.f = Any()
		h.invoke(l)
		sink.n = null
		h.invoke(l)
	}

	@Test fun throwers() {
		val a = AssertionError::class.java
		val s = IllegalStateException::class.java
		val i = IllegalArgumentException::class.java
		val e = RuntimeException("e")
		chk(i, null) { throwIllegalArgument() }
		chk(a, "x") { throwAssertionError("x") }
		assertSame(e, chk(a, "$e") { throwAssertionError(e) }.cause)
		chk(a, "a=1") { throwAssertionWithMessage("a=", 1) }
		chk(a, "a=1") { throwAssertionWithLabel("a=", 1) }
		chk(a, "a12") { throwAssertionWithDetails("a", 1, 2) }
		val sb = StringBuilder("n=")
		chk(s, "n=1!") { throwIllegalStateFromBuilder(sb, 1, "!") }
		assertEquals("n=1!", "$sb")
		assertSame(e, chk(s, "$e") { throwIllegalState(e) }.cause)
		chk(s, "s5") { throwIllegalStateMessage("s", 5) }
		chk(s, "s5") { throwIllegalStateWith("s", 5) }
		chk(s, "s56") { throwIllegalStateDetails("s", 5, 6) }
		chk(i, "knull") { throwIllegalArgumentMessage("k", null) }
		chk(i, "k12") { throwIllegalArgumentDetails("k", 1, 2) }
		assertThrows(npe) { throwIllegalStateMessage(null, 5) }
	}
}
