// Stands in for Flutter's platform views channel handler.
package platform;

import io.flutter.plugin.common.MethodChannel;

public class PlatformViewsHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;

    public PlatformViewsHandler(Object owner) {
        this.owner = owner;
    }
}
