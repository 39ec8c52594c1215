/*
 * Holds a kind selector, two untyped buffers and a count. They are used either to build a
 * ValueRecord or, when kind is 1, to render a JSON path starting at $. For the path, elements must
 * be an array and indices an IntArray aligned with it, where each position describes one step.
 */
package app.util2

import java.io.Serializable
import jsontree.EmptyMarker
import reflect.kind.CollectionKind
import reflect.kind.Descriptor

class JsonPathBuilder(@JvmField val kind: Int) {
    @JvmField
    var elements: Serializable? = null

    @JvmField
    var indices: Serializable? = null

    @JvmField
    var count: Int = 0

    fun build(): ValueRecord {
        var missingProperties: String? = ""
        // missingProperties starts empty, so this check passes and the record is built directly.
        // elements must be a String or null, and indices must be a Long, or the casts throw.
        if (!missingProperties!!.isEmpty()) {
            missingProperties = "Missing required properties:$missingProperties"
            throw IllegalStateException(missingProperties)
        }
        return ValueRecord(
            count,
            elements as String?,
            indices as Long
        )
    }

    override fun toString(): String {
        if (kind != 1) return super.toString()
        return toPathString()
    }

    fun toPathString(): String {
        val path = StringBuilder("$")
        // The range 0..count is inclusive, so count+1 entries are read and both arrays need at
        // least that many slots.
        for (i in 0..count) {
            // A descriptor adds an index or a property name, the empty marker adds nothing, and
            // anything else is quoted as a key. For example, a class descriptor at index 1 named b
            // followed by a list descriptor at index 3 gives $.b[3].
            when (val name = (elements as Array<*>)[i]) {
                is Descriptor -> {
                    // For LIST descriptors the stored int is written as a bracketed index, and -1
                    // means no index so nothing is appended.
                    if (name.kind == CollectionKind.LIST) {
                        if ((indices as IntArray)[i] != -1) {
                            path.append("[")
                                .append((indices as IntArray)[i])
                                .append("]")
                        }
                    } else {
                        val elementIndex = (indices as IntArray)[i]
                        // For a non-list descriptor, a negative index means no property was
                        // chosen, so that step is left out.
                        if (elementIndex >= 0) {
                            path.append(".")
                                .append(name.getNameAt(elementIndex))
                        }
                    }
                }
                EmptyMarker.INSTANCE -> {}
                else  -> {
                    path.append("['").append(name).append("']")
                }
            }
        }
        return path.toString()
    }
}
