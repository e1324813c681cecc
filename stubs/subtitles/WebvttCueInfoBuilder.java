// Stand-in for the WebVTT cue info builder: the cue text and the parsed settings.
package subtitles;

import android.text.Layout;

public class WebvttCueInfoBuilder {
	public CharSequence text;
	public Layout.Alignment alignment;
	public float line = -Float.MAX_VALUE;
	public int lineType = Integer.MIN_VALUE;
	public float position = -Float.MAX_VALUE;
	public float size = -Float.MAX_VALUE;

	public CueBuilder toCueBuilder() {
		CueBuilder builder = new CueBuilder();
		builder.text = text;
		builder.alignment = alignment;
		builder.line = line;
		builder.lineType = lineType;
		builder.position = position;
		builder.size = size;
		return builder;
	}
}
