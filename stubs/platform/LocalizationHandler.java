// Stands in for Flutter's localization channel handler.
package platform;

import io.flutter.plugin.common.MethodChannel;

public class LocalizationHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;

    public LocalizationHandler(Object owner) {
        this.owner = owner;
    }
}
