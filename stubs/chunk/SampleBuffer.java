// Stands in for the media library's sample queue of a track.
package chunk;

import extractor.TrackSink;

public class SampleBuffer implements TrackSink {
}
