package app.dispatch

import android.os.*
import android.text.Layout
import app.dispatch.MultiRoleAdapter as M
import camera.bridge.r0
import g0.b_2.*
import l0.b_2.*
import java.io.File
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.concurrent.*
import javax.crypto.Cipher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import flutter.*

@RunWith(RobolectricTestRunner::class)
class MultiRoleAdapterTest {
	private val tg = List(5) { r2.s0_2() }
	private val heard = mutableListOf<Any?>()
	private val cb = object : e3.k_2.Callback {
		override fun e(p: e3.k_2) { heard.add(p.K) }
		override fun c(p: e3.k_2) { heard.add(p) }
	}
	private fun wrap(vararg g: r2.s0_2) = e3.q_2().apply { a0 = o3.j1_2(*g) }
	private fun period() = e3.k_2().apply { J = 2; L = arrayOf(wrap(tg[0], tg[1]), wrap(tg[2], tg[3], tg[4])); I = cb }
	private fun failure(c: Promise) = assertThrows(ExecutionException::class.java) { c.future.get() }.cause
	private inline fun <reified T : Throwable> msg(noinline r: () -> Unit) = assertThrows(T::class.java, r).message

	@Test fun remoteCall() {
		var got: Any? = null
		val binder = object : Binder() {
			override fun onTransact(c: Int, d: Parcel, r: Parcel?, f: Int): Boolean {
				if (got != null) throw RemoteException("down")
				d.enforceInterface("svc")
				got = listOf(c, f, d.readInt(), d.readString())
				return true
			}
		}
		val m = M(0, f7.p_2("req")); val client = h7.e(h7.c_2(binder, "svc")); val tcs = d8.l_2()
		m.accept(client, tcs)
		assertEquals(listOf(1, 1, 1, "req"), got); assertTrue(tcs.a.isDone)
		val failed = d8.l_2()
		assertEquals("down", msg<RemoteException> { m.accept(client, failed) }); assertFalse(failed.a.isDone)
	}

	@Test fun lensFacing() {
		val m = M(12); m.addLensFacing(1); m.addLensFacing(0); m.addLensFacing(1)
		assertEquals("The specified lens facing is invalid.", msg<IllegalArgumentException> { m.addLensFacing(-1) })
		assertEquals(listOf(j0.q1_2(1), j0.q1_2(0)), (m.target as Set<*>).toList())
	}

	@Test fun finishPreparing() {
		val p = period(); val m = M(0, p); m.finishPreparing()
		assertEquals(1, p.J); assertNull(p.K); assertEquals(0, heard.size)
		m.finishPreparing()
		assertEquals(0, p.J); assertEquals(listOf(p.K), heard); assertEquals(tg, List(p.K.a) { p.K.a(it) })
	}

	@Test fun continueLoading() {
		val p = period(); M(0, p).c(p.L[0]); assertEquals(listOf(p), heard)
	}

	@Test fun mergeState() {
		val m = M(23); assertSame(f2.c1_2.b, m.pendingResult)
		val d = f2.d_2(5); val u = f2.u0_2(7); val s = f2.s0_2(1); val other = f2.c1_2(9)
		for ((v, want) in listOf(d to d, f2.d_2(3) to d, u to u, s to s, d to s)) {
			m.mergeState(v); assertSame(want, m.pendingResult)
		}
		val n = M(23); n.mergeState(other); n.mergeState(d); assertSame(other, n.pendingResult)
	}

	@Test fun audioSinkError() {
		val got = mutableListOf<Any?>()
		val d = w8.f0_2().apply {
			t = Handler(Looper.getMainLooper())
			v = object : w8.f0_2.Listener {
				override fun a(s: Int, d: Long, e: Long) {}
				override fun b(c: Int, p: Any?) { got.add(listOf(c, p)) }
			}
		}
		val e = IllegalStateException("x"); val m = M(0, a3.t0_2().apply { a1 = d })
		m.onAudioSinkError(e); ShadowLooper.idleMainLooper()
		assertEquals(listOf(listOf(8, e)), got); assertSame(e, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").single().throwable)
		d.t = null; m.onAudioSinkError(e); ShadowLooper.idleMainLooper()
		assertEquals(1, got.size)
	}

	@Test fun recorderEncodingsEnd() {
		val rec = r0().apply { V = 4 }; val m = M(2, rec); val boom = RuntimeException()
		val first = r0.Recording(); rec.r = first
		m.f(boom); assertEquals(8, first.a); assertSame(boom, first.b)
		rec.D = Any(); m.f(boom); assertEquals(8, first.a)
		rec.r = r0.Recording(); m.f(boom); assertEquals(6, rec.r.a)
		rec.r = r0.Recording(); m.a(listOf<Any>()); assertEquals(4, rec.r.a); assertNull(rec.r.b)
		rec.r = null
		assertEquals("In-progress recording shouldn't be null", msg<IllegalArgumentException> { m.f(boom) })
	}

	@Test fun voidCompleter() {
		for (k in intArrayOf(8, 9)) {
			val ok = Promise(); M(k, ok).a(null); assertNull(ok.future.get())
			val bad = Promise(); val e = RuntimeException(); M(k, bad).f(e); assertSame(e, failure(bad))
		}
	}

	@Test fun valuedCompleter() {
		val r = d0.m0_2(); val ok = Promise(); M(10, ok).a(r); assertSame(r, ok.future.get())
		val l = Promise(); M(11, l).a(7); assertEquals(7L, l.future.get())
		val e = RuntimeException(); val bad = Promise(); M(10, bad).f(e); assertSame(e, failure(bad))
		for (k in intArrayOf(10, 11)) {
			val c = Promise(); M(k, c).f(d0.n_2("cancelled")); assertNull(c.future.get())
		}
	}

	@Test fun imageRelease() {
		val img = d0.m1_2(); val m = M(13, img)
		m.a(null); assertFalse(img.closed); m.f(RuntimeException()); assertTrue(img.closed)
	}

	@Test fun encoderInputBuffer() {
		var runs = 0
		val enc = h1.z_2().apply { q = h1.z_2.Clock { 1000L }; h = Executor { runs++; it.run() } }
		val m = M(0, enc); val buf = h1.q_2()
		m.a(buf)
		assertEquals(1000L, buf.a); assertTrue(buf.h && buf.f.get() && buf.d.isDone); assertEquals(1, runs)
		val err = RuntimeException(); m.f(err)
		assertEquals("Unable to acquire InputBuffer.", enc.m); assertSame(err, enc.e)
		val used = h1.q_2().apply { f.set(true) }
		assertEquals("The buffer is submitted or canceled.", msg<IllegalStateException> { m.a(used) })
		assertEquals(1000L, used.a); assertFalse(used.h); assertEquals(1, runs)
	}

	private fun box(type: String, body: ByteArray = ByteArray(0)) =
		ByteBuffer.allocate(4).putInt(8 + body.size).array() + type.toByteArray() + body
	private fun parse(b: ByteArray, off: Int = 0): List<*> {
		val out = mutableListOf<Any>(); M(6).U(b, off, b.size - off, t4.k_2(), u2.f_2 { out.add(it) })
		val t = out.single() as t4.a_2
		assertTrue(t.a == t.b && t.b == Long.MIN_VALUE + 1)
		return t.c
	}
	private fun cue(b: ByteArray, off: Int = 0) = parse(b, off).single() as t2.b_2

	@Test fun webvttSample() {
		val payl = box("payl", " <b>Hello</b>".toByteArray()); val hello = box("vttc", payl)
		assertEquals("Hello", cue(hello).a)
		assertEquals("Hello", cue(byteArrayOf(1, 2, 3) + hello, 3).a)
		val styled = cue(box("vttc", box("sttg", "align:start position:10%".toByteArray()) + payl))
		assertEquals("Hello", styled.a); assertEquals(Layout.Alignment.ALIGN_NORMAL, styled.b); assertEquals(0.1f, styled.e)
		assertEquals("", cue(box("vttc")).a)
		assertTrue(parse(box("vtte")).isEmpty())
		assertEquals(2, M(6).Q())
		assertEquals("Incomplete Mp4Webvtt Top Level box header found.", msg<u7.ka_2> { parse(hello + ByteArray(4)) })
		assertEquals("Incomplete vtt cue box header found.", msg<u7.ka_2> { parse(box("vttc", ByteArray(4))) })
	}

	@Test fun removeListener() {
		val l1 = x.v0_2(); val l2 = x.v0_2().apply { b = true }
		val owner = a0.z_2().apply { w.addAll(listOf(l1, l2)) }
		M(0, owner).removeListener(l1); M(0, owner).removeListener(l2)
		assertEquals(listOf(l2), owner.w)
	}

	@Test fun cipherLookup() {
		val m = M(0, c9.l_2()); assertEquals("AES/GCM/NoPadding", (m.b("AES/GCM/NoPadding") as Cipher).algorithm)
		assertThrows(NoSuchAlgorithmException::class.java) { m.b("NoSuchAlg") }
	}

	@Test fun availableStorage() {
		val dir = File("/data/video"); ShadowStatFs.registerStats(dir, 100, 50, 20)
		assertEquals(StatFs(dir.path).availableBytes, M(a1.p_2(File(dir, "v.mp4"))).availableStorageBytes)
		assertEquals(Long.MAX_VALUE, M(a1.p_2(File("v.mp4"))).availableStorageBytes)
		assertEquals("Unknown OutputOptions: null", msg<AssertionError> { M(5, null).availableStorageBytes })
	}

	@Test fun flushPendingUpdate() {
		val cap = d0.e1().apply { s.set(2); a = 1 }; val m = M(0, cap)
		m.flushPendingUpdate(); assertEquals(1, cap.b); assertNull(cap.s.get())
		cap.a = 3; m.flushPendingUpdate(); assertEquals(1, cap.b)
		val same = d0.e1().apply { s.set(1); a = 1 }
		M(0, same).flushPendingUpdate(); assertNull(same.b); assertNull(same.s.get())
	}

	@Test fun resolveFeatureGroup() {
		val fa = e0.b_2(FPS_RANGE); val fb = e0.b_2(FPS_RANGE)
		val cam = j0.g0_2().apply { a.addAll(listOf(fa, fb)) }; val m = M(0, cam)
		fun resolve(vararg f: Any, c: List<Any> = listOf()) =
			m.resolveFeatureGroup(d0.p1_2().apply { g = setOf(*f); e_2 = listOf(d0.v1()) }, ArrayList(c), 0, listOf<Any>())
		assertEquals(setOf(fa), (resolve(c = listOf(fa, fb)) as h0.b_2).a.a)
		assertSame(h0.c_2.a, resolve(e0.b_2(IMAGE_FORMAT)))
		cam.b = 0; assertSame(h0.c_2.a, resolve(fa))
	}

	@Test fun createWithKind() {
		val m = M.createWithKind(5); assertEquals(17, m.kind); assertEquals(5, m.target)
	}

	@Test fun createSettingPair() {
		fun pair(f: e0.b_2, vararg u: d0.p2_2) = M.createSettingPair(f, u.toList())?.let { assertSame(f, it.b); it.a }
		assertEquals("IMAGE_CAPTURE", pair(e0.b_2(IMAGE_FORMAT)))
		assertNull(pair(e0.b_2(IMAGE_FORMAT), d0.e1()))
		assertEquals("PREVIEW or VIDEO_CAPTURE", pair(e0.b_2(DYNAMIC_RANGE)))
		assertNull(pair(e0.b_2(FPS_RANGE), d0.v0_2()))
		assertEquals("VIDEO_CAPTURE", pair(g0.f_2(ON), d0.v1()))
		assertNull(pair(g0.f_2(PREVIEW), d0.v1()))
		assertNull(pair(e0.b_2(RECORDING_QUALITY), u7.ad.Video()))
		assertNull(pair(g0.f_2(OFF)))
	}
}
