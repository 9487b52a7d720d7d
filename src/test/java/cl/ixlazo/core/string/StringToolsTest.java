/*
 * Checks unaccent, toTermino and splitTerminos on accented, punctuated and mixed-case input.
 */
package cl.ixlazo.core.string;

import java.util.Set;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StringToolsTest {
    @Test
    public void normalisesAndSplitsTerms() {
        assertEquals("Nandu arbol", StringTools.unaccent("Ñandú árbol"));
        // Dots, hyphens and underscores are dropped, joining the pieces. Commas, semicolons and
        // runs of spaces become single spaces. The result is lowercased, unaccented and trimmed.
        assertEquals("joseperezsoto calle1 sur", StringTools.toTermino("  José.Pérez-Soto,  calle_1;Sur "));
        // Gives every suffix of the word sequence, dropping leading words one at a time, as a set.
        assertEquals(Set.of("av los angeles", "los angeles", "angeles"), StringTools.splitTerminos("Av. Los  Ángeles"));
    }
}
