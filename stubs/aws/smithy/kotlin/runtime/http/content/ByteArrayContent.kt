// Stand-in for the runtime library's byte-array body: a small working replacement that holds only
// what this project calls.
package aws.smithy.kotlin.runtime.http.content

import aws.smithy.kotlin.runtime.http.HttpBody

class ByteArrayContent(val bytes: ByteArray) : HttpBody()
