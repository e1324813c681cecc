// Stand-in for the Exif reader; android's ExifInterface parses the stream.
package exif;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class ExifReader extends ExifInterface {
	public ExifReader(InputStream stream) throws IOException {
		super(stream);
	}
}
