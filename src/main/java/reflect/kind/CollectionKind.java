/*
 * Four shared constants, LIST, MAP, SET and MAP_ENTRY, each created with arity 3 through
 * CollectionKindBase; nothing else is added.
 */
package reflect.kind;

public final class CollectionKind extends CollectionKindBase {
    public static final CollectionKind LIST = new CollectionKind(3);
    public static final CollectionKind MAP = new CollectionKind(3);
    public static final CollectionKind SET = new CollectionKind(3);
    public static final CollectionKind MAP_ENTRY = new CollectionKind(3);

    public CollectionKind(int arity) {
        super(arity);
    }
}
