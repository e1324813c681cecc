// Stands in for Flutter's binary message handler.
package messaging;

import binary.MessageReply;
import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, MessageReply reply);
}
