/*
 * Routes many unrelated callbacks through one object whose behavior is chosen by an integer kind
 * and an untyped target. Constructors either build a fresh target for the kind (a byte buffer,
 * sets, a synchronized map, an atomic counter or a state flow) or store one the caller passes in.
 * Most methods cast target to the single type they expect, so a method called on an adapter built
 * for a different kind fails with ClassCastException. The future callbacks switch on kind to
 * finish recordings, settle promises, close images or resubmit encoder buffers. The other methods
 * parse boxed WebVTT cues, merge app state with compare-and-set, and search for a supported camera
 * feature group, and static helpers build instances and report features whose needed use cases are
 * not bound.
 */
package app.dispatch;

import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.StatFs;
import android.util.ArrayMap;
import android.util.Log;

import appstate.AppState;
import appstate.FinalState;
import appstate.InitialState;
import appstate.OrderedState;
import appstate.ReplaceableState;

import audio.AudioEvent;
import audio.MediaLog;

import camera.bridge.Recorder;

import checks.Preconditions;


import crypto.CipherFactory;
import crypto.EngineLookup;

import devices.CameraListener;
import devices.CameraUnavailableException;
import devices.DeviceInfo;
import devices.FeatureGroupCheck;
import devices.LensFilter;
import devices.ListenerHolder;

import features.Feature;
import features.FeatureGroup;
import features.FeatureGroupResult;
import features.FeatureRequirement;
import features.FeatureType;
import features.Stabilization;
import features.StabilizationMode;
import features.SupportedGroup;
import features.UnsupportedGroup;

import flutter.Errors;
import flutter.Promise;
import flutter.Promises;

import functions.Boxing;
import functions.Marker;
import functions.NoWhenBranch;

import futures.FutureCallback;
import futures.Futures;

import gms.BaseProxy;
import gms.BoundService;
import gms.ConnectedClient;
import gms.ParcelCodec;
import gms.RemoteCall;
import gms.RemoteRequest;
import gms.TaskCompletionSource;

import hls.HlsMediaPeriod;
import hls.HlsSampleStreamWrapper;

import image.CanceledException;
import image.ImageProxy;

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

import javax.crypto.NoSuchPaddingException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;
import kotlinx.coroutines.internal.Symbol;

import media.Consumer;
import media.FormatInfo;
import media.Frame;
import media.MediaConstants;
import media.ParsableByteArray;
import media.ParserException;
import media.RawSource;
import media.SequenceableLoader;
import media.SequenceableLoaderCallback;
import media.TrackGroup;
import media.TrackGroupArray;

import recorder.FileOutputOptions;

import renderer.AudioRenderer;
import renderer.Dispatcher;

import shared.CameraLog;

import subtitles.Cue;
import subtitles.CueBuilder;
import subtitles.CuesWithTiming;
import subtitles.OutputOptions;
import subtitles.SubtitleParser;
import subtitles.WebvttCueInfoBuilder;
import subtitles.WebvttCueParser;

import usecases.CaptureResult;
import usecases.ImageAnalysis;
import usecases.ImageCapture;
import usecases.Preview;
import usecases.SessionConfig;
import usecases.UseCase;
import usecases.UseCaseChecks;
import usecases.UseCaseType;

import video.BufferCallback;
import video.Encoder;
import video.InputBuffer;

/**
 * kind and target are final and set once in a constructor. Only onFailure and onSuccess branch on
 * kind; every other method relies only on the runtime type of target.
 */
public final class MultiRoleAdapter implements FutureCallback, SubtitleParser, EngineLookup, Marker, SequenceableLoaderCallback, RemoteCall {
    public final int kind;
    public final Object target;
    /**
     * Being volatile, a reference written here is visible to other threads without a lock.
     */
    public static volatile MultiRoleAdapter sharedInstance;

    /**
     * Any kind without a case, including 2, 8 or 13, gets an empty HashSet as its target.
     */
    public MultiRoleAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                // parse reuses this buffer and resets it for each input, so one adapter handles
                // one input at a time.
                this.target = new ParsableByteArray();
                return;
            case 12:
                // A LinkedHashSet keeps lens filters in the order addLensFacing adds them.
                this.target = new LinkedHashSet<>();
                return;
            case 21:
                // Single map calls are synchronized on the wrapper, but iterating over it still
                // needs the caller to hold that lock.
                this.target = Collections.synchronizedMap(new ArrayMap(0));
                return;
            case 22:
                this.target = new AtomicInteger(0);
                return;
            case 23:
                // The flow starts at InitialState.INITIAL, which mergeState always replaces with
                // the first merged value.
                this.target = StateFlowKt.MutableStateFlow(InitialState.INITIAL);
                return;
            default:
                this.target = new HashSet<>();
                return;
        }
    }

    /**
     * The target is the options object that getAvailableStorageBytes reads.
     */
    public MultiRoleAdapter(FileOutputOptions param) {
        this.kind = 5;
        this.target = param;
    }

    /**
     * value is stored without checking it against index, so a mismatch surfaces only when a method
     * casts target.
     */
    public MultiRoleAdapter(int index, Object value) {
        this.kind = index;
        this.target = value;
    }

    @Override
    public void accept(Object client, Object completion) {
        // Checked exceptions from the transaction pass through rethrow unchanged rather than being
        // wrapped.
        try {
            TaskCompletionSource emitter = (TaskCompletionSource) completion;
            BaseProxy service = (BoundService) ((ConnectedClient) client).getService();
            RemoteRequest request = (RemoteRequest) this.target;
            Parcel parcel = service.obtainParcel();
            ParcelCodec.writeParcelable(parcel, request);
            try {
                // FLAG_ONEWAY with a null reply parcel makes transact return without waiting for
                // the remote side, so a later success records only that the request was sent.
                service.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling in finally returns the parcel even when transact throws.
                parcel.recycle();
            }
            // Reached only when writing and transact both succeed; on any exception the completion
            // source is left unset and the exception propagates.
            emitter.setResult(null);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public void addLensFacing(int value) {
        // Only -1 is rejected here; every other int becomes a LensFilter.
        Preconditions.checkArgument("The specified lens facing is invalid.", value != -1);
        ((LinkedHashSet) this.target).add(new LensFilter(value));
    }

    /**
     * Runs once per wrapper as it finishes preparing. If pending is 3, the first two calls drop it
     * to 2 and 1 and return, and the third reaches 0 and builds the groups.
     */
    public void finishPreparing() {
        HlsMediaPeriod period = (HlsMediaPeriod) this.target;
        // The pending count holds the wrappers still preparing. Every call but the last returns
        // here, so track groups are built exactly once.
        if (--period.pending > 0) {
            return;
        }
        // This first pass only counts groups so the array below is sized exactly.
        int trackCount = 0;
        for (HlsSampleStreamWrapper wrapper : period.wrappers) {
            wrapper.assertIsPrepared();
            trackCount += wrapper.groups.length;
        }

        TrackGroup[] trackGroups = new TrackGroup[trackCount];
        int trackIndex = 0;
        // The second pass copies groups in wrapper order, so a wrapper's position fixes its
        // groups' indices. Wrappers holding 2 and 1 groups fill indices 0 and 1, then 2.
        for (HlsSampleStreamWrapper wrapper : period.wrappers) {
            wrapper.assertIsPrepared();
            int trackGroupCount = wrapper.groups.length;
            for (int trackGroupIndex = 0; trackGroupIndex < trackGroupCount; trackGroupIndex++) {
                wrapper.assertIsPrepared();
                trackGroups[trackIndex++] = wrapper.groups.get(trackGroupIndex);
            }
        }

        period.groups = new TrackGroupArray(trackGroups);
        // The listener is notified only after groups is set, so it sees the complete track group list.
        period.callback.onPrepared(period);
    }

    /**
     * This is a compare-and-set loop. It rereads the state and retries until compareAndSet accepts
     * the swap from the value it read, so concurrent writers never lose an update.
     */
    public void mergeState(AppState value) {
        MutableStateFlow state = (MutableStateFlow) this.target;
        Object current;
        Object newState;
        do {
            current = state.getValue();
            AppState appState = (AppState) current;
            newState = appState;
            // A ReplaceableState or the initial InitialState.INITIAL is always replaced. An
            // OrderedState is replaced only when the incoming order is strictly larger. Any other
            // type except FinalState calls NoWhenBranch.report and leaves the state untouched.
            if (!(newState instanceof ReplaceableState) && !Intrinsics.areEqual(newState, InitialState.INITIAL)) {
                // Example: if the current state is an OrderedState of order 3, a value of order 5
                // replaces it, while a value of order 3 keeps it. The compareAndSet then swaps a
                // value for itself and the loop ends.
                if (!(newState instanceof OrderedState)) {
                    if (!(newState instanceof FinalState)) {
                        // Returns without any swap, so the state keeps whatever value it holds.
                        NoWhenBranch.report();
                        return;
                    }
                } else if (value.order > appState.order) {
                    newState = value;
                }
            } else {
                newState = value;
            }
            // null values are stored as the flow's marker object
            Symbol nullMarker = NullSurrogateKt.NULL;
            // Both sides are converted so the comparison in compareAndSet matches the form the
            // flow stores.
            if (current == null) {
                current = nullMarker;
            }
            if (newState == null) {
                newState = nullMarker;
            }
        } while (!state.compareAndSet(current, newState));
    }

    public void onAudioSinkError(Exception param) {
        // The error is logged before dispatch, so it is recorded even when no handler exists.
        MediaLog.error("MediaCodecAudioRenderer", "Audio sink error", param);
        Dispatcher eventDispatcher = ((AudioRenderer) this.target).dispatcher;
        Handler handler = eventDispatcher.handler;
        // With no handler the event is not posted and only the log entry remains.
        if (handler != null) {
            handler.post(new AudioEvent(eventDispatcher, param, 8));
        }
    }

    @Override
    public void onFailure(Throwable error) {
        try {
            switch (kind) {
                case 2: {
                    Recorder recorder = (Recorder) this.target;
                    // This check runs before the recording is dereferenced, so a missing recording
                    // fails with the message instead of a bare null pointer.
                    Preconditions.checkArgument("In-progress recording shouldn't be null", recorder.recording != null);
                    if (!recorder.recording.finalized) {
                        CameraLog.debug("Recorder", "Encodings end with error: " + error);
                        // The code passed is 8 when muxer is null and 6 otherwise. Nothing is reported
                        // when recording.finalized is already set.
                        recorder.finalizeRecording(recorder.muxer == null ? 8 : 6, error);
                    }
                    return;
                }
                case 8:
                    // Kinds 8 and 9 behave the same: failure fails the promise with the error, and
                    // success completes it with null.
                    Promises.fail(error, (Promise) this.target);
                    return;
                case 9:
                    Promises.fail(error, (Promise) this.target);
                    return;
                case 10: {
                    // A CanceledException counts as cancellation, so the completer finishes with
                    // null instead of failing.
                    boolean cancelled = error instanceof CanceledException;
                    Promise completer = (Promise) this.target;
                    if (cancelled) {
                        // Example: a CanceledException completes the promise with null, while an
                        // IllegalStateException fails it with that exception.
                        Promises.complete(null, completer);
                    } else {
                        Promises.fail(error, completer);
                    }
                    return;
                }
                case 11: {
                    boolean cancelled = error instanceof CanceledException;
                    Promise completer = (Promise) this.target;
                    if (cancelled) {
                        Promises.complete(null, completer);
                    } else {
                        Promises.fail(error, completer);
                    }
                    return;
                }
                case 13:
                    ((ImageProxy) this.target).close();
                    return;
                default:
                    ((Encoder) this.target).reportError("Unable to acquire InputBuffer.", 0, error);
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Takes no action when input closes.
     */
    public void onInputClosed(Frame param) {
    }

    @Override
    public void onContinueLoading(SequenceableLoader source) {
        HlsSampleStreamWrapper preparedSource = (HlsSampleStreamWrapper) source;
        HlsMediaPeriod period = (HlsMediaPeriod) this.target;
        // The period, not the preparing wrapper, is passed on, so the listener sees one source for
        // all its wrappers.
        period.callback.onContinueLoading(period);
    }

    @Override
    public void parse(byte[] bytes, int offset, int size, OutputOptions outputOptions, Consumer output) {
        ParsableByteArray buffer = (ParsableByteArray) this.target;
        // The limit is set to offset + size so bytesLeft counts only this slice. With offset 4 and
        // size 20, the limit is 24, the position is 4 and bytesLeft is 20.
        buffer.reset(bytes, offset + size);
        buffer.setPosition(offset);
        ArrayList cues = new ArrayList<>();
        while (buffer.bytesLeft() > 0) {
            // Each top-level box must hold at least its 8-byte header of size and type, or parsing
            // fails with ParserException.
            ParserException.checkInput("Incomplete Mp4Webvtt Top Level box header found.", buffer.bytesLeft() >= 8);
            int boxSize = buffer.readInt();
            // "vttc" cue box
            if (buffer.readInt() == 1987343459) {
                // The box size includes its own header, so subtracting 8 leaves the child bytes. A
                // 28-byte box with one 20-byte child leaves 20, the child payload is 12 bytes, and
                // boxSize then drops to 0, which ends the loop.
                boxSize -= 8;
                CharSequence cueText = null;
                CueBuilder cueBuilder = null;
                while (boxSize > 0) {
                    ParserException.checkInput("Incomplete vtt cue box header found.", boxSize >= 8);
                    int childSize = buffer.readInt();
                    int childType = buffer.readInt();
                    boxSize -= 8;
                    int payloadLength = childSize - 8;
                    byte[] data = buffer.data;
                    int position = buffer.position;
                    // The payload is decoded as UTF-8 straight from the backing array at the
                    // current position and then skipped, so children of other types are consumed
                    // and ignored.
                    String payload = new String(data, position, payloadLength, StandardCharsets.UTF_8);
                    buffer.skipBytes(payloadLength);
                    boxSize -= payloadLength;
                    // "sttg" settings box
                    if (childType == 1937011815) {
                        WebvttCueInfoBuilder cueInfo = new WebvttCueInfoBuilder();
                        WebvttCueParser.parseCueSettingsList(payload, cueInfo);
                        cueBuilder = cueInfo.toCueBuilder();
                        continue;
                    }
                    // "payl" payload box
                    if (childType == 1885436268) {
                        cueText = WebvttCueParser.parseCueText(null, payload.trim(), Collections.EMPTY_LIST);
                    }
                }
                // A cue box with no payl child still yields a cue with empty text rather than
                // being dropped.
                if (cueText == null) {
                    cueText = "";
                }
                Cue cue;
                // A settings box supplies the builder and its positioning; without one, a default
                // WebvttCueInfoBuilder is used.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cueBuilder.bitmap = null;
                    cue = cueBuilder.build();
                } else {
                    WebvttCueInfoBuilder cueInfo = new WebvttCueInfoBuilder();
                    cueInfo.text = cueText;
                    cue = cueInfo.toCueBuilder().build();
                }
                cues.add(cue);
                continue;
            }
            // Any box other than vttc is skipped over its body. A 16-byte box skips 8 bytes past
            // its header.
            boxSize -= 8;
            buffer.skipBytes(boxSize);
        }
        // All cues from this input go out together in one CuesWithTiming, even when the list is
        // empty.
        output.accept(new CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues));
    }

    public void removeListener(CameraListener listener) {
        // Removal happens only while the listener's pinned flag is false. It holds the list's lock so
        // it cannot interleave with other users of listeners.
        if (!listener.pinned) {
            ListenerHolder owner = (ListenerHolder) this.target;
            synchronized (owner.listeners) {
                owner.listeners.remove(listener);
            }
        }
    }

    @Override
    public void onSuccess(Object t) {
        switch (kind) {
            case 2: {
                List encodings = (List) t;
                CameraLog.debug("Recorder", "Encodings end successfully.");
                Recorder recorder = (Recorder) this.target;
                // Finalization uses the endCode and endCause the recorder already holds, not
                // anything taken from the result.
                recorder.finalizeRecording(recorder.endCode, recorder.endCause);
                return;
            }
            case 8: {
                Void ignored = (Void) t;
                Promises.complete(null, (Promise) this.target);
                return;
            }
            case 9: {
                Void ignored = (Void) t;
                Promises.complete(null, (Promise) this.target);
                return;
            }
            case 10:
                Promises.complete((CaptureResult) t, (Promise) this.target);
                return;
            case 11:
                // The Integer result is widened to long before the promise completes.
                Promises.complete(((Integer) t).longValue(), (Promise) this.target);
                return;
            case 13: {
                Void ignored = (Void) t;
                // Kind 13 needs no action on success.
                return;
            }
            default: {
                InputBuffer buffer = (InputBuffer) t;
                Encoder bufferQueue = (Encoder) this.target;
                // The timestamp is set from the queue's clock before the terminated check, so a
                // rejected buffer still receives it.
                buffer.setTimestampUs(bufferQueue.clock.uptimeUs());
                // A buffer whose terminated flag is already set has been submitted or canceled, so
                // it is reported instead of being queued again.
                if (!buffer.terminated.get()) {
                    // Marking end of stream before submit makes this buffer the final input of the
                    // queue.
                    buffer.endOfStream = true;
                    buffer.submit();
                    // The callback is an adapter of kind 23 wrapping this object, and it runs on
                    // the queue's executor.
                    Futures.addCallback(Futures.nonCancellationPropagating(buffer.terminationFuture), new BufferCallback(23, this), bufferQueue.executor);
                } else {
                    Errors.throwIllegalState("The buffer is submitted or canceled.");
                }
                return;
            }
        }
    }

    @Override
    public Object getInstance(String param) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The factory receives null as its second argument.
        return ((CipherFactory) this.target).getInstance(param, null);
    }

    @Override
    public int getCueReplacementBehavior() {
        // The same constant is returned for every kind.
        return 2;
    }

    public long getAvailableStorageBytes() {
        // The options come from the kind-5 constructor.
        FileOutputOptions options = (FileOutputOptions) this.target;
        try {
            // A null target fails this instanceof test, and the AssertionError it raises is an
            // Error, so the RuntimeException catch below does not handle it.
            if (!(options instanceof FileOutputOptions)) {
                throw new AssertionError("Unknown OutputOptions: " + options);
            }
            // A file with no parent makes getParentFile return null, and the resulting
            // NullPointerException is caught below.
            File parentFile = options.internal.file.getParentFile();
            String path = parentFile.getPath();
            return new StatFs(path).getAvailableBytes();
        } catch (RuntimeException e1) {
            CameraLog.warn("OutputStorageImpl", "Fail to access the available bytes.", e1);
            // Long.MAX_VALUE stands in when space cannot be read, so a caller comparing against a
            // minimum treats the storage as large enough.
            return Long.MAX_VALUE;
        }
    }

    public void onFrame(Frame frame) {
    }

    public FormatInfo getFormatInfo() {
        // No format information is provided; callers get null.
        return null;
    }

    public AppState getPendingResult() {
        // Returns the flow value that mergeState maintains; before any merge this is
        // InitialState.INITIAL.
        return (AppState) ((MutableStateFlow) this.target).getValue();
    }

    public RawSource getRawSource() {
        return (RawSource) this.target;
    }

    public UUID getUuid() {
        // Every instance reports the same nil UUID.
        return MediaConstants.UUID_NIL;
    }

    public int getTypeCode() {
        // Returns 1 regardless of kind.
        return 1;
    }

    public void flushPendingUpdate() {
        ImageCapture capture = (ImageCapture) this.target;
        synchronized (capture.lockedMode) {
            // getAndSet(null) inside the lock makes each pending value be consumed at most once.
            // applyFlashMode runs only when that value differs from what getFlashMode reports.
            Integer pending = (Integer) capture.lockedMode.getAndSet(null);
            if (pending != null) {
                // Example: with a pending value of 2 and a flash mode of 2, nothing happens; with
                // a pending value of 1, applyFlashMode runs. That method takes no argument, so it
                // works from the capture's own state.
                if (pending.intValue() != capture.getFlashMode()) {
                    capture.applyFlashMode();
                }
                return;
            }
        }
    }

    /**
     * Searches subsets of candidates depth first, trying to include each candidate before leaving
     * it out, and returns the first SupportedGroup it finds. Each leaf is checked against the
     * session's own features plus the selected candidates.
     */
    public FeatureGroupResult resolveFeatureGroup(SessionConfig sessionConfig, ArrayList candidates, int index, List selected) {
        // At a leaf, a group with two features of the same type, any feature whose own check
        // fails, or a failed combined check all yield the unsupported result UnsupportedGroup.INSTANCE.
        if (index >= candidates.size()) {
            // Session features come first, then the selected candidates, in the set's insertion
            // order.
            LinkedHashSet features = (LinkedHashSet) SetsKt.plus((Set) sessionConfig.features, selected);
            CameraLog.debug("DefaultFeatureGroupResolver",
                    "getFeatureListResolvedByPriority: features = " + features + ", useCases = " + (List) sessionConfig.useCases);
            ArrayList featureTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(features, 10));
            Iterator iterator = features.iterator();
            while (iterator.hasNext()) {
                featureTypes.add(((Feature) iterator.next()).getType());
            }
            // Each distinct type is visited once, and the loop ends early when some type has more
            // than one feature.
            Iterator typeIterator = CollectionsKt.toList(CollectionsKt.toMutableSet(featureTypes)).iterator();
            ArrayList sameTypeFeatures;
            do {
                if (!typeIterator.hasNext()) {
                    DeviceInfo cameraInfo = (DeviceInfo) this.target;
                    FeatureGroup featureGroup = new FeatureGroup(features);
                    Iterator featureIterator = features.iterator();
                    Feature feature;
                    do {
                        if (!featureIterator.hasNext()) {
                            try {
                                // This combined check runs only after every feature has passed its
                                // own isSupported check.
                                FeatureGroupCheck.check(cameraInfo, sessionConfig, featureGroup);
                            } catch (IllegalArgumentException | CameraUnavailableException e2) {
                                String tag = CameraLog.truncateTag("CameraInfoInternal");
                                if (CameraLog.isLoggable(Log.DEBUG, tag)) {
                                    Log.d(tag, "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e2);
                                }
                                return UnsupportedGroup.INSTANCE;
                            }
                            return new SupportedGroup(new FeatureGroup(features));
                        }
                        feature = (Feature) featureIterator.next();
                    } while (feature.isSupported(sessionConfig, cameraInfo));
                    // The first feature that fails its own check ends the scan, and control falls
                    // through to the unsupported result.
                    CameraLog.debug("CameraInfoInternal", feature + " is not supported.");
                    break;
                }
                FeatureType featureType = (FeatureType) typeIterator.next();
                sameTypeFeatures = new ArrayList<>();
                Iterator featureIterator = features.iterator();
                while (featureIterator.hasNext()) {
                    Object feature = featureIterator.next();
                    if (((Feature) feature).getType() == featureType) {
                        sameTypeFeatures.add(feature);
                    }
                }
            } while (sameTypeFeatures.size() <= 1);
            // Reached when a type has two or more features or when a single feature is
            // unsupported.
            return UnsupportedGroup.INSTANCE;
        }
        int nextIndex = index + 1;
        // With candidates [A, B], leaves are visited as {A, B}, {A}, {B}, {}, so n candidates can
        // mean up to 2^n leaf checks.
        FeatureGroupResult result = resolveFeatureGroup(sessionConfig, candidates, nextIndex, CollectionsKt.plus(selected, candidates.get(index)));
        if (result instanceof SupportedGroup) {
            return result;
        }
        // The candidate is dropped here. If every leaf fails, the result of the empty selection is
        // returned.
        return resolveFeatureGroup(sessionConfig, candidates, nextIndex, selected);
    }

    public static MultiRoleAdapter createWithKind(int value) {
        // The value is boxed, checked for null and stored with kind 17.
        return new MultiRoleAdapter(17, Preconditions.checkNotNull(Boxing.box(value)));
    }

    /**
     * Returns a pair naming the use cases a feature needs when none of them is among useCases, or
     * null otherwise.
     */
    public static FeatureRequirement createSettingPair(Feature feature, List useCases) {
        boolean hasVideoCapture = false;
        boolean hasImageCapture;
        imageCaptureScan: {
            imageCaptureMissing: {
                // An empty list skips the scan and leaves the flag false. A non-empty list is
                // scanned until the first ImageCapture.
                if (useCases == null || !useCases.isEmpty()) {
                    Iterator iterator = useCases.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            break imageCaptureMissing;
                        }
                    } while (!((UseCase) iterator.next() instanceof ImageCapture));
                    hasImageCapture = true;
                    break imageCaptureScan;
                }
            }
            hasImageCapture = false;
        }
        boolean hasPreviewOrVideo;
        previewOrVideoScan: {
            // Preview or a video capture use case sets this flag.
            if (useCases == null || !useCases.isEmpty()) {
                for (UseCase useCase : (List<UseCase>) useCases) {
                    if (!(useCase instanceof Preview) && !UseCaseChecks.isVideoCapture(useCase)) {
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
            // This scan adds ImageAnalysis to the set that the previous flag accepts.
            if (useCases == null || !useCases.isEmpty()) {
                for (UseCase useCase : (List<UseCase>) useCases) {
                    if (!(useCase instanceof Preview) && !(useCase instanceof ImageAnalysis) && !UseCaseChecks.isVideoCapture(useCase)) {
                        continue;
                    }
                    hasPreviewVideoOrAnalysis = true;
                    break previewVideoOrAnalysisScan;
                }
            }
            hasPreviewVideoOrAnalysis = false;
        }
        videoCaptureScan: {
            // hasVideoCapture starts false and becomes true only when a video capture use case is
            // found.
            if (useCases == null || !useCases.isEmpty()) {
                Iterator iterator = useCases.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break videoCaptureScan;
                    }
                } while (!UseCaseChecks.isVideoCapture((UseCase) iterator.next()));
                hasVideoCapture = true;
            }
        }
        FeatureType featureType = feature.getType();
        // names the use cases the feature needs when none of them is bound, else null
        String requiredUseCases;
        requirement: {
            // Each case sets requiredUseCases first. When the needed use case is missing, break
            // requirement keeps that value; otherwise the plain break leads to the reset to null
            // below.
            switch (featureType) {
                case IMAGE_FORMAT:
                    requiredUseCases = UseCaseType.IMAGE_CAPTURE.toString();
                    if (!hasImageCapture) {
                        break requirement;
                    }
                    break;
                case DYNAMIC_RANGE:
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE;
                    if (!hasPreviewOrVideo) {
                        break requirement;
                    }
                    break;
                case FPS_RANGE:
                    requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                    if (!hasPreviewVideoOrAnalysis) {
                        break requirement;
                    }
                    break;
                case VIDEO_STABILIZATION: {
                    StabilizationMode mode = ((Stabilization) feature).mode;
                    // A stabilization mode other than PREVIEW or ON needs no use case, so it
                    // yields null.
                    switch (mode) {
                        case PREVIEW:
                            requiredUseCases = UseCaseType.PREVIEW + " or " + UseCaseType.VIDEO_CAPTURE + " or " + UseCaseType.IMAGE_ANALYSIS;
                            if (!hasPreviewVideoOrAnalysis) {
                                break requirement;
                            }
                            break;
                        case ON:
                            requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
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
                    requiredUseCases = UseCaseType.VIDEO_CAPTURE.toString();
                    if (!hasVideoCapture) {
                        break requirement;
                    }
                    break;
                // An unknown feature type calls NoWhenBranch.report and yields no pair.
                default:
                    NoWhenBranch.report();
                    return null;
            }
            // Reached only when the needed use case is present, so no pair is made.
            requiredUseCases = null;
        }
        if (requiredUseCases != null) {
            // Example: an IMAGE_FORMAT feature with useCases holding only a Preview leaves
            // hasImageCapture false, so the pair names the image capture type together with the
            // feature.
            return new FeatureRequirement(requiredUseCases, feature);
        }
        return null;
    }

    // Lets checked exceptions pass through methods that do not declare them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and performs no runtime check, so the original throwable is
        // thrown unchanged. The RuntimeException return type lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
