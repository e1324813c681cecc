// Stand-in for the media library's cue.
package t2;

import android.text.Layout;

public class b_2 {
	/** Text, alignment, line, line type, position, size. */
	public final CharSequence a;
	public final Layout.Alignment b;
	public final float c;
	public final int d;
	public final float e;
	public final float f;

	b_2(a_2 builder) {
		a = builder.a;
		b = builder.c;
		c = builder.d;
		d = builder.e;
		e = builder.f;
		f = builder.g;
	}
}
