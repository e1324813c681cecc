// Stand-in for the media library's segment index.
package media;

public interface SegmentIndex {
	long getTimeUs(long value);

	long getAvailableSegmentCount(long first, long second);

	long getSegmentCount(long value);

	long getSegmentNum(long first, long second);

	long getNextSegmentAvailableTimeUs(long first, long second);

	long getFirstAvailableSegmentNum(long first, long second);

	long getDurationUs(long first, long second);

	long getFirstSegmentNum();

	boolean isExplicit();

	SegmentUri getSegmentUrl(long value);
}
