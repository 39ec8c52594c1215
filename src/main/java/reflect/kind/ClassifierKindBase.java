/*
 * An abstract layer that only forwards arity to its superclass constructor.
 */
package reflect.kind;

public abstract class ClassifierKindBase extends com.bumptech.glide.e {

    public ClassifierKindBase(int arity) {
        super(arity);
    }
}
