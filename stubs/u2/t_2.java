// Stand-in for the media library's parsable byte array: data (a), position (b), limit (c).
package u2;

public class t_2 {
	public byte[] a;
	public int b;
	public int c;

	public void K(byte[] data, int limit) {
		a = data;
		c = limit;
		b = 0;
	}

	public void M(int position) {
		b = position;
	}

	public int a() {
		return c - b;
	}

	/** Reads a big-endian int. */
	public int m() {
		int v = (a[b] & 0xFF) << 24 | (a[b + 1] & 0xFF) << 16 | (a[b + 2] & 0xFF) << 8 | a[b + 3] & 0xFF;
		b += 4;
		return v;
	}

	public void N(int bytes) {
		b += bytes;
	}
}
