/*
 * Tests DispatchHandler, whose integer kind and target select one of many roles: completing
 * futures and tasks, codec and flow relays, remote calls, image conversion, and text-editing
 * hooks. Each test builds handlers of one role and checks side effects, Promise outcomes, logs or
 * returned data. Image tests share packet builders with a fixed 640 by 480 size, a crop of (100,
 * 50) to (420, 290) and rotation 90.
 */
package camera.bridge

import android.graphics.*
import android.hardware.camera2.CaptureRequest
import android.media.*
import android.os.*
import android.text.method.*
import android.util.Size
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import camera.bridge.DispatchHandler as H
import codec.*
import coroutines.BufferedFlow
import dagger.internal.Provider
import emoji.*
import exif.Exif
import flutter.*
import gms.*
import image.*
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.flow.*
import media.*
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
	// Runs a call on a Promise-backed handler and reports "ok" for null success, the cause on
	// failure, or null if not yet done.
	fun result(kind: Int, call: H.() -> Unit) = Promise().also { H(kind, it).call() }.future.run { if (isDone) runCatching { get() ?: "ok" }.getOrElse { it.cause } else null }
	fun bytes(hex: String) = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
	fun plane(b: ByteArray, row: Int = 0) = ImageProxy.Plane(ByteBuffer.wrap(b), row, 1)
	fun image(hex: String) = ImageProxy().apply { planes = arrayOf(plane(bytes(hex))) }
	fun packet(img: ImageProxy, format: Int, crop: Rect = Rect(100, 50, 420, 290), exif: Exif? = Exif(null)) =
		JpegRequest(Packet(img, exif, format, Size(640, 480), crop, 90, Matrix(), CaptureResult()), 95)
	// Calls the interface's only method, collect, reflectively with a null continuation, so its
	// raw return is visible.
	fun Flow<*>.raw(c: FlowCollector<Any?>?) = Flow::class.java.methods[0](this, c, null)
	// A proxy of type T whose every method returns r.
	inline fun <reified T> answer(r: Any?) = java.lang.reflect.Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> r } as T
	fun yuv() = ImageProxy().apply {
		width = 640; height = 480
		// Three 640 by 480 planes with row stride 640; bytes of the first plane from index 32100
		// on are set to -1.
		planes = Array(3) { k -> plane(ByteArray(307200).also { if (k == 0) it.fill(-1, 32100) }, 640) }
	}

	@Test fun callbacks() {
		val d = recorder.AudioSource()
		H(0, d).run { onSuccess(null); onFailure(err) }
		val x = ": 0x%x".format(d.hashCode())
		// Kind 0 logs success and failure with the source's hash code in hex.
		assertEquals(listOf("Released audio source successfully$x", "An error occurred while attempting to release audio source$x"), ShadowLog.getLogsForTag("Recorder").map { it.msg })
		val s = VideoEncoderSession()
		val c = CameraResource()
		H(1, s).onSuccess(null); H(9, c).onSuccess(null)
		// Success alone neither terminates the session nor closes the resource; only failure does.
		assertFalse(s.releaseFuture.isDone || c.closed)
		H(1, s).onFailure(err)
		// Kind 5 treats a CanceledException as success; kind 6 passes failure on and completes on
		// success.
		assertEquals(listOf("ok", err, err, "ok"), listOf(result(5) { onFailure(CanceledException("c")) }, result(5) { onFailure(err) }, result(6) { onFailure(err) }, result(6) { onSuccess(null) }))
		H(9, c).onFailure(err)
		var runs = 0
		// Kind 10 runs its task only on success.
		H(10, SuccessTask { runs++ }).run { onFailure(err); onSuccess(null) }
		val tcs = TaskCompletionSource()
		H(SourceTask(), H(3, tcs)).onSuccess(null)
		assertTrue(s.releaseFuture.isDone && c.closed && runs == 1 && tcs.task.isDone)
		val enc = video.Encoder()
		val codecEx = MediaCodec.CodecException::class.java.declaredConstructors.first { it.parameterCount == 3 }.apply { isAccessible = true }.newInstance(1, 1, "m") as Exception
		H(2, components.ListenerHolder(0).apply { listener = enc }).run {
			onSuccess(null)
			onFailure(codecEx); assertEquals(listOf("m", 1, codecEx), listOf(enc.message, enc.code, enc.cause))
			// A codec exception reports its message and code 1; other failures report code 0.
			onFailure(err); assertEquals(listOf("x", 0, err), listOf(enc.message, enc.code, enc.cause))
		}
	}

	@Test fun provider() {
		val h = H(0, false)
		// get throws until initTarget is called; a second initTarget throws and keeps the first
		// provider.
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
		// After the lifecycle calls, 100 bytes queued at 5000 microseconds come out with the same
		// size and time; the first dequeue result is discarded.
		h.queueInputBuffer(codec.dequeueInputBuffer(0), 100, 5000L, 0)
		codec.dequeueOutputBuffer(info, 0)
		assertTrue(codec.dequeueOutputBuffer(info, 0) >= 0 && info.size == 100 && info.presentationTimeUs == 5000L)
		// Flags 36 with framework crypto info throw; without it nothing reaches the output.
		fails<MediaCodec.InvalidBufferFlagsException> { h.queueSecureInputBuffer(codec.dequeueInputBuffer(0), CryptoInfo().apply { frameworkInfo = MediaCodec.CryptoInfo() }, 0, 36) }
		h.queueSecureInputBuffer(codec.dequeueInputBuffer(0), CryptoInfo(), 0, 0)
		assertTrue(codec.dequeueOutputBuffer(info, 0) < 0)
		h.setParameters(Bundle())
	}

	@Test fun adapter() {
		val arg = functions.Argument()
		assertEquals("got:$arg", H(0, { a: Any? -> "got:$a" }).apply(arg))
	}

	@Test fun flowRelay() {
		val up = BufferedFlow(2).apply { values.addAll(listOf(1, 2)) }
		val got = mutableListOf<Any?>()
		// Kinds 18 and 19 pass every upstream value to the collector and return Unit.
		for (kind in 18..19) assertSame(Unit, H(kind, up).raw { got += it })
		assertEquals(listOf(1, 2, 1, 2), got)
		// Kind 19 returns Unit even when upstream collect returns another value, but passes
		// COROUTINE_SUSPENDED from the collector on.
		assertSame(Unit, H(19, answer<Flow<*>>("done")).raw(null))
		assertSame(COROUTINE_SUSPENDED, H(19, up).raw(answer(COROUTINE_SUSPENDED)))
	}

	@Test fun sendKeyValue() {
		val key = CaptureRequest.CONTROL_AE_MODE
		val got = mutableListOf<Any?>()
		val req = InstanceRequest().apply { callback = { r: Result<*> -> got += r.getOrElse { it } } }
		val m = Channel.Messenger()
		val r = Registrar().apply { messenger = m; ignoring = true }
		val h = H(0, r)
		h.sendKeyValue(key, req)
		val e = got[0] as FlutterError
		// While ignoring calls, the callback gets this error, nothing is sent and no instance is
		// made.
		assertEquals(listOf("ignore-calls-error", "Calls to Dart are being ignored.", ""), listOf(e.code, e.message, e.details))
		assertTrue(m.sent.isEmpty() && !r.instances.has(key))
		r.ignoring = false
		// Two sends produce one message, since the key is then known; the second send succeeds at
		// once.
		repeat(2) { h.sendKeyValue(key, req) }
		val (channel, message, reply) = m.sent.single()
		assertEquals(listOf("dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", listOf(r.instances.add(key))), listOf(channel, message))
		assertSame(Unit, got[1])
		(reply as Channel.Reply).reply(listOf(0))
		assertSame(Unit, got[2])
		npe { h.sendKeyValue(null, req) }
	}

	@Test fun accept() {
		var parcel: Parcel? = null
		var sent: Any? = null
		val client = ServiceClient(RemoteService(object : Binder() {
			override fun onTransact(code: Int, data: Parcel, r: Parcel?, flags: Int): Boolean {
				parcel = data
				if (sent != null) throw RemoteException()
				data.enforceInterface("svc")
				sent = listOf(code, data.readInt(), data.readString(), flags)
				return true
			}
		}, "svc"))
		val h = H(0, RequestPayload().apply { value = "hi" })
		val tcs = TaskCompletionSource()
		h.accept(client, tcs)
		// Transaction code 1 and flags 1, then int 1 and the payload string.
		assertEquals(listOf(1, 1, "hi", 1), sent)
		// Getting the same parcel back from obtain shows the call's parcel was recycled, on both
		// success and failure.
		assertTrue(tcs.task.isDone && parcel === Parcel.obtain().apply { recycle() })
		val tcs2 = TaskCompletionSource()
		fails<RemoteException> { h.accept(client, tcs2) }
		assertTrue(!tcs2.task.isDone && parcel === Parcel.obtain())
	}

	@Test fun convertImage() {
		val h = H(Quirks(listOf()))
		for (format in listOf(256, 4101, 35)) {
			val img = if (format == 35) yuv() else image("FFD8FFD9")
			// Only format 35 changes width, to the 320-pixel crop; the input image is closed every
			// time.
			assertEquals(if (format == 35) 320 else 640, (h.convertImage(packet(img, format)) as Packet).size.width)
			assertTrue(img.closed)
		}
		val img = image("FFD8")
		// An unsupported format is rejected yet the image is still closed.
		assertEquals("Unexpected format: 34", fails<IllegalArgumentException> { h.convertImage(packet(img, 34)) }.message)
		assertTrue(img.closed)
	}

	@Test fun yuvToJpeg() {
		val p = packet(yuv(), 35)
		val out = H.convertYuvToJpeg(p)
		// The 320 by 240 crop sets EXIF width and length, and rotation 90 gives orientation 6.
		assertEquals(listOf(320, 240, 6), listOf("ImageWidth", "ImageLength", "Orientation").map { out.exif.reader.getAttributeInt(it, 0) })
		assertEquals(listOf(256, Size(320, 240), Rect(0, 0, 320, 240), 90, p.packet.result), listOf(out.format, out.size, out.crop, out.rotation, out.result))
		// Crop origin (100, 50) maps to 50 * 640 + 100 = 32100, the first filled byte, so the
		// first pixel's green is 255.
		assertEquals(255, javax.imageio.ImageIO.read((out.data as ByteArray).inputStream()).getRGB(0, 0) shr 8 and 255)
		assertArrayEquals(floatArrayOf(0f, 0f), floatArrayOf(100f, 50f).also { out.transform.mapPoints(it) }, 0f)
		// A crop 700 wide exceeds the 640 image and fails with code 1.
		val e = fails<ImageCaptureException> { H.convertYuvToJpeg(packet(yuv(), 35, Rect(0, 0, 700, 480))) }
		assertTrue(e.code == 1 && e.cause is CodecFailedException)
	}

	@Test fun extractJpeg() {
		val quirky = H(Quirks(listOf(IncorrectJpegMetadataQuirk())))
		fun out(hex: String) = quirky.extractJpeg(packet(image(hex), 256), 256).data as ByteArray
		val p = packet(image("FFD8001122FF"), 4101)
		// Without the quirk, bytes and all packet metadata pass through unchanged.
		val plain = H(Quirks(listOf())).extractJpeg(p, 4101)
		assertArrayEquals(bytes("FFD8001122FF"), plain.data as ByteArray)
		assertEquals(p.packet.run { listOf(exif, format, size, crop, rotation, transform, result) }, plain.run { listOf(exif, format, size, crop, rotation, transform, result) })
		for (whole in listOf("FFD8FFE000040000FFDA0002FFD9", "FFD8001122FF")) assertArrayEquals(bytes(whole), out(whole))
		// With the quirk, these two inputs pass whole while this one loses its first four bytes.
		assertArrayEquals(bytes("FFD8FFDA0002FFD9"), out("FFD80000FFD8FFDA0002FFD9"))
		npe { quirky.extractJpeg(packet(image("FFD8"), 256, exif = null), 256) }
	}

	@Test fun setEnabled() {
		val view = EditText()
		val h = H(view)
		val w = ((h.target as EditTextHelper).helper as renderer.Dispatcher).watcher as TextWatcher
		val cbs = EmojiCompat.get().apply { state = 1 }.callbacks
		val cb = InitCallback().also { w.callback = it; cbs += it }
		h.setEnabled(true)
		assertTrue(w.enabled && cb in cbs)
		h.setEnabled(false)
		// Disabling turns the watcher off, drops its init callback, and leaves passes at 0.
		assertTrue(!w.enabled && cb !in cbs && view.passes == 0)
		h.setEnabled(true)
		w.callback = null
		// Re-enabling turns the watcher on and raises passes to 1.
		assertTrue(w.enabled && view.passes == 1)
		h.setEnabled(false)
		assertFalse(w.enabled)
	}

	@Test fun keyListener() {
		val h = H(EditText())
		DigitsKeyListener.getInstance().let { assertSame(it, h.filterKeyListener(it)) }
		val wrapped = h.filterKeyListener(TextKeyListener(TextKeyListener.Capitalize.NONE, false))
		// Only a text key listener is wrapped; a wrapped one or null is returned as is.
		assertTrue(wrapped is EmojiKeyListener && h.filterKeyListener(wrapped) === wrapped && h.filterKeyListener(null) == null)
	}

	@Test fun emptyResult() {
		assertSame(EmptyResult.INSTANCE, H(0).getEmptyResult(KeyedItem().apply { key = "x" }))
		// A present key yields the shared empty result; a missing key throws.
		npe { H(0).getEmptyResult(KeyedItem()) }
	}

	@Test fun createStub() {
		npe { H.createStub(null) }
		npe { H.createStub(StubSource()) }
	}
}
