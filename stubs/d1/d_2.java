// Stand-in for the recorder's audio source.
package d1;

public class d_2 {
}
