package camera.bridge;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CaptureRequest;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Parcel;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.Size;
import android.util.SparseArray;

import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk;

import cc.l2_2;

import coroutines.BoxedResult;
import coroutines.BufferedFlow;
import coroutines.ForwardingCollector;

import functions.Argument;
import functions.ArgumentFunction;
import functions.Marker;

import j0.e2_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.Buffer;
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

import u7.g9_2;
import u7.se;
import u7.ze;

import w8.f0_2;

public final class DispatchHandler implements o0.c_2, b3.l_2, Marker, d8.h, Flow, dagger.internal.Provider, ArgumentFunction, h3.n_2, e7.h {
	public final int kind;
	public Object target;

	public DispatchHandler(int kind) {
		this.kind = kind;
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

	public static d3.b_2 createStub(se source) {
		new BufferedFlow(19);
		source.getClass();
		new HashMap<>();
		throw null;
	}

	/**
	 * Encodes a YUV packet to JPEG, reads Exif back from those bytes, and rebuilds the packet
	 * metadata for the cropped output.
	 */
	public static t0.b_2 convertYuvToJpeg(i0.b_2 request) throws d0.f1_2 {
		t0.b_2 packet = request.a;
		d0.m1_2 image = (d0.m1_2) packet.a;
		Rect cropRect = packet.e;
		byte[] jpegBytes;
		try {
			jpegBytes = ze.c(image, cropRect, request.b, packet.f);
		} catch (s0.a_2 e) {
			throw new d0.f1_2("Failed to encode the image to JPEG.", 1, e);
		}
		m0.h exif;
		try {
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(jpegBytes);
			exif = new m0.h(new n2.g_2(byteArrayInputStream));
		} catch (IOException e) {
			throw new d0.f1_2("Failed to extract Exif from YUV-generated JPEG", 0, e);
		}
		Size size = new Size(cropRect.width(), cropRect.height());
		// The new crop rect starts at 0,0 and spans the whole encoded image, since cropping was
		// already applied during encoding.
		Rect rect = new Rect(0, 0, cropRect.width(), cropRect.height());
		int rotationDegrees = packet.f;
		Matrix matrix = packet.g;
		RectF baseRect = m0.u_2.a;
		// The transform is shifted by the crop origin because the output JPEG holds only the
		// cropped region. For example, a crop at (100, 50) moves points by (-100, -50).
		Matrix shiftedMatrix = new Matrix(matrix);
		shiftedMatrix.postTranslate(-cropRect.left, -cropRect.top);
		j0.y_2 captureResult = packet.h_2;
		// 256 marks the packet as JPEG, whatever its input format was.
		return new t0.b_2(jpegBytes, exif, 256, size, rect, rotationDegrees, shiftedMatrix, captureResult);
	}

	public static void initTarget(DispatchHandler handler, dagger.internal.Provider provider) {
		// The target can be set only once; a second call goes to the error helper instead of
		// replacing it.
		if ((dagger.internal.Provider) handler.target == null) {
			handler.target = provider;
			return;
		}
		io.flutter.plugin.editing.j_2.h();
	}

	private void ignoreError(Throwable error) {
	}

	/**
	 * A change takes effect only when the flag differs. The old init callback is unregistered
	 * under the write lock before the flag is stored, and re-enabling passes the current state to
	 * the config.
	 */
	public void setEnabled(boolean enabled) {
		m2.e config = (m2.e) ((f0_2) ((i0.k_2) this.target).t).u;
		if (config.u != enabled) {
			m2.d_2 callback = config.t;
			if (callback != null) {
				k2.h instance = k2.h.a();
				instance.getClass();
				z1.d_2.f("initCallback cannot be null", callback);
				ReentrantReadWriteLock lock = instance.a;
				lock.writeLock().lock();
				try {
					instance.b.remove(callback);
				} finally {
					lock.writeLock().unlock();
				}
			}
			config.u = enabled;
			if (enabled) {
				m2.e.a(config.s, k2.h.a().b());
			}
		}
	}

	@Override
	public long c(long value) {
		return 0L;
	}

	public DispatchHandler(int kind, boolean flag) {
		this.kind = kind;
	}

	@Override
	public long C(long first, long second) {
		return 1L;
	}

	@Override
	public long B(long value) {
		return 1L;
	}

	@Override
	public long j(long first, long second) {
		return 0L;
	}

	@Override
	public long k(long first, long second) {
		return -9223372036854775807L;
	}

	@Override
	public long p(long first, long second) {
		return 0L;
	}

	@Override
	public long h(long first, long second) {
		return second;
	}

	@Override
	public void f(Throwable error) {
		switch (this.kind) {
			case 0:
				g9_2.a("Recorder", String.format("An error occurred while attempting to release audio source: 0x%x", Integer.valueOf(((d1.d_2) this.target).hashCode())));
				return;
			case 1:
				g9_2.l("VideoEncoderSession", "VideoEncoder configuration failed.", error);
				((j1_2) this.target).b();
				return;
			case 5: {
				// In kind 5 an error of type d0.n_2 is answered as a success with a null result;
				// every other error is sent back as a failure.
				boolean treatAsSuccess = error instanceof d0.n_2;
				cc.b1_2 reply = (cc.b1_2) this.target;
				if (treatAsSuccess) {
					l2_2.b(null, reply);
				} else {
					l2_2.a(error, reply);
				}
				return;
			}
			case 6:
				l2_2.a(error, (cc.b1_2) this.target);
				return;
			case 9:
				((d0.a1_2) this.target).close();
				return;
			case 10:
				break;
			default: {
				boolean isCodecError = error instanceof MediaCodec.CodecException;
				h1.z_2 callback = (h1.z_2) ((aa.c_2) this.target).t;
				// Codec exceptions are reported with code 1 and all other errors with code 0.
				if (isCodecError) {
					MediaCodec.CodecException codecException = (MediaCodec.CodecException) error;
					callback.b(codecException.getMessage(), 1, codecException);
					break;
				}
				callback.b(error.getMessage(), 0, error);
				break;
			}
		}
	}

	@Override
	public void e(int index, int size, long presentationTimeUs, int flags) {
		((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
	}

	@Override
	public void b(int index, x2.a_2 cryptoInfo, long presentationTimeUs, int flags) {
		((MediaCodec) this.target).queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags);
	}

	@Override
	public Object apply(Argument argument) {
		return ((Function1) this.target).invoke(argument);
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		switch (this.kind) {
			case 18: {
				Object result = ((BufferedFlow) this.target).collect(new ForwardingCollector(collector, 0), continuation);
				// Any non-suspended result is replaced by the unit value; the suspension marker is
				// passed through so the caller stays suspended.
				return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
			}
			default: {
				Object result = ((Flow) this.target).collect(new ForwardingCollector(collector, 1), continuation);
				return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
			}
		}
	}

	public void sendKeyValue(CaptureRequest.Key key, cc.d0_2 request) {
		Object callbackTarget = request.t;
		key.getClass();
		cc.h0_2 registrar = (cc.h0_2) this.target;
		cc.z_2 instanceManager = registrar.c;
		// While calls to Dart are ignored, the callback gets an "ignore-calls-error" failure and
		// nothing is registered.
		if (registrar.b) {
			cc.u_2 ignoredError = new cc.u_2("ignore-calls-error", "Calls to Dart are being ignored.", "");
			cc.f0_2.l("CaptureRequestKey", callbackTarget, BoxedResult.of(ResultKt.createFailure(ignoredError)));
			return;
		}
		// A key that is already known is not registered or sent again; the callback gets success.
		if (instanceManager.d(key)) {
			cc.f0_2.l("CaptureRequestKey", callbackTarget, BoxedResult.of(Unit.INSTANCE));
			return;
		}
		long identifier = instanceManager.b(key);
		new w4.b_2(registrar.a, "dev.flutter.pigeon.camera_android_camerax.CaptureRequestKey.pigeon_newInstance", registrar.a(), null).d(CollectionsKt.listOf(identifier), new o.z_2(25, request));
	}

	@Override
	public long z() {
		return 0L;
	}

	@Override
	public boolean x() {
		return true;
	}

	@Override
	public void d(Bundle parameters) {
		((MediaCodec) this.target).setParameters(parameters);
	}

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
	public c3.j_2 l(long value) {
		return (c3.j_2) this.target;
	}

	@Override
	public Object get() {
		javax.inject.Provider provider = (dagger.internal.Provider) this.target;
		if (provider != null) {
			return provider.get();
		}
		io.flutter.plugin.editing.j_2.h();
		return null;
	}

	public d3.i_2 getEmptyResult(r2.z_2 item) {
		item.b.getClass();
		item.b.getClass();
		return d3.i_2.a;
	}

	public DispatchHandler(u2.r_2 target, e7.e unused) {
		this.kind = 17;
		this.target = target;
	}

	public DispatchHandler(d8.n_2 source, DispatchHandler target) {
		this.kind = 12;
		this.target = target;
		Objects.requireNonNull(source);
	}

	public DispatchHandler(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	public DispatchHandler(i.a_2 source) {
		this.kind = 26;
		this.target = new i0.k_2(source);
	}

	public DispatchHandler(e2_2 source) {
		this.kind = 27;
		this.target = new io.flutter.plugin.editing.k_2(source);
	}

	/**
	 * Number key listeners and listeners that are already wrapped are returned unchanged; null
	 * stays null. Every other listener is wrapped once.
	 */
	public KeyListener filterKeyListener(KeyListener keyListener) {
		if (keyListener instanceof NumberKeyListener) {
			return keyListener;
		}
		((f0_2) ((i0.k_2) this.target).t).getClass();
		if (keyListener instanceof m2.c_2) {
			return keyListener;
		}
		if (keyListener == null) {
			return null;
		}
		if (keyListener instanceof NumberKeyListener) {
			return keyListener;
		}
		return new m2.c_2(keyListener);
	}

	@Override
	public void a(Object result) {
		switch (this.kind) {
			case 0: {
				Void ignored = (Void) result;
				g9_2.a("Recorder", String.format("Released audio source successfully: 0x%x", Integer.valueOf(((d1.d_2) this.target).hashCode())));
				return;
			}
			case 1: {
				h1.z_2 ignored = (h1.z_2) result;
				return;
			}
			case 5: {
				Void ignored = (Void) result;
				l2_2.b(null, (cc.b1_2) this.target);
				return;
			}
			case 6: {
				Void ignored = (Void) result;
				l2_2.b(null, (cc.b1_2) this.target);
				return;
			}
			case 9: {
				Void ignored = (Void) result;
				return;
			}
			case 10: {
				Void ignored = (Void) result;
				((t0.i_2) this.target).run();
				return;
			}
			case 12: {
				Void ignored = (Void) result;
				((d8.l_2) ((DispatchHandler) this.target).target).a.r();
				return;
			}
			default: {
				Void ignored = (Void) result;
				return;
			}
		}
	}

	@Override
	public void accept(Object client, Object taskSource) {
		try {
			d8.l_2 completion = (d8.l_2) taskSource;
			q7.a_2 service = (h7.b_2) ((h7.a_2) client).i();
			f7.s_2 payload = (f7.s_2) this.target;
			Parcel parcel = service.a();
			q7.c_2.b(parcel, payload);
			try {
				// The parcel is recycled even when transact throws. Completion is signalled only
				// after a successful send.
				service.d.transact(1, parcel, null, 1);
			} finally {
				parcel.recycle();
			}
			completion.b(null);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public Object convertImage(Object input) throws Exception {
		try {
			i0.b_2 request = (i0.b_2) input;
			t0.b_2 packet = request.a;
			int format;
			Throwable failure;
			try {
				format = packet.c;
			} catch (Throwable e) {
				failure = e;
				((d0.m1_2) packet.a).close();
				throw failure;
			}
			Object image = packet.a;
			t0.b_2 output;
			try {
				// Format 35 is YUV_420_888 and is encoded to JPEG here; 256 (JPEG) and 4101 are
				// passed through as JPEG bytes. Any other format is rejected.
				if (format != 35) {
					if (format != 256 && format != 4101) {
						throw new IllegalArgumentException("Unexpected format: " + format);
					}
					output = extractJpeg(request, format);
				} else {
					output = convertYuvToJpeg(request);
				}
			} catch (Throwable e) {
				failure = e;
				((d0.m1_2) packet.a).close();
				throw failure;
			}
			((d0.m1_2) image).close();
			return output;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public t0.b_2 extractJpeg(i0.b_2 request, int format) {
		t0.b_2 packet = request.a;
		io.flutter.plugin.editing.k_2 quirks = (io.flutter.plugin.editing.k_2) this.target;
		d0.m1_2 image = (d0.m1_2) packet.a;
		IncorrectJpegMetadataQuirk quirk = (IncorrectJpegMetadataQuirk) quirks.s;
		int start = 0;
		byte[] bytes;
		// The marker walk runs only when the quirk is present; otherwise the plane's full buffer
		// is copied as-is.
		if (quirk != null) {
			ByteBuffer buffer = image.f()[0].b();
			int capacity = buffer.capacity();
			bytes = new byte[capacity];
			((Buffer) buffer).rewind();
			buffer.get(bytes);
			// Walks the JPEG segments; if they break off before a start-of-scan marker,
			// the data is cut to begin at the next start-of-image marker instead.
			int searchIndex = 2;
			int segmentIndex = 2;
			while (true) {
				byte marker;
				// A segment is read only while a 0xFF marker and its two length bytes fit in the
				// buffer; anything else falls through to the start-of-image search.
				if (segmentIndex + 4 <= capacity && (marker = bytes[segmentIndex]) == -1) {
					// Reaching a start-of-scan marker (0xFF 0xDA) leaves the inner search, so
					// start stays 0 and the copy below keeps the data from its first byte.
					if (marker != -1 || bytes[segmentIndex + 1] != -38) {
						// The segment length is big-endian and counts its own two bytes, so 2 is
						// added for the marker. For example, bytes 0x00 0x10 at +2 and +3 give 16,
						// so the index moves 18 bytes forward.
						segmentIndex += ((bytes[segmentIndex + 2] & 0xff) << 8 | bytes[segmentIndex + 3] & 0xff) + 2;
						continue;
					}
				} else {
					// Scans for a start-of-image marker (0xFF 0xD8) from offset 2; if none is
					// found before the end, start becomes -1 and the bytes are kept whole.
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
					if (start == -1) {
						break;
					}
				}
				// Copying up to limit() rather than capacity drops anything past the written data;
				// when start is 0 this only trims that tail.
				bytes = Arrays.copyOfRange(bytes, start, buffer.limit());
				break;
			}
		} else {
			ByteBuffer buffer = image.f()[0].b();
			bytes = new byte[buffer.capacity()];
			((Buffer) buffer).rewind();
			buffer.get(bytes);
		}
		m0.h exif = packet.b;
		Objects.requireNonNull(exif);
		Size size = packet.d;
		Rect cropRect = packet.e;
		int rotationDegrees = packet.f;
		Matrix matrix = packet.g;
		j0.y_2 captureResult = packet.h_2;
		return new t0.b_2(bytes, exif, format, size, cropRect, rotationDegrees, matrix, captureResult);
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
