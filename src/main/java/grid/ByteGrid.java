/*
 * Holds a grid of bytes whose storage depends on kind, which each constructor fixes. Kind 0
 * allocates byte[height][width], kind 1 leaves cells null, and kind 2 keeps a caller's flat byte
 * array. get, set and setFlag cast cells to byte[][] and index rows then columns, so they need
 * kind 0 storage.
 */
package grid;

public final class ByteGrid {
    public final int kind;
    public Object cells;
    public int width;
    public int height;

    public ByteGrid() {
        this.kind = 1;
    }

    public byte get(int x, int y) {
        return ((byte[][]) this.cells)[y][x];
    }

    public void set(int x, int y, int value) {
        ((byte[][]) this.cells)[y][x] = (byte) value;
    }

    public void setFlag(int x, int y, boolean flag) {
        ((byte[][]) this.cells)[y][x] = (byte) (flag ? 1 : 0);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // Only kind 0 prints its cells. Each cell takes two characters and each row ends in a
            // newline. For example, a 2-by-1 grid holding 1 and 5 prints " 1" then two spaces,
            // then a newline.
            case 0:
                int width = this.width;
                StringBuilder stringBuilder = new StringBuilder((this.height * (width * 2)) + 2);
                for (int y = 0; y < this.height; y++) {
                    byte[] row = ((byte[][]) this.cells)[y];
                    for (int x = 0; x < width; x++) {
                        byte value = row[x];
                        if (value == (byte) 0) {
                            stringBuilder.append(" 0");
                        } else if (value != (byte) 1) {
                            stringBuilder.append("  ");
                        } else {
                            stringBuilder.append(" 1");
                        }
                    }
                    stringBuilder.append('\n');
                }
                return stringBuilder.toString();
            default:
                return super.toString();
        }
    }

    public ByteGrid(int width, int height) {
        this.kind = 0;
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public ByteGrid(byte[] cells, int width, int height) {
        this.kind = 2;
        this.cells = cells;
        this.width = width;
        this.height = height;
    }
}
