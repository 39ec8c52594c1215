/*
 * Two shared constants, CLASS and INTERFACE, both built with arity 3 through ClassifierKindBase.
 */
package reflect.kind;

public final class ClassifierKind extends ClassifierKindBase {
    public static final ClassifierKind CLASS = new ClassifierKind(3);
    public static final ClassifierKind INTERFACE = new ClassifierKind(3);

    public ClassifierKind(int arity) {
        super(arity);
    }
}
