// Stand-in for the crypto library's engine lookup by algorithm name.
package c9;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface j_2 {
	Object b(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
