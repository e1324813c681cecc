// Stands in for Flutter's basic message channel handler.
package messaging;

public interface MessageListener {
    void onReceive(Object message, ReplyAdapter reply);
}
