// Stand-in for the Flutter message handler interface.
package flutter;

public interface MessageHandler {
	void onMessage(Object message, Reply reply);
}
