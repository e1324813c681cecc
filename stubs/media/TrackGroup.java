// Stand-in for the media library's track group.
package media;

public class TrackGroup {
}
