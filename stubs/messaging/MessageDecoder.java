// Stands in for Flutter's message codec, decoding side.
package messaging;

import java.nio.ByteBuffer;

public interface MessageDecoder {
    Object decode(ByteBuffer message);
}
