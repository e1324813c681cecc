// Stands in for Flutter's standard method codec.
package messaging;

public final class BinaryCallCodec {
    public static final BinaryCallCodec INSTANCE = new BinaryCallCodec();
}
