/*
 * Routes many unrelated callbacks through one class: each instance has an integer kind, set by its
 * constructor, and a target object. Methods such as onFailure, onSuccess and collect switch on
 * kind and cast target to the type that kind works on, so each kind must be paired with a matching
 * target. On the image path, convertImage picks convertYuvToJpeg or extractJpeg by pixel format
 * and closes the source ImageProxy afterwards. The segment-index methods describe one segment
 * numbered 0, with the duration passed in.
 */
package camera.bridge;

import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import checks.Preconditions;

import codec.BufferEnqueuer;
import codec.CryptoInfo;

import components.ListenerHolder;

import coroutines.BoxedResult;
import coroutines.BufferedFlow;
import coroutines.ForwardingCollector;

import emoji.EditText;
import emoji.EditTextHelper;
import emoji.EmojiCompat;
import emoji.EmojiKeyListener;
import emoji.InitCallback;
import emoji.TextWatcher;

import exif.Exif;
import exif.ExifReader;

import flutter.Channel;
import flutter.Errors;
import flutter.FlutterError;
import flutter.InstanceManager;
import flutter.InstanceRequest;
import flutter.Promise;
import flutter.Promises;
import flutter.Registrar;
import flutter.ReplyCallback;
import flutter.Results;

import functions.Argument;
import functions.ArgumentFunction;
import functions.Marker;

import futures.FutureCallback;

import gms.ApiHandle;
import gms.BaseProxy;
import gms.ParcelCodec;
import gms.RemoteCall;
import gms.RemoteService;
import gms.RequestPayload;
import gms.ServiceClient;
import gms.SourceTask;
import gms.SuccessListener;
import gms.TaskCompletionSource;

import image.CameraResource;
import image.CanceledException;
import image.CaptureResult;
import image.CodecFailedException;
import image.ImageCaptureException;
import image.ImageProxy;
import image.ImageUtil;
import image.JpegQuirkHolder;
import image.JpegRequest;
import image.Packet;
import image.Quirks;
import image.StubSource;
import image.SuccessTask;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import media.BuiltStub;
import media.EmptyResult;
import media.KeyedItem;
import media.SegmentIndex;
import media.SegmentUri;

import recorder.AudioSource;

import renderer.Dispatcher;
import renderer.RenderTarget;

import shared.CameraLog;

import video.Encoder;

public final class DispatchHandler implements FutureCallback, SegmentIndex, Marker, SuccessListener, Flow, dagger.internal.Provider, ArgumentFunction, BufferEnqueuer, RemoteCall {
	/**
	 * Selects which branch of the switching methods runs; it is fixed at construction, so one
	 * instance serves a single role.
	 */
	public final int kind;
	/**
	 * Per-kind state, cast to the expected type at each use. The (kind, flag) constructor leaves
	 * it null so that initTarget can fill it in later.
	 */
	public Object target;

	public DispatchHandler(int kind) {
		this.kind = kind;
		// Kind 15 gets an insertion-ordered LinkedHashMap with initial capacity 5 and load factor
		// 1.0, and kind 16 gets a SparseArray. Every other kind gets a plain Object, which
		// initTarget will not replace.
		switch (kind) {
			case 15:
				this.target = new LinkedHashMap<>(5, 1.0f, false);
				return;
			case 16:
				this.target = new SparseArray<>();
				return;
			default:
				this.target = new Object();
				return;
		}
	}

	public static BuiltStub createStub(StubSource source) {
		new BufferedFlow(19);
		Objects.requireNonNull(source);
		new HashMap<>();
		throw null;
	}

	/**
	 * Encodes a YUV packet to JPEG at the requested quality and rotation, then reparses Exif from
	 * the produced bytes. Output geometry is relative to the crop: a crop of (100, 50, 740, 530)
	 * gives a size of 640x480, a rect of (0, 0, 640, 480) and the packet's transform
	 * post-translated by (-100, -50). Encoding failures become ImageCaptureException code 1 and
	 * Exif parse failures code 0.
	 */
	public static Packet convertYuvToJpeg(JpegRequest request) throws ImageCaptureException {
		Packet packet = request.packet;
		ImageProxy image = (ImageProxy) packet.data;
		Rect cropRect = packet.crop;
		byte[] jpegBytes;
		try {
			jpegBytes = ImageUtil.yuvToJpeg(image, cropRect, request.quality, packet.rotation);
		} catch (CodecFailedException e) {
			throw new ImageCaptureException("Failed to encode the image to JPEG.", 1, e);
		}
		Exif exif;
		try {
			exif = new Exif(new ExifReader(new ByteArrayInputStream(jpegBytes)));
		} catch (IOException e) {
			throw new ImageCaptureException("Failed to extract Exif from YUV-generated JPEG", 0, e);
		}
		Size size = new Size(cropRect.width(), cropRect.height());
		Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
		int rotationDegrees = packet.rotation;
		Matrix matrix = packet.transform;
		// Translates a copy so that the input packet's own matrix is left unchanged.
		Matrix shiftedMatrix = new Matrix(matrix);
		shiftedMatrix.postTranslate(-cropRect.left, -cropRect.top);
		CaptureResult captureResult = packet.result;
		// The packet is marked as JPEG, whatever its input format was.
		return new Packet(jpegBytes, exif, ImageFormat.JPEG, size, rect, rotationDegrees, shiftedMatrix, captureResult);
	}

	/**
	 * Installs a delegate provider, but only while target is still null; otherwise it calls
	 * Errors.throwIllegalState. The get method forwards to the provider stored here.
	 */
	public static void initTarget(DispatchHandler handler, dagger.internal.Provider provider) {
		if (handler.target == null) {
			handler.target = provider;
			return;
		}
		Errors.throwIllegalState();
	}

	private void ignoreError(Throwable error) {
	}

	/**
	 * Does nothing unless the flag actually changes. On a change it first detaches the watcher's
	 * init callback from EmojiCompat while holding that instance's write lock, then stores the
	 * flag. When enabling, it reprocesses the view using the current load state.
	 */
	public void setEnabled(boolean enabled) {
		TextWatcher config = (TextWatcher) ((Dispatcher) ((EditTextHelper) this.target).helper).watcher;
		if (config.enabled != enabled) {
			InitCallback callback = config.callback;
			if (callback != null) {
				EmojiCompat instance = EmojiCompat.get();
				Objects.requireNonNull(instance);
				Preconditions.checkNotNull("initCallback cannot be null", callback);
				ReentrantReadWriteLock lock = instance.lock;
				lock.writeLock().lock();
				try {
					instance.callbacks.remove(callback);
				} finally {
					lock.writeLock().unlock();
				}
			}
			config.enabled = enabled;
			if (enabled) {
				TextWatcher.processIfLoaded(config.view, EmojiCompat.get().getLoadState());
			}
		}
	}

	/**
	 * Every segment is reported as starting at time 0, whatever the argument.
	 */
	@Override
	public long getTimeUs(long value) {
		return 0L;
	}

	public DispatchHandler(int kind, boolean flag) {
		this.kind = kind;
	}

	/**
	 * Reports one available segment for any arguments, matching getSegmentCount.
	 */
	@Override
	public long getAvailableSegmentCount(long first, long second) {
		return 1L;
	}

	@Override
	public long getSegmentCount(long value) {
		return 1L;
	}

	@Override
	public long getSegmentNum(long first, long second) {
		return 0L;
	}

	/**
	 * Returns the same constant for any arguments.
	 */
	@Override
	public long getNextSegmentAvailableTimeUs(long first, long second) {
		return -9223372036854775807L;
	}

	@Override
	public long getFirstAvailableSegmentNum(long first, long second) {
		return 0L;
	}

	/**
	 * The only segment's duration is the second argument, returned unchanged.
	 */
	@Override
	public long getDurationUs(long first, long second) {
		return second;
	}

	/**
	 * Failure side of the kind switch: kinds 5 and 6 complete the Promise in target, kind 9 closes
	 * a CameraResource, kind 10 ignores the error, and kinds 0 and 1 log.
	 */
	@Override
	public void onFailure(Throwable error) {
		switch (this.kind) {
			case 0:
				CameraLog.debug("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", ((AudioSource) this.target).hashCode()));
				return;
			case 1:
				// After logging, kind 1 also terminates the target VideoEncoderSession at once.
				CameraLog.warn("VideoEncoderSession", "VideoEncoder configuration failed.", error);
				((VideoEncoderSession) this.target).terminateNow();
				return;
			case 5: {
				// In kind 5 an error of type CanceledException is answered as a success with a null
				// result; every other error is sent back as a failure.
				boolean treatAsSuccess = error instanceof CanceledException;
				Promise reply = (Promise) this.target;
				if (treatAsSuccess) {
					Promises.complete(null, reply);
				} else {
					Promises.fail(error, reply);
				}
				return;
			}
			case 6:
				Promises.fail(error, (Promise) this.target);
				return;
			case 9:
				((CameraResource) this.target).close();
				return;
			case 10:
				break;
			// Remaining kinds report to the Encoder held by a ListenerHolder: a
			// MediaCodec.CodecException is reported with code 1 and its message, any other error
			// with code 0.
			default: {
				boolean isCodecError = error instanceof MediaCodec.CodecException;
				Encoder callback = (Encoder) ((ListenerHolder) this.target).listener;
				if (isCodecError) {
					MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
					callback.reportError(codecException.getMessage(), 1, codecException);
					break;
				}
				callback.reportError(error.getMessage(), 0, error);
				break;
			}
		}
	}

	/**
	 * Forwards to MediaCodec with the offset fixed at 0, so the data is taken from the start of
	 * the input buffer.
	 */
	@Override
	public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
		((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
	}

	/**
	 * Encrypted counterpart of queueInputBuffer, again with offset 0, passing the framework
	 * CryptoInfo wrapped in cryptoInfo.
	 */
	@Override
	public void queueSecureInputBuffer(int index, CryptoInfo cryptoInfo, long presentationTimeUs, int flags) {
		((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.frameworkInfo, presentationTimeUs, flags);
	}

	/**
	 * Delegates to the Function1 stored in target.
	 */
	@Override
	public Object apply(Argument argument) {
		return ((Function1) this.target).invoke(argument);
	}

	/**
	 * Collects the target flow through a ForwardingCollector, using mode 0 for kind 18's
	 * BufferedFlow and 1 otherwise. The suspension marker is returned as is so that the caller
	 * suspends; any completed result is replaced by Unit.
	 */
	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		switch (this.kind) {
			case 18: {
				Object result = ((BufferedFlow) this.target).collect(new ForwardingCollector(collector, 0), continuation);
				return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
			}
			default: {
				Object result = ((Flow) this.target).collect(new ForwardingCollector(collector, 1), continuation);
				return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
			}
		}
	}

	/**
	 * Registers a CaptureRequest.Key and announces it to Dart, and all outcomes go to
	 * request.callback. While the registrar is ignoring calls, the callback gets an
	 * ignore-calls-error failure and nothing is registered.
	 */
	public void sendKeyValue(CaptureRequest.Key key, InstanceRequest request) {
		Object callbackTarget = request.callback;
		Objects.requireNonNull(key);
		Registrar registrar = (Registrar) this.target;
		InstanceManager instanceManager = registrar.instances;
		if (registrar.ignoring) {
			FlutterError ignoredError = new FlutterError("ignore-calls-error", "Calls to Dart are being ignored.", "");
			Results.deliver("CaptureRequestKey", callbackTarget, BoxedResult.of(ResultKt.createFailure(ignoredError)));
			return;
		}
		// A key that is already known is not registered or sent again; the callback gets success.
		if (instanceManager.has(key)) {
			Results.deliver("CaptureRequestKey", callbackTarget, BoxedResult.of(Unit.INSTANCE));
			return;
		}
		// The new identifier is the only payload sent; the reply is handled by a ReplyCallback of
		// kind 25 wrapping the request.
		long identifier = instanceManager.add(key);
		new Channel(registrar.messenger, "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", registrar.getCodec(), null).send(CollectionsKt.listOf(identifier), new ReplyCallback(25, request));
	}

	@Override
	public long getFirstSegmentNum() {
		return 0L;
	}

	/**
	 * Segment URLs are explicit; getSegmentUrl returns the SegmentUri in target for any index.
	 */
	@Override
	public boolean isExplicit() {
		return true;
	}

	/**
	 * Passes the parameters straight to the MediaCodec in target.
	 */
	@Override
	public void setParameters(Bundle parameters) {
		((MediaCodec) this.target).setParameters(parameters);
	}

	/**
	 * flush, m, shutdown and start do nothing for any kind.
	 */
	@Override
	public void flush() {
	}

	@Override
	public void m() {
	}

	@Override
	public void shutdown() {
	}

	@Override
	public void start() {
	}

	@Override
	public SegmentUri getSegmentUrl(long value) {
		return (SegmentUri) this.target;
	}

	/**
	 * Forwards to the provider installed by initTarget. When none is set, it calls
	 * Errors.throwIllegalState before returning null.
	 */
	@Override
	public Object get() {
		javax.inject.Provider provider = (dagger.internal.Provider) this.target;
		if (provider != null) {
			return provider.get();
		}
		Errors.throwIllegalState();
		return null;
	}

	/**
	 * Only checks that the item has a key; the shared EmptyResult instance is returned for every
	 * item.
	 */
	public EmptyResult getEmptyResult(KeyedItem item) {
		Objects.requireNonNull(item.key);
		return EmptyResult.INSTANCE;
	}

	/**
	 * Kind 17 keeps the render target; the ApiHandle argument is not stored.
	 */
	public DispatchHandler(RenderTarget target, ApiHandle unused) {
		this.kind = 17;
		this.target = target;
	}

	/**
	 * Kind 12 wraps another handler whose own target holds a TaskCompletionSource, which onSuccess
	 * completes. The source is only null-checked.
	 */
	public DispatchHandler(SourceTask source, DispatchHandler target) {
		this.kind = 12;
		this.target = target;
		Objects.requireNonNull(source);
	}

	public DispatchHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Kind 26 builds the helper that setEnabled and filterKeyListener read.
	 */
	public DispatchHandler(EditText source) {
		this.kind = 26;
		this.target = new EditTextHelper(source);
	}

	/**
	 * Kind 27 builds the holder from which extractJpeg reads the JPEG quirk.
	 */
	public DispatchHandler(Quirks source) {
		this.kind = 27;
		this.target = new JpegQuirkHolder(source);
	}

	/**
	 * Wraps a key listener in an EmojiKeyListener. A NumberKeyListener or an existing
	 * EmojiKeyListener is returned as is, which avoids wrapping twice, and null stays null.
	 */
	public KeyListener filterKeyListener(KeyListener keyListener) {
		if (keyListener instanceof NumberKeyListener) {
			return keyListener;
		}
		Objects.requireNonNull((Dispatcher) ((EditTextHelper) this.target).helper);
		if (keyListener instanceof EmojiKeyListener) {
			return keyListener;
		}
		if (keyListener == null) {
			return null;
		}
		if (keyListener instanceof NumberKeyListener) {
			return keyListener;
		}
		return new EmojiKeyListener(keyListener);
	}

	/**
	 * Success side of the kind switch: kinds 5 and 6 resolve the Promise with null, kind 10 runs
	 * its SuccessTask and kind 12 completes the wrapped task. Kind 0 logs, and the other kinds
	 * ignore the result, though each cast still checks its type.
	 */
	@Override
	public void onSuccess(Object result) {
		switch (this.kind) {
			case 0: {
				Void ignored = (Void) result;
				CameraLog.debug("Recorder", String.format("Released audio source successfully: 0x%x", ((AudioSource) this.target).hashCode()));
				return;
			}
			case 1: {
				Encoder ignored = (Encoder) result;
				return;
			}
			case 5: {
				Void ignored = (Void) result;
				Promises.complete(null, (Promise) this.target);
				return;
			}
			case 6: {
				Void ignored = (Void) result;
				Promises.complete(null, (Promise) this.target);
				return;
			}
			case 9: {
				Void ignored = (Void) result;
				return;
			}
			case 10: {
				Void ignored = (Void) result;
				((SuccessTask) this.target).run();
				return;
			}
			case 12: {
				Void ignored = (Void) result;
				((TaskCompletionSource) ((DispatchHandler) this.target).target).task.complete();
				return;
			}
			default: {
				Void ignored = (Void) result;
				return;
			}
		}
	}

	/**
	 * Writes the payload in target into a parcel and sends it to the remote service as a one-way
	 * transaction with code 1. The parcel is recycled even when transact throws, and the task
	 * result is set to null only after transact returns.
	 */
	@Override
	public void accept(Object client, Object taskSource) {
		try {
			TaskCompletionSource completion = (TaskCompletionSource) taskSource;
			BaseProxy service = (RemoteService) ((ServiceClient) client).getService();
			RequestPayload payload = (RequestPayload) this.target;
			Parcel parcel = service.obtainParcel();
			ParcelCodec.writeParcelable(parcel, payload);
			try {
				service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
			} finally {
				parcel.recycle();
			}
			completion.setResult(null);
		} catch (Throwable thrown) {
			// Lets checked exceptions from the remote call escape without a throws clause.
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Routes a JPEG request by pixel format and closes the source ImageProxy on every path: after
	 * a successful conversion, or before rethrowing an error from reading the format or
	 * converting. Both converters return newly allocated bytes, so closing the image before the
	 * Packet is returned is fine.
	 */
	public Object convertImage(Object input) throws Exception {
		try {
			JpegRequest request = (JpegRequest) input;
			Packet packet = request.packet;
			int format;
			Throwable failure;
			try {
				format = packet.format;
			} catch (Throwable e) {
				failure = e;
				((ImageProxy) packet.data).close();
				throw failure;
			}
			Object image = packet.data;
			Packet output;
			try {
				// YUV_420_888 is encoded to JPEG here; JPEG and JPEG_R are passed through as JPEG
				// bytes. Any other format is rejected.
				if (format != ImageFormat.YUV_420_888) {
					if (format != ImageFormat.JPEG && format != ImageFormat.JPEG_R) {
						throw new IllegalArgumentException("Unexpected format: " + format);
					}
					output = extractJpeg(request, format);
				} else {
					output = convertYuvToJpeg(request);
				}
			} catch (Throwable e) {
				failure = e;
				((ImageProxy) packet.data).close();
				throw failure;
			}
			((ImageProxy) image).close();
			return output;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Copies the first plane's bytes into a new Packet with the given format, keeping the input's
	 * Exif (which must be non-null), size, crop, rotation, transform and capture result. When the
	 * IncorrectJpegMetadataQuirk is present, the bytes are trimmed first.
	 */
	public Packet extractJpeg(JpegRequest request, int format) {
		Packet packet = request.packet;
		JpegQuirkHolder quirks = (JpegQuirkHolder) this.target;
		ImageProxy image = (ImageProxy) packet.data;
		IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) quirks.quirk;
		int start = 0;
		byte[] bytes;
		if (quirk != null) {
			ByteBuffer buffer = image.getPlanes()[0].getBuffer();
			int capacity = buffer.capacity();
			bytes = new byte[capacity];
			buffer.rewind();
			buffer.get(bytes);
			// Walks the JPEG segments; if they break off before a start-of-scan marker,
			// the data is cut to begin at the next start-of-image marker instead.
			int searchIndex = 2;
			int segmentIndex = 2;
			while (true) {
				byte marker;
				if (segmentIndex + 4 <= capacity && (marker = bytes[segmentIndex]) == -1) {
					// A marker other than the 0xFF 0xDA start-of-scan is skipped by its length. On
					// start-of-scan this branch is left with start still 0, so the copy below only
					// trims the array to the buffer limit.
					if (marker != -1 || bytes[segmentIndex + 1] != -38) {
						segmentIndex += ((bytes[segmentIndex + 2] & 0xff) << 8 | bytes[segmentIndex + 3] & 0xff) + 2;
						continue;
					}
				} else {
					// The walk ran out of range or hit a non-0xFF byte, so scan forward from index
					// 2 for the next 0xFF 0xD8 pair.
					while (true) {
						int nextIndex = searchIndex + 1;
						if (nextIndex >= capacity) {
							start = -1;
							break;
						}
						if (bytes[searchIndex] == -1 && bytes[nextIndex] == -40) {
							start = searchIndex;
							break;
						}
						searchIndex = nextIndex;
					}
					// No start-of-image pair was found, so the full copied array is kept as it is.
					if (start == -1) {
						break;
					}
				}
				// Copies up to buffer.limit() rather than capacity, which drops any bytes past the
				// valid data.
				bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
				break;
			}
		} else {
			ByteBuffer buffer = image.getPlanes()[0].getBuffer();
			bytes = new byte[buffer.capacity()];
			buffer.rewind();
			buffer.get(bytes);
		}
		Exif exif = packet.exif;
		Objects.requireNonNull(exif);
		Size size = packet.size;
		Rect cropRect = packet.crop;
		int rotationDegrees = packet.rotation;
		Matrix matrix = packet.transform;
		CaptureResult captureResult = packet.result;
		return new Packet(bytes, exif, format, size, cropRect, rotationDegrees, matrix, captureResult);
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets the original throwable propagate unchanged. The RuntimeException
		// return type only lets callers write throw sneakyThrow(...); a value is never actually
		// returned.
		throw (T) thrown;
	}
}
