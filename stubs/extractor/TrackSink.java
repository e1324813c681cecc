// Stands in for the media extractor's track output.
package extractor;

public interface TrackSink {
}
