/*
 * An abstract layer that only forwards arity to its superclass constructor.
 */
package reflect.kind;

public abstract class PrimitiveKindBase extends com.bumptech.glide.e {

    public PrimitiveKindBase(int arity) {
        super(arity);
    }
}
