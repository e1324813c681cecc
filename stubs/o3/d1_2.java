// Stand-in for the media library's loader that can keep loading.
package o3;

public interface d1_2 {
}
