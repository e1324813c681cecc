// Stands in for a surface owner's close hook.
package callback

fun interface CloseCallback {
	fun invoke()
}
