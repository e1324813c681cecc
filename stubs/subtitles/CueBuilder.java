// Stand-in for the media library's cue builder.
package subtitles;

import android.text.Layout;

public class CueBuilder {
	/** Text, bitmap, alignment, line, line type, position, size. */
	public CharSequence text;
	public Object bitmap;
	public Layout.Alignment alignment;
	public float line = -Float.MAX_VALUE;
	public int lineType = Integer.MIN_VALUE;
	public float position = -Float.MAX_VALUE;
	public float size = -Float.MAX_VALUE;

	public Cue build() {
		return new Cue(this);
	}
}
