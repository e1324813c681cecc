// Stand-in for kotlin's Result boxing, which Java cannot call: boxes a value, or a failure made by createFailure.
package coroutines

object BoxedResult {
	@JvmStatic
	fun of(value: Any?): Any = Result.success(value)
}
