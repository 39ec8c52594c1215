/*
 * An abstract layer that only forwards arity to its superclass constructor.
 */
package reflect.kind;

public abstract class CollectionKindBase extends com.bumptech.glide.e {

    public CollectionKindBase(int arity) {
        super(arity);
    }
}
