/*
 * Bundles several unrelated interface implementations in one class, with the kind field picking
 * behaviour where a method has more than one. The main part is a Data Matrix writer. encodeBarcode
 * runs the message through an array of mode encoders that hand control to each other by setting
 * context.newEncoding. It then pads the codewords to the chosen symbol's capacity, adds
 * interleaved error correction, places the bits in the data area, surrounds each region with its
 * pattern modules and scales the result into a BitMatrix. Two of those encoders are instances of
 * this class, kinds 20 and 21. The other methods build settings, collections, executors, trimmed
 * stack traces and inset padding, and act as an always-empty progress provider.
 */
package app.encode;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import anim.Keyframe;

import barcode.BarcodeWriter;
import barcode.EncodeHint;

import bits.BitMatrix;

import cache.KeyUpdater;

import com.facebook.internal.e0_2;

import datamatrix.Encoder;
import datamatrix.EncoderContext;
import datamatrix.ErrorCorrection;
import datamatrix.SymbolInfo;
import datamatrix.SymbolShape;
import datamatrix.TripletEncoder;

import executors.SerialExecutor;

import format.BarcodeFormats;

import grid.ByteGrid;

import highlevel.HighLevelEncoder;

import http.HttpResponse;

import insets.InsetsListener;
import insets.RelativePadding;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import json.LinkedTreeMap;
import json.ObjectConstructor;

import kotlinx.coroutines.flow.q0_2;

import modes.ModeEncoder;

import org.json.JSONObject;

import provider.InstanceProvider;

import scarcore.ScarCallback;

import settings.FeatureFlags;
import settings.Settings;
import settings.SettingsParser;

import supply.ValueSupplier;

import time.TimeProvider;

import trace.StackTraceTrimmer;

public final class DataMatrixEncoder implements ProgressProvider,ObjectConstructor,SettingsParser,ScarCallback,InstanceProvider,StackTraceTrimmer,InsetsListener,BarcodeWriter,Encoder,KeyUpdater,ValueSupplier {
   public static DataMatrixEncoder instance = null;

   /**
    * Selects the branch in construct and encode; encodeBarcode creates kinds 20 and 21 itself.
    */
   public final int kind;


   public DataMatrixEncoder(int kind) {
      this.kind = kind;
   }


   public static Settings createBackoff(TimeProvider timeProvider) {
      e0_2 sessionData = new e0_2(8);
      FeatureFlags featureFlags = new FeatureFlags(true, false);
      // The clock is read with System.currentTimeMillis rather than through timeProvider, so the
      // first Settings argument is 3600000 ms, one hour, after the call.
      long now = System.currentTimeMillis();
      return new Settings((long)3600000 + now, sessionData, featureFlags, (double)10.0F, 1.2, 60);
   }


   // Packs up to four 6-bit values into up to three 8-bit codewords.
   public static String decodeQuad(StringBuilder buffer) {
      // Missing positions count as zero and only length-1 bytes are emitted, so one char yields
      // one byte, two yield two, and three or four yield three. Example: chars 1, 2, 3, 4 give
      // value 270532, which splits into 4, 32 and 196.
      int length = buffer.length();
      if(length != 0) {
         char third;
         char second;
         char fourth;
         if(length >= 2) {
            second = buffer.charAt(1);
         } else {
            second = 0;
         }

         if(length >= 3) {
            third = buffer.charAt(2);
         } else {
            third = 0;
         }

         int value;
         if(length >= 4) {
            fourth = buffer.charAt(3);
         } else {
            fourth = 0;
         }

         value = (buffer.charAt(0) << 18) + (second << 12) + (third << 6) + fourth;
         char first8 = (char)(value >> 16 & 255);
         char second8 = (char)(value >> 8 & 255);
         char third8 = (char)(value & 255);
         StringBuilder result = new StringBuilder(3);
         result.append(first8);
         if(length >= 2) {
            result.append(second8);
         }

         if(length >= 3) {
            result.append(third8);
         }

         return result.toString();
      } else {
         throw new IllegalStateException("StringBuilder must not be empty");
      }
   }

   /**
    * Connects before wrapping, so connection failures surface here as IOException; a malformed URL
    * throws MalformedURLException, which is also an IOException.
    */
   public static HttpResponse openGetConnection(String urlString) throws IOException {
      URL url = new URL(urlString);
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setRequestMethod("GET");
      connection.connect();
      return new HttpResponse(connection);
   }

   @Override
   public final Object get() {
      // Each call returns a new executor over its own single-thread executor, whose tasks run one
      // at a time in submission order.
      return new SerialExecutor(Executors.newSingleThreadExecutor());
   }

   @Override
   public final Object construct() {
      // Each call returns a new empty collection; any kind other than 2, 3 or 4, including 20 and
      // 21, gets an ArrayList.
      switch (kind) {
         case 2:
            return new TreeMap();
         case 3:
            return new LinkedTreeMap();
         case 4:
            return new LinkedHashSet();
         default:
            return new ArrayList();
      }
   }

   @Override
   public final StackTraceElement[] trim(StackTraceElement[] elements) {
      // Traces of up to 1024 frames come back as the same array; longer ones keep the first and
      // last 512. Example: 1500 frames become frames 0 to 511 followed by 988 to 1499.
      if(elements.length <= 1024) {
         return elements;
      } else {
         StackTraceElement[] trimmed = new StackTraceElement[1024];
         System.arraycopy(elements, 0, trimmed, 0, 512);
         System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
         return trimmed;
      }
   }

   @Override
   public final void update(byte[] keyBytes, Object value, MessageDigest digest) {
   }

   @Override
   public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
      // Mutates the passed RelativePadding, so it carries the added amounts after the call. The
      // bottom grows by insets.f(). When ViewCompat.q(view) is 1, g() is added to end and h() to
      // start; otherwise they go the other way. g0 then receives the four resulting values.
      int bottom = padding.bottom;
      padding.bottom = insets.f() + bottom;
      boolean isRtl;
      if(ViewCompat.q(view) == 1) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      int leftInset = insets.g();
      int rightInset = insets.h();
      padding.start += isRtl ? rightInset : leftInset;
      padding.end += isRtl ? leftInset : rightInset;
      ViewCompat.g0(view, padding.start, padding.top, padding.end, padding.bottom);
      return insets;
   }

   @Override
   public final void encode(EncoderContext context) {
      // Kind 20 sits in slot 5 of encodeBarcode's encoder array and the default, kind 21, in slot
      // 4, so lookahead results of 5 and 4 below mean stay in this encoder.
      switch (this.kind) {
         case 20: {
            StringBuilder buffer = new StringBuilder();
            // Placeholder for the length field, overwritten once the data count is known.
            buffer.append((char)0);
            StringBuilder codewords = context.codewords;

            while(true) {
               if(!context.hasMoreCharacters()) {
                  break;
               }

               buffer.append(context.getCurrentChar());
               ++context.position;
               // The switch back to slot 0 happens here only when the lookahead picks another
               // mode; if input simply runs out, newEncoding is left unchanged.
               if(HighLevelEncoder.lookAheadTest(context.message, context.position, 5) != 5) {
                  context.newEncoding = 0;
                  break;
               }
            }

            int dataCount = buffer.length() - 1;
            // Sizes the symbol for the existing codewords, the data and one length byte.
            int currentSize = codewords.length() + dataCount + 1;
            context.updateSymbolInfo(currentSize);
            boolean mustPad;
            if(context.symbolInfo.dataCapacity - currentSize > 0) {
               mustPad = true;
            } else {
               mustPad = false;
            }

            // The length field is filled only when more input follows or the symbol has spare
            // room; otherwise it stays 0. Counts up to 249 fit one byte, and larger counts take
            // two: 300 gives 250 then 50, and 1555, the largest accepted, gives 255 then 55.
            if(context.hasMoreCharacters() || mustPad) {
               if(dataCount <= 249) {
                  buffer.setCharAt(0, (char)dataCount);
               } else {
                  if(dataCount > 1555) {
                     throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(dataCount)));
                  }

                  buffer.setCharAt(0, (char)(dataCount / 250 + 249));
                  buffer.insert(1, (char)(dataCount % 250));
               }
            }

            int length = buffer.length();

            for(int i = 0; i < length; ++i) {
               char ch = buffer.charAt(i);
               // Each byte is offset by a value derived from its 1-based codeword position and
               // then wrapped into 0..255. Example: with 4 codewords written, the position is 5,
               // 5*149 % 255 = 235, plus 1 gives 236, and a byte of 30 becomes 266 - 256 = 10.
               int randomized = (codewords.length() + 1) * 149 % 255 + 1 + ch;
               if(randomized > 255) {
                  randomized -= 256;
               }

               context.writeCodeword((char)randomized);
            }

            return;
         }
         default: {
            String message = context.message;
            StringBuilder codewords = context.codewords;
            StringBuilder buffer = new StringBuilder();

            while(true) {
               if(!context.hasMoreCharacters()) {
                  break;
               }

               int ch = context.getCurrentChar();
               // Only 32..94 are accepted: 32..63 keep their value and 64..94 drop to 0..30, so
               // every entry fits in 6 bits.
               if(ch >= 32 && ch <= 63) {
                  buffer.append((char)ch);
               } else {
                  if(ch < 64 || ch > 94) {
                     HighLevelEncoder.illegalCharacter((char)ch);
                     throw null;
                  }

                  buffer.append((char)(ch - 64));
               }

               ++context.position;
               if(buffer.length() >= 4) {
                  // Every fourth value flushes three codewords, and the lookahead runs only at
                  // these boundaries, so at most three values remain buffered when the loop ends.
                  codewords.append(decodeQuad(buffer));
                  buffer.delete(0, 4);
                  if(HighLevelEncoder.lookAheadTest(message, context.position, 4) != 4) {
                     context.newEncoding = 0;
                     break;
                  }
               }
            }

            // Value 31 is added after the leftovers; packed alone it yields the single codeword
            // 124, since 31 << 18 shifted right by 16 is 124.
            buffer.append('\u001f');

            try {
               int length = buffer.length();
               if(length == 0) {
                  return;
               }

               // Only the appended value is left. If the rest of the message fits in at most two
               // free codewords of the current or next larger symbol, the method returns without
               // writing anything.
               if(length == 1) {
                  context.updateSymbolInfo(codewords.length());
                  int available = context.symbolInfo.dataCapacity - codewords.length();
                  int remaining = message.length() - context.skipAtEnd - context.position;
                  if(remaining > available) {
                     context.updateSymbolInfo(codewords.length() + 1);
                     available = context.symbolInfo.dataCapacity - codewords.length();
                  }

                  if(remaining <= available && available <= 2) {
                     return;
                  }
               }

               if(length > 4) {
                  throw new IllegalStateException("Count must not exceed 4");
               }

               int restChars = length - 1;
               String encoded = decodeQuad(buffer);
               boolean restInAscii;
               // Leftovers are rewound only at the end of input with at most two of them, and only
               // when that symbol would leave fewer than three free codewords; otherwise the
               // packed group is written.
               if(context.hasMoreCharacters() || restChars > 2) {
                  restInAscii = false;
               } else {
                  restInAscii = true;
               }

               if(restChars <= 2) {
                  context.updateSymbolInfo(codewords.length() + restChars);
                  if(context.symbolInfo.dataCapacity - codewords.length() >= 3) {
                     context.updateSymbolInfo(codewords.length() + encoded.length());
                     restInAscii = false;
                  }
               }

               if(restInAscii) {
                  // Clearing symbolInfo forces a new size choice, and moving position back hands
                  // the unpacked characters to the slot-0 encoder chosen in finally.
                  context.symbolInfo = null;
                  context.position -= restChars;
               } else {
                  codewords.append(encoded);
                  return;
               }
            } finally {
               // Runs on every exit, including the early returns and the rewind, so this encoder
               // always passes control to slot 0.
               context.newEncoding = 0;
            }
         }
      }
   }

   @Override
   public final Settings parse(TimeProvider timeProvider, JSONObject json) {
      // The JSON is not read; every parse returns a fresh createBackoff result.
      return createBackoff(timeProvider);
   }

   @Override
   public final BitMatrix encodeBarcode(String contents, int format, EnumMap hints) {
      if(contents.isEmpty()) {
         throw new IllegalArgumentException("Found empty contents");
      } else if(format != 6) {
         throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got ".concat(BarcodeFormats.nameOf(format)));
      }

      SymbolShape shape = (SymbolShape)hints.get(EncodeHint.DATA_MATRIX_SHAPE);
      if(shape == null) {
         shape = SymbolShape.FORCE_NONE;
      }

      if(hints.get(EncodeHint.MIN_SIZE) != null) {
         throw new ClassCastException();
      }

      if(hints.get(EncodeHint.MAX_SIZE) != null) {
         throw new ClassCastException();
      }

      // The array index is the mode number that encoders write into context.newEncoding; the loop
      // below starts in slot 0.
      Encoder[] encoders = new Encoder[]{new ModeEncoder(19), new ModeEncoder(20), new TripletEncoder(0), new TripletEncoder(1), new DataMatrixEncoder(21), new DataMatrixEncoder(20)};
      EncoderContext context = new EncoderContext(contents);
      context.shape = shape;
      if(contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ec');
         context.skipAtEnd = 2;
         context.position += 7;
      } else if(contents.startsWith("") && contents.endsWith("")) {
         context.writeCodeword('\u00ed');
         context.skipAtEnd = 2;
         context.position += 7;
      }

      int encodingMode = 0;

      while(context.hasMoreCharacters()) {
         encoders[encodingMode].encode(context);
         int newEncoding = context.newEncoding;
         // A negative value means no switch was requested; resetting it to -1 keeps one request
         // from being acted on twice.
         if(newEncoding >= 0) {
            context.newEncoding = -1;
            encodingMode = newEncoding;
         }
      }

      StringBuilder codewords = context.codewords;
      int codewordLength = codewords.length();
      context.updateSymbolInfo(codewords.length());
      int capacity = context.symbolInfo.dataCapacity;
      // When room is left and the last mode is not 0, 4 or 5, codeword 254 is written first; slots
      // 4 and 5 settle their own ending inside encode.
      if(codewordLength < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
         context.writeCodeword('\u00fe');
      }

      if(codewords.length() < capacity) {
         codewords.append('\u0081');
      }

      while(codewords.length() < capacity) {
         // After a single 129, pads depend on position. Example: with 5 codewords the position is
         // 6, 6*149 % 253 = 135, and 135 + 130 = 265 exceeds 254, so the pad is 135 - 124 = 11.
         int pseudoRandom = (codewords.length() + 1) * 149 % 253;
         int padding = pseudoRandom + 130;
         if(padding > 254) {
            padding = pseudoRandom - 124;
         }

         codewords.append((char)padding);
      }

      String encoded = codewords.toString();
      // The final symbol is looked up from the padded length and the shape, and a length that
      // differs from its capacity is rejected below.
      SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(), shape);
      int matrixHeight = symbolInfo.matrixHeight;
      int matrixWidth = symbolInfo.matrixWidth;
      int[] factors = ErrorCorrection.factors;
      int encodedLength = encoded.length();
      int dataCapacity = symbolInfo.dataCapacity;
      int errorCodewords = symbolInfo.errorCodewords;
      if(encodedLength != dataCapacity) {
         throw new IllegalArgumentException("The number of codewords does not match the selected symbol");
      }

      StringBuilder withErrorCorrection = new StringBuilder(dataCapacity + errorCodewords);
      withErrorCorrection.append(encoded);
      // Multi-block symbols interleave: data codeword i belongs to block i % blockCount, and block
      // b's error codewords go to dataCapacity + b, then every blockCount after. Example with 2
      // blocks and 10 data codewords: block 0 takes 0, 2, 4, 6, 8 and block 1 takes 1, 3, 5, 7, 9.
      int blockCount = symbolInfo.interleavedBlockCount();
      if(blockCount == 1) {
         withErrorCorrection.append(ErrorCorrection.createBlock(errorCodewords, encoded));
      } else {
         // The builder was sized to dataCapacity + errorCodewords, so this extends it to exactly
         // that length and lets setCharAt fill error positions out of order.
         withErrorCorrection.setLength(withErrorCorrection.capacity());
         int[] dataSizes = new int[blockCount];
         int[] errorSizes = new int[blockCount];
         int[] startPositions = new int[blockCount];

         for(int block = 0; block < blockCount; ++block) {
            dataSizes[block] = symbolInfo.dataLengthForBlock(block + 1);
            errorSizes[block] = symbolInfo.blockErrorCodewords;
            startPositions[block] = 0;
            if(block > 0) {
               startPositions[block] = startPositions[block - 1] + dataSizes[block];
            }
         }

         for(int block = 0; block < blockCount; ++block) {
            StringBuilder blockData = new StringBuilder(dataSizes[block]);

            for(int index = block; index < dataCapacity; index += blockCount) {
               blockData.append(encoded.charAt(index));
            }

            String blockString = blockData.toString();
            String blockErrors = ErrorCorrection.createBlock(errorSizes[block], blockString);
            int index = block;
            int errorIndex = 0;

            while(index < errorSizes[block] * blockCount) {
               withErrorCorrection.setCharAt(dataCapacity + index, blockErrors.charAt(errorIndex));
               index += blockCount;
               ++errorIndex;
            }
         }
      }

      String fullCodewords = withErrorCorrection.toString();
      // Placement covers only the data area, region size times region count, without the pattern
      // modules added later.
      int numCols = symbolInfo.horizontalRegions() * matrixWidth;
      int numRows = symbolInfo.verticalRegions() * matrixHeight;
      q0_2 placement = new q0_2(fullCodewords, numCols, numRows);
      byte[] bits = (byte[])placement.d;
      int col = 0;
      int pos = 0;
      int row = 4;
      int secondLastRow;
      int stride;

      // Places the codewords along the diagonal zig-zag path, handling the four corner cases.
      do {
         if(row == numRows && col == 0) {
            int lastRow = numRows - 1;
            placement.a(lastRow, 0, pos, 1);
            placement.a(lastRow, 1, pos, 2);
            placement.a(lastRow, 2, pos, 3);
            placement.a(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.a(0, lastCol, pos, 5);
            placement.a(1, lastCol, pos, 6);
            placement.a(2, lastCol, pos, 7);
            placement.a(3, lastCol, pos, 8);
            ++pos;
         }

         secondLastRow = numRows - 2;
         if(row == secondLastRow && col == 0 && numCols % 4 != 0) {
            placement.a(numRows - 3, 0, pos, 1);
            placement.a(secondLastRow, 0, pos, 2);
            placement.a(numRows - 1, 0, pos, 3);
            placement.a(0, numCols - 4, pos, 4);
            placement.a(0, numCols - 3, pos, 5);
            placement.a(0, numCols - 2, pos, 6);
            int lastCol = numCols - 1;
            placement.a(0, lastCol, pos, 7);
            placement.a(1, lastCol, pos, 8);
            ++pos;
         }

         if(row == secondLastRow && col == 0 && numCols % 8 == 4) {
            placement.a(numRows - 3, 0, pos, 1);
            placement.a(secondLastRow, 0, pos, 2);
            placement.a(numRows - 1, 0, pos, 3);
            placement.a(0, numCols - 2, pos, 4);
            int lastCol = numCols - 1;
            placement.a(0, lastCol, pos, 5);
            placement.a(1, lastCol, pos, 6);
            placement.a(2, lastCol, pos, 7);
            placement.a(3, lastCol, pos, 8);
            ++pos;
         }

         if(row == numRows + 4 && col == 2 && numCols % 8 == 0) {
            int nextPos = pos + 1;
            int lastRow = numRows - 1;
            placement.a(lastRow, 0, pos, 1);
            int lastCol = numCols - 1;
            placement.a(lastRow, lastCol, pos, 2);
            int thirdLastCol = numCols - 3;
            placement.a(0, thirdLastCol, pos, 3);
            int secondLastCol = numCols - 2;
            placement.a(0, secondLastCol, pos, 4);
            placement.a(0, lastCol, pos, 5);
            placement.a(1, thirdLastCol, pos, 6);
            placement.a(1, secondLastCol, pos, 7);
            placement.a(1, lastCol, pos, 8);
            pos = nextPos;
         }

         while(true) {
            stride = placement.b;
            // A cell is filled only while it is inside the area and its byte is still negative, so
            // cells already set by a corner case are skipped. Indexing is row-major with the
            // stride read from placement, and the sweep moves up two and right two until it would
            // leave the area.
            if(row < numRows && col >= 0 && bits[row * stride + col] < 0) {
               placement.b(row, col, pos);
               ++pos;
            }

            int nextRow = row - 2;
            int nextCol = col + 2;
            if(nextRow < 0 || nextCol >= numCols) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         // Down one row and right five columns from the last position starts the opposite sweep,
         // down and left.
         --row;
         col += 5;

         while(true) {
            if(row >= 0 && col < numCols && bits[row * stride + col] < 0) {
               placement.b(row, col, pos);
               ++pos;
            }

            int nextRow = row + 2;
            int nextCol = col - 2;
            if(nextRow >= numRows || nextCol < 0) {
               break;
            }

            row = nextRow;
            col = nextCol;
         }

         // Down five rows and left one column starts the next up-right pass; the walk ends once
         // both row and column are past the area.
         row += 5;
         --col;
      } while(row < numRows || col < numCols);

      int lastCol = numCols - 1;
      int lastRow = numRows - 1;
      // If the walk never set the bottom-right cell, that cell and the one at numRows-2, numCols-2
      // become dark.
      if(bits[lastRow * stride + lastCol] < 0) {
         byte set = (byte)1;
         bits[lastRow * stride + lastCol] = set;
         bits[secondLastRow * stride + numCols - 2] = set;
      }

      int dataWidth = symbolInfo.horizontalRegions() * matrixWidth;
      int dataHeight = symbolInfo.verticalRegions() * matrixHeight;
      // Each region adds two modules in each direction; for example, a single 10 by 10 region
      // gives a 12 by 12 grid.
      ByteGrid grid = new ByteGrid(symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1), symbolInfo.verticalRegions() * matrixHeight + (symbolInfo.verticalRegions() << 1));
      int matrixY = 0;

      // Copies the data bits into the symbol, adding the alignment patterns around each region.
      for(int y = 0; y < dataHeight; ++y) {
         int regionRow = y % matrixHeight;
         // The first data row of each region is preceded by a row that is dark at even x, so its
         // modules alternate.
         if(regionRow == 0) {
            int matrixX = 0;

            for(int x = 0; x < symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1); ++x) {
               grid.set(matrixX, matrixY, x % 2 == 0);
               ++matrixX;
            }

            ++matrixY;
         }

         int matrixX = 0;

         for(int x = 0; x < dataWidth; ++x) {
            int regionCol = x % matrixWidth;
            // Each region's row opens with a dark module, and its last data column is followed by
            // a module that is dark only on even y.
            if(regionCol == 0) {
               grid.set(matrixX, matrixY, true);
               ++matrixX;
            }

            grid.set(matrixX, matrixY, bits[y * stride + x] == 1);
            int nextX = matrixX + 1;
            if(regionCol == matrixWidth - 1) {
               grid.set(nextX, matrixY, y % 2 == 0);
               matrixX += 2;
            } else {
               matrixX = nextX;
            }
         }

         int nextY = matrixY + 1;
         // After a region's last data row a fully dark row is added, so matrixY skips past it.
         if(regionRow == matrixHeight - 1) {
            int bottomX = 0;

            for(int x = 0; x < symbolInfo.horizontalRegions() * matrixWidth + (symbolInfo.horizontalRegions() << 1); ++x) {
               grid.set(bottomX, nextY, true);
               ++bottomX;
            }

            matrixY += 2;
         } else {
            matrixY = nextY;
         }
      }

      int inputWidth = grid.width;
      int inputHeight = grid.height;
      int outputWidth = Math.max(200, inputWidth);
      int outputHeight = Math.max(200, inputHeight);
      // The grid is scaled by the largest whole factor that fits 200 by 200 and then centred.
      // Example: a 12 by 12 grid gets factor 200/12 = 16, covers 192 pixels and is offset (200 -
      // 192)/2 = 4 on each side. A grid wider or taller than 200 keeps its own size with no
      // offset.
      int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
      int leftPadding = (outputWidth - inputWidth * multiple) / 2;
      int topPadding = (outputHeight - inputHeight * multiple) / 2;
      BitMatrix output;
      if(200 >= inputHeight && 200 >= inputWidth) {
         output = new BitMatrix(200, 200);
      } else {
         output = new BitMatrix(inputWidth, inputHeight);
         leftPadding = 0;
         topPadding = 0;
      }

      int[] outputBits = output.bits;
      int bitCount = outputBits.length;

      for(int i = 0; i < bitCount; ++i) {
         outputBits[i] = 0;
      }

      int inputY = 0;

      while(inputY < inputHeight) {
         int outputX = leftPadding;
         int inputX = 0;

         while(inputX < inputWidth) {
            // Only dark modules are drawn, each as a square of multiple by multiple; topPadding
            // doubles as the running y offset.
            if(grid.get(inputX, inputY) == 1) {
               output.setRegion(outputX, topPadding, multiple, multiple);
            }

            ++inputX;
            outputX += multiple;
         }

         ++inputY;
         topPadding += multiple;
      }

      return output;
   }

   @Override
   public final boolean isFinished(float lastProgress) {
      // Acts as an always-empty provider: never finished, start 1 and end 0, and the two methods
      // that need a keyframe throw if called.
      return false;
   }

   @Override
   public final float getStartProgress() {
      return 1.0F;
   }

   @Override
   public final float getEndProgress() {
      return 0.0F;
   }

   @Override
   public final boolean isEmpty() {
      return true;
   }

   @Override
   public final boolean setProgressIfChanged(float newProgress) {
      throw new IllegalStateException("not implemented");
   }

   @Override
   public final Keyframe getCurrentKeyframe() {
      throw new IllegalStateException("not implemented");
   }
}
