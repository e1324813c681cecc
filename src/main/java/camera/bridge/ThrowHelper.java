package camera.bridge;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowInsets;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import w8.f0_2;

public final class ThrowHelper implements u2.j_2, h9.e, h8.e, w3.t_2, xb.c_2 {
	public final int kind;

	public ThrowHelper(int kind, Object unused) {
		this.kind = kind;
	}

	@Override
	public Object apply_2(Object obj) {
		return i8.l0_2.t(((p3.h) obj).s);
	}

	@Override
	public w3.p_2[] b() {
		return this.kind != 21 ? new w3.p_2[]{new c4.b_2()} : new w3.p_2[]{new b4.c_2()};
	}

	public ThrowHelper(int kind) {
		this.kind = kind;
	}

	public static WindowInsets consumedInsets() {
		return WindowInsets.CONSUMED;
	}

	public static void throwIllegalArgument() {
		throw new IllegalArgumentException();
	}

	public static void throwAssertionError(Object msg) {
		throw new AssertionError(msg);
	}

	public static void throwAssertionWithMessage(String msg, Object val) {
		throw new AssertionError(new StringBuilder(msg).append(val).toString());
	}

	public static void throwAssertionWithDetails(String msg, Object val, Object val2) {
		throw new AssertionError(new StringBuilder(msg).append(val).append(val2).toString());
	}

	public static void throwIllegalStateFromBuilder(StringBuilder builder, Object val, Object val2) {
		builder.append(val);
		builder.append(val2);
		throw new IllegalStateException(builder.toString());
	}

	public static void throwIllegalState(Throwable cause) {
		throw new IllegalStateException(cause);
	}

	public static void throwIllegalStateMessage(String msg, Object val) {
		throw new IllegalStateException(new StringBuilder(msg).append(val).toString());
	}

	public static void throwIllegalStateDetails(String msg, Object val, Object val2) {
		throw new IllegalStateException(new StringBuilder(msg).append(val).append(val2).toString());
	}

	public static void throwIllegalArgumentMessage(String msg, Object val) {
		throw new IllegalArgumentException(new StringBuilder(msg).append(val).toString());
	}

	public static void throwIllegalArgumentDetails(String msg, Object val, Object val2) {
		throw new IllegalArgumentException(new StringBuilder(msg).append(val).append(val2).toString());
	}

	public static void throwIllegalStateWith(String msg, Object val) {
		throw new IllegalStateException(new StringBuilder(msg).append(val).toString());
	}

	public static void throwAssertionWithLabel(String label, Object expected) {
		throw new AssertionError(new StringBuilder(label).append(expected).toString());
	}

	/**
	 * Builds a component from every dependency registered for the aa.a_2 qualifier, together with
	 * the shared registrar.
	 */
	@Override
	public Object create(h9.c_2 container) {
		h9.u_2 qualifier = h9.u_2.a(aa.a_2.class);
		Set dependencies = ((f7.e) container).b(qualifier);
		aa.c_2 registrar = aa.c_2.u;
		if (registrar == null) {
			synchronized (aa.c_2.class) {
				registrar = aa.c_2.u;
				// Double-checked creation: the shared registrar is read again under the class
				// lock, so only one instance is ever made.
				if (registrar == null) {
					registrar = new aa.c_2(0);
					aa.c_2.u = registrar;
				}
			}
		}
		return new aa.b_2(dependencies, registrar);
	}

	@Override
	public void g(Object args, xb.a_2 reply) {
		switch (this.kind) {
			case 28: {
				args.getClass();
				Object argument = ((List) args).get(0);
				argument.getClass();
				d0.m_2 instance = (d0.m_2) argument;
				List wrapped;
				try {
					wrapped = CollectionsKt.listOf(instance.b());
				} catch (Throwable error) {
					// Errors of type cc.u_2 keep their own code, message and details. Other errors
					// are sent as their simple class name, their text, and their cause with the
					// stack trace.
					if (error instanceof cc.u_2) {
						Object[] details = new Object[3];
						cc.u_2 flutterError = (cc.u_2) error;
						String errorMessage = flutterError.t;
						Object errorDetails = flutterError.u;
						details[0] = flutterError.s;
						details[1] = errorMessage;
						details[2] = errorDetails;
						wrapped = ArraysKt.asList(details);
					} else {
						wrapped = ArraysKt.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
								"Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
					}
				}
				// The reply is always sent, either as a one-element success list or as a
				// three-field error list.
				reply.f(wrapped);
				return;
			}
			default: {
				args.getClass();
				Object argument = ((List) args).get(0);
				argument.getClass();
				d0.u_2 instance = (d0.u_2) argument;
				List wrapped;
				try {
					wrapped = CollectionsKt.listOf(new cc.s0_2(instance.m(), cc.u0_2.CAMERA_STATE));
				} catch (Throwable error) {
					if (error instanceof cc.u_2) {
						Object[] details = new Object[3];
						cc.u_2 flutterError = (cc.u_2) error;
						String errorMessage = flutterError.t;
						Object errorDetails = flutterError.u;
						details[0] = flutterError.s;
						details[1] = errorMessage;
						details[2] = errorDetails;
						wrapped = ArraysKt.asList(details);
					} else {
						wrapped = ArraysKt.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
								"Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
					}
				}
				reply.f(wrapped);
				return;
			}
		}
	}

	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 9: {
				a3.m0_2 track = (a3.m0_2) obj;
				a3.r0 sink = track.b;
				// Events are handled only for the sink's current track; callbacks from older
				// tracks are ignored.
				if (track.equals(sink.j) && sink.n != null) {
					a3.o0_2 config = sink.p;
					int frameSize = config.d;
					long durationUs;
					// A frame size of -1 means no duration can be derived, so the minimum-plus-one
					// long is used as an unset marker. Otherwise the duration comes from the
					// buffer size divided by the frame size, at the track's sample rate; for
					// example, 8000 bytes at 4 bytes per frame give 2000 frames.
					if (frameSize != -1) {
						long frameCount = config.e.f / frameSize;
						a3.h0_2 audioTrack = sink.t;
						audioTrack.getClass();
						durationUs = u2.g0_2.U(frameCount, audioTrack.a.getSampleRate());
					} else {
						durationUs = -9223372036854775807L;
					}
					long elapsedMs = SystemClock.elapsedRealtime() - sink.W;
					aa.c_2 audioSinkListener = sink.n;
					int bufferSize = sink.p.e.f;
					long durationMs = u2.g0_2.b0(durationUs);
					f0_2 dispatcher = ((a3.t0_2) audioSinkListener.t).a1;
					Handler handler = (Handler) dispatcher.t;
					// The event is posted only when a handler exists; without one it is dropped.
					if (handler != null) {
						handler.post(new a3.t_2(dispatcher, bufferSize, durationMs, elapsedMs));
					}
				}
				return;
			}
			case 10: {
				a3.m0_2 track = (a3.m0_2) obj;
				track.getClass();
				// The shared counter is lowered for every track, before the check for a listener.
				a3.r0.c0.getAndDecrement();
				aa.c_2 audioSinkListener = track.b.n;
				if (audioSinkListener != null) {
					int trackValue = track.a.a;
					a3.s0_2 event = new a3.s0_2();
					f0_2 dispatcher = ((a3.t0_2) audioSinkListener.t).a1;
					Handler handler = (Handler) dispatcher.t;
					if (handler != null) {
						handler.post(new a3.t_2(dispatcher, event, 0));
					}
				}
				return;
			}
			case 11: {
				a3.m0_2 track = (a3.m0_2) obj;
				a3.r0 sink = track.b;
				if (track.equals(sink.j)) {
					aa.c_2 audioSinkListener = sink.n;
					if (audioSinkListener != null && sink.O) {
						y2.b0_2 wakeupListener = ((a3.t0_2) audioSinkListener.t).a0;
						if (wakeupListener != null) {
							wakeupListener.a();
						}
					}
				}
				return;
			}
			case 12: {
				a3.m0_2 track = (a3.m0_2) obj;
				a3.r0 sink = track.b;
				if (track.equals(sink.j)) {
					sink.N = true;
				}
				return;
			}
			default: {
				aa.c_2 audioSinkListener = ((a3.l0_2) obj).a.n;
				if (audioSinkListener != null) {
					y2.a_2 renderer = (a3.t0_2) audioSinkListener.t;
					r3.p_2 selector;
					// The selector is read under the renderer's lock and then used under its own
					// lock, so the two locks are never held together.
					synchronized (renderer.s) {
						selector = renderer.J;
					}
					if (selector != null) {
						Object lock = selector.c;
						synchronized (lock) {
							selector.f.getClass();
						}
					}
				}
				return;
			}
		}
	}
}
