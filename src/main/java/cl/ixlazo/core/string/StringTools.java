/*
 * Normalizes free text into lowercase ASCII search terms and expands a term into the suffixes that
 * start at each word.
 */
package cl.ixlazo.core.string;

import java.text.Normalizer;
import java.util.HashSet;
import java.util.Set;

public class StringTools {

    public static String unaccent(String s) {
        String normalized = Normalizer.normalize(s, Normalizer.Form.NFD);
        // NFD splits an accented letter into a base letter plus a combining mark, and the mark,
        // being non-ASCII, is removed, so "ñ" becomes "n"; other non-ASCII characters disappear
        // entirely.
        return normalized.replaceAll("[^\\p{ASCII}]", "");
    }

    public static String toTermino(String s) {
        String t0 = unaccent(s.toLowerCase());
        t0 = t0.replaceAll("\\.", "");
        t0 = t0.replaceAll("[,;:]", " ");
        // Hyphens and underscores join words instead of splitting them: "San José-Norte, B"
        // becomes "san josenorte b".
        t0 = t0.replaceAll("[\\-_]", "");
        t0 = t0.replaceAll("\\s+", " ");
        return t0.trim();
    }

    public static Set<String> splitTerminos(String s) {
        Set<String> terminos = new HashSet<>();
        String normal = toTermino(s);
        terminos.add(normal);
        int idx;
        // Each pass drops the first word; for "san jose norte" the set holds the whole string,
        // "jose norte" and "norte".
        while ((idx = normal.indexOf(' ')) > 0) {
            normal = normal.substring(idx + 1);
            terminos.add(normal);
        }
        return terminos;
    }
}
