/*
 * Two shared constants, ANY and ANY_N, each created with arity 3.
 */
package reflect.kind;

public final class ObjectKind extends com.bumptech.glide.e {
    public static final ObjectKind ANY = new ObjectKind(3);
    public static final ObjectKind ANY_N = new ObjectKind(3);

    public ObjectKind(int arity) {
        super(arity);
    }
}
