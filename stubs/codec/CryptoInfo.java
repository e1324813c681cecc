// Stand-in for the media library's crypto info holder.
package codec;

import android.media.MediaCodec;

public class CryptoInfo {
	public MediaCodec.CryptoInfo frameworkInfo;
}
