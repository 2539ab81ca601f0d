/*
 * Holds an enabled flag fixed to Boolean.TRUE; the static block runs five decode calls once, when
 * the class is first initialized.
 */
package com.tz.dln.hft;

import app.strings.StringDecoderA;
import app.strings.StringDecoderB;

public final class HftConstants {
  public static final Boolean enabled = Boolean.TRUE;

  // Decoded at class load; the results are not kept.
  static {
    StringDecoderA.decryptString(new byte[]{}, 222);
    StringDecoderB.decodeText(new byte[]{}, 172);
    StringDecoderA.decryptString(new byte[]{}, 4);
    StringDecoderA.decryptString(new byte[]{}, 48);
    StringDecoderA.decryptString(new byte[]{}, 66);
  }
}
