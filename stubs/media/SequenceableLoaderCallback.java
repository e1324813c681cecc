// Stand-in for the media library's continue-loading callback.
package media;

public interface SequenceableLoaderCallback {
	void onContinueLoading(SequenceableLoader source);
}
