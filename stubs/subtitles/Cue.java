// Stand-in for the media library's cue.
package subtitles;

import android.text.Layout;

public class Cue {
	/** Text, alignment, line, line type, position, size. */
	public final CharSequence text;
	public final Layout.Alignment alignment;
	public final float line;
	public final int lineType;
	public final float position;
	public final float size;

	Cue(CueBuilder builder) {
		text = builder.text;
		alignment = builder.alignment;
		line = builder.line;
		lineType = builder.lineType;
		position = builder.position;
		size = builder.size;
	}
}
