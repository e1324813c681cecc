// Stand-in for kotlin's coroutine markers.
package uc;

public enum a_2 {
	COROUTINE_SUSPENDED
}
