// Stand-in for the Exif reader; android's ExifInterface parses the stream.
package n2;

import android.media.ExifInterface;
import java.io.IOException;
import java.io.InputStream;

public class g_2 extends ExifInterface {
	public g_2(InputStream stream) throws IOException {
		super(stream);
	}
}
