// Stands in for CameraX's target names: PREVIEW, VIDEO_CAPTURE, IMAGE_CAPTURE bits; others as numbers.
package support;

import java.util.StringJoiner;

public class TargetNames {
    private static final String[] NAMES = {"PREVIEW", "VIDEO_CAPTURE", "IMAGE_CAPTURE"};

    public static String describe(int targets) {
        StringJoiner names = new StringJoiner("|");
        for (int bit = 0; bit < 32; bit++) {
            if ((targets & 1 << bit) != 0) {
                names.add(bit < NAMES.length ? NAMES[bit] : String.valueOf(1 << bit));
            }
        }
        return names.toString();
    }
}
