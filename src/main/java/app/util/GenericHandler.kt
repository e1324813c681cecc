/*
 * Bundles many unrelated behaviours in one class: the integer kind decides what the constructors
 * put into primary and secondary and which branch the interface methods take. Each method reads
 * primary and secondary by casting them to the types it expects, so it only works on an instance
 * built for it, and a mismatched call fails with a ClassCastException. For example, the kind-9
 * constructor prepares the notify methods, acquireLock builds the kind-12 instance that
 * releaseLock undoes, and the messenger constructors register Flutter method-channel handlers. The
 * companion holds static helpers for cross-process file locking, text-editing maps and
 * state-snapshot filtering.
 */
package app.util

import analytics.EventInfo

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCaptureSession
import android.media.MediaCodec
import android.util.Log
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.MotionEvent

import api.FontFailureTask
import api.ListenerRegistration
import api.RegistrationKey
import api.RemoteInvocation

import backend.BackendSettings

import binary.MessageReply
import binary.Messenger

import binder.ServiceProxy

import callbacks.CallbackList

import camera.CaptureSessionAdapter

import channels.ChannelInfo

import chunk.SampleBuffer

import collections.EmptyElements
import collections.EmptyEntries
import collections.EmptyLookup

import com.google.android.gms.location.LocationRequest

import common.IndexedFactory
import common.ListenerHolderRef

import completion.CompletionSource

import deps.MultiSource

import dual.DualSurfaceProcessor

import errors.Failures

import executors.HandlerExecutor

import extractor.NoOpTrackSink
import extractor.TrackSink

import flags.FlagBits

import flow.FlowSink
import flow.FlowSource
import flow.MappingSink

import fonts.FontResult

import futures.IndexedRunnable
import futures.ResultCallback

import inject.InstanceSource

import io.flutter.plugin.common.MethodChannel
import io.sentry.android.core.OutputCloser
import io.sentry.android.core.LogHelper

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.Objects
import java.util.PriorityQueue
import java.util.concurrent.CancellationException

import keys.KeyParameters
import keys.KeyVariant

import kotlin.coroutines.coroutineContext

import lambdas.SuspendFunctionBase

import links.ProcessorLink

import location.FontCallback
import location.ListenerRequest
import location.ListenerTransport
import location.LocationClient
import location.LocationRegistration
import location.LocationService
import location.ParcelWriter
import location.RequestSettings
import location.ResultBinder
import location.StatusCallback

import logging.MediaLog

import maps.MapPuts

import media.SourceInfo

import messaging.BinaryCallCodec
import messaging.JsonCallCodec
import messaging.MessageDecoder
import messaging.MessageHandler
import messaging.MessageListener
import messaging.ReplyAdapter

import ops.AccumulatingSink

import platform.LocalizationHandler
import platform.PlatformViewsHandler
import platform.ProcessTextHandler
import platform.TextInputHandler

import refs.ValueRef

import setup.SetupOptions

import shared.CameraLog
import shared.Checks
import shared.ComponentSetup
import shared.StateHolders

import sinks.SafeSink

import state.StateSnapshot

import support.ComponentInit
import support.TargetNames

import surface.OutputConfig
import surface.SurfaceOutput
import surface.SurfaceProcessor

import tasks.IndexedTask

import transport.TransportBackend

import work.StartAction
import work.Transform

import wrappers.Holder

/**
 * Multi-purpose handler whose behaviour is selected by [kind]; [primary] and [secondary]
 * hold the state used by that kind.
 */
class GenericHandler(@JvmField val kind: Int, @JvmField var primary: Any?, @JvmField var secondary: Any?) :
        FlowSource, InstanceSource, ResultCallback, RemoteInvocation, MessageHandler {

    /**
     * Creates fresh containers for kinds that need them. Kind 19 leaves secondary null so
     * getCachedMap builds its copy lazily, and kind 28 gives mergeState its key-list map and a
     * default snapshot. Every other kind gets the motion-event map and id queue that
     * takeMotionEvent reads.
     */
    constructor(kind: Int) : this(kind, null, null) {
        when (kind) {
            9 -> {
                primary = CaptureSessionAdapter()
                secondary = StateHolders.create(EmptyElements.INSTANCE)
            }
            18 -> {
                primary = EmptyEntries.INSTANCE
                secondary = EmptyLookup.INSTANCE
            }
            19 -> {
                primary = HashMap<Any?, Any?>()
            }
            28 -> {
                primary = HashMap<Any?, Any?>()
                secondary = StateSnapshot.DEFAULT
            }
            else -> {
                primary = LongSparseArray<MotionEvent>()
                secondary = PriorityQueue<Long>()
            }
        }
    }

    /**
     * Leaves both slots null; the marker only separates this overload from the single-argument
     * one, which would fill them.
     */
    constructor(kind: Int, marker: Boolean) : this(kind, null, null)

    /**
     * Parameter order is swapped relative to the primary constructor: first goes to primary and
     * second goes to secondary.
     */
    constructor(second: Any?, first: Any?, kind: Int, marker: Boolean) : this(kind, first, second)

    /**
     * Kind 16 stores the options with an IndexedFactory built from 1, and the setup hook runs only
     * after both slots are assigned.
     */
    constructor(options: SetupOptions) : this(16, options, IndexedFactory(1)) {
        ComponentSetup.ensureInitialized()
    }

    constructor(settings: BackendSettings) : this(17, settings, IndexedFactory(2)) {
        ComponentInit.ensureInitialized()
    }

    /**
     * Only kinds 22 and 24 pick a specific channel; any other kind registers the localization
     * channel. The channel is stored in primary before its handler is attached, and each handler
     * is given this instance.
     */
    constructor(messenger: Messenger, kind: Int) : this(kind, null, null) {
        when (kind) {
            22 -> {
                val handler = PlatformViewsHandler(this)
                // Platform views use the binary codec, while the text-input and localization
                // channels use the JSON codec.
                val channel = MethodChannel(messenger, "flutter/platform_views_2", BinaryCallCodec.INSTANCE, null)
                primary = channel
                channel.setMethodCallHandler(handler)
            }
            24 -> {
                val handler = TextInputHandler(this)
                val channel = MethodChannel(messenger, "flutter/textinput", JsonCallCodec.INSTANCE, null)
                primary = channel
                channel.setMethodCallHandler(handler)
            }
            else -> {
                val handler = LocalizationHandler(this)
                val channel = MethodChannel(messenger, "flutter/localization", JsonCallCodec.INSTANCE, null)
                primary = channel
                channel.setMethodCallHandler(handler)
            }
        }
    }

    /**
     * Kind 23 keeps only the package manager; the processtext channel itself is not stored once
     * its handler is attached.
     */
    constructor(messenger: Messenger, packageManager: PackageManager) : this(23, packageManager, null) {
        val handler = ProcessTextHandler(this)
        MethodChannel(messenger, "flutter/processtext", BinaryCallCodec.INSTANCE, null).setMethodCallHandler(handler)
    }

    /**
     * Kind 29 copies, for each key in flagBits.flags, the EventInfo under that key in eventInfos
     * into a new array held in secondary; isSet later reads the same FlagBits from primary. For
     * example, flags keyed 3 and 7 yield an array holding eventInfos[3] and eventInfos[7] in keyAt
     * order. A key missing from eventInfos makes the non-null cast throw.
     */
    constructor(flagBits: FlagBits, eventInfos: SparseArray<*>) : this(29, flagBits, null) {
        val flags = flagBits.flags
        val infos = SparseArray<EventInfo>(flags.size())
        for (i in 0 until flags.size()) {
            Checks.checkIndex(i, flags.size())
            val key = flags.keyAt(i)
            val info = eventInfos.get(key) as EventInfo
            infos.append(key, info)
        }
        secondary = infos
    }

    /**
     * The function must be a SuspendFunctionBase or construction throws; collect later uses it for
     * kind 3.
     */
    constructor(source: FlowSource, function: Function2<*, *, *>) : this(3, source, function as SuspendFunctionBase)

    /**
     * Kind 25 pairs the crypto info with a fresh pattern of zero encrypted and zero skipped
     * blocks.
     */
    constructor(cryptoInfo: MediaCodec.CryptoInfo) : this(25, cryptoInfo, MediaCodec.CryptoInfo.Pattern(0, 0))

    constructor(sourceInfo: SourceInfo) : this(14, null, sourceInfo)

    /**
     * Kind 10 reaches a SurfaceProcessor through a Holder, and every other kind reaches a
     * DualSurfaceProcessor through a ProcessorLink. Apart from that, both branches behave alike.
     * If the processor is released, the output is closed at once. Otherwise runOrElse gets a task
     * carrying the processor and output, plus an OutputCloser for that output.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                val output = result as SurfaceOutput
                val holder = secondary as Holder
                val processor = holder.value as SurfaceProcessor
                if (processor.released.get()) {
                    output.close()
                } else {
                    processor.runOrElse(
                            IndexedTask(
                                    6,
                                    processor,
                                    output,
                            ),
                            OutputCloser(20, output),
                    )
                }
            }
            else -> {
                val output = result as SurfaceOutput
                val link = secondary as ProcessorLink
                val dualProcessor = link.target as DualSurfaceProcessor
                if (dualProcessor.released.get()) {
                    output.close()
                } else {
                    dualProcessor.runOrElse(
                            IndexedTask(
                                    11,
                                    dualProcessor,
                                    output,
                            ),
                            OutputCloser(20, output),
                    )
                }
            }
        }
    }

    /**
     * Registers location updates for the listener in primary with the request in secondary and
     * completes p1 through the callback or binder sent to the service. If the client advertises
     * location_updates_with_callback at version 1 or higher, transaction 88 carries a listener
     * request, the location request and a status callback. Otherwise transaction 59 carries a
     * LocationRegistration with a ResultBinder.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val completion = p1 as CompletionSource
        val client = p0 as LocationClient
        val holderRef = primary as ListenerHolderRef
        val locationRequest = secondary as LocationRequest
        val registration = holderRef.holder()
        // Throws NullPointerException if the held registration has no key.
        val key: RegistrationKey = Objects.requireNonNull<RegistrationKey>(registration.key as RegistrationKey?)
        // A null feature list or a missing feature counts as no callback support.
        val supportsCallback =
                client.features()
                        ?.firstOrNull { "location_updates_with_callback" == it.name }
                        ?.let { it.version() >= 1L } ?: false
        // The lookup, the reuse-or-replace and the transaction all run while holding
        // client.listeners, so two calls through here for one key cannot interleave between get
        // and put.
        synchronized(client.listeners) {
            val existing = client.listeners.get(key) as ListenerTransport?
            var previous = existing
            val current: ListenerTransport
            // Without callback support, an existing transport is reused: its holder is re-pointed
            // at the new registration, the replaced registration's key is cleared and previous
            // becomes null. With callback support, a new transport replaces the old one, which
            // goes to the service as previous.
            if (existing != null && !supportsCallback) {
                val holder = existing.holder
                synchronized(holder) {
                    val currentRegistration = holder.registration as ListenerRegistration
                    if (currentRegistration !== registration) {
                        currentRegistration.key = null
                        holder.registration = registration
                    }
                }
                current = existing
                previous = null
            } else {
                current = ListenerTransport(holderRef)
                client.listeners.put(key, current)
            }
            if (supportsCallback) {
                val service: ServiceProxy = client.service() as LocationService
                val tag = key.idString()
                val request = ListenerRequest(2, previous, current, null, tag)
                val callback = StatusCallback(null, completion)
                val parcel = service.obtainData()
                ParcelWriter.write(parcel, request)
                ParcelWriter.write(parcel, locationRequest)
                parcel.writeStrongBinder(callback)
                service.transact(88, parcel)
            } else {
                val service: ServiceProxy = client.service() as LocationService
                val settings = RequestSettings(locationRequest, null, false, false, false, false, Long.MAX_VALUE)
                val binder = ResultBinder(completion, current)
                val tag = key.idString()
                val registrationRequest = LocationRegistration(1, settings, null, current, null, binder, tag)
                val parcel = service.obtainData()
                ParcelWriter.write(parcel, registrationRequest)
                service.transact(59, parcel)
            }
        }
    }

    /**
     * Expects setKeySize to have stored the size in primary and a KeyVariant in secondary; if
     * either is missing it logs a warning and returns null instead of throwing.
     */
    fun buildKeyParams(): KeyParameters? {
        val keySize = primary as Int?
        if (keySize == null) {
            LogHelper.warn("Key size is not set")
            return null
        }
        val variant = secondary as KeyVariant?
        if (variant == null) {
            LogHelper.warn("Variant is not set")
            return null
        }
        return KeyParameters(keySize, variant)
    }

    /**
     * Valid only on a kind-29 instance, whose primary is the FlagBits.
     */
    fun isSet(flag: Int): Boolean {
        return (primary as FlagBits).flags.get(flag)
    }

    /**
     * Both branches read the same OutputConfig from primary and differ only in log tag, matching
     * the kind split in onSuccess. A CancellationException when targets is 2 is logged at debug
     * level as a video-capture cancellation. Every other failure becomes a warning with the
     * described targets and the exception.
     */
    override fun onFailure(e: Throwable) {
        val config = primary as OutputConfig
        val targets = config.targets
        when (kind) {
            10 -> {
                if (targets == 2 && e is CancellationException) {
                    CameraLog.debug(
                            "SurfaceProcessorNode",
                            "Downstream VideoCapture failed to provide Surface.",
                    )
                } else {
                    CameraLog.warn(
                            "SurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: ${TargetNames.describe(targets)}",
                            e,
                    )
                }
            }

            else -> {
                if (targets == 2 && e is CancellationException) {
                    CameraLog.debug(
                            "DualSurfaceProcessorNode",
                            "Downstream VideoCapture failed to provide Surface.",
                    )
                } else {
                    CameraLog.warn(
                            "DualSurfaceProcessorNode",
                            "Downstream node failed to provide Surface. Target: ${TargetNames.describe(targets)}",
                            e,
                    )
                }
            }
        }
    }

    /**
     * Builds a new TransportBackend on every call, taking the Context from primary's MultiSource
     * value and the settings from secondary's MultiSource.
     */
    override fun get(): Any? {
        val context = (primary as MultiSource).value as Context
        val settings = (secondary as MultiSource).get()
        return TransportBackend(context, settings as BackendSettings)
    }

    /**
     * Decodes the raw message with the channel's codec and hands it to the listener in primary,
     * together with a ReplyAdapter tied to this instance and p1. A RuntimeException from decoding
     * or from the listener is logged under the channel name and answered with send(null).
     */
    override fun onMessage(p0: ByteBuffer?, p1: MessageReply) {
        val channel = secondary as ChannelInfo
        try {
            val listener = primary as MessageListener
            val decoded = (channel.codec as MessageDecoder).decode(p0)
            val adapter = ReplyAdapter()
            adapter.owner = this
            adapter.reply = p1
            listener.onReceive(decoded, adapter)
        } catch (e: RuntimeException) {
            Log.e(
                    "BasicMessageChannel#" + channel.name,
                    "Failed to handle message",
                    e,
            )
            p1.send(null)
        }
    }

    /**
     * On the first call, copies primary's map into an unmodifiable map cached in secondary. Later
     * calls return that same copy even if primary changes, until secondary is reset to null.
     * Synchronization keeps concurrent first calls from building two copies.
     */
    @Synchronized
    fun getCachedMap(): Map<*, *>? {
        if (secondary == null) {
            secondary =
                    Collections.unmodifiableMap(
                            HashMap<Any?, Any?>(primary as HashMap<*, *>),
                    )
        }
        return secondary as Map<*, *>?
    }

    /**
     * Calls onClosed on each state callback in secondary's list, passing the session adapter held
     * in primary.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyClosed(reason: String) {
        ((secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>)
                .forEach { it.onClosed(primary as CaptureSessionAdapter) }
    }

    /**
     * Same fan-out as notifyClosed, calling onConfigureFailed instead.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyConfigureFailed(reason: String) {
        ((secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>)
                .forEach { it.onConfigureFailed(primary as CaptureSessionAdapter) }
    }

    /**
     * Same fan-out as notifyClosed, calling onConfigured instead.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyConfigured(reason: String) {
        ((secondary as CallbackList).callbacks as List<CameraCaptureSession.StateCallback>)
                .forEach { it.onConfigured(primary as CaptureSessionAdapter) }
    }

    /**
     * Status 0 is taken as success, and the typeface is posted to the callback through the handler
     * executor. Any other status posts a FontFailureTask carrying that status, so both outcomes
     * reach the callback via the executor.
     */
    fun dispatchFontResult(result: FontResult) {
        val executor = secondary as HandlerExecutor
        val callback = primary as FontCallback
        val status = result.status
        if (status == 0) {
            val typeface = result.typeface
            executor.execute(IndexedRunnable(9, callback, typeface))
            return
        }
        executor.execute(FontFailureTask(callback, status))
    }

    /**
     * The priority queue yields the smallest id first. Every queued id below the requested one is
     * polled and its event dropped; the requested id is polled only if it is now at the head, and
     * its event is removed and returned. For example, with queue 5, 8, 12 a request for 8 drops
     * event 5 and returns event 8, leaving 12. An id with no stored event returns null after the
     * same pruning.
     */
    @Suppress("UNCHECKED_CAST")
    fun takeMotionEvent(eventTime: MotionEventId): MotionEvent? {
        val eventTime = eventTime.id
        val queue = primary as LongSparseArray<MotionEvent>
        val eventTimeQueue = secondary as PriorityQueue<Long>
        while (eventTimeQueue.isNotEmpty() && eventTimeQueue.peek() < eventTime) {
            queue.remove(eventTimeQueue.poll())
        }
        if (eventTimeQueue.isNotEmpty() && eventTimeQueue.peek() == eventTime) {
            eventTimeQueue.poll()
        }
        val event = queue.get(eventTime)
        queue.remove(eventTime)
        return event
    }

    /**
     * Releases the lock in secondary before closing the channel in primary. An IOException from
     * either step is only logged, and a failed release also skips the close.
     */
    fun releaseLock() {
        try {
            (secondary as FileLock).release()
            (primary as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /**
     * Only 16 or 32 is accepted; 24, for example, throws. A valid size is stored in primary for
     * buildKeyParams.
     */
    @Throws(InvalidAlgorithmParameterException::class)
    fun setKeySize(size: Int) {
        if (size != 16 && size != 32) {
            throw InvalidAlgorithmParameterException(
                    String.format(
                            "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                            size,
                    ),
            )
        }
        primary = size
    }

    companion object {
        @JvmField
        var sharedInstance: GenericHandler? = null

        /**
         * Walks a copy of primary's map of key lists before replacing secondary with the incoming
         * state. For a null-key entry, both the incoming and current snapshots are filtered to its
         * list and must compare equal, or a NullPointerException is thrown. The first non-null key
         * calls Failures.fail and returns without storing the state. For example, list [a] with
         * incoming {a:1, b:2} and current {a:1} passes, because both filter to {a:1}.
         */
        @JvmStatic
        fun mergeState(handler: GenericHandler, state: StateSnapshot) {
            for (entry in HashMap<Any?, Any?>(handler.primary as HashMap<*, *>).entries) {
                if (entry.key == null) {
                    val value = entry.value as List<*>
                    val incomingFiltered = filterState(state, value)
                    val currentFiltered = filterState(handler.secondary as StateSnapshot, value)
                    if (incomingFiltered != currentFiltered) {
                        throw NullPointerException()
                    }
                    continue
                }
                Failures.fail()
                return
            }
            handler.secondary = state
        }

        /** Takes an exclusive file lock shared across processes; returns null when it cannot be taken. */
        @JvmStatic
        fun acquireLock(context: Context): GenericHandler? {
            var channel: FileChannel? = null
            var lock: FileLock? = null
            // The lock file lives in the app's files directory, and lock() blocks until no other
            // process holds it.
            try {
                val file = File(context.filesDir, "generatefid.lock")
                channel = RandomAccessFile(file, "rw").channel
                lock = channel.lock()
                return GenericHandler(12, channel, lock)
            } catch (e: Throwable) {
                // IOException, any Error and OverlappingFileLockException (the lock is already
                // held within this JVM) are logged. Whatever was opened is then released and
                // closed best-effort, and null is returned. Any other exception propagates.
                if (e !is IOException && e !is Error && e !is OverlappingFileLockException) {
                    throw e
                }
                Log.e(
                        "CrossProcessLock",
                        "encountered error while creating and acquiring the lock, ignoring",
                        e,
                )
                if (lock != null) {
                    try {
                        lock.release()
                    } catch (ignored: IOException) {
                    }
                }
                if (channel != null) {
                    try {
                        channel.close()
                    } catch (ignored: IOException) {
                    }
                }
                return null
            }
        }

        @JvmStatic
        fun createEditingState(
                value: String,
                selectionStart: Int,
                selectionEnd: Int,
                composingStart: Int,
                composingEnd: Int,
        ): HashMap<String, Any?> {
            // Produces the text-editing map: the text plus the selection and composing ranges,
            // each pair written by MapPuts.putPair under its base and extent names.
            val map = HashMap<String, Any?>()
            map["text"] = value
            MapPuts.putPair(selectionStart, map, "selectionBase", selectionEnd, "selectionExtent")
            MapPuts.putPair(composingStart, map, "composingBase", composingEnd, "composingExtent")
            return map
        }

        /**
         * Returns a new snapshot holding only the entries whose keys appear in keys; state's own
         * map is only read. For example, values {a:1, b:2} with keys [a, c] give {a:1}, and an
         * empty key list gives an empty snapshot.
         */
        @JvmStatic
        fun filterState(state: StateSnapshot, keys: List<*>): StateSnapshot {
            val values = state.values
            val map =
                    HashMap(values)
            val set = HashSet(keys)
            val iterator = values.keys.iterator()
            while (iterator.hasNext()) {
                val key = iterator.next()
                if (!set.contains(key)) {
                    map.remove(key)
                }
            }
            return StateSnapshot(
                    map,
            )
        }

        /**
         * Goes through the SetupOptions constructor, so the kind-16 setup hook runs.
         */
        @JvmStatic
        fun createDefault(): GenericHandler {
            return GenericHandler(SetupOptions())
        }
    }

    /**
     * Kind 2 runs the start action against a SafeSink bound to the caller's coroutine context,
     * releases it even if the action throws, then collects secondary's source into the original
     * sink. Kind 3 creates a fresh ValueRef on each call for its AccumulatingSink. Every other
     * kind maps primary's values through secondary's Transform.
     */
    override suspend fun collect(p0: FlowSink) {
        when (kind) {
            2 -> {
                val safeSink = SafeSink(p0, coroutineContext)
                try {
                    (primary as StartAction).invoke(safeSink)
                } finally {
                    safeSink.releaseIntercepted()
                }
                (secondary as FlowSource).collect(p0)
            }
            3 -> {
                val ref = ValueRef()
                (primary as FlowSource).collect(AccumulatingSink(ref, p0, secondary as Function2<*, *, *>))
            }
            else -> {
                (primary as MultiSource).collect(
                        MappingSink(p0, secondary as Transform),
                )
            }
        }
    }

    /**
     * Finds trackType in primary's type array and returns the SampleBuffer at the same index in
     * secondary, so the two arrays must stay aligned. For example, types [1, 2] and trackType 2
     * return queues[1]. A repeated type resolves to its first index, and an unknown type is logged
     * and gets a NoOpTrackSink rather than an exception.
     */
    fun getTrackOutput(trackType: Int): TrackSink {
        return when {
            trackType in (primary as IntArray) -> {
                val queues = (secondary as Array<SampleBuffer>)
                val index = (primary as IntArray).indexOf(trackType)
                queues[index]
            }
            else -> {
                MediaLog.log(
                        "BaseMediaChunkOutput",
                        "Unmatched track of type: $trackType",
                )
                NoOpTrackSink()
            }
        }
    }

}
