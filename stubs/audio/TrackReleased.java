// Stand-in for the audio sink's "track released" event payload.
package audio;

public class TrackReleased {
}
