/*
 * Stand-in for PrinterCommand of the receipt-printer package `printer` (no registry serves it),
 * written from the app's calls: builds ESC/POS byte sequences.
 */
package printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public class PrinterCommand {

    /**
     * A barcode of str: GS w (module width nWidthX), GS h (height nHeight dots), GS f (font of the
     * printed digits nHriFontType), GS H (where the digits go, nHriFontPosition: 0 none, 1 above,
     * 2 below, 3 both), then GS k m n d1..dn with barcode system m = nType (73 is CODE128, whose
     * data starts with a code set: "{B" is put in front unless str starts with "{").
     */
    public static byte[] getCodeBarCommand(String str, int nType, int nWidthX, int nHeight, int nHriFontType, int nHriFontPosition) {
        String data = (nType == 73 && !str.startsWith("{")) ? "{B" + str : str;
        byte[] dataBytes = data.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1d);
        out.write(0x77);
        out.write(nWidthX);
        out.write(0x1d);
        out.write(0x68);
        out.write(nHeight);
        out.write(0x1d);
        out.write(0x66);
        out.write(nHriFontType);
        out.write(0x1d);
        out.write(0x48);
        out.write(nHriFontPosition);
        out.write(0x1d);
        out.write(0x6b);
        out.write(nType);
        out.write(dataBytes.length);
        out.write(dataBytes, 0, dataBytes.length);
        return out.toByteArray();
    }
}
