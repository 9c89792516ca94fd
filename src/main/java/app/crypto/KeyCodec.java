/*
 * Decodes a Base64 key string into a fixed 16-byte array, and renders the MD5 digest of a string
 * as lowercase hex. The two static helpers are independent and share only the class logger.
 */
package app.crypto;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import net.iharder.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyCodec {
  public static Logger logger;

  // Logger lookup, reporting a mismatch between the logger name and the calling class
  static {
    logger = LoggerFactory.getLogger(KeyCodec.class);
  }

  /**
   * Copies the decoded bytes into exactly 16, so a longer key is cut and a shorter one is
   * zero-padded. An IOException from decoding is logged and yields an empty array instead.
   */
  public static byte[] decodeKey(String tbdnKey) {
    try {
      byte[] decoded = Base64.decode(tbdnKey);
      return Arrays.copyOf(decoded, 16);
    } catch (IOException e) {
      logger.error("Failed decoding Tbdn key");
      return new byte[0];
    }
  }

  public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  public static String md5Hex(String s) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(s.getBytes());
      byte[] digest = md.digest();

      char[] hex = new char[2 * digest.length];
      int i = 0;
      // Each byte becomes two hex chars, high nibble first, so the 16-byte MD5 digest gives 32
      // chars. For byte -91 (0xA5), the sign-extended int shifted right by 4 and masked gives 0xA,
      // so the output is 'a' then '5'.
      for (byte b : digest) {
        hex[i++] = HEX_DIGITS[(b >>> 4) & 0x0f];
        hex[i++] = HEX_DIGITS[b & 0x0f];
      }

      return new String(hex);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    }

    return "";
  }
}
