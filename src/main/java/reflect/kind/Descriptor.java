/*
 * Describes a named structure whose elements are read by index: each element's name, descriptor,
 * optional flag and annotations, plus the whole's kind, nullability and inline flag.
 */
package reflect.kind;

import java.util.List;

public interface Descriptor {
    String getName();

    List getAnnotations();

    Descriptor getElementAt(int index);

    boolean isElementOptionalAt(int index);

    boolean isNullable();

    boolean isInline();

    int indexOfName(String name);

    String getNameAt(int index);

    List getAnnotationsAt(int index);

    com.bumptech.glide.e getKind();

    int getSize();
}
