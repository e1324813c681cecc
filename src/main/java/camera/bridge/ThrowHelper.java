package camera.bridge;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowInsets;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import renderer.AudioRenderer;
import renderer.BaseRenderer;
import renderer.Dispatcher;
import renderer.TrackSelector;
import renderer.WakeupListener;

public final class ThrowHelper implements audio.Callback, components.ComponentFactory, components.MapFunction, extractors.ExtractorsFactory, flutter.MessageHandler {
	public final int kind;

	public ThrowHelper(int kind, Object unused) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object obj) {
		return components.Conversions.convert(((components.ValueHolder) obj).value);
	}

	@Override
	public extractors.Extractor[] extractors() {
		return this.kind != 21 ? new extractors.Extractor[]{new extractors.DefaultExtractor()} : new extractors.Extractor[]{new extractors.AlternateExtractor()};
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
	 * Builds a component from every dependency registered for the Marker qualifier, together with
	 * the shared registrar.
	 */
	@Override
	public Object create(components.ComponentContainer container) {
		components.Qualifier qualifier = components.Qualifier.of(components.Marker.class);
		Set dependencies = ((components.Registry) container).setOf(qualifier);
		components.ListenerHolder registrar = components.ListenerHolder.registrar;
		if (registrar == null) {
			synchronized (components.ListenerHolder.class) {
				registrar = components.ListenerHolder.registrar;
				// Double-checked creation: the shared registrar is read again under the class
				// lock, so only one instance is ever made.
				if (registrar == null) {
					registrar = new components.ListenerHolder(0);
					components.ListenerHolder.registrar = registrar;
				}
			}
		}
		return new components.Component(dependencies, registrar);
	}

	@Override
	public void onMessage(Object args, flutter.Reply reply) {
		switch (this.kind) {
			case 28: {
				args.getClass();
				Object argument = ((List) args).get(0);
				argument.getClass();
				flutter.ValueSource instance = (flutter.ValueSource) argument;
				List wrapped;
				try {
					wrapped = CollectionsKt.listOf(instance.getValue());
				} catch (Throwable error) {
					// Errors of type flutter.FlutterError keep their own code, message and details. Other errors
					// are sent as their simple class name, their text, and their cause with the
					// stack trace.
					if (error instanceof flutter.FlutterError) {
						Object[] details = new Object[3];
						flutter.FlutterError flutterError = (flutter.FlutterError) error;
						String errorMessage = flutterError.message;
						Object errorDetails = flutterError.details;
						details[0] = flutterError.code;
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
				reply.reply(wrapped);
				return;
			}
			default: {
				args.getClass();
				Object argument = ((List) args).get(0);
				argument.getClass();
				flutter.CameraInfo instance = (flutter.CameraInfo) argument;
				List wrapped;
				try {
					wrapped = CollectionsKt.listOf(new flutter.LiveDataWrapper(instance.getCameraState(), flutter.LiveDataType.CAMERA_STATE));
				} catch (Throwable error) {
					if (error instanceof flutter.FlutterError) {
						Object[] details = new Object[3];
						flutter.FlutterError flutterError = (flutter.FlutterError) error;
						String errorMessage = flutterError.message;
						Object errorDetails = flutterError.details;
						details[0] = flutterError.code;
						details[1] = errorMessage;
						details[2] = errorDetails;
						wrapped = ArraysKt.asList(details);
					} else {
						wrapped = ArraysKt.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
								"Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
					}
				}
				reply.reply(wrapped);
				return;
			}
		}
	}

	@Override
	public void invoke(Object obj) {
		switch (this.kind) {
			case 9: {
				audio.StreamCallback track = (audio.StreamCallback) obj;
				audio.AudioSink sink = track.sink;
				// Events are handled only for the sink's current track; callbacks from older
				// tracks are ignored.
				if (track.equals(sink.currentTrack) && sink.listener != null) {
					audio.SinkConfig config = sink.config;
					int frameSize = config.frameSize;
					long durationUs;
					// A frame size of -1 means no duration can be derived, so the minimum-plus-one
					// long is used as an unset marker. Otherwise the duration comes from the
					// buffer size divided by the frame size, at the track's sample rate; for
					// example, 8000 bytes at 4 bytes per frame give 2000 frames.
					if (frameSize != -1) {
						long frameCount = config.trackConfig.bufferSize / frameSize;
						audio.AudioOutput audioTrack = sink.output;
						audioTrack.getClass();
						durationUs = audio.MediaUtil.framesToDurationUs(frameCount, audioTrack.track.getSampleRate());
					} else {
						durationUs = -9223372036854775807L;
					}
					long elapsedMs = SystemClock.elapsedRealtime() - sink.lastFeedMs;
					components.ListenerHolder audioSinkListener = sink.listener;
					int bufferSize = sink.config.trackConfig.bufferSize;
					long durationMs = audio.MediaUtil.usToMs(durationUs);
					Dispatcher dispatcher = ((AudioRenderer) audioSinkListener.listener).dispatcher;
					Handler handler = (Handler) dispatcher.handler;
					// The event is posted only when a handler exists; without one it is dropped.
					if (handler != null) {
						handler.post(new audio.AudioEvent(dispatcher, bufferSize, durationMs, elapsedMs));
					}
				}
				return;
			}
			case 10: {
				audio.StreamCallback track = (audio.StreamCallback) obj;
				track.getClass();
				// The shared counter is lowered for every track, before the check for a listener.
				audio.AudioSink.pendingReleases.getAndDecrement();
				components.ListenerHolder audioSinkListener = track.sink.listener;
				if (audioSinkListener != null) {
					int trackValue = track.config.encoding;
					audio.TrackReleased event = new audio.TrackReleased();
					Dispatcher dispatcher = ((AudioRenderer) audioSinkListener.listener).dispatcher;
					Handler handler = (Handler) dispatcher.handler;
					if (handler != null) {
						handler.post(new audio.AudioEvent(dispatcher, event, 0));
					}
				}
				return;
			}
			case 11: {
				audio.StreamCallback track = (audio.StreamCallback) obj;
				audio.AudioSink sink = track.sink;
				if (track.equals(sink.currentTrack)) {
					components.ListenerHolder audioSinkListener = sink.listener;
					if (audioSinkListener != null && sink.playing) {
						WakeupListener wakeupListener = ((AudioRenderer) audioSinkListener.listener).wakeup;
						if (wakeupListener != null) {
							wakeupListener.onWakeup();
						}
					}
				}
				return;
			}
			case 12: {
				audio.StreamCallback track = (audio.StreamCallback) obj;
				audio.AudioSink sink = track.sink;
				if (track.equals(sink.currentTrack)) {
					sink.ended = true;
				}
				return;
			}
			default: {
				components.ListenerHolder audioSinkListener = ((audio.CapabilitiesListener) obj).sink.listener;
				if (audioSinkListener != null) {
					BaseRenderer renderer = (AudioRenderer) audioSinkListener.listener;
					TrackSelector selector;
					// The selector is read under the renderer's lock and then used under its own
					// lock, so the two locks are never held together.
					synchronized (renderer.lock) {
						selector = renderer.selector;
					}
					if (selector != null) {
						Object lock = selector.lock;
						synchronized (lock) {
							selector.listener.getClass();
						}
					}
				}
				return;
			}
		}
	}
}
