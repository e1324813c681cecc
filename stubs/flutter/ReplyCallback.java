// Stand-in for the pigeon reply lambdas; kind 25 answers a new-instance request's callback.
package flutter;

import java.util.List;

public class ReplyCallback implements Channel.Reply {
	private final InstanceRequest request;

	public ReplyCallback(int kind, Object request) {
		this.request = (InstanceRequest) request;
	}

	@Override
	public void reply(Object reply) {
		List<?> list = reply instanceof List ? (List<?>) reply : null;
		Object result = list == null ? kotlin.ResultKt.createFailure(new FlutterError("channel-error", "Unable to establish connection on channel.", ""))
				: list.size() > 1 ? kotlin.ResultKt.createFailure(new FlutterError((String) list.get(0), (String) list.get(1), list.get(2))) : kotlin.Unit.INSTANCE;
		Results.deliver("CaptureRequestKey", request.callback, coroutines.BoxedResult.of(result));
	}
}
