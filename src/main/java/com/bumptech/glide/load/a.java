package com.bumptech.glide.load;

import com.microsoft.clarity.e5.m;
import com.microsoft.clarity.h5.b;
import com.microsoft.clarity.n5.c0;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Each parser is asked in list order. The first answer other than -1 or UNKNOWN is returned; those
 * two values mean try the next parser.
 */
public final class a {

  public interface f {
    int a(ImageHeaderParser parser) throws IOException;
  }
  public interface g {
    ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException;
  }

  /**
   * A null stream yields -1. Streams without mark support are wrapped in c0 before mark is called.
   */
  public static int b(
          List<ImageHeaderParser> parsers,
          final InputStream is,
          final b byteAr)
          throws IOException {
    if (is == null) {
      return -1;
    }

    final InputStream wrapped;
    if (!is.markSupported()) {
      wrapped = new c0(is, byteAr);
    } else {
      wrapped = is;
    }

    // mark so each parser can rewind to the start
    wrapped.mark(5 * 1024 * 1024);

    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.a(wrapped, byteAr);
            } finally {
              // Reset in finally so the next parser starts from the mark even if this one throws.
              wrapped.reset();
            }
          }
        });
  }

  /**
   * Stops at the first result other than -1. An empty list yields -1.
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

  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers, final InputStream is, final b byteAr)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    final InputStream wrapped;
    if (!is.markSupported()) {
      wrapped = new c0(is, byteAr);
    } else {
      wrapped = is;
    }

    // The limit is 5 * 1024 * 1024 = 5,242,880 bytes. If a parser reads past this, reset may fail.
    wrapped.mark(5 * 1024 * 1024);

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            try {
              return parser.c(wrapped);
            } finally {
              wrapped.reset();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
      throws IOException {
    // A null buffer yields UNKNOWN without asking any parser.
    if (byteBuffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            return parser.b(byteBuffer);
          }
        });
  }

  /**
   * Stops at the first result other than UNKNOWN. An empty list yields UNKNOWN.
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
   * Each parser gets a fresh stream on the descriptor from rewinder.a(). In finally, the stream is
   * closed and rewinder.a() is called again, whether or not the parser threw.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final m rewinder,
      final b byteAr)
      throws IOException {
    return c(
        parsers,
        new f() {
          @Override
          public int a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new c0(
                      new FileInputStream(rewinder.a().getFileDescriptor()),
                      byteAr);
              return parser.a(is, byteAr);
            } finally {
              if (is != null) {
                try {
                  // Close errors are dropped so they cannot replace the parser's result or
                  // exception.
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              rewinder.a();
            }
          }
        });
  }

  public static ImageHeaderParser.ImageType d(
      List<ImageHeaderParser> parsers,
      final m rewinder,
      final b byteAr)
      throws IOException {
    return g(
        parsers,
        new g() {
          @Override
          public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
            InputStream is = null;
            try {
              is = new c0(
                      new FileInputStream(rewinder.a().getFileDescriptor()),
                      byteAr);
              return parser.c(is);
            } finally {
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Ignored.
                }
              }
              rewinder.a();
            }
          }
        });
  }
}
