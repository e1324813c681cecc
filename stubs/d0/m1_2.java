// Stand-in for the camera's image: released by close().
package d0;

import java.nio.ByteBuffer;

public class m1_2 implements AutoCloseable {
	public boolean closed;
	public int width;
	public int height;
	public Plane[] planes;

	@Override
	public void close() {
		closed = true;
	}

	public Plane[] f() {
		return planes;
	}

	/** One plane of pixel data and its strides. */
	public static class Plane {
		private final ByteBuffer a;
		public final int rowStride;
		public final int pixelStride;

		public Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
			this.a = buffer;
			this.rowStride = rowStride;
			this.pixelStride = pixelStride;
		}

		public ByteBuffer b() {
			return a;
		}
	}
}
