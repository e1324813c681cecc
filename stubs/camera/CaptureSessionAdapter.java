// Stands in for a camera capture session with no device behind it.
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;
import java.util.List;

public class CaptureSessionAdapter extends CameraCaptureSession {
    /**
     * Unlike a real camera2 session, getDevice gives null, and each capture call sends nothing and
     * returns 0 rather than a sequence id.
     */
    @Override public CameraDevice getDevice() { return null; }
    @Override public void prepare(Surface surface) {}
    @Override public void prepare(int maxCount, Surface surface) {}
    @Override public void tearDown(Surface surface) {}
    @Override public void finalizeOutputConfigurations(List<OutputConfiguration> configs) {}
    @Override public int capture(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int captureBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingRequest(CaptureRequest r, CaptureCallback c, Handler h) { return 0; }
    @Override public int setRepeatingBurst(List<CaptureRequest> r, CaptureCallback c, Handler h) { return 0; }
    @Override public void stopRepeating() {}
    @Override public void abortCaptures() {}
    @Override public boolean isReprocessable() { return false; }
    @Override public Surface getInputSurface() { return null; }
    @Override public void close() {}
}
