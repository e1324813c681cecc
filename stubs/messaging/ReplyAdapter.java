// Stands in for Flutter's reply of a basic message channel.
package messaging;

import binary.MessageReply;

public class ReplyAdapter {
    public Object owner;
    public MessageReply reply;
}
