// Stand-in for the WebVTT cue info builder: the cue text (c) and the parsed settings.
package c5;

import android.text.Layout;

public class g_2 {
	public CharSequence c;
	public Layout.Alignment d;
	public float e = -Float.MAX_VALUE;
	public int f = Integer.MIN_VALUE;
	public float g = -Float.MAX_VALUE;
	public float h = -Float.MAX_VALUE;

	public t2.a_2 a() {
		t2.a_2 builder = new t2.a_2();
		builder.a = c;
		builder.c = d;
		builder.d = e;
		builder.e = f;
		builder.f = g;
		builder.g = h;
		return builder;
	}
}
