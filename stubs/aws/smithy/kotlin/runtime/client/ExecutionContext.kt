// Stand-in for the runtime library's execution context: a small working replacement that holds
// only what this project calls. It carries nothing, as no caller reads from it.
package aws.smithy.kotlin.runtime.client

class ExecutionContext
