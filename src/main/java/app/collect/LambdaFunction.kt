/*
 * A single Function1 whose behaviour is picked by kind, with each branch casting target to the
 * type it expects before acting on the argument. Some branches add descriptor elements to a
 * builder, some render an element, type argument or text range as a string, and others store a
 * JSON node, append a string or resume a continuation. Branches run only for their side effect
 * return Unit, which is why the declared result type is Any.
 */
package app.collect

import builtins.GeneratedDescriptor
import builtins.ObjectSerializer
import builtins.TripleSerializer
import builtins.TypeField
import jsonmodel.JsonNode
import jsontree.TreeWriter
import ranges.IndexRange
import reflect.kind.ClassDescriptor
import reflect.kind.Descriptor
import reflect.kind.DescriptorBuilder
import reflect.kind.ObjectKind
import serial.PolymorphicHandler
import text.TextOps
import typeinfo.TypeArgument

class LambdaFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {

        0 -> {
            val q = target as BaseCollection<*>
            // A collection that contains itself prints a placeholder instead of recursing into its
            // own toString.
            if (p1 === q) "(this Collection)" else p1.toString()
        }

        1 -> {
            p1 as DescriptorBuilder
            val n = target as PolymorphicHandler<*>
            // A polymorphic value is described as two elements: a type tag, and a value whose
            // descriptor name embeds the base type's name.
            DescriptorBuilder.element(p1, "type", TypeField.DESCRIPTOR)
            DescriptorBuilder.element(
                p1,
                "value",
                com.bumptech.glide.d.e(
                    "kotlinx.serialization.Polymorphic<${n.baseType.typeName()}>",
                    ObjectKind.ANY,
                    emptyArray<Descriptor>()
                )
            )
            p1.extras = EmptyItems.INSTANCE
            Unit
        }

        2 -> {
            // Kinds 2 and 4 format element i as name, colon, descriptor name; for example, index 0
            // named id with descriptor kotlin.Int gives id: kotlin.Int, and i must be a valid
            // element index.
            val i = (p1 as Number).toInt()
            val n = target as ClassDescriptor
            "${n.elementNames[i]}: ${n.elementDescriptors[i].name}"
        }

        3 -> {
            p1 as DescriptorBuilder
            target as ObjectSerializer
            target.javaClass
            p1.extras = EmptyItems.INSTANCE
            Unit
        }

        4 -> {
            val i = (p1 as Number).toInt()
            val n = target as GeneratedDescriptor
            "${n.elementNames[i]}: ${n.getDescriptorAt(i).name}"
        }

        5 -> {
            p1 as DescriptorBuilder
            val n = target as TripleSerializer
            DescriptorBuilder.element(p1, "first", n.first.descriptor)
            DescriptorBuilder.element(p1, "second", n.second.descriptor)
            DescriptorBuilder.element(p1, "third", n.third.descriptor)
            Unit
        }

        6 -> {
            val q = p1 as JsonNode
            val n = target as TreeWriter
            // The node is stored under the tag obtained by peeking the writer's tags, so a tag
            // must already be present.
            n.putNode(q, CollectionOps.peek(n.tags) as String)
            Unit
        }

        7 -> {
            val q = p1 as JsonNode
            val n = target as kotlin.jvm.internal.z_2
            n.a = q
            Unit
        }

        8 -> {
            val n = p1 as String
            val m = target as ArrayList<String?>
            m.add(n)
            Unit
        }

        9 -> {
            p1 as TypeArgument
            target as kotlin.jvm.internal.e0_2
            target.javaClass
            val a = p1.variance
            val b = p1.type
            // A null variance renders as the star projection. Otherwise ordinal 0 keeps the bare
            // type text, 1 prefixes in and 2 prefixes out, so ordinal 2 with type String gives out
            // String.
            if (a == null) {
                "*"
            } else {
                val t = (b as? kotlin.jvm.internal.e0_2)?.a(true) ?: b.toString()
                when (a.ordinal) {
                    0 -> t
                    1 -> "in $t"
                    2 -> "out $t"
                    else -> throw app.dispatch2.UnexpectedBranchException()
                }
            }
        }

        10 -> {
            p1 as IndexRange
            val n = target as CharSequence
            // Kind 10 cuts the character sequence down to the given index range.
            TextOps.substring(n, p1)
        }

        else -> {
            p1 as Throwable
            val z = target as kotlinx.coroutines.k_2<Any?>
            // The throwable is only cast and not otherwise used; the continuation is always
            // resumed successfully with Unit.
            z.resumeWith(Result.success(Unit))
            Unit
        }
    }
}
