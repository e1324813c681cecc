// Stand-in for the media library's segment URI.
package media;

public class SegmentUri {
}
