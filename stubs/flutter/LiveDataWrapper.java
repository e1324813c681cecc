// Stand-in for the camera plugin's LiveData wrapper: the observable and its type.
package flutter;

public class LiveDataWrapper {
	public final Object data;
	public final LiveDataType type;

	public LiveDataWrapper(Object liveData, LiveDataType type) {
		this.data = liveData;
		this.type = type;
	}
}
