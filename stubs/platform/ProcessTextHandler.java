// Stands in for Flutter's process text channel handler.
package platform;

import io.flutter.plugin.common.MethodChannel;

public class ProcessTextHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;

    public ProcessTextHandler(Object owner) {
        this.owner = owner;
    }
}
