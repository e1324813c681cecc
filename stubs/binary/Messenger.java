// Stands in for Flutter's binary messenger on the engine side: keeps each channel by name.
package binary;

import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;

public class Messenger {
    public final Map<String, MethodChannel> channels = new HashMap<>();
}
