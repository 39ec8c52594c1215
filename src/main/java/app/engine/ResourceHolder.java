/*
 * Holds two untyped slots, primary and secondary, whose types depend on which constructor or
 * static factory built the instance, and each method casts them to the types it expects. A holder
 * built for one use therefore fails with ClassCastException if another use's method is called on
 * it. The uses seen here are a lock-file channel with its lock, names with their quoted okio
 * Options, a Galois field with cached generator polynomials for Reed-Solomon encoding, a Context
 * with a lazily filled backend map, an ordered key list with a key-to-list map, stack trace
 * trimmers, and pairs of providers combined into new objects.
 */
package app.engine;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Rect;
import android.os.BaseBundle;

import androidx.collection.ArrayMap;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import app.encode.DataMatrixEncoder;
import app.shell.LottieHelper;
import app.shell.ShellFileHandler;

import appcontext.ContextHolder;

import config.PlayCoreUpdater;
import config.UpdateSource;

import crash.StackTraceTrimmer;

import inject.ValueFactory;

import json.JsonEscapes;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okio.Buffer;
import okio.ByteString;
import okio.Options;

import playcore.InstanceProvider;
import playcore.TaskDispatcher;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;

import registry.DecoderEntry;

import source.SourceFactory;

import transport.BackendContextFactory;
import transport.TransportBackendRegistry;

/**
 * Implements several single-method interfaces, but only the one that matches the slots given at
 * construction can work on a given instance.
 */
public final class ResourceHolder implements StackTraceTrimmer, InstanceProvider, OnCompleteListener, ValueFactory {
    public Object primary;
    public Object secondary;

    public ResourceHolder() {
    }

    /**
     * Stores both values as given, without checks, so the caller must supply the pair the later
     * method will cast to.
     */
    public ResourceHolder(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Opens or creates generatefid.lock in the app files directory and blocks in
     * FileChannel.lock() until it holds an exclusive lock on the whole file. It returns a holder
     * for releaseLock, or null on IOException, Error or OverlappingFileLockException (thrown when
     * this process already holds an overlapping lock), so callers must handle null.
     */
    public static ResourceHolder acquireLockFile(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            lock = channel.lock();
            // The channel must be primary and the lock secondary, matching the casts in
            // releaseLock.
            return new ResourceHolder(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
            // Cleanup undoes the steps in reverse order and ignores its own failures, so the
            // method still returns null.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /**
     * Turns each name into the bytes of a JSON string literal, wrapping it in double quotes (byte
     * 34) and replacing characters found in the escape table. Index i of the Options matches
     * names[i] in the cloned array, so a selected option index can be mapped back to its name.
     */
    public static ResourceHolder ofEscapedStrings(String... names) {
        try {
            ByteString[] encoded = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int j = 0; j < length; j++) {
                    char charAt = name.charAt(j);
                    // Only characters below 0x80 are looked up in the table, and U+2028 and U+2029
                    // get explicit escapes; a null result means the character is copied unchanged.
                    String replacement = charAt < '\u0080' ? replacements[charAt] : charAt == 8232 ? "\\u2028" : charAt == 8233 ? "\\u2029" : null;
                    if (replacement != null) {
                        // Unescaped runs are written as one slice, not one character at a time:
                        // for a length-5 name with an escape at index 2, this writes [0,2), then
                        // the replacement, and after the loop [3,5).
                        if (last < j) {
                            buffer.writeUtf8(name, last, j);
                        }
                        buffer.writeUtf8(replacement);
                        last = j + 1;
                    }
                }
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                buffer.writeByte(34);
                // Dropping the opening quote leaves each ByteString as the escaped name plus its
                // closing quote, and readByteString empties the buffer for the next name.
                buffer.readByte();
                encoded[i] = buffer.readByteString();
            }
            return new ResourceHolder((String[]) names.clone(), Options.of(encoded));
        } catch (IOException e) {
            // Buffer calls declare IOException, so one that surfaces here is rethrown as an
            // AssertionError, not handled.
            throw new AssertionError(e);
        }
    }

    /**
     * Computes the Reed-Solomon error correction codewords for the data part of
     * {@code toEncode} and writes them into its last {@code ecBytes} entries.
     */
    public void appendErrorCorrection(int ecBytes, int[] toEncode) {
        // Requires a holder built by the GaloisField constructor, whose generator list starts with
        // the polynomial 1.
        GaloisField field = (GaloisField) this.primary;
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        // For example, a 10-entry array with ecBytes 4 has 6 data entries; ecBytes equal to or
        // above the length is rejected.
        int dataBytes = toEncode.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }
        ArrayList generators = (ArrayList) this.secondary;
        // Extend the cached generator polynomials up to the requested degree.
        if (ecBytes >= generators.size()) {
            GaloisPoly last = (GaloisPoly) generators.get(generators.size() - 1);
            // The list index equals the generator's degree, so degree d is the degree d-1
            // generator times (x + expTable[d-1+generatorBase]). With only degree 0 cached and
            // ecBytes 2, degrees 1 and 2 are built and appended.
            for (int nextDegree = generators.size(); nextDegree <= ecBytes; nextDegree++) {
                int[] factor = new int[2];
                factor[0] = 1;
                factor[1] = field.expTable[nextDegree - 1 + field.generatorBase];
                if (factor[0] == 0) {
                    int firstNonZero;
                    for (firstNonZero = 1; firstNonZero < 2 && factor[firstNonZero] == 0; firstNonZero++) {
                    }
                    if (firstNonZero == 2) {
                        factor = new int[]{0};
                    } else {
                        int newLength = 2 - firstNonZero;
                        int[] trimmed = new int[newLength];
                        System.arraycopy(factor, firstNonZero, trimmed, 0, newLength);
                        factor = trimmed;
                    }
                }
                GaloisField lastField = last.field;
                if (!lastField.equals(field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                int[] lastCoefficients = last.coefficients;
                // Multiplying by a polynomial whose leading coefficient is zero gives the field's
                // zero polynomial.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    last = lastField.zero;
                } else {
                    int lastLength = lastCoefficients.length;
                    int factorLength = factor.length;
                    // Coefficients run from the highest degree at index 0 downward, so the product
                    // of lengths m and n has m+n-1 entries.
                    int[] product = new int[lastLength + factorLength - 1];
                    for (int i = 0; i < lastLength; i++) {
                        int coefficient = lastCoefficients[i];
                        for (int j = 0; j < factorLength; j++) {
                            // Addition in this field is XOR, so partial products for the same
                            // power are folded in with ^=.
                            product[i + j] ^= lastField.multiply(coefficient, factor[j]);
                        }
                    }
                    last = new GaloisPoly(lastField, product);
                }
                generators.add(last);
            }
        }
        GaloisPoly generator = (GaloisPoly) generators.get(ecBytes);
        int[] info = new int[dataBytes];
        System.arraycopy(toEncode, 0, info, 0, dataBytes);
        if (dataBytes == 0) {
            throw new IllegalArgumentException();
        }
        // Leading zeros are stripped so that index 0 is the leading coefficient, as division
        // needs. For example, {0,0,5,7} becomes {5,7}, and all zeros become {0}.
        if (dataBytes > 1 && info[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < dataBytes && info[firstNonZero] == 0; firstNonZero++) {
            }
            if (firstNonZero == dataBytes) {
                info = new int[]{0};
            } else {
                int newLength = dataBytes - firstNonZero;
                int[] trimmed = new int[newLength];
                System.arraycopy(info, firstNonZero, trimmed, 0, newLength);
                info = trimmed;
            }
        }
        if (ecBytes < 0) {
            throw new IllegalArgumentException();
        }
        int infoLength = info.length;
        // Appending ecBytes zero coefficients multiplies the data polynomial by x^ecBytes, which
        // makes room for the check symbols.
        int[] shifted = new int[infoLength + ecBytes];
        for (int i = 0; i < infoLength; i++) {
            shifted[i] = field.multiply(info[i], 1);
        }
        GaloisPoly remainder = new GaloisPoly(field, shifted);
        GaloisField generatorField = generator.field;
        int[] generatorCoefficients = generator.coefficients;
        boolean sameField = field.equals(generatorField);
        GaloisPoly zero = field.zero;
        if (!sameField) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generatorCoefficients[0] == 0) {
            throw new IllegalArgumentException("Divide by 0");
        }
        int generatorDegree = generator.degree();
        int leadingTerm = generatorCoefficients[generatorCoefficients.length - 1 - generatorDegree];
        if (leadingTerm == 0) {
            throw new ArithmeticException();
        }
        // The log and exp tables give the inverse: exp[size-1-log(a)] times a equals exp[size-1],
        // the element at the end of the cycle of powers.
        int inverseLeadingTerm = field.expTable[field.size - field.logTable[leadingTerm] - 1];
        GaloisPoly quotient = zero;
        // Long division: each pass cancels the remainder's leading term by subtracting scale times
        // x^diff times the generator. It stops once the remainder's degree falls below the
        // generator's or the remainder becomes zero.
        while (true) {
            int[] remainderCoefficients = remainder.coefficients;
            if (remainder.degree() < generator.degree() || remainderCoefficients[0] == 0) {
                break;
            }
            int degreeDifference = remainder.degree() - generator.degree();
            int remainderDegree = remainder.degree();
            int scale = field.multiply(remainderCoefficients[remainderCoefficients.length - 1 - remainderDegree], inverseLeadingTerm);
            GaloisField termField = generator.field;
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly term;
            if (scale == 0) {
                term = termField.zero;
            } else {
                int length = generatorCoefficients.length;
                // The extra diff trailing zero slots multiply the scaled generator by x^diff.
                int[] product = new int[length + degreeDifference];
                for (int i = 0; i < length; i++) {
                    product[i] = termField.multiply(generatorCoefficients[i], scale);
                }
                term = new GaloisPoly(termField, product);
            }
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(field, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        GaloisPoly[] quotientAndRemainder = {quotient, remainder};
        int[] coefficients = quotientAndRemainder[1].coefficients;
        // A remainder shorter than ecBytes is padded with leading zeros so the check symbols fill
        // the tail exactly. For example, with ecBytes 4 and a 3-entry remainder, one zero is
        // written at dataBytes and the remainder fills the next three slots.
        int numZeroCoefficients = ecBytes - coefficients.length;
        for (int i = 0; i < numZeroCoefficients; i++) {
            toEncode[dataBytes + i] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
    }

    /**
     * On the first call, secondary is null and a name-to-class map is read from the metadata of
     * the TransportBackendDiscovery service (flag 128 requests metadata). The map is then cached
     * in secondary, so later calls never reread it. The method returns a new instance made through
     * the class's no-argument constructor, or null when the name is unknown or creating the
     * instance fails.
     */
    public CctBackendFactory findBackendFactory(String name) {
        BaseBundle bundle;
        if (((Map) this.secondary) == null) {
            Context context = (Context) this.primary;
            try {
                PackageManager packageManager = context.getPackageManager();
                ServiceInfo serviceInfo = null;
                if (packageManager != null) {
                    serviceInfo = packageManager.getServiceInfo(new ComponentName(context, TransportBackendDiscovery.class), 128);
                }
                if (serviceInfo != null) {
                    bundle = serviceInfo.metaData;
                } else {
                    bundle = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // A missing component leaves an empty map cached, so every later lookup returns
                // null without retrying.
                bundle = null;
            }
            Map map;
            if (bundle == null) {
                map = Collections.EMPTY_MAP;
            } else {
                HashMap hashMap = new HashMap();
                for (String key : bundle.keySet()) {
                    Object obj = bundle.get(key);
                    // A key such as "backend:p.Q" with the value "a, b" maps "a" and "b" to "p.Q"
                    // (the key minus its 8-character prefix). Blank parts are skipped, and a name
                    // listed under two keys keeps whichever key is iterated last.
                    if ((obj instanceof String) && key.startsWith("backend:")) {
                        for (String part : ((String) obj).split(",", -1)) {
                            String trimmed = part.trim();
                            if (!trimmed.isEmpty()) {
                                hashMap.put(trimmed, key.substring(8));
                            }
                        }
                    }
                }
                map = hashMap;
            }
            this.secondary = map;
        }
        String className = (String) ((Map) this.secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // A class that is found but is not a CctBackendFactory makes asSubclass throw
            // ClassCastException, which none of the catch clauses below handles.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
            return null;
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
            return null;
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
            return null;
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
            return null;
        }
    }

    /**
     * Requires the kind 5 holder. It records each key once, in first-seen order, and returns the
     * live list stored for it, creating an empty one on first use. Callers add entries to the
     * returned list directly.
     */
    public synchronized List getOrCreateList(String str) {
        List list;
        if (!((ArrayList) this.primary).contains(str)) {
            ((ArrayList) this.primary).add(str);
        }
        list = (List) ((HashMap) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((HashMap) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Traces of 1024 frames or fewer are returned unchanged. Otherwise the loop applies only
     * strategies[0], since it stops at i >= 1, and the secondary trimmer is applied when the
     * result is still longer than 1024.
     */
    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        StackTraceElement[] trimmed = stackTrace;
        if (trimmed.length <= 1024) {
            return trimmed;
        }
        StackTraceTrimmer[] strategies = (StackTraceTrimmer[]) this.primary;
        int i = 0;
        while (true) {
            if (i >= 1) {
                break;
            }
            StackTraceTrimmer strategy = strategies[i];
            if (trimmed.length <= 1024) {
                break;
            }
            trimmed = strategy.trimStackTrace(stackTrace);
            i++;
        }
        return trimmed.length > 1024 ? ((DataMatrixEncoder) this.secondary).trimStackTrace(trimmed) : trimmed;
    }

    /**
     * Walks keys in the order getOrCreateList first saw them, then each key's entries in list
     * order. It collects each resourceClass once when its entry accepts cls as data and the
     * resourceClass is a subtype of cls2.
     */
    public synchronized ArrayList findAssignable(Class cls, Class cls2) {
        ArrayList result = new ArrayList();
        Iterator it = ((ArrayList) this.primary).iterator();
        while (it.hasNext()) {
            List<DecoderEntry> list = (List) ((HashMap) this.secondary).get((String) it.next());
            if (list != null) {
                for (DecoderEntry entry : list) {
                    if (entry.dataClass.isAssignableFrom(cls) && cls2.isAssignableFrom(entry.resourceClass) && !result.contains(entry.resourceClass)) {
                        result.add(entry.resourceClass);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Builds a new registry on every call, from the Context held by the primary handler and a
     * factory obtained from the secondary provider.
     */
    @Override
    public Object get() {
        Context context = (Context) ((ShellFileHandler) this.primary).target;
        Object contextFactory = ((LottieHelper) this.secondary).get();
        return new TransportBackendRegistry(context, (BackendContextFactory) contextFactory);
    }

    /**
     * Only for holders returned non-null by acquireLockFile. The lock is released before the
     * channel is closed, and any IOException ends the method silently.
     */
    public void releaseLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Removes the completion source from the dispatcher's pending set while holding the
     * dispatcher's own lock. The finished task's result is not examined.
     */
    @Override
    public void onComplete(Task task) {
        TaskDispatcher taskDispatcher = (TaskDispatcher) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
        synchronized (taskDispatcher.lock) {
            taskDispatcher.pendingTasks.remove(taskCompletionSource);
        }
    }

    /**
     * Creates a new updater on each call, from the ContextHolder's context and an UpdateSource
     * from the secondary provider.
     */
    @Override
    public Object provide() {
        Context context = ((ContextHolder) ((ShellFileHandler) this.primary).target).context;
        Object updateSource = ((InstanceProvider) this.secondary).provide();
        return new PlayCoreUpdater(context, (UpdateSource) updateSource);
    }

    public ResourceHolder(GaloisField galoisField) {
        this.primary = galoisField;
        ArrayList arrayList = new ArrayList();
        this.secondary = arrayList;
        // Seeds the cache with the constant polynomial 1 at index 0, which keeps the
        // index-equals-degree rule that appendErrorCorrection relies on.
        arrayList.add(new GaloisPoly(galoisField, new int[]{1}));
    }

    /**
     * kind selects empty slot pairs: 4 is an AtomicReference and an ArrayMap, 5 is the list and
     * map used by getOrCreateList and findAssignable, 7 is a SourceFactory with a LottieHelper
     * that wraps that same instance, and any other value is two empty Rects.
     */
    public ResourceHolder(int kind) {
        if (kind == 4) {
            this.primary = new AtomicReference();
            this.secondary = new ArrayMap(0, 0);
        } else if (kind == 5) {
            this.primary = new ArrayList();
            this.secondary = new HashMap();
        } else if (kind == 7) {
            SourceFactory sourceFactory = new SourceFactory(1);
            this.primary = sourceFactory;
            this.secondary = new LottieHelper(sourceFactory, 21);
        } else {
            this.primary = new Rect();
            this.secondary = new Rect();
        }
    }
}
