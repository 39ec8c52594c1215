// Stand-in for the device's external storage documents provider (com.android.externalstorage.documents):
// serves the shared-storage folder /storage/emulated/0 of this machine as the "primary" root, so
// that DocumentFile over a tree grant reads, writes, creates and deletes real files there. It
// answers the documents contract's URIs and calls as a plain content provider.
package storage;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ExternalStorageStandIn extends ContentProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final File PRIMARY = new File("/storage/emulated/0");
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_DISPLAY_NAME,
            Document.COLUMN_MIME_TYPE, Document.COLUMN_FLAGS, Document.COLUMN_SIZE, Document.COLUMN_LAST_MODIFIED};

    @Override
    public boolean onCreate() {
        return true;
    }

    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:")) {
            throw new FileNotFoundException("Unknown document " + documentId);
        }
        String path = documentId.substring("primary:".length());
        return path.isEmpty() ? PRIMARY : new File(PRIMARY, path);
    }

    private static File file(Uri uri) throws FileNotFoundException {
        return file(DocumentsContract.getDocumentId(uri));
    }

    private static String documentId(File file) {
        return "primary:" + PRIMARY.toPath().relativize(file.toPath());
    }

    private static void addRow(MatrixCursor cursor, File file) {
        boolean directory = file.isDirectory();
        int flags = Document.FLAG_SUPPORTS_DELETE | (directory ? Document.FLAG_DIR_SUPPORTS_CREATE : Document.FLAG_SUPPORTS_WRITE);
        cursor.newRow()
                .add(Document.COLUMN_DOCUMENT_ID, documentId(file))
                .add(Document.COLUMN_DISPLAY_NAME, file.getName())
                .add(Document.COLUMN_MIME_TYPE, directory ? Document.MIME_TYPE_DIR : "application/octet-stream")
                .add(Document.COLUMN_FLAGS, flags)
                .add(Document.COLUMN_SIZE, file.length())
                .add(Document.COLUMN_LAST_MODIFIED, file.lastModified());
    }

    /** A document's row, or its children's rows for a children URI; a missing document has none. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        try {
            if ("children".equals(uri.getLastPathSegment())) {
                File[] children = file(uri).listFiles();
                for (int i = 0; children != null && i < children.length; i++) {
                    addRow(cursor, children[i]);
                }
            } else if (file(uri).exists()) {
                addRow(cursor, file(uri));
            }
        } catch (FileNotFoundException e) {
            return cursor;
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
    }

    /** The documents contract's create and delete calls. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Uri uri = extras.getParcelable(DocumentsContract.EXTRA_URI);
        Bundle result = new Bundle();
        try {
            File target = file(uri);
            if ("android:createDocument".equals(method)) {
                File created = new File(target, extras.getString(Document.COLUMN_DISPLAY_NAME));
                boolean made = Document.MIME_TYPE_DIR.equals(extras.getString(Document.COLUMN_MIME_TYPE))
                        ? created.mkdirs() : created.createNewFile();
                if (!made) {
                    throw new IOException("Cannot create " + created);
                }
                result.putParcelable(DocumentsContract.EXTRA_URI,
                        DocumentsContract.buildDocumentUriUsingTree(uri, documentId(created)));
            } else if ("android:deleteDocument".equals(method)) {
                if (!target.delete()) {
                    throw new IOException("Cannot delete " + target);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return result;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
