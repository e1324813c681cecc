// Stands in for Kotlin's internal base of suspend lambdas.
package lambdas

abstract class SuspendFunctionBase : (Any?, Any?) -> Any?
