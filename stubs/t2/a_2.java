// Stand-in for the media library's cue builder.
package t2;

import android.text.Layout;

public class a_2 {
	/** Text, bitmap, alignment, line, line type, position, size. */
	public CharSequence a;
	public Object b;
	public Layout.Alignment c;
	public float d = -Float.MAX_VALUE;
	public int e = Integer.MIN_VALUE;
	public float f = -Float.MAX_VALUE;
	public float g = -Float.MAX_VALUE;

	public b_2 a() {
		return new b_2(this);
	}
}
