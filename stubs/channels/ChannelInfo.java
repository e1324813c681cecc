// Stands in for Flutter's basic message channel: its name and codec.
package channels;

public class ChannelInfo {
    public final String name;
    public final Object codec;

    public ChannelInfo(String name, Object codec) {
        this.name = name;
        this.codec = codec;
    }
}
