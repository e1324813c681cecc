/*
 * Tests MultiRoleAdapter, which is built from an integer kind and a target and answers many
 * unrelated callback and utility methods by acting on that target. Each test builds targets of one
 * type, calls the relevant method, and checks side effects on the target, a Promise's outcome,
 * logs or thrown messages. Shared fixtures build a media period with two stream wrappers and a
 * callback that records what it receives, and the WebVTT tests build length-prefixed boxes by
 * hand. Some methods are reached through static factories rather than the constructor.
 */
package app.dispatch

import android.os.*
import android.text.Layout
import app.dispatch.MultiRoleAdapter as M
import appstate.*
import camera.bridge.Recorder
import devices.*
import features.*
import features.FeatureType.*
import features.StabilizationMode.*
import flutter.*
import gms.*
import hls.*
import java.io.File
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.concurrent.*
import javax.crypto.Cipher
import media.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.*
import renderer.*
import subtitles.*
import usecases.*
import video.*

@RunWith(RobolectricTestRunner::class)
class MultiRoleAdapterTest {
	// Five track groups, split two and three across the period's two wrappers.
	private val tg = List(5) { TrackGroup() }
	private val heard = mutableListOf<Any?>()
	// Records the merged groups on prepare and the period itself on continue-loading, in call
	// order.
	private val cb = object : HlsMediaPeriod.Callback {
		override fun onPrepared(p: HlsMediaPeriod) { heard.add(p.groups) }
		override fun onContinueLoading(p: HlsMediaPeriod) { heard.add(p) }
	}
	private fun wrap(vararg g: TrackGroup) = HlsSampleStreamWrapper().apply { groups = TrackGroupArray(*g) }
	// pending starts at 2, so preparation completes only after two finishPreparing calls.
	private fun period() = HlsMediaPeriod().apply { pending = 2; wrappers = arrayOf(wrap(tg[0], tg[1]), wrap(tg[2], tg[3], tg[4])); callback = cb }
	// Unwraps the ExecutionException from get to return the cause the Promise was failed with.
	private fun failure(c: Promise) = assertThrows(ExecutionException::class.java) { c.future.get() }.cause
	private inline fun <reified T : Throwable> msg(noinline r: () -> Unit) = assertThrows(T::class.java, r).message

	@Test fun remoteCall() {
		var got: Any? = null
		val binder = object : Binder() {
			override fun onTransact(c: Int, d: Parcel, r: Parcel?, f: Int): Boolean {
				// A second transaction throws, to check the failure path.
				if (got != null) throw RemoteException("down")
				d.enforceInterface("svc")
				got = listOf(c, f, d.readInt(), d.readString())
				return true
			}
		}
		val m = M(0, RemoteRequest("req")); val client = ConnectedClient(BoundService(binder, "svc")); val tcs = TaskCompletionSource()
		m.accept(client, tcs)
		// Expected transaction code 1 and flags 1, then an int 1 and the request string; the task
		// is done after a successful call.
		assertEquals(listOf(1, 1, 1, "req"), got); assertTrue(tcs.task.isDone)
		val failed = TaskCompletionSource()
		// A failing remote call propagates its RemoteException and leaves the task not done.
		assertEquals("down", msg<RemoteException> { m.accept(client, failed) }); assertFalse(failed.task.isDone)
	}

	@Test fun lensFacing() {
		// Lens facings are kept as a set in first-insertion order, so adding 1, 0, 1 yields
		// filters 1 then 0; a negative value is rejected.
		val m = M(12); m.addLensFacing(1); m.addLensFacing(0); m.addLensFacing(1)
		assertEquals("The specified lens facing is invalid.", msg<IllegalArgumentException> { m.addLensFacing(-1) })
		assertEquals(listOf(LensFilter(1), LensFilter(0)), (m.target as Set<*>).toList())
	}

	@Test fun finishPreparing() {
		// The first call only lowers pending to 1; no groups are published and no callback is
		// made.
		val p = period(); val m = M(0, p); m.finishPreparing()
		assertEquals(1, p.pending); assertNull(p.groups); assertEquals(0, heard.size)
		m.finishPreparing()
		// At pending 0 the groups of both wrappers are joined in order into tg[0]..tg[4] and
		// onPrepared fires once.
		assertEquals(0, p.pending); assertEquals(listOf(p.groups), heard); assertEquals(tg, List(p.groups.length) { p.groups[it] })
	}

	@Test fun continueLoading() {
		// Continue-loading from any wrapper forwards the period itself to the callback.
		val p = period(); M(0, p).onContinueLoading(p.wrappers[0]); assertEquals(listOf(p), heard)
	}

	@Test fun mergeState() {
		val m = M(23); assertSame(InitialState.INITIAL, m.pendingResult)
		val d = OrderedState(5); val u = ReplaceableState(7); val s = FinalState(1); val other = InitialState(9)
		// Worked sequence: OrderedState(5) replaces INITIAL, OrderedState(3) leaves it,
		// ReplaceableState and then FinalState each replace, and a later OrderedState leaves the
		// FinalState.
		for ((v, want) in listOf(d to d, OrderedState(3) to d, u to u, s to s, d to s)) {
			m.mergeState(v); assertSame(want, m.pendingResult)
		}
		// A pending InitialState other than the INITIAL singleton is kept when an ordered state is
		// merged.
		val n = M(23); n.mergeState(other); n.mergeState(d); assertSame(other, n.pendingResult)
	}

	@Test fun audioSinkError() {
		val got = mutableListOf<Any?>()
		val d = Dispatcher().apply {
			handler = Handler(Looper.getMainLooper())
			listener = object : Dispatcher.Listener {
				override fun onUnderrun(s: Int, d: Long, e: Long) {}
				override fun onEvent(c: Int, p: Any?) { got.add(listOf(c, p)) }
			}
		}
		val e = IllegalStateException("x"); val m = M(0, AudioRenderer().apply { dispatcher = d })
		// The error is logged under the renderer tag and event 8 with the exception is posted
		// through the handler; idling the main looper delivers it.
		m.onAudioSinkError(e); ShadowLooper.idleMainLooper()
		assertEquals(listOf(listOf(8, e)), got); assertSame(e, ShadowLog.getLogsForTag("MediaCodecAudioRenderer").single().throwable)
		// Without a handler nothing is dispatched, so got keeps one entry.
		d.handler = null; m.onAudioSinkError(e); ShadowLooper.idleMainLooper()
		assertEquals(1, got.size)
	}

	@Test fun recorderEncodingsEnd() {
		val rec = Recorder().apply { endCode = 4 }; val m = M(2, rec); val boom = RuntimeException()
		val first = Recorder.Recording(); rec.recording = first
		// With no muxer a failure finalizes the recording with code 8 and the failure as cause.
		m.onFailure(boom); assertEquals(8, first.code); assertSame(boom, first.cause)
		// The already finalized recording keeps code 8 on a later failure.
		rec.muxer = Any(); m.onFailure(boom); assertEquals(8, first.code)
		// A fresh recording failing while a muxer is set gets code 6.
		rec.recording = Recorder.Recording(); m.onFailure(boom); assertEquals(6, rec.recording.code)
		// Success finalizes with the recorder's endCode 4 and its unset endCause.
		rec.recording = Recorder.Recording(); m.onSuccess(listOf<Any>()); assertEquals(4, rec.recording.code); assertNull(rec.recording.cause)
		rec.recording = null
		assertEquals("In-progress recording shouldn't be null", msg<IllegalArgumentException> { m.onFailure(boom) })
	}

	@Test fun voidCompleter() {
		// Kinds 8 and 9 complete a Void Promise with null on success and fail it with the same
		// exception on failure.
		for (k in intArrayOf(8, 9)) {
			val ok = Promise(); M(k, ok).onSuccess(null); assertNull(ok.future.get())
			val bad = Promise(); val e = RuntimeException(); M(k, bad).onFailure(e); assertSame(e, failure(bad))
		}
	}

	@Test fun valuedCompleter() {
		// Kind 10 passes the result through; kind 11 turns the Int 7 into the Long 7.
		val r = CaptureResult(); val ok = Promise(); M(10, ok).onSuccess(r); assertSame(r, ok.future.get())
		val l = Promise(); M(11, l).onSuccess(7); assertEquals(7L, l.future.get())
		val e = RuntimeException(); val bad = Promise(); M(10, bad).onFailure(e); assertSame(e, failure(bad))
		for (k in intArrayOf(10, 11)) {
			// A CanceledException completes both kinds with null instead of failing them.
			val c = Promise(); M(k, c).onFailure(image.CanceledException("cancelled")); assertNull(c.future.get())
		}
	}

	@Test fun imageRelease() {
		val img = image.ImageProxy(); val m = M(13, img)
		// Kind 13 closes the image only on failure.
		m.onSuccess(null); assertFalse(img.closed); m.onFailure(RuntimeException()); assertTrue(img.closed)
	}

	@Test fun encoderInputBuffer() {
		var runs = 0
		// The clock is fixed at 1000 and the executor counts its runs and runs tasks inline.
		val enc = Encoder().apply { clock = Encoder.Clock { 1000L }; executor = Executor { runs++; it.run() } }
		val m = M(0, enc); val buf = InputBuffer()
		m.onSuccess(buf)
		// Success stamps the clock time, marks end of stream, terminates the buffer and submits
		// once through the executor.
		assertEquals(1000L, buf.timestampUs); assertTrue(buf.endOfStream && buf.terminated.get() && buf.terminationFuture.isDone); assertEquals(1, runs)
		val err = RuntimeException(); m.onFailure(err)
		assertEquals("Unable to acquire InputBuffer.", enc.message); assertSame(err, enc.cause)
		val used = InputBuffer().apply { terminated.set(true) }
		// An already terminated buffer still gets its timestamp before the call throws, but no
		// end-of-stream flag and no executor run.
		assertEquals("The buffer is submitted or canceled.", msg<IllegalStateException> { m.onSuccess(used) })
		assertEquals(1000L, used.timestampUs); assertFalse(used.endOfStream); assertEquals(1, runs)
	}

	// A box is a 4-byte big-endian size counting the 8-byte header, a 4-character type, then the
	// body.
	private fun box(type: String, body: ByteArray = ByteArray(0)) =
		ByteBuffer.allocate(4).putInt(8 + body.size).array() + type.toByteArray() + body
	private fun parse(b: ByteArray, off: Int = 0): List<*> {
		val out = mutableListOf<Any>(); M(6).parse(b, off, b.size - off, OutputOptions(), Consumer { out.add(it) })
		val t = out.single() as CuesWithTiming
		// Every parse emits exactly one CuesWithTiming whose start and duration are both
		// Long.MIN_VALUE + 1.
		assertTrue(t.startUs == t.durationUs && t.durationUs == Long.MIN_VALUE + 1)
		return t.cues
	}
	private fun cue(b: ByteArray, off: Int = 0) = parse(b, off).single() as Cue

	@Test fun webvttSample() {
		val payl = box("payl", " <b>Hello</b>".toByteArray()); val hello = box("vttc", payl)
		assertEquals("Hello", cue(hello).text)
		// The offset argument skips leading bytes before the first box.
		assertEquals("Hello", cue(byteArrayOf(1, 2, 3) + hello, 3).text)
		// A settings box beside the payload sets alignment and position: "align:start
		// position:10%" gives ALIGN_NORMAL and 0.1.
		val styled = cue(box("vttc", box("sttg", "align:start position:10%".toByteArray()) + payl))
		assertEquals("Hello", styled.text); assertEquals(Layout.Alignment.ALIGN_NORMAL, styled.alignment); assertEquals(0.1f, styled.position)
		// A cue box without a payload gives one cue with empty text, while a vtte box gives no
		// cues.
		assertEquals("", cue(box("vttc")).text)
		assertTrue(parse(box("vtte")).isEmpty())
		assertEquals(2, M(6).cueReplacementBehavior)
		// Four trailing bytes are too few for a top-level header; a cue box whose body holds only
		// four bytes cannot hold an inner header either.
		assertEquals("Incomplete Mp4Webvtt Top Level box header found.", msg<ParserException> { parse(hello + ByteArray(4)) })
		assertEquals("Incomplete vtt cue box header found.", msg<ParserException> { parse(box("vttc", ByteArray(4))) })
	}

	@Test fun removeListener() {
		val l1 = CameraListener(); val l2 = CameraListener().apply { pinned = true }
		val owner = ListenerHolder().apply { listeners.addAll(listOf(l1, l2)) }
		// Only the unpinned listener is removed.
		M(0, owner).removeListener(l1); M(0, owner).removeListener(l2)
		assertEquals(listOf(l2), owner.listeners)
	}

	@Test fun cipherLookup() {
		val m = M(0, crypto.CipherFactory()); assertEquals("AES/GCM/NoPadding", (m.getInstance("AES/GCM/NoPadding") as Cipher).algorithm)
		// Unknown transformations surface as NoSuchAlgorithmException.
		assertThrows(NoSuchAlgorithmException::class.java) { m.getInstance("NoSuchAlg") }
	}

	@Test fun availableStorage() {
		val dir = File("/data/video"); ShadowStatFs.registerStats(dir, 100, 50, 20)
		// A file under a registered directory reports that directory's available bytes; a file
		// with no parent directory reports Long.MAX_VALUE.
		assertEquals(StatFs(dir.path).availableBytes, M(recorder.FileOutputOptions(File(dir, "v.mp4"))).availableStorageBytes)
		assertEquals(Long.MAX_VALUE, M(recorder.FileOutputOptions(File("v.mp4"))).availableStorageBytes)
		assertEquals("Unknown OutputOptions: null", msg<AssertionError> { M(5, null).availableStorageBytes })
	}

	@Test fun flushPendingUpdate() {
		val cap = ImageCapture().apply { lockedMode.set(2); flashMode = 1 }; val m = M(0, cap)
		// A locked mode 2 against flash mode 1 applies flash mode 1 once and clears the lock; a
		// later flush with no lock applies nothing.
		m.flushPendingUpdate(); assertEquals(1, cap.applied); assertNull(cap.lockedMode.get())
		cap.flashMode = 3; m.flushPendingUpdate(); assertEquals(1, cap.applied)
		val same = ImageCapture().apply { lockedMode.set(1); flashMode = 1 }
		// A locked mode equal to the current flash mode applies nothing but still clears the lock.
		M(0, same).flushPendingUpdate(); assertNull(same.applied); assertNull(same.lockedMode.get())
	}

	@Test fun resolveFeatureGroup() {
		val fa = Feature(FPS_RANGE); val fb = Feature(FPS_RANGE)
		val cam = DeviceInfo().apply { features.addAll(listOf(fa, fb)) }; val m = M(0, cam)
		fun resolve(vararg f: Any, c: List<Any> = listOf()) =
			m.resolveFeatureGroup(SessionConfig().apply { features = setOf(*f); useCases = listOf(Preview()) }, ArrayList(c), 0, listOf<Any>())
		// With two candidates of the same type, the resolved group holds only the first, fa.
		assertEquals(setOf(fa), (resolve(c = listOf(fa, fb)) as SupportedGroup).group.features)
		assertSame(UnsupportedGroup.INSTANCE, resolve(Feature(IMAGE_FORMAT)))
		// A feature the device lacks, or any feature when maxGroupSize is 0, resolves to
		// UnsupportedGroup.INSTANCE.
		cam.maxGroupSize = 0; assertSame(UnsupportedGroup.INSTANCE, resolve(fa))
	}

	@Test fun createWithKind() {
		val m = M.createWithKind(5); assertEquals(17, m.kind); assertEquals(5, m.target)
	}

	@Test fun createSettingPair() {
		// Returns the required use-case text when a setting pair is made and null otherwise,
		// checking the pair keeps the same feature.
		fun pair(f: Feature, vararg u: UseCase) = M.createSettingPair(f, u.toList())?.let { assertSame(f, it.feature); it.useCases }
		assertEquals("IMAGE_CAPTURE", pair(Feature(IMAGE_FORMAT)))
		assertNull(pair(Feature(IMAGE_FORMAT), ImageCapture()))
		assertEquals("PREVIEW or VIDEO_CAPTURE", pair(Feature(DYNAMIC_RANGE)))
		assertNull(pair(Feature(FPS_RANGE), ImageAnalysis()))
		// Stabilization ON with only a Preview still requires VIDEO_CAPTURE; PREVIEW mode with a
		// Preview, and OFF, need nothing.
		assertEquals("VIDEO_CAPTURE", pair(Stabilization(ON), Preview()))
		assertNull(pair(Stabilization(PREVIEW), Preview()))
		assertNull(pair(Feature(RECORDING_QUALITY), UseCaseChecks.Video()))
		assertNull(pair(Stabilization(OFF)))
	}
}
