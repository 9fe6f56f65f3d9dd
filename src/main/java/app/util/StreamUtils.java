/*
 * Copies all bytes from an input stream to an output stream through one buffer, and can optionally
 * close both streams.
 */
package app.util;

import androidx.annotation.RecentlyNonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class StreamUtils {

  /**
   * Copies until end of stream and returns the byte count. When closeStreams is set, both streams
   * are closed on success and on failure.
   */
  @Deprecated
  public static long copyStream(@RecentlyNonNull InputStream inputStream,
                                @RecentlyNonNull OutputStream outputStream, boolean closeStreams, int bufferSize)
      throws IOException {
    // bufferSize is also the largest count requested from each read.
    byte[] buffer = new byte[bufferSize];

    long total = 0;
    try {
      while (true) {
        // A read may return fewer bytes than requested, so only the count actually read is
        // written. For 10000 bytes and a 4096 buffer, full reads give 4096, 4096 and 1808, then
        // -1, and 10000 is returned.
        int read = inputStream.read(buffer, 0, bufferSize);
        if (read == -1) {
          break;
        }
        total += read;


        outputStream.write(buffer, 0, read);

      }
    } catch (Throwable e) {

      if (closeStreams) {
        if (inputStream != null) {
          try {
            inputStream.close();
          } catch (IOException unused) {
          }
        }
        if (outputStream != null) {

          try {
            outputStream.close();
          } catch (IOException unused) {
          }
        }
      }
      // Close failures are swallowed, so this original exception is the one rethrown.
      throw e;
    }


    if (closeStreams) {
      if (inputStream != null) {
        try {
          inputStream.close();
        } catch (IOException unused) {
        }
      }
      if (outputStream != null) {

        try {
          outputStream.close();
        } catch (IOException unused) {

        }
      }
    }
    return total;
  }
}
