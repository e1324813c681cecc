// Stand-in for the camera's image: released by close().
package image;

import java.nio.ByteBuffer;

public class ImageProxy implements AutoCloseable {
	public boolean closed;
	public int width;
	public int height;
	public Plane[] planes;

	@Override
	public void close() {
		closed = true;
	}

	public Plane[] getPlanes() {
		return planes;
	}

	/** One plane of pixel data and its strides. */
	public static class Plane {
		private final ByteBuffer buffer;
		public final int rowStride;
		public final int pixelStride;

		public Plane(ByteBuffer buffer, int rowStride, int pixelStride) {
			this.buffer = buffer;
			this.rowStride = rowStride;
			this.pixelStride = pixelStride;
		}

		public ByteBuffer getBuffer() {
			return buffer;
		}
	}
}
