// Stands in for Sentry replay's video encoder session.
package io.sentry.android.replay.video

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job

class EncoderSession(finished: CompletableDeferred<Unit>) {
	val finished: Job = finished
}
