package app.dispatch;

import camera.bridge.r0;

import a3.t0_2;

import android.os.Handler;
import android.os.Parcel;
import android.os.StatFs;
import android.util.ArrayMap;
import android.util.Log;

import c9.j_2;

import cc.b1_2;
import cc.l2_2;

import coroutines.FutureCallbacks;

import d0.e1;
import d0.m0_2;
import d0.m1_2;
import d0.n_2;
import d0.p1_2;
import d0.p2_2;
import d0.v0_2;
import d0.v1;

import e7.h;

import f0.g_2;

import f2.u0_2;

import f7.p_2;

import functions.NoWhenBranch;

import g0.f_2;

import h1.q_2;
import h1.z_2;

import j0.q1_2;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.crypto.NoSuchPaddingException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import o3.c1_2;
import o3.d1_2;
import o3.j1_2;

import r2.s0_2;

import t4.k_2;
import t4.l_2;

import u2.t_2;

import u7.ad;
import u7.g9_2;
import u7.ka_2;
import u7.xb_2;

import w8.f0_2;
import w8.g0_2;

import z1.d_2;

/**
 * One adapter object plays many roles: kind picks which branch each interface method takes, and
 * target holds the object that branch casts to. If target is not the type the branch expects, a
 * ClassCastException is thrown at the cast.
 */
public final class MultiRoleAdapter implements o0.c_2, l_2, j_2, functions.Marker, c1_2, h {
    public final int kind;
    public final Object target;
    public static volatile MultiRoleAdapter sharedInstance;

    /**
     * Only kinds 6, 12, 21, 22 and 23 get a dedicated target; every other kind, including 2 and
     * 13, gets an empty HashSet.
     */
    public MultiRoleAdapter(int witchInt) {
        this.kind = witchInt;
        switch (witchInt) {
            case 6:
                this.target = new t_2();
                return;
            case 12:
                this.target = new LinkedHashSet<>();
                return;
            case 21:
                this.target = Collections.synchronizedMap(new ArrayMap(0));
                return;
            case 22:
                this.target = new AtomicInteger(0);
                return;
            case 23:
                this.target = StateFlowKt.MutableStateFlow(f2.c1_2.b);
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * Kind 5 wraps output options so getAvailableStorageBytes can read them.
     */
    public MultiRoleAdapter(a1.p_2 param) {
        this.kind = 5;
        this.target = param;
    }

    /**
     * The caller must pair index with a value of the type the matching branches cast target to;
     * nothing here checks the pair.
     */
    public MultiRoleAdapter(int index, Object value) {
        this.kind = index;
        this.target = value;
    }

    @Override
    public void accept(Object client, Object completion) {
        // Every Throwable, checked ones included, is rethrown unchanged, so nothing is swallowed
        // or wrapped.
        try {
            d8.l_2 emitter = (d8.l_2) completion;
            q7.a_2 service = (h7.c_2) ((h7.e) client).i();
            p_2 request = (p_2) this.target;
            Parcel parcel = service.a();
            q7.c_2.b(parcel, request);
            // The parcel is recycled in the finally block even when transact throws. The emitter
            // is completed only after the transaction returns normally.
            try {
                service.d.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            emitter.b(null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void addLensFacing(int value) {
        // The value -1 is rejected before anything is added. Because target is a LinkedHashSet,
        // duplicates collapse and insertion order is kept.
        d_2.g("The specified lens facing is invalid.", value != -1);
        ((LinkedHashSet) this.target).add(new q1_2(value));
    }

    public void finishPreparing() {
        e3.k_2 period = (e3.k_2) this.target;
        // J counts wrappers still preparing. Every call but the last returns here, so track groups
        // are built exactly once.
        if (--period.J > 0) {
            return;
        }
        // The first pass only sizes the array and the second fills it. With two wrappers holding 2
        // and 3 groups, the array has 5 slots: the first wrapper fills 0 to 1 and the second fills
        // 2 to 4.
        int trackCount = 0;
        for (e3.q_2 wrapper : period.L) {
            wrapper.e();
            trackCount += wrapper.a0.a;
        }

        s0_2[] trackGroups = new s0_2[trackCount];
        int trackIndex = 0;
        for (e3.q_2 wrapper : period.L) {
            wrapper.e();
            int trackGroupCount = wrapper.a0.a;
            for (int trackGroupIndex = 0; trackGroupIndex < trackGroupCount; trackGroupIndex++) {
                wrapper.e();
                trackGroups[trackIndex++] = wrapper.a0.a(trackGroupIndex);
            }
        }

        period.K = new j1_2(trackGroups);
        // The listener is notified only after K is set, so it sees the complete track group list.
        period.I.e(period);
    }

    /**
     * This is a compare-and-set loop. It rereads the state and retries until compareAndSet accepts the swap
     * from the value it read, so concurrent writers never lose an update.
     */
    public void mergeState(f2.b1_2 value) {
        MutableStateFlow state = (MutableStateFlow) this.target;
        Object current;
        Object newState;
        do {
            current = state.getValue();
            f2.b1_2 appState = (f2.b1_2) current;
            newState = appState;
            // A u0_2 state or the initial c1_2.b state is always replaced. A d_2 state is replaced
            // only when the incoming a is strictly larger. Any other type except s0_2 calls NoWhenBranch.report
            // and leaves the state untouched.
            if (!(newState instanceof u0_2) && !Intrinsics.areEqual(newState, f2.c1_2.b)) {
                if (!(newState instanceof f2.d_2)) {
                    if (!(newState instanceof f2.s0_2)) {
                        NoWhenBranch.report();
                        return;
                    }
                } else if (value.a > appState.a) {
                    newState = value;
                }
            } else {
                newState = value;
            }
            // null values are stored as the flow's marker object
            Symbol nullMarker = NullSurrogateKt.NULL;
            if (current == null) {
                current = nullMarker;
            }
            if (newState == null) {
                newState = nullMarker;
            }
        } while (!state.compareAndSet(current, newState));
    }

    public void onAudioSinkError(Exception param) {
        u2.a_2.f("MediaCodecAudioRenderer", "Audio sink error", param);
        f0_2 eventDispatcher = ((t0_2) this.target).a1;
        Handler handler = (Handler) eventDispatcher.t;
        if (handler != null) {
            handler.post(new a3.t_2(eventDispatcher, param, 8));
        }
    }

    /**
     * Kinds 8 and 9 fail the completer with the error. Kind 13 only closes its target. Any kind
     * without its own case is treated as a buffer queue.
     */
    @Override
    public void f(Throwable error) {
        try {
            switch (kind) {
                case 2: {
                    r0 recorder = (r0) this.target;
                    // This check runs before r is dereferenced, so a missing recording fails with
                    // the message instead of a bare null pointer.
                    d_2.g("In-progress recording shouldn't be null", recorder.r != null);
                    if (!recorder.r.D) {
                        g9_2.a("Recorder", "Encodings end with error: " + error);
                        // The code passed is 8 when D is null and 6 otherwise. Nothing is reported
                        // when r.D is already set.
                        recorder.k(recorder.D == null ? 8 : 6, error);
                    }
                    return;
                }
                case 8:
                    l2_2.a(error, (b1_2) this.target);
                    return;
                case 9:
                    l2_2.a(error, (b1_2) this.target);
                    return;
                case 10: {
                    // An n_2 error counts as cancellation, so the completer finishes with null
                    // instead of failing.
                    boolean cancelled = error instanceof n_2;
                    b1_2 completer = (b1_2) this.target;
                    if (cancelled) {
                        l2_2.b(null, completer);
                    } else {
                        l2_2.a(error, completer);
                    }
                    return;
                }
                case 11: {
                    boolean cancelled = error instanceof n_2;
                    b1_2 completer = (b1_2) this.target;
                    if (cancelled) {
                        l2_2.b(null, completer);
                    } else {
                        l2_2.a(error, completer);
                    }
                    return;
                }
                case 13:
                    ((m1_2) this.target).close();
                    return;
                default:
                    ((z_2) this.target).b("Unable to acquire InputBuffer.", 0, error);
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void onInputClosed(d3.e param) {
    }

    @Override
    public void c(d1_2 source) {
        e3.q_2 preparedSource = (e3.q_2) source;
        e3.k_2 period = (e3.k_2) this.target;
        period.I.c(period);
    }

    @Override
    public void U(byte[] bytes, int offset, int size, k_2 outputOptions, u2.f_2 output) {
        // The buffer is limited to offset + size and then positioned at offset, so only the given
        // slice is parsed.
        t_2 buffer = (t_2) this.target;
        buffer.K(bytes, offset + size);
        buffer.M(offset);
        ArrayList cues = new ArrayList<>();
        while (buffer.a() > 0) {
            // Each box starts with an 8-byte header: a size that includes the header, then a type.
            // A remainder shorter than 8 bytes fails the check.
            ka_2.d("Incomplete Mp4Webvtt Top Level box header found.", buffer.a() >= 8);
            int boxSize = buffer.m();
            // "vttc" cue box
            if (buffer.m() == 1987343459) {
                boxSize -= 8;
                CharSequence cueText = null;
                t2.a_2 cueBuilder = null;
                while (boxSize > 0) {
                    ka_2.d("Incomplete vtt cue box header found.", boxSize >= 8);
                    int childSize = buffer.m();
                    int childType = buffer.m();
                    boxSize -= 8;
                    // The size includes the header, so a child of size 20 carries 12 payload
                    // bytes.
                    int payloadLength = childSize - 8;
                    byte[] data = buffer.a;
                    int position = buffer.b;
                    String charsetName = u2.g0_2.a;
                    String payload = new String(data, position, payloadLength, StandardCharsets.UTF_8);
                    // The read does not move the position, so the payload length is skipped
                    // explicitly to reach the next child.
                    buffer.N(payloadLength);
                    boxSize -= payloadLength;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        c5.g_2 cueInfo = new c5.g_2();
                        c5.h.e(payload, cueInfo);
                        cueBuilder = cueInfo.a();
                        // A settings box only prepares the builder; the text is attached after all
                        // children are read.
                        continue;
                    }
                    // "payl" payload box
                    if (childType == 1885436268) {
                        cueText = c5.h.f(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue with no payload box still gets emitted, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                t2.b_2 cue;
                if (cueBuilder != null) {
                    cueBuilder.a = cueText;
                    cueBuilder.b = null;
                    cue = cueBuilder.a();
                } else {
                    Pattern cuePattern = c5.h.a;
                    c5.g_2 cueInfo = new c5.g_2();
                    cueInfo.c = cueText;
                    cue = cueInfo.a().a();
                }
                cues.add(cue);
                continue;
            }
            // A box that is not a cue is skipped whole; its size minus the header already read
            // gives the bytes to skip.
            boxSize -= 8;
            buffer.N(boxSize);
        }
        // All cues from the sample go into one output, even when the list is empty.
        output.accept(new t4.a_2(-9223372036854775807L, -9223372036854775807L, cues));
    }

    public void removeListener(x.v0_2 listener) {
        // Removal happens only while the listener's b flag is false. It holds the list's lock so
        // it cannot interleave with other users of w.
        if (!listener.b) {
            a0.z_2 owner = (a0.z_2) this.target;
            synchronized ((ArrayList) owner.w) {
                ((ArrayList) owner.w).remove(listener);
            }
        }
    }

    @Override
    public void a(Object t) {
        switch (kind) {
            case 2: {
                List encodings = (List) t;
                g9_2.a("Recorder", "Encodings end successfully.");
                r0 recorder = (r0) this.target;
                recorder.k(recorder.V, recorder.W);
                return;
            }
            case 8: {
                Void ignored = (Void) t;
                l2_2.b(null, (b1_2) this.target);
                return;
            }
            case 9: {
                Void ignored = (Void) t;
                l2_2.b(null, (b1_2) this.target);
                return;
            }
            case 10:
                l2_2.b((m0_2) t, (b1_2) this.target);
                return;
            case 11:
                l2_2.b(((Integer) t).longValue(), (b1_2) this.target);
                return;
            case 13: {
                Void ignored = (Void) t;
                return;
            }
            default: {
                q_2 buffer = (q_2) t;
                z_2 bufferQueue = (z_2) this.target;
                buffer.b(bufferQueue.q.s());
                // A buffer whose f flag is already set has been submitted or canceled, so it is
                // reported instead of being queued again.
                if (!buffer.f.get()) {
                    buffer.h = true;
                    buffer.c();
                    // The callback is an adapter of kind 23 wrapping this object, and it runs on
                    // the queue's h executor.
                    FutureCallbacks.addCallback(FutureCallbacks.nonCancellationPropagating(buffer.d), new a1.g0_2(23, this), bufferQueue.h);
                } else {
                    io.flutter.plugin.editing.j_2.i("The buffer is submitted or canceled.");
                }
                return;
            }
        }
    }

    @Override
    public Object b(String param) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((c9.l_2) this.target).f(param, null);
    }

    @Override
    public int Q() {
        return 2;
    }

    /**
     * Any RuntimeException, for example an unreadable path, yields Long.MAX_VALUE, so the storage
     * is not treated as full. A null target fails the instanceof check and throws AssertionError.
     */
    public long getAvailableStorageBytes() {
        a1.p_2 options = (a1.p_2) this.target;
        try {
            if (!(options instanceof a1.p_2)) {
                throw new AssertionError("Unknown OutputOptions: " + options);
            }
            // Free space is measured on the directory that holds the output file, not on the file
            // itself.
            File parentFile = options.b.c.getParentFile();
            String path = parentFile.getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e1) {
            g9_2.l("OutputStorageImpl", "Fail to access the available bytes.", e1);
            return Long.MAX_VALUE;
        }
    }

    public void onFrame(d3.e frame) {
    }

    public d3.j_2 getFormatInfo() {
        return null;
    }

    public f2.b1_2 getPendingResult() {
        return (f2.b1_2) ((MutableStateFlow) this.target).getValue();
    }

    public d3.c_2 getRawSource() {
        return (d3.c_2) this.target;
    }

    public UUID getUuid() {
        return r2.g_2.a;
    }

    public int getTypeCode() {
        return 1;
    }

    public void flushPendingUpdate() {
        e1 capture = (e1) this.target;
        synchronized (capture.s) {
            // getAndSet(null) inside the lock makes each pending value be consumed at most once. O
            // runs only when that value differs from what K reports.
            Integer pending = (Integer) capture.s.getAndSet(null);
            if (pending != null) {
                if (pending.intValue() != capture.K()) {
                    capture.O();
                }
                return;
            }
        }
    }

    /**
     * This searches every subset of candidates: each index is first included, then excluded.
     * Earlier candidates therefore win, and up to 2^n leaves can be visited.
     */
    public h0.f_2 resolveFeatureGroup(p1_2 sessionConfig, ArrayList candidates, int index, List selected) {
        // At a leaf, a group with two features of the same type, any feature whose own check
        // fails, or a failed combined check all yield the unsupported result h0.c_2.a.
        if (index >= candidates.size()) {
            LinkedHashSet features = (LinkedHashSet) SetsKt.plus((Set) sessionConfig.g, selected);
            g9_2.a("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) sessionConfig.e_2);
            ArrayList featureTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
            Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                featureTypes.add(((e0.b_2) iterator.next()).a());
            }
            Iterator typeIterator = CollectionsKt.toList(CollectionsKt.toMutableSet(featureTypes)).iterator();
            ArrayList sameTypeFeatures;
            do {
                if (!typeIterator.hasNext()) {
                    j0.g0_2 cameraInfo = (j0.g0_2) this.target;
                    f0.c_2 featureGroup = new f0.c_2(features);
                    Iterator featureIterator = features.iterator();
                    e0.b_2 feature;
                    do {
                        if (!featureIterator.hasNext()) {
                            try {
                                xb_2.a(cameraInfo, sessionConfig, featureGroup);
                            } catch (IllegalArgumentException | p0.c_2 e2) {
                                String tag = g9_2.j("CameraInfoInternal");
                                if (g9_2.h(3, tag)) {
                                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e2);
                                }
                                return h0.c_2.a;
                            }
                            return new h0.b_2(new f0.c_2(features));
                        }
                        feature = (e0.b_2) featureIterator.next();
                    } while (feature.b(sessionConfig, cameraInfo));
                    g9_2.a("CameraInfoInternal", feature + " is not supported.");
                    break;
                }
                g0.b_2 featureType = (g0.b_2) typeIterator.next();
                sameTypeFeatures = new ArrayList<>();
                Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext()) {
                    Object feature = featureIterator.next();
                    if (((e0.b_2) feature).a() == featureType) {
                        sameTypeFeatures.add(feature);
                    }
                }
            } while (sameTypeFeatures.size() <= 1);
            return h0.c_2.a;
        }
        int nextIndex = index + 1;
        h0.f_2 result = resolveFeatureGroup(sessionConfig, candidates, nextIndex, CollectionsKt.plus(selected, candidates.get(index)));
        // Only a supported group stops the search; otherwise the branch without this candidate is
        // tried.
        if (result instanceof h0.b_2) {
            return result;
        }
        return resolveFeatureGroup(sessionConfig, candidates, nextIndex, selected);
    }

    public static MultiRoleAdapter createWithKind(int value) {
        // Instances built here always get kind 17.
        return new MultiRoleAdapter(17, d9.a_2.a(g0_2.a(value)));
    }

    /**
     * Returns a pair naming the needed use cases when the feature's use case is not bound. Returns
     * null when it is bound, and for stabilization modes other than PREVIEW and ON.
     */
    public static h0.e createSettingPair(e0.b_2 feature, List useCases) {
        boolean hasVideoCapture = false;
        boolean hasImageCapture;
        imageCaptureScan: {
            imageCaptureMissing: {
                // An empty list leaves every flag false, so every known feature type reports its
                // requirement.
                if (useCases == null || !useCases.isEmpty()) {
                    Iterator iterator = useCases.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break imageCaptureMissing;
                        }
                    } while (!((p2_2) iterator.next() instanceof e1));
                    hasImageCapture = true;
                    break imageCaptureScan;
                }
            }
            hasImageCapture = false;
        }
        boolean hasPreviewOrVideo;
        previewOrVideoScan: {
            if (useCases == null || !useCases.isEmpty()) {
                for (p2_2 useCase : (List<p2_2>) useCases) {
                    if (!(useCase instanceof v1) && !ad.b(useCase)) {
                        continue;
                    }
                    hasPreviewOrVideo = true;
                    break previewOrVideoScan;
                }
            }
            hasPreviewOrVideo = false;
        }
        boolean hasPreviewVideoOrAnalysis;
        previewVideoOrAnalysisScan: {
            if (useCases == null || !useCases.isEmpty()) {
                for (p2_2 useCase : (List<p2_2>) useCases) {
                    if (!(useCase instanceof v1) && !(useCase instanceof v0_2) && !ad.b(useCase)) {
                        continue;
                    }
                    hasPreviewVideoOrAnalysis = true;
                    break previewVideoOrAnalysisScan;
                }
            }
            hasPreviewVideoOrAnalysis = false;
        }
        videoCaptureScan: {
            if (useCases == null || !useCases.isEmpty()) {
                Iterator iterator = useCases.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break videoCaptureScan;
                    }
                } while (!ad.b((p2_2) iterator.next()));
                hasVideoCapture = true;
            }
        }
        g0.b_2 featureType = feature.a();
        // names the use cases the feature needs when none of them is bound, else null
        String requiredUseCases;
        requirement: {
            switch (featureType) {
                case IMAGE_FORMAT:
                    requiredUseCases = g_2.IMAGE_CAPTURE.toString();
                    if (!hasImageCapture) {
                        break requirement;
                    }
                    break;
                case DYNAMIC_RANGE:
                    requiredUseCases = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE;
                    if (!hasPreviewOrVideo) {
                        break requirement;
                    }
                    break;
                case FPS_RANGE:
                    requiredUseCases = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE + " or " + g_2.IMAGE_ANALYSIS;
                    if (!hasPreviewVideoOrAnalysis) {
                        break requirement;
                    }
                    break;
                case VIDEO_STABILIZATION: {
                    l0.b_2 mode = ((f_2) feature).a;
                    switch (mode) {
                        case PREVIEW:
                            requiredUseCases = g_2.PREVIEW + " or " + g_2.VIDEO_CAPTURE + " or " + g_2.IMAGE_ANALYSIS;
                            if (!hasPreviewVideoOrAnalysis) {
                                break requirement;
                            }
                            break;
                        case ON:
                            requiredUseCases = g_2.VIDEO_CAPTURE.toString();
                            if (!hasVideoCapture) {
                                break requirement;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
                case RECORDING_QUALITY:
                    requiredUseCases = g_2.VIDEO_CAPTURE.toString();
                    if (!hasVideoCapture) {
                        break requirement;
                    }
                    break;
                // An unknown feature type calls NoWhenBranch.report and yields no pair.
                default:
                    NoWhenBranch.report();
                    return null;
            }
            // This is reached only when the needed use case is present, so the requirement is
            // cleared.
            requiredUseCases = null;
        }
        if (requiredUseCases != null) {
            return new h0.e(requiredUseCases, feature);
        }
        return null;
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
