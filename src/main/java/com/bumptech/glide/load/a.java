/*
 * Runs a list of image header parsers in order over one image source and returns the first
 * definite answer: an orientation other than -1, or an image type other than UNKNOWN. Methods b,
 * e, f, a and d each wrap their source in an f or g callback, and c or g loops over the parsers,
 * calling that callback once per parser. The stream entries mark once and reset after every
 * parser, so each parser reads from the same start. The descriptor entries open a new buffered
 * stream per parser instead. A null stream or buffer returns -1 or UNKNOWN without calling any
 * parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a {

  /**
   * Runs one parser for an orientation; a return of -1 means that parser had no answer, and c
   * moves on to the next.
   */
  public interface f {
    int a(ImageHeaderParser parser) throws IOException;
  }
  /**
   * Runs one parser for an image type; UNKNOWN means no answer, and g moves on to the next.
   */
  public interface g {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * A null stream yields -1. Streams without mark support are wrapped in RecyclableBufferedInputStream before mark is called.
   */
  public static int b(
          List<ImageHeaderParser> parsers,
          final InputStream is,
          final ArrayPool byteAr)
          throws IOException {
    if (is == null) {
      return -1;
    }

    final InputStream wrapped;
    if (!is.markSupported()) {
      wrapped = new RecyclableBufferedInputStream(is, byteAr);
    } else {
      wrapped = is;
    }

    // mark so each parser can rewind to the start
    wrapped.mark(5 * 1024 * 1024);

    // The reset sits in a finally block, so the next parser starts at the mark even if this one
    // threw. The exception still leaves c and ends the loop. Per the InputStream contract, reset
    // may throw once a parser has read past the 5 MB mark limit.
    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(wrapped, byteAr);
            } finally {
              wrapped.reset();
            }
          }
        });
  }

  /**
   * Parser order decides the result, because the first non -1 value wins. For example, if the
   * results would be -1, 6, 3, the method returns 6 after two calls and the third parser never
   * runs. An empty list returns -1.
   */
  public static int c(List<ImageHeaderParser> parsers, f parser)
      throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final int result = parser.a(parsers.get(i));
      if (result != -1) {
        return result;
      }
    }

    return -1;
  }

  /**
   * Same flow as b, but asks each parser for a type. getType takes no array pool here, though the
   * pool still backs the wrapping buffer.
   */
  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteAr)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream wrapped;
    if (!is.markSupported()) {
      wrapped = new RecyclableBufferedInputStream(is, byteAr);
    } else {
      wrapped = is;
    }

    wrapped.mark(5 * 1024 * 1024);

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(wrapped);
            } finally {
              wrapped.reset();
            }
          }
        });
  }

  /**
   * No mark or reset is used here; every parser receives the same ByteBuffer object.
   */
  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
      throws IOException {
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.getType(byteBuffer);
          }
        });
  }

  /**
   * The first result other than UNKNOWN wins and later parsers are skipped. An empty list, or
   * every parser answering UNKNOWN, gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> parsers, g parser) throws IOException {
    final int size = parsers.size();
    for (int i = 0; i < size; i++) {
      final ImageHeaderParser.ImageType result = parser.a(parsers.get(i));
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        return result;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  /**
   * Each parser gets a fresh stream on the descriptor from rewinder.rewindAndGet(). In finally, the stream is
   * closed and rewinder.rewindAndGet() is called again, whether or not the parser threw.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteAr)
      throws IOException {
    // Each parser gets its own RecyclableBufferedInputStream over the rewound descriptor, so
    // unlike b there is no shared mark and no read limit.
    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            // Starts as null so the finally block skips close when opening the stream itself
            // threw.
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                      byteAr);
              return parser.getOrientation(is, byteAr);
            } finally {
              if (is != null) {
                try {
                  // A failed close is swallowed so it cannot replace the parser's result or
                  // exception, and the rewind below still runs.
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              // The returned descriptor is discarded; only the call's effect on the descriptor is
              // wanted.
              rewinder.rewindAndGet();
            }
          }
        });
  }

  /**
   * Same per-parser open, close and rewind as a, but asks each parser for an image type.
   */
  public static ImageHeaderParser.ImageType d(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool byteAr)
      throws IOException {
    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                      new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                      byteAr);
              return parser.getType(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              rewinder.rewindAndGet();
            }
          }
        });
  }
}
