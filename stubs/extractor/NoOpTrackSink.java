// Stands in for the media extractor's track output that discards everything.
package extractor;

public class NoOpTrackSink implements TrackSink {
}
