// Stand-in for the media library's track group array: its length.
package media;

public class TrackGroupArray {
	public final int length;
	private final TrackGroup[] trackGroups;

	public TrackGroupArray(TrackGroup... groups) {
		this.trackGroups = groups;
		this.length = groups.length;
	}

	public TrackGroup get(int index) {
		return trackGroups[index];
	}
}
