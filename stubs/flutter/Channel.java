// Stand-in for Flutter's message channel; the engine side is a messenger that keeps what is sent.
package flutter;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class Channel {
	private final Messenger messenger;
	private final String name;
	private final UnaryOperator<Object> codec;

	public Channel(Object messenger, String channel, Object codec, Object taskQueue) {
		this.messenger = (Messenger) messenger;
		this.name = channel;
		this.codec = (UnaryOperator<Object>) codec;
	}

	public void send(Object message, Reply reply) {
		messenger.sent.add(new Object[] {name, codec.apply(message), reply});
	}

	/** Answers a message. */
	public interface Reply {
		void reply(Object reply);
	}

	/** The engine side: each message sent, as {channel, message, reply}, for Dart to answer. */
	public static class Messenger {
		public final List<Object[]> sent = new ArrayList<>();
	}
}
