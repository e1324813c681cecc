/*
 * Tests a SuspendBlock that takes a target and an integer kind and, when invoked in a test scope,
 * picks one suspending action by that kind. Each test builds targets of one type, invokes the
 * block through the small helpers, and checks the returned value, the thrown exception, side
 * effects on the target, or the virtual clock. Tests that need a call to stay suspended start it
 * with async, call runCurrent, check it has not completed, then release it and await.
 */
package app.coroutine

import backends.*
import callback.*
import com.google.common.util.concurrent.SettableFuture
import compat.*
import integration.*
import io.sentry.android.replay.video.*
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.test.*
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLog
import repository.*
import session.*
import surface.*
import sync.*

@RunWith(RobolectricTestRunner::class)
class SuspendBlockTest {
	// runTest uses virtual time, so delays move currentTime without real waiting; k10 and k16 read
	// that clock.
	private fun t(b: suspend TestScope.() -> Unit) = runTest(testBody = b)
	private val X = Exception("x")
	private fun eq(a: Any?, b: Any?) = Assert.assertEquals(a, b)
	private fun ok(b: Boolean) = Assert.assertTrue(b)
	// go builds and runs the block; u asserts it returned Unit; err returns the thrown exception,
	// or null on success.
	private suspend fun TestScope.go(t: Any?, k: Int) = SuspendBlock(t, k).invoke(this)
	private suspend fun TestScope.u(t: Any?, k: Int) = eq(Unit, go(t, k))
	private suspend fun TestScope.err(t: Any?, k: Int) = runCatching { go(t, k) }.exceptionOrNull()

	@Test fun k0() = t {
		var s = ""
		// Both tasks run in order and a null first task is skipped, so s ends as "abc".
		u(TaskPair({ s += "a" }, { s += "b" }), 0)
		u(TaskPair(null, { s += "c" }), 0)
		eq("abc", s)
	}

	@Test fun k1() = t {
		val g = CoroutineScope(Dispatchers.Unconfined)
		// Each backend's close lambda checks that its own scope is already inactive when called,
		// then throws x if given, so kind 1 must cancel the scope before it closes.
		fun be(x: Exception? = null) = CoroutineScope(Job()).let { s ->
			Camera2Backend(s, g) { check(!s.isActive); x?.let { throw it } }
		}
		u(CameraBackends(mapOf(0 to be(), 1 to be())), 1)
		u(CameraBackends(mapOf<Any, Any>()), 1)
		// One failing backend among several makes the whole call throw that backend's exception.
		eq(X, err(CameraBackends(mapOf(0 to be(), 1 to be(X))), 1))
	}

	@Test fun k2() = t {
		val l = listOf("a", "b")
		// Kind 2 returns only the first snapshot's list, and an empty list when the flow emits
		// nothing.
		eq(l, go(ItemRepository(flowOf(Snapshot(l), Snapshot(listOf("c")))), 2))
		eq(listOf<Any>(), go(ItemRepository(emptyFlow()), 2))
	}

	@Test fun k3() = t {
		eq(7, go(CompletableDeferred(7), 3))
		eq(X, err(CompletableDeferred<Int>().apply { completeExceptionally(X) }, 3))
	}

	@Test fun k4() = t {
		var done = false
		// done is set only after the last emit, so kind 4 collects the flow to its end.
		u(flow { emit(1); emit(2); done = true }, 4)
		ok(done)
	}

	@Test fun k5k15() = t {
		val j = Job()
		// Kind 5 on a PendingOperation and kind 15 on the job both stay suspended until the job
		// completes.
		val a = async { u(PendingOperation(j), 5) }
		val b = async { u(j, 15) }
		runCurrent()
		ok(!a.isCompleted && !b.isCompleted)
		j.complete()
		awaitAll(a, b)
		// An already cancelled job returns Unit instead of throwing.
		u(Job().apply { cancel() }, 15)
	}

	@Test fun k6() = t {
		val m = UseCaseSurfaceManager(Job(), "cfg", "s1")
		val c = UseCaseCamera(m)
		val g = c.graph.get()
		eq(Unit, SuspendBlock(c).invoke(this))
		// Stopping closes the graph exactly once, cancels the setup job, empties the surface
		// tracker, clears the config and completes stopDeferred.
		ok(g.closes == 1 && m.setupJob!!.isCancelled && m.surfaceTracker.isEmpty() && m.currentConfig == null && m.stopDeferred!!.isCompleted)
		val d = CompletableDeferred<Unit>()
		val n = UseCaseSurfaceManager(Job(), "cfg", "s1").apply { stopDeferred = d }
		val e = UseCaseCamera(n)
		// With a stopDeferred that is still pending, the call logs and suspends, leaving setup
		// job, tracker and config as they were until d completes.
		val r = async { SuspendBlock(e).invoke(this) }
		runCurrent()
		ok(!r.isCompleted && !e.graph.state.isInitialized())
		ok(ShadowLog.getLogsForTag("CXCP").last().msg.endsWith("stopping!"))
		ok(n.setupJob!!.isActive && n.surfaceTracker.size == 1 && n.currentConfig == "cfg")
		d.complete(Unit)
		eq(Unit, r.await())
	}

	@Test fun k7() = t {
		val f = List(2) { SettableFuture.create<Void?>() }
		val s = f.map { DeferrableSurface(it) }
		// Timing out a pending kind-7 call does not cancel the futures it waits on.
		withTimeoutOrNull(9) { go(s, 7) }
		ok(!f[0].isCancelled)
		f[0].set(null)
		f[1].setException(X)
		// A successful and a failed future both give a null entry.
		eq(listOf(null, null), go(s, 7))
		eq(listOf<Any>(), go(listOf<Any>(), 7))
	}

	@Test fun k8() = t {
		val f = MutableStateFlow<CameraState>(CameraStateOpen)
		val a = CloseAwaiter(f)
		val s = a.closedSignal.done
		// Kind 8 suspends until the state flow emits a closed state and then completes
		// closedSignal; a flow that ends without one throws NoSuchElementException.
		val r = async { u(a, 8) }
		runCurrent()
		ok(!s.isCompleted)
		f.value = CameraStateClosed(null)
		r.await()
		ok(s.isCompleted)
		val b = CloseAwaiter(flowOf(CameraStateOpen))
		ok(err(b, 8) is NoSuchElementException && !b.closedSignal.done.isCompleted)
	}

	@Test fun k9() = t {
		val m = CameraStateMonitor(flowOf("e1", "e2"))
		u(m, 9)
		eq(listOf("e1", "e2"), m.events)
	}

	@Test fun k10() = t {
		val d = CompletableDeferred<Unit>().also { launch { delay(50); it.complete(Unit) } }
		u(EncoderSession(d), 10)
		// The deferred completes at 50 ms; the clock ends at 2050, which is 2000 ms beyond that
		// point.
		eq(2050L, currentTime)
	}

	@Test fun k11() = t {
		val h = VirtualCameraHolder(flowOf(CameraStateOpen))
		// An open state yields a result holding the holder; closing or closed states yield their
		// error codes, an unopened state before them is skipped, and each error case disconnects
		// once.
		eq(CameraOpenResult(h), go(h, 11))
		val c = VirtualCameraHolder(flowOf(CameraStateClosing(3)))
		eq(CameraOpenResult(errorCode = 3), go(c, 11))
		val x = VirtualCameraHolder(flowOf(CameraStateUnopened, CameraStateClosed(5)))
		eq(CameraOpenResult(errorCode = 5), go(x, 11))
		eq(listOf(0, 1, 1), listOf(h, c, x).map { it.disconnects })
	}

	@Test fun k12() = t {
		val c = SessionController()
		u(c, 12)
		eq(1, c.restarts)
	}

	@Test fun k13() = t {
		var r = false
		// Kind 13 runs the suspend body to completion and rethrows its failure.
		u(SyncJob { delay(5); r = true }, 13)
		ok(r)
		eq(X, err(SyncJob { throw X }, 13))
	}

	@Test fun k14() = t {
		// The lambda form returns the body's value and rethrows its exception.
		eq(42, SuspendBlock { delay(10); 42 }.invoke(this))
		eq(X, runCatching { SuspendBlock { throw X }.invoke(this) }.exceptionOrNull())
	}

	@Test fun k16() = t {
		var n = 0
		val c = CompletableDeferred<Unit>()
		val r = SurfaceReleaser(1, false, c, CloseCallback { n++ })
		// With useCount 1 nothing is closed and the completer stays; at 0 the releaser closes
		// once, clears the completer, and virtual time stands at 2000.
		u(r, 16)
		ok(!r.closed && r.terminationCompleter === c && n == 0)
		r.useCount = 0
		u(r, 16)
		ok(currentTime == 2000L && r.closed && r.terminationCompleter == null && n == 1)
	}
}
