// Stand-in for the media library's crypto info holder.
package x2;

import android.media.MediaCodec;

public class a_2 {
	public MediaCodec.CryptoInfo i;
}
