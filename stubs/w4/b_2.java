// Stand-in for Flutter's message channel; the engine side is a messenger that keeps what is sent.
package w4;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

public class b_2 {
	private final Messenger a;
	private final String b;
	private final UnaryOperator<Object> c;

	public b_2(Object messenger, String channel, Object codec, Object taskQueue) {
		this.a = (Messenger) messenger;
		this.b = channel;
		this.c = (UnaryOperator<Object>) codec;
	}

	public void d(Object message, Reply reply) {
		a.a.add(new Object[] {b, c.apply(message), reply});
	}

	/** Answers a message. */
	public interface Reply {
		void a(Object reply);
	}

	/** The engine side: each message sent, as {channel, message, reply}, for Dart to answer. */
	public static class Messenger {
		public final List<Object[]> a = new ArrayList<>();
	}
}
