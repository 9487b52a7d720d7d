/*
 * Builds and checks strings of the form number-checkdigit, where the check digit comes from a
 * modulo-11 weighted sum of the number's digits; both methods compute it with the same loop.
 */
package cl.ixlazo.core.string;

public class RutTools {
    // parses "number-checkdigit", returns null if the check digit does not match
    public static Integer leeRUT(String rutdv) {
        String[] split = rutdv.trim().toLowerCase().split("-");
        if (split.length != 2 || split[1].length() != 1) return null;
        try {
            int mod = 0;
            int dv = 1;
            int rut = Integer.parseInt(split[0]);
            for (int i = rut; i != 0; i /= 10) {
                // Digits are taken right to left with weights 9, 8, 7, 6, 5, 4 repeating; dv 1 to
                // 10 maps to '0' to '9' and dv 0 maps to 'k'. For 12: (1+2*9)%11=8, then
                // (8+1*8)%11=5, giving '4'.
                dv = (dv + (i % 10) * (9 - (mod++ % 6))) % 11;
            }
            char d = (char) (dv != 0 ? dv + '0' - 1 : 'k');
            // The input was lowercased, so "K" is accepted as 'k'; a wrong digit or a non-numeric
            // number returns null.
            if (split[1].charAt(0) != d) return null;
            return rut;
        } catch (NumberFormatException x) {
            return null;
        }
    }

    public static String rut(int rut) {
        int mod = 0;
        int dv = 1;
        for (int i = rut; i != 0; i /= 10) {
            dv = (dv + (i % 10) * (9 - (mod++ % 6))) % 11;
        }
        // Uses uppercase 'K', which leeRUT accepts after lowercasing; rut(12) gives "12-4".
        char d = (char) (dv != 0 ? dv + '0' - 1 : 'K');
        return "" + rut + '-' + d;
    }
}
