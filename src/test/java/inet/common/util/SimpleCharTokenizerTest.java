/*
 * Collects every token SimpleCharTokenizer yields for a comma separator and checks that empty
 * fields count as tokens.
 */
package inet.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * SWDE records are split on ',' with the empty fields kept (RO,,G5DZE,1,R1,).
 */
public class SimpleCharTokenizerTest {

    private static List<String> split(String text) {
        List<String> result = new ArrayList<String>();
        SimpleCharTokenizer tokenizer = new SimpleCharTokenizer(text, ',');
        while (tokenizer.hasMoreTokens()) {
            result.add(tokenizer.nextToken());
        }
        return result;
    }

    @Test
    public void keepsEmptyFields() {
        assertEquals(List.of("RO", "", "G5DZE", "1", "R1", ""), split("RO,,G5DZE,1,R1,"));
        // An empty string yields one empty token, not none.
        assertEquals(List.of(""), split(""));
    }
}
