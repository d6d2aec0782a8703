/*
 * Stand-in for Command of the receipt-printer package `printer` (no registry serves it), written
 * from the app's calls: ESC/POS command bytes. ESC a n (1B 61 n) sets the alignment, n = 0 left,
 * 1 centre, 2 right; the arrays are not final because the app sets n itself through index 2.
 */
package printer;

public class Command {
    public static byte[] ESC_ALIGN_LEFT = new byte[]{0x1b, 0x61, 0x00};
    public static byte[] ESC_ALIGN_CENTER = new byte[]{0x1b, 0x61, 0x01};
}
