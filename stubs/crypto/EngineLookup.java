// Stand-in for the crypto library's engine lookup by algorithm name.
package crypto;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface EngineLookup {
	Object getInstance(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
