// Stand-in for CameraX's image utility: encodes a YUV_420_888 image's crop to JPEG with an Exif orientation.
package image;

import android.graphics.Rect;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

public class ImageUtil {
	public static byte[] yuvToJpeg(ImageProxy image, Rect crop, int quality, int rotationDegrees) throws CodecFailedException {
		if (!new Rect(0, 0, image.width, image.height).contains(crop)) {
			throw new CodecFailedException("Crop rect is not inside the image.", null);
		}
		ImageProxy.Plane[] p = image.getPlanes();
		// Converts each pixel with full-range BT.601 factors and encodes through javax ImageIO,
		// whereas CameraX copies the planes into NV21 and compresses with Android's YuvImage.
		BufferedImage rgb = new BufferedImage(crop.width(), crop.height(), BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < crop.height(); y++) {
			for (int x = 0; x < crop.width(); x++) {
				int px = crop.left + x;
				int py = crop.top + y;
				int l = at(p[0], px, py);
				int u = at(p[1], px / 2, py / 2) - 128;
				int v = at(p[2], px / 2, py / 2) - 128;
				rgb.setRGB(x, y, clamp(l + 1.402f * v) << 16 | clamp(l - 0.344f * u - 0.714f * v) << 8 | clamp(l + 1.772f * u));
			}
		}
		ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
		ImageWriteParam param = writer.getDefaultWriteParam();
		param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
		param.setCompressionQuality(quality / 100f);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
			writer.setOutput(stream);
			writer.write(null, new IIOImage(rgb, null, null), param);
		} catch (IOException e) {
			throw new CodecFailedException("Failed to encode JPEG.", e);
		} finally {
			writer.dispose();
		}
		byte[] jpeg = out.toByteArray();
		// An APP1 Exif segment after SOI: a big-endian TIFF whose one IFD entry is the orientation (tag 0x0112).
		byte orientation = (byte) (rotationDegrees == 90 ? 6 : rotationDegrees == 180 ? 3 : rotationDegrees == 270 ? 8 : 1);
		// Only the orientation tag is written here, while CameraX's ExifData also adds further
		// device and image tags.
		byte[] app1 = {-1, -31, 0, 34, 'E', 'x', 'i', 'f', 0, 0, 'M', 'M', 0, 42, 0, 0, 0, 8,
				0, 1, 1, 0x12, 0, 3, 0, 0, 0, 1, 0, orientation, 0, 0, 0, 0, 0, 0};
		out.reset();
		out.write(jpeg, 0, 2);
		out.write(app1, 0, app1.length);
		out.write(jpeg, 2, jpeg.length - 2);
		return out.toByteArray();
	}

	private static int at(ImageProxy.Plane plane, int x, int y) {
		return plane.getBuffer().get(y * plane.rowStride + x * plane.pixelStride) & 0xff;
	}

	private static int clamp(float value) {
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
