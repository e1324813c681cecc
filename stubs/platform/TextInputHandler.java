// Stands in for Flutter's text input channel handler.
package platform;

import io.flutter.plugin.common.MethodChannel;

public class TextInputHandler implements MethodChannel.MethodCallHandler {
    public final Object owner;

    public TextInputHandler(Object owner) {
        this.owner = owner;
    }
}
