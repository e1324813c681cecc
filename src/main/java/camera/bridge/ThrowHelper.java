/*
 * Groups small callbacks behind one class whose kind field, fixed at construction, selects the
 * behavior of extractors, onMessage and invoke. In invoke, audio callbacks forward AudioSink
 * events to the AudioRenderer's dispatcher or wakeup listener; kinds 9, 11 and 12 ignore events
 * from tracks that are no longer current. onMessage replies with a one-element list on success or
 * a three-element error list. Static helpers throw exceptions with concatenated messages, and
 * create lazily builds one shared registrar for components.
 */
package camera.bridge;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.WindowInsets;

import audio.AudioEvent;
import audio.AudioOutput;
import audio.AudioSink;
import audio.Callback;
import audio.CapabilitiesListener;
import audio.MediaUtil;
import audio.SinkConfig;
import audio.StreamCallback;
import audio.TrackReleased;

import components.Component;
import components.ComponentContainer;
import components.ComponentFactory;
import components.Conversions;
import components.ListenerHolder;
import components.MapFunction;
import components.Marker;
import components.Qualifier;
import components.Registry;
import components.ValueHolder;

import extractors.AlternateExtractor;
import extractors.DefaultExtractor;
import extractors.Extractor;
import extractors.ExtractorsFactory;

import flutter.CameraInfo;
import flutter.FlutterError;
import flutter.LiveDataType;
import flutter.LiveDataWrapper;
import flutter.MessageHandler;
import flutter.Reply;
import flutter.ValueSource;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import renderer.AudioRenderer;
import renderer.BaseRenderer;
import renderer.Dispatcher;
import renderer.TrackSelector;
import renderer.WakeupListener;

public final class ThrowHelper implements Callback, ComponentFactory, MapFunction, ExtractorsFactory, MessageHandler {
	/**
	 * Chooses the branch in extractors, onMessage and invoke; apply and create ignore it.
	 */
	public final int kind;

	/**
	 * The second argument is not stored.
	 */
	public ThrowHelper(int kind, Object unused) {
		this.kind = kind;
	}

	@Override
	public Object apply(Object obj) {
		// Unwraps the ValueHolder and converts its value through Conversions.
		return Conversions.convert(((ValueHolder) obj).value);
	}

	@Override
	public Extractor[] extractors() {
		// Kind 21 yields a single AlternateExtractor and every other kind a single
		// DefaultExtractor; each call makes a new array and a new extractor.
		return this.kind != 21 ? new Extractor[]{new DefaultExtractor()} : new Extractor[]{new AlternateExtractor()};
	}

	public ThrowHelper(int kind) {
		this.kind = kind;
	}

	public static WindowInsets consumedInsets() {
		return WindowInsets.CONSUMED;
	}

	/**
	 * None of these helpers returns normally. Each message is the arguments appended with no
	 * separator, so ("bad size: ", 3) gives "bad size: 3".
	 */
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

	/**
	 * Appends to the caller's builder, so the builder is left modified when the exception is
	 * thrown.
	 */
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
	public Object create(ComponentContainer container) {
		Qualifier qualifier = Qualifier.of(Marker.class);
		Set dependencies = ((Registry) container).setOf(qualifier);
		ListenerHolder registrar = ListenerHolder.registrar;
		// Double-checked lazy creation: re-reading under the ListenerHolder class lock stops two
		// threads from each creating a registrar, so every component gets the same one.
		if (registrar == null) {
			synchronized (ListenerHolder.class) {
				registrar = ListenerHolder.registrar;
				if (registrar == null) {
					registrar = new ListenerHolder(0);
					ListenerHolder.registrar = registrar;
				}
			}
		}
		return new Component(dependencies, registrar);
	}

	@Override
	public void onMessage(Object args, Reply reply) {
		// Both kinds take the first list element as the receiver; a null args or null element
		// throws before any reply is sent.
		switch (this.kind) {
			case 28: {
				Objects.requireNonNull(args);
				Object argument = ((List) args).get(0);
				Objects.requireNonNull(argument);
				ValueSource instance = (ValueSource) argument;
				List wrapped;
				try {
					// A successful reply is a one-element list holding the value.
					wrapped = CollectionsKt.listOf(instance.getValue());
				} catch (Throwable error) {
					// Errors of type FlutterError keep their own code, message and details. Other
					// errors are sent as their simple class name, their text, and their cause with
					// the stack trace.
					if (error instanceof FlutterError) {
						FlutterError flutterError = (FlutterError) error;
						wrapped = ArraysKt.asList(new Object[]{flutterError.code, flutterError.message, flutterError.details});
					} else {
						wrapped = ArraysKt.asList(new String[]{error.getClass().getSimpleName(), error.toString(),
								"Cause: " + error.getCause() + ", Stacktrace: " + Log.getStackTraceString(error)});
					}
				}
				reply.reply(wrapped);
				return;
			}
			default: {
				Objects.requireNonNull(args);
				Object argument = ((List) args).get(0);
				Objects.requireNonNull(argument);
				CameraInfo instance = (CameraInfo) argument;
				List wrapped;
				try {
					// Kinds other than 28 reply with the camera state wrapped as CAMERA_STATE live
					// data; errors use the same three-element format as kind 28.
					wrapped = CollectionsKt.listOf(new LiveDataWrapper(instance.getCameraState(), LiveDataType.CAMERA_STATE));
				} catch (Throwable error) {
					if (error instanceof FlutterError) {
						FlutterError flutterError = (FlutterError) error;
						wrapped = ArraysKt.asList(new Object[]{flutterError.code, flutterError.message, flutterError.details});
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
				// Kind 9 reports buffer state only for the current track and only when a listener
				// exists.
				StreamCallback track = (StreamCallback) obj;
				AudioSink sink = track.sink;
				if (track.equals(sink.currentTrack) && sink.listener != null) {
					SinkConfig config = sink.config;
					// Buffer duration comes from frame count: a 19200-byte buffer with 4-byte
					// frames is 4800 frames, converted to microseconds using the track's sample
					// rate. A frame size of -1 leaves the constant below instead.
					int frameSize = config.frameSize;
					long durationUs;
					if (frameSize != -1) {
						long frameCount = config.trackConfig.bufferSize / frameSize;
						AudioOutput audioTrack = sink.output;
						Objects.requireNonNull(audioTrack);
						durationUs = MediaUtil.framesToDurationUs(frameCount, audioTrack.track.getSampleRate());
					} else {
						durationUs = -9223372036854775807L;
					}
					// Elapsed time is measured from the sink's last feed.
					long elapsedMs = SystemClock.elapsedRealtime() - sink.lastFeedMs;
					ListenerHolder audioSinkListener = sink.listener;
					int bufferSize = sink.config.trackConfig.bufferSize;
					long durationMs = MediaUtil.usToMs(durationUs);
					Dispatcher dispatcher = ((AudioRenderer) audioSinkListener.listener).dispatcher;
					Handler handler = dispatcher.handler;
					if (handler != null) {
						// Posted so that the event runs on the dispatcher's handler; with no
						// handler the event is dropped.
						handler.post(new AudioEvent(dispatcher, bufferSize, durationMs, elapsedMs));
					}
				}
				return;
			}
			case 10: {
				StreamCallback track = (StreamCallback) obj;
				Objects.requireNonNull(track);
				// Kind 10 counts down pending releases first, so the count drops even when no
				// listener is attached.
				AudioSink.pendingReleases.getAndDecrement();
				ListenerHolder audioSinkListener = track.sink.listener;
				if (audioSinkListener != null) {
					int trackValue = track.config.encoding;
					TrackReleased event = new TrackReleased();
					Dispatcher dispatcher = ((AudioRenderer) audioSinkListener.listener).dispatcher;
					Handler handler = dispatcher.handler;
					if (handler != null) {
						handler.post(new AudioEvent(dispatcher, event, 0));
					}
				}
				return;
			}
			case 11: {
				StreamCallback track = (StreamCallback) obj;
				AudioSink sink = track.sink;
				if (track.equals(sink.currentTrack)) {
					ListenerHolder audioSinkListener = sink.listener;
					// Kind 11 wakes the renderer only while the current track is playing.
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
				StreamCallback track = (StreamCallback) obj;
				AudioSink sink = track.sink;
				if (track.equals(sink.currentTrack)) {
					// Kind 12 marks the sink as ended only for its current track; a callback from
					// a replaced track has no effect.
					sink.ended = true;
				}
				return;
			}
			default: {
				ListenerHolder audioSinkListener = ((CapabilitiesListener) obj).sink.listener;
				if (audioSinkListener != null) {
					BaseRenderer renderer = (AudioRenderer) audioSinkListener.listener;
					TrackSelector selector;
					// The default kind reads the track selector under the renderer's lock, then
					// checks that the selector's listener is non-null while holding the selector's
					// own lock.
					synchronized (renderer.lock) {
						selector = renderer.selector;
					}
					if (selector != null) {
						synchronized (selector.lock) {
							Objects.requireNonNull(selector.listener);
						}
					}
				}
				return;
			}
		}
	}
}
