// Stand-in for the media library's parsable byte array: data, position, limit.
package media;

public class ParsableByteArray {
	public byte[] data;
	public int position;
	public int limit;

	public void reset(byte[] data, int limit) {
		this.data = data;
		this.limit = limit;
		position = 0;
	}

	public void setPosition(int position) {
		// Unchecked here; Media3 rejects positions outside 0..limit.
		this.position = position;
	}

	public int bytesLeft() {
		return limit - position;
	}

	/** Reads a big-endian int. */
	public int readInt() {
		int v = (data[position] & 0xFF) << 24 | (data[position + 1] & 0xFF) << 16 | (data[position + 2] & 0xFF) << 8 | data[position + 3] & 0xFF;
		position += 4;
		return v;
	}

	public void skipBytes(int bytes) {
		position += bytes;
	}
}
