/*
 * Nine shared constants, one per primitive type plus UNIT, each passed arity 3 through
 * PrimitiveKindBase. Because all of them receive the same argument, that value alone cannot tell
 * one constant from another.
 */
package reflect.kind;

public final class PrimitiveKind extends PrimitiveKindBase {
    public static final PrimitiveKind BOOLEAN = new PrimitiveKind(3);
    public static final PrimitiveKind SHORT = new PrimitiveKind(3);
    public static final PrimitiveKind INT = new PrimitiveKind(3);
    public static final PrimitiveKind LONG = new PrimitiveKind(3);
    public static final PrimitiveKind FLOAT = new PrimitiveKind(3);
    public static final PrimitiveKind DOUBLE = new PrimitiveKind(3);
    public static final PrimitiveKind CHAR = new PrimitiveKind(3);
    public static final PrimitiveKind BYTE = new PrimitiveKind(3);
    public static final PrimitiveKind UNIT = new PrimitiveKind(3);

    public PrimitiveKind(int arity) {
        super(arity);
    }
}
