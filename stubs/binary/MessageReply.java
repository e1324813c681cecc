// Stands in for Flutter's binary reply.
package binary;

import java.nio.ByteBuffer;

public interface MessageReply {
    void send(ByteBuffer reply);
}
