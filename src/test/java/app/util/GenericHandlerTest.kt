/*
 * Tests GenericHandler, whose primary and secondary slots and integer kind hold different state
 * for each of its many roles. Each test builds a handler of one kind, seeds or reads those slots,
 * calls a role method, and checks returned values, mutated slots, logs, or values gathered in out
 * through sink. Some tests replace Binder transactions or message replies with recorders so the
 * exact data written can be compared. Handlers are made by constructors or by static factories
 * such as acquireLock, createDefault and mergeState.
 */
package app.util

import android.graphics.Typeface
import android.hardware.camera2.CameraCaptureSession
import android.os.*
import android.util.*
import android.view.MotionEvent
import api.*
import app.util.GenericHandler as G
import backend.*
import binary.*
import common.*
import deps.*
import dual.*
import flow.*
import fonts.*
import java.nio.ByteBuffer
import java.nio.channels.*
import java.util.concurrent.*
import kotlinx.coroutines.runBlocking
import links.*
import location.*
import messaging.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.*
import platform.*
import shared.*
import state.*
import support.*
import surface.*
import work.*
import wrappers.*

@RunWith(RobolectricTestRunner::class)
class GenericHandlerTest {
	val ctx = RuntimeEnvironment.getApplication()
	val out = mutableListOf<Any?>()
	// Collects every emitted value into out in order.
	val sink = FlowSink { out += it }
	fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

	@Test fun motionEvents() {
		// Kind 0 keeps events keyed by event time in primary and a queue of queued times in
		// secondary.
		val h = G(0); val q = h.secondary as MutableCollection<Long>; val a = h.primary as LongSparseArray<Any>
		val ev = (1..3).map { MotionEvent.obtain(0, it * 10L, 0, 0f, 0f, 0).also { e -> a.put(e.eventTime, e); q += e.eventTime } }
		// An unknown time returns null and leaves the queue alone.
		assertTrue(h.takeMotionEvent(MotionEventId(5)) == null && q.size == 3)
		assertSame(ev[1], h.takeMotionEvent(MotionEventId(20)))
		// Taking time 20 also drops the earlier 10 from queue and array, leaving only 30; a second
		// take of 20 finds nothing.
		assertTrue(q.single() == 30L && a.size() == 1 && h.takeMotionEvent(MotionEventId(20)) == null)
	}

	@Test fun lock() {
		val h = G.acquireLock(ctx)!!; val lock = h.secondary as FileLock
		// While the lock is held a second acquire returns null.
		assertTrue(G.acquireLock(ctx) == null && lock.isValid)
		// Release invalidates the lock and closes the channel; a second release is tolerated.
		h.releaseLock(); assertFalse(lock.isValid || (h.primary as FileChannel).isOpen)
		h.releaseLock()
		// Only the first acquire and first release log, compared by the fourth word of each
		// message.
		assertEquals(listOf("creating", "releasing,"), logs("CrossProcessLock").map { it.split(" ")[3] })
	}

	@Test fun keyParams() {
		val h = G(0, true); assertNull(h.buildKeyParams())
		h.setKeySize(32)
		// A key size of 24 is rejected, 32 is accepted.
		assertThrows(java.security.InvalidAlgorithmParameterException::class.java) { h.setKeySize(24) }
		assertNull(h.buildKeyParams())
		h.secondary = keys.KeyVariant()
		// Params build only once both key size and variant are set; each failed build logs the
		// missing piece.
		assertTrue(h.buildKeyParams()!!.run { keySize == 32 && variant === h.secondary })
		assertEquals(listOf("Key size is not set", "Variant is not set"), logs("v1"))
	}

	@Test fun cachedMap() {
		val h = G(19); val m = h.primary as HashMap<Any, Any>; m["a"] = 1
		val c = h.getCachedMap(); m["b"] = 2
		// The cached copy is taken on first call and ignores later edits until secondary is
		// cleared.
		assertTrue(c === h.getCachedMap() && c == mapOf("a" to 1))
		h.secondary = null; assertEquals(m, h.getCachedMap())
	}

	@Test fun stateMerge() {
		val ab = StateSnapshot(mapOf("a" to 1, "b" to 2)); val s = StateSnapshot(mapOf("b" to 2))
		// Keys not present, like "z", are ignored.
		assertEquals(StateSnapshot(mapOf("a" to 1)), G.filterState(ab, listOf("a", "z")))
		val h = G(28); val m = h.primary as HashMap<Any?, Any>; m[null] = listOf("a")
		// With a null key in the handler's map, merging ab throws; merging s succeeds and is
		// stored as secondary, and after adding "k" a default merge throws and leaves secondary as
		// s.
		assertThrows(NullPointerException::class.java) { G.mergeState(h, ab) }
		G.mergeState(h, s); m["k"] = 1
		assertThrows(IllegalStateException::class.java) { G.mergeState(h, StateSnapshot.DEFAULT) }
		assertSame(s, h.secondary)
	}

	@Test fun editingState() = assertEquals(
		mapOf("text" to "hi", "selectionBase" to 1, "selectionExtent" to 2, "composingBase" to -1, "composingExtent" to -1),
		G.createEditingState("hi", 1, 2, -1, -1))

	@Test fun flagBits() {
		val bits = flags.FlagBits(SparseBooleanArray().apply { put(3, true); put(7, false) })
		val e = SparseArray<Any>().apply { listOf(3, 7, 9).forEach { put(it, analytics.EventInfo()) } }
		val h = G(bits, e); val s = h.secondary as SparseArray<*>
		// Only event keys present in the flags, 3 and 7, are copied, so 9 is dropped; an absent
		// key such as 5 reads false.
		assertEquals(listOf(29, 2, e[3], e[7], true, false, false), listOf(h.kind, s.size(), s[3], s[7], h.isSet(3), h.isSet(7), h.isSet(5)))
	}

	fun node(k: Int, tag: String, make: (Executor) -> SurfaceProcessor, wrap: (Any) -> Any) {
		// The executor runs tasks inline, so results are visible right after each call.
		val p = make { it.run() }; val h = G(k, OutputConfig(2), wrap(p)); val o = List(3) { SurfaceOutput() }
		h.onSuccess(o[0])
		G(k, null, wrap(make { throw RejectedExecutionException() })).onSuccess(o[1])
		p.released.set(true); h.onSuccess(o[2])
		// A live processor receives o[0] unclosed; a rejecting executor or a released processor
		// closes the output instead.
		assertEquals(listOf(o[0], false, true, true), p.outputs + o.map { it.closed })
		h.onFailure(CancellationException()); G(k, OutputConfig(1), null).onFailure(IllegalStateException())
		// Each failure logs once under the node's tag; only the text after the first ". " is
		// compared.
		assertEquals(listOf("Downstream VideoCapture failed to provide Surface.", "Target: PREVIEW"), logs(tag).map { it.substringAfter(". ") })
	}

	@Test fun surfaceNode() = node(10, "SurfaceProcessorNode", ::SurfaceProcessor, ::Holder)

	@Test fun dualNode() = node(11, "DualSurfaceProcessorNode", ::DualSurfaceProcessor, ::ProcessorLink)

	@Test fun location() {
		lateinit var svc: LocationService
		svc = LocationService(object : Binder() {
			override fun onTransact(c: Int, d: Parcel, r: Parcel?, f: Int) = out.add(d.run {
				enforceInterface(svc.descriptor)
				// Codes above 59 read the short layout, others read a longer fixed layout,
				// checking the interface descriptor first.
				listOf(c, readInt(), readInt()) + if (c > 59) listOf(readStrongBinder(), readStrongBinder(), readValue(null), readString()) else { repeat(3) { readInt() }; readLong(); readValue(null); repeat(4) { readInt() }; listOf(readLong(), readValue(null), readStrongBinder(), readValue(null), readStrongBinder() is ResultBinder, readString()) }
			})
		})
		val k = RegistrationKey(0, "L"); val reg = ListenerRegistration(k)
		fun accept(c: LocationClient, r: Any? = reg) = G(0, ListenerHolderRef(r), com.google.android.gms.location.LocationRequest()).accept(c, completion.CompletionSource())
		// Client a offers the location_updates_with_callback feature; client b offers none.
		val a = LocationClient(svc, arrayOf(Feature("location_updates_with_callback", 1))); val b = LocationClient(svc, null)
		accept(a); val t = a.listeners[k]; accept(a)
		accept(b); val tb = b.listeners[k] as ListenerTransport; val r2 = ListenerRegistration(k); accept(b, r2)
		// On a, each accept replaces the transport; on b the existing transport is kept and
		// rebound to r2, which clears reg's key.
		assertTrue(a.listeners[k] !== t && b.listeners[k] === tb && tb.holder.registration === r2 && reg.key == null)
		// Accepting b again with reg, whose key is now null, throws.
		assertThrows(NullPointerException::class.java) { accept(b) }
		val id = k.idString(); val r = listOf(59, 1, 1, Long.MAX_VALUE, null, tb, null, true, id)
		// a sends two code-88 calls, the second carrying the old and new transports; b sends two
		// identical code-59 calls.
		assertEquals(listOf(listOf(88, 1, 2, null, t, null, id), listOf(88, 1, 2, t, a.listeners[k], null, id), r, r), out)
	}

	@Test fun messageChannel() {
		val reply = MessageReply { out += it }
		val h = G(0, MessageListener { m, r -> out.add(listOf(m, r.owner, r.reply)) }, channels.ChannelInfo("c", JsonCallCodec.INSTANCE))
		h.onMessage(ByteBuffer.wrap("\"hi\"".toByteArray()), reply)
		h.onMessage(ByteBuffer.wrap("{".toByteArray()), reply)
		// Valid JSON reaches the listener with a reply owned by the handler; malformed input is
		// answered with null.
		assertEquals(listOf(listOf("hi", h, reply), null), out)
	}

	@Test fun sessionFanOut() {
		// With no session, notifying is a no-op.
		G(9).notifyClosed("x")
		val s = camera.CaptureSessionAdapter()
		val h = G(9, s, callbacks.CallbackList((1..2).map { n -> object : CameraCaptureSession.StateCallback() {
			override fun onConfigured(c: CameraCaptureSession) { out += n to c }
			override fun onConfigureFailed(c: CameraCaptureSession) { out += -n }
			override fun onClosed(c: CameraCaptureSession) { out += n }
		} }))
		h.notifyConfigured("r"); h.notifyConfigureFailed("r"); h.notifyClosed("r")
		// Each callback gets every event with the adapter session, in list order.
		assertEquals(listOf(1 to s, 2 to s, -1, -2, 1, 2), out)
	}

	@Test fun fontResults() {
		val h = G(0, object : FontCallback() {
			override fun onFontRetrieved(t: Typeface) { out += t }
			override fun onFontRetrievalFailed(r: Int) { out += r }
		}, executors.HandlerExecutor(Handler(Looper.getMainLooper())))
		h.dispatchFontResult(FontResult(0, Typeface.DEFAULT)); h.dispatchFontResult(FontResult(-3, null))
		// Results post to the main looper, so nothing arrives before it idles; success gives the
		// typeface and failure its code -3.
		assertTrue(out.isEmpty())
		ShadowLooper.idleMainLooper()
		assertEquals(listOf(Typeface.DEFAULT, -3), out)
	}

	@Test fun trackOutput() {
		val b = Array(3) { chunk.SampleBuffer() }; val h = G(0, intArrayOf(1, 2, 2), b); val x = h.getTrackOutput(5)
		// Type 2 returns the first matching buffer, b[1]; an unmatched type gets a new no-op sink
		// each time and is logged.
		assertTrue(h.getTrackOutput(2) === b[1] && x is extractor.NoOpTrackSink && x !== h.getTrackOutput(5))
		assertEquals("Unmatched track of type: 5", logs("BaseMediaChunkOutput")[0])
	}

	@Test fun flowOnStart() = runBlocking {
		G(2, StartAction { it.emit("s") }, MultiSource(1, 2)).collect(sink)
		val h = G(2, StartAction { throw ArithmeticException() }, MultiSource(3))
		// The start action emits before the source values; when it throws, the error propagates
		// and nothing else is collected.
		assertThrows(ArithmeticException::class.java) { runBlocking { h.collect(sink) } }
		assertEquals(listOf("s", 1, 2), out)
	}

	@Test fun runningSum() = runBlocking {
		val h = G(MultiSource(1, 2, 3), object : lambdas.SuspendFunctionBase() {
			override fun invoke(a: Any?, b: Any?) = a as Int + b as Int
		})
		h.collect(sink); h.collect(sink)
		// Running sum 1, 3, 6; each collection starts again from the first value.
		assertEquals(listOf(1, 3, 6, 1, 3, 6), out)
	}

	@Test fun mapFlow() = runBlocking {
		G(0, MultiSource(1, 2), Transform { it as Int * 10 }).collect(sink)
		assertEquals(listOf(10, 20), out)
	}

	@Test fun transport() {
		val s = BackendSettings(); val h = G(0, MultiSource(ctx), MultiSource(s)); val b = h.get() as transport.TransportBackend
		// Each get builds a new backend from the context and settings.
		assertTrue(b.context === ctx && b.settings === s && b !== h.get())
	}

	@Test fun componentSetup() {
		val s = BackendSettings(); val h = listOf(G.createDefault(), G(s))
		val done = listOf(ComponentSetup.instance!!, ComponentInit.instance!!)
		G.createDefault(); G(s)
		// createDefault gives kind 16 and index 1, the settings form kind 17, index 2 and the
		// settings as primary; both singletons stay the same on repeated creation.
		assertEquals(done + listOf(16, 1, 17, 2, s), listOf(ComponentSetup.instance, ComponentInit.instance) + h.flatMap { listOf(it.kind, (it.secondary as IndexedFactory).index) } + h[1].primary)
		assertTrue(h[0].primary is setup.SetupOptions)
	}

	@Test fun flutterChannels() {
		val m = binary.Messenger(); val pm = ctx.packageManager
		val h = listOf(G(m, 22), G(m, 24), G(m, 21), G(m, pm))
		val c = listOf("platform_views_2", "textinput", "localization", "processtext").map { m.channels["flutter/$it"]!! }
		// Kinds 22, 24 and 21 hold their channels as primary; the package-manager form has kind 23
		// and null secondary.
		assertEquals(c.take(3) + listOf(pm, 23, null), h.map { it.primary } + h[3].kind + h[3].secondary)
		val b = BinaryCallCodec.INSTANCE; val j = JsonCallCodec.INSTANCE
		val t = listOf(PlatformViewsHandler::class, TextInputHandler::class, LocalizationHandler::class, ProcessTextHandler::class)
		assertEquals(listOf(b, j, j, b) + t, c.map { it.codec } + c.map { it.handler::class })
	}
}
