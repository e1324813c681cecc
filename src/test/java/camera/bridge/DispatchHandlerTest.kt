package camera.bridge

import android.graphics.*
import android.hardware.camera2.CaptureRequest
import android.media.*
import android.os.*
import android.text.method.*
import android.util.Size
import camera.bridge.DispatchHandler as H
import coroutines.BufferedFlow
import dagger.internal.Provider
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.*
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DispatchHandlerTest {
	val err = RuntimeException("x")
	inline fun <reified T : Throwable> fails(noinline f: () -> Any?) = assertThrows(T::class.java) { f() }
	fun npe(f: () -> Any?) = fails<NullPointerException>(f)
	fun result(kind: Int, call: H.() -> Unit) = cc.b1_2().also { H(kind, it).call() }.a.run { if (isDone) runCatching { get() ?: "ok" }.getOrElse { it.cause } else null }
	fun bytes(hex: String) = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
	fun plane(b: ByteArray, row: Int = 0) = d0.m1_2.Plane(ByteBuffer.wrap(b), row, 1)
	fun image(hex: String) = d0.m1_2().apply { planes = arrayOf(plane(bytes(hex))) }
	fun packet(img: d0.m1_2, format: Int, crop: Rect = Rect(100, 50, 420, 290), exif: m0.h? = m0.h(null)) =
		i0.b_2(t0.b_2(img, exif, format, Size(640, 480), crop, 90, Matrix(), j0.y_2()), 95)
	fun Flow<*>.raw(c: FlowCollector<Any?>?) = Flow::class.java.methods[0](this, c, null)
	inline fun <reified T> answer(r: Any?) = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> r } as T
	fun yuv() = d0.m1_2().apply {
		width = 640; height = 480
		planes = Array(3) { k -> plane(ByteArray(307200).also { if (k == 0) it.fill(-1, 32100) }, 640) }
	}

	@Test fun callbacks() {
		val d = d1.d_2()
		H(0, d).run { a(null); f(err) }
		val x = ": 0x%x".format(d.hashCode())
		assertEquals(listOf("Released audio source successfully$x", "An error occurred while attempting to release audio source$x"), ShadowLog.getLogsForTag("Recorder").map { it.msg })
		val s = j1_2()
		val c = d0.a1_2()
		H(1, s).a(null); H(9, c).a(null)
		assertFalse(s.a.isDone || c.closed)
		H(1, s).f(err)
		assertEquals(listOf("ok", err, err, "ok"), listOf(result(5) { f(d0.n_2("c")) }, result(5) { f(err) }, result(6) { f(err) }, result(6) { a(null) }))
		H(9, c).f(err)
		var runs = 0
		H(10, t0.i_2 { runs++ }).run { f(err); a(null) }
		val tcs = d8.l_2()
		H(d8.n_2(), H(3, tcs)).a(null)
		assertTrue(s.a.isDone && c.closed && runs == 1 && tcs.a.isDone)
		val enc = h1.z_2()
		val codecEx = MediaCodec.CodecException::class.java.declaredConstructors.first { it.parameterCount == 3 }.apply { isAccessible = true }.newInstance(1, 1, "m") as Exception
		H(2, aa.c_2(0).apply { t = enc }).run {
			a(null)
			f(codecEx); assertEquals(listOf("m", 1, codecEx), listOf(enc.m, enc.c, enc.e))
			f(err); assertEquals(listOf("x", 0, err), listOf(enc.m, enc.c, enc.e))
		}
	}

	@Test fun provider() {
		val h = H(0, false)
		fails<IllegalStateException> { h.get() }
		val p = Provider { "v" }
		H.initTarget(h, p)
		assertEquals("v", H(0, false).also { H.initTarget(it, h) }.get())
		fails<IllegalStateException> { H.initTarget(h, Provider { "w" }) }
		assertSame(p, h.target)
	}

	@Test fun codecInput() {
		ShadowMediaCodec.addEncoder("a", ShadowMediaCodec.CodecConfig(999, 999) { i, o -> o.put(i) })
		val codec = MediaCodec.createEncoderByType("a").apply { configure(MediaFormat(), null, null, 1); start() }
		val h = H(0, codec)
		h.flush(); h.m(); h.shutdown(); h.start()
		val info = MediaCodec.BufferInfo()
		h.e(codec.dequeueInputBuffer(0), 100, 5000L, 0)
		codec.dequeueOutputBuffer(info, 0)
		assertTrue(codec.dequeueOutputBuffer(info, 0) >= 0 && info.size == 100 && info.presentationTimeUs == 5000L)
		fails<MediaCodec.InvalidBufferFlagsException> { h.b(codec.dequeueInputBuffer(0), x2.a_2().apply { i = MediaCodec.CryptoInfo() }, 0, 36) }
		h.b(codec.dequeueInputBuffer(0), x2.a_2(), 0, 0)
		assertTrue(codec.dequeueOutputBuffer(info, 0) < 0)
		h.d(Bundle())
	}

	@Test fun adapter() {
		val arg = functions.Argument()
		assertEquals("got:$arg", H(0, { a: Any? -> "got:$a" }).apply(arg))
	}

	@Test fun flowRelay() {
		val up = BufferedFlow(2).apply { values.addAll(listOf(1, 2)) }
		val got = mutableListOf<Any?>()
		for (kind in 18..19) assertSame(Unit, H(kind, up).raw { got += it })
		assertEquals(listOf(1, 2, 1, 2), got)
		assertSame(Unit, H(19, answer<Flow<*>>("done")).raw(null))
		assertSame(COROUTINE_SUSPENDED, H(19, up).raw(answer(COROUTINE_SUSPENDED)))
	}

	@Test fun sendKeyValue() {
		val key = CaptureRequest.CONTROL_AE_MODE
		val got = mutableListOf<Any?>()
		val req = cc.d0_2().apply { t = { r: Result<*> -> got += r.getOrElse { it } } }
		val m = w4.b_2.Messenger()
		val r = cc.h0_2().apply { a = m; b = true }
		val h = H(0, r)
		h.sendKeyValue(key, req)
		val e = got[0] as cc.u_2
		assertEquals(listOf("ignore-calls-error", "Calls to Dart are being ignored.", ""), listOf(e.s, e.t, e.u))
		assertTrue(m.a.isEmpty() && !r.c.d(key))
		r.b = false
		repeat(2) { h.sendKeyValue(key, req) }
		val (channel, message, reply) = m.a.single()
		assertEquals(listOf("dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", listOf(r.c.b(key))), listOf(channel, message))
		assertSame(Unit, got[1])
		(reply as w4.b_2.Reply).a(listOf(0))
		assertSame(Unit, got[2])
		npe { h.sendKeyValue(null, req) }
	}

	@Test fun accept() {
		var parcel: Parcel? = null
		var sent: Any? = null
		val client = h7.a_2(h7.b_2(object : Binder() {
			override fun onTransact(code: Int, data: Parcel, r: Parcel?, flags: Int): Boolean {
				parcel = data
				if (sent != null) throw RemoteException()
				data.enforceInterface("svc")
				sent = listOf(code, data.readInt(), data.readString(), flags)
				return true
			}
		}, "svc"))
		val h = H(0, f7.s_2().apply { a = "hi" })
		val tcs = d8.l_2()
		h.accept(client, tcs)
		assertEquals(listOf(1, 1, "hi", 1), sent)
		assertTrue(tcs.a.isDone && parcel === Parcel.obtain().apply { recycle() })
		val tcs2 = d8.l_2()
		fails<RemoteException> { h.accept(client, tcs2) }
		assertTrue(!tcs2.a.isDone && parcel === Parcel.obtain())
	}

	@Test fun convertImage() {
		val h = H(j0.e2_2(listOf()))
		for (format in listOf(256, 4101, 35)) {
			val img = if (format == 35) yuv() else image("FFD8FFD9")
			assertEquals(if (format == 35) 320 else 640, (h.convertImage(packet(img, format)) as t0.b_2).d.width)
			assertTrue(img.closed)
		}
		val img = image("FFD8")
		assertEquals("Unexpected format: 34", fails<IllegalArgumentException> { h.convertImage(packet(img, 34)) }.message)
		assertTrue(img.closed)
	}

	@Test fun yuvToJpeg() {
		val p = packet(yuv(), 35)
		val out = H.convertYuvToJpeg(p)
		assertEquals(listOf(320, 240, 6), listOf("ImageWidth", "ImageLength", "Orientation").map { out.b.a.getAttributeInt(it, 0) })
		assertEquals(listOf(256, Size(320, 240), Rect(0, 0, 320, 240), 90, p.a.h_2), listOf(out.c, out.d, out.e, out.f, out.h_2))
		assertEquals(255, javax.imageio.ImageIO.read((out.a as ByteArray).inputStream()).getRGB(0, 0) shr 8 and 255)
		assertArrayEquals(floatArrayOf(0f, 0f), floatArrayOf(100f, 50f).also { out.g.mapPoints(it) }, 0f)
		val e = fails<d0.f1_2> { H.convertYuvToJpeg(packet(yuv(), 35, Rect(0, 0, 700, 480))) }
		assertTrue(e.a == 1 && e.cause is s0.a_2)
	}

	@Test fun extractJpeg() {
		val quirky = H(j0.e2_2(listOf(IncorrectJpegMetadataQuirk())))
		fun out(hex: String) = quirky.extractJpeg(packet(image(hex), 256), 256).a as ByteArray
		val p = packet(image("FFD8001122FF"), 4101)
		val plain = H(j0.e2_2(listOf())).extractJpeg(p, 4101)
		assertArrayEquals(bytes("FFD8001122FF"), plain.a as ByteArray)
		assertEquals(p.a.run { listOf(b, c, d, e, f, g, h_2) }, plain.run { listOf(b, c, d, e, f, g, h_2) })
		for (whole in listOf("FFD8FFE000040000FFDA0002FFD9", "FFD8001122FF")) assertArrayEquals(bytes(whole), out(whole))
		assertArrayEquals(bytes("FFD8FFDA0002FFD9"), out("FFD80000FFD8FFDA0002FFD9"))
		npe { quirky.extractJpeg(packet(image("FFD8"), 256, exif = null), 256) }
	}

	@Test fun setEnabled() {
		val view = i.a_2()
		val h = H(view)
		val w = ((h.target as i0.k_2).t as w8.f0_2).u as m2.e
		val cbs = k2.h.a().apply { d = 1 }.b
		val cb = m2.d_2().also { w.t = it; cbs += it }
		h.setEnabled(true)
		assertTrue(w.u && cb in cbs)
		h.setEnabled(false)
		assertTrue(!w.u && cb !in cbs && view.a == 0)
		h.setEnabled(true)
		w.t = null
		assertTrue(w.u && view.a == 1)
		h.setEnabled(false)
		assertFalse(w.u)
	}

	@Test fun keyListener() {
		val h = H(i.a_2())
		DigitsKeyListener.getInstance().let { assertSame(it, h.filterKeyListener(it)) }
		val wrapped = h.filterKeyListener(TextKeyListener(TextKeyListener.Capitalize.NONE, false))
		assertTrue(wrapped is m2.c_2 && h.filterKeyListener(wrapped) === wrapped && h.filterKeyListener(null) == null)
	}

	@Test fun emptyResult() {
		assertSame(d3.i_2.a, H(0).getEmptyResult(r2.z_2().apply { b = "x" }))
		npe { H(0).getEmptyResult(r2.z_2()) }
	}

	@Test fun createStub() {
		npe { H.createStub(null) }
		npe { H.createStub(u7.se()) }
	}
}
