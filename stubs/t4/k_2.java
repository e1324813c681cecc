// Stand-in for the media library's subtitle output options.
package t4;

public class k_2 {
}
