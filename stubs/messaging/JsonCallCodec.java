// Stands in for Flutter's JSON codec.
package messaging;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import org.json.JSONException;
import org.json.JSONTokener;

public final class JsonCallCodec implements MessageDecoder {
    public static final JsonCallCodec INSTANCE = new JsonCallCodec();

    @Override
    public Object decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        try {
            // Ignores text after the first value; Flutter's codec rejects it.
            return new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }
}
