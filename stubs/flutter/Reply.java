// Stand-in for the Flutter engine's message reply: keeps what it was sent.
package flutter;

public class Reply {
	public Object sent;

	public void reply(Object reply) {
		this.sent = reply;
	}
}
