package app.crypto;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import m.c.b_2;
import m.c.c_2;
import m.c.e.f_2;

public class KeyCodec {
  public static b_2 logger;

  // Logger lookup, reporting a mismatch between the logger name and the calling class
  static {
    b_2 classLogger = c_2.c(KeyCodec.class.getName());
    // The caller check runs only when c_2.d_4 is set; otherwise the logger is stored unchanged.
    if (c_2.d_4) {
      f_2.b_2 securityManager = f_2.a;
      Class<?> callerClass = null;
      if (securityManager == null) {
        // f_2.b records that creation was already attempted, so a failed attempt is not retried.
        if (!f_2.b) {
          try {
            securityManager = new f_2.b_2(null);
          } catch (SecurityException e) {
            // no class context available
          }
          f_2.a = securityManager;
          f_2.b = true;
        }
      }
      if (securityManager != null) {
        Class<?>[] classContext = securityManager.getClassContext();
        String utilName = f_2.class.getName();
        int i;
        for (i = 0; i < classContext.length && !utilName.equals(classContext[i].getName()); i++) {}
        // The caller is taken as the frame two above the helper class; a stack too short for that
        // is an error.
        if (i >= classContext.length || i + 2 >= classContext.length) {
          throw new IllegalStateException("Failed to find org.slf4j.helpers.Util or its caller in the stack; this should not happen");
        }
        callerClass = classContext[i + 2];
      }
      if (callerClass != null && !callerClass.isAssignableFrom(KeyCodec.class)) {
        f_2.a(String.format("Detected logger name mismatch. Given name: \"%s\"; computed name: \"%s\".",
            classLogger.getName(), callerClass.getName()));
        f_2.a("See http://www.slf4j.org/codes.html#loggerNameMismatch for an explanation");
      }
    }
    logger = classLogger;
  }

  /**
   * On success the result is exactly 16 bytes, with shorter decodings zero-padded and longer ones
   * truncated. On IOException it is empty, so callers must check the length.
   */
  public static byte[] decodeKey(String tbdnKey) {
    try {
      byte[] decoded = k.a.a.a(tbdnKey);
      return Arrays.copyOf(decoded, 16);
    } catch (IOException e) {
      logger.a("Failed decoding Tbdn key");
      return new byte[0];
    }
  }

  public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

  /**
   * Hex MD5 of the string's bytes in the platform default charset: 32 lowercase characters, or
   * empty if MD5 is unavailable.
   */
  public static String md5Hex(String s) {
    try {
      MessageDigest md = MessageDigest.getInstance("MD5");
      md.update(s.getBytes());
      byte[] digest = md.digest();

      char[] hex = new char[2 * digest.length];
      int i = 0;
      for (byte b : digest) {
        // Unsigned shift and mask give the high nibble; for example, byte 0xa7 yields 'a' then
        // '7'.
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
