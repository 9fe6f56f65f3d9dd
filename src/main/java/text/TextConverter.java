package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Rewrites Unicode Myanmar text into the Zawgyi encoding when the system font is a Zawgyi-style
 * font (fontMode 1, measured by MyApplication). Unicode stores a syllable in logical order
 * (kinzi, consonant, stacked consonant, medials ya ra wa ha, vowels); Zawgyi stores what is drawn,
 * left to right: the e vowel and medial ra come before the consonant, and the shapes that differ
 * (subscripts, kinzi, cut medial ra, short na, ...) have code points of their own.
 */
public final class TextConverter {
    public static final TextConverter INSTANCE = new TextConverter();

    /** -1 until measured; 0 when the font shapes Unicode; 1 for a Zawgyi-style font. */
    public byte fontMode = -1;

    /** One Unicode syllable: kinzi?, consonant, (virama + consonant)?, medials, vowels and signs. */
    private static final Pattern SYLLABLE = Pattern.compile(
            "(\u1004\u103A\u1039)?([\u1000-\u102A\u103F\u104E])(?:\u1039([\u1000-\u1021]))?"
                    + "([\u103B-\u103E]*)([\u102B-\u1038\u103A]*)");

    /** Consonants wide enough to take the wide medial ra. */
    private static final String WIDE = "\u1000\u1003\u1006\u100F\u1010\u1011\u1018\u101A\u101C\u101E\u101F\u1021";

    /** Medial ra shapes, indexed by wide (+1), cut at the top (+2), cut at the bottom (+4). */
    private static final String RA = "\u103B\u107E\u107F\u1080\u1081\u1082\u1083\u1084";

    /** Stacked (subscript) consonants: Unicode virama + SUB_FROM[i] is Zawgyi SUB_TO[i]. */
    private static final String SUB_FROM = "\u1000\u1001\u1002\u1003\u1005\u1006\u1007\u1008\u100B\u100C\u100F"
            + "\u1010\u1011\u1012\u1013\u1014\u1015\u1016\u1017\u1018\u1019\u101C";
    private static final String SUB_TO = "\u1060\u1061\u1062\u1063\u1065\u1066\u1068\u1069\u106C\u106D\u1070"
            + "\u1071\u1073\u1075\u1076\u1077\u1078\u1079\u107A\u107B\u107C\u1085";

    /** Stacked pairs Zawgyi draws as one ligature: upper, lower, ligature. */
    private static final String LIGATURES = "\u100D\u100D\u106E\u100D\u100E\u106F\u100F\u100D\u1091"
            + "\u100B\u100C\u1092\u100B\u100B\u1097";

    private TextConverter() {
    }

    public static String convert(String text) {
        if (text == null || INSTANCE.fontMode != 1) {
            return text;
        }
        text = text.replace("\u104E\u1004\u103A\u1038", "\u104E").replace("\u1025\u102E", "\u1026");
        StringBuilder out = new StringBuilder(text.length());
        Matcher m = SYLLABLE.matcher(text);
        int last = 0;
        while (m.find()) {
            out.append(text, last, m.start());
            appendSyllable(m, out);
            last = m.end();
        }
        return out.append(text, last, text.length()).toString();
    }

    private static void appendSyllable(Matcher m, StringBuilder out) {
        boolean kinzi = m.group(1) != null;
        char c = m.group(2).charAt(0);
        String sub = m.group(3);
        String medials = m.group(4);
        String marks = m.group(5);
        boolean ya = medials.indexOf('\u103B') >= 0;
        boolean ra = medials.indexOf('\u103C') >= 0;
        boolean wa = medials.indexOf('\u103D') >= 0;
        boolean ha = medials.indexOf('\u103E') >= 0;
        boolean u = marks.indexOf('\u102F') >= 0;
        boolean uu = marks.indexOf('\u1030') >= 0;
        boolean upper = kinzi || marks.matches(".*[\u102D\u102E\u1032\u1036].*");

        // Drawn first: the e vowel, then medial ra around the consonant.
        if (marks.indexOf('\u1031') >= 0) {
            out.append('\u1031');
            marks = marks.replace("\u1031", "");
        }
        if (ra) {
            out.append(RA.charAt((WIDE.indexOf(c) >= 0 ? 1 : 0) + (upper ? 2 : 0) + (wa ? 4 : 0)));
        }

        // The consonant (short forms when something hangs below it), then its stacked consonant.
        String ligature = null;
        for (int i = 0; sub != null && i < LIGATURES.length(); i += 3) {
            if (LIGATURES.charAt(i) == c && LIGATURES.charAt(i + 1) == sub.charAt(0)) {
                ligature = LIGATURES.substring(i + 2, i + 3);
            }
        }
        if (ligature != null) {
            out.append(ligature);
        } else {
            if (c == '\u1014' && (sub != null || wa || ha || u || uu)) {
                c = '\u108F';
            } else if (c == '\u101B' && (u || uu)) {
                c = '\u1090';
            } else if (c == '\u1009') {
                c = sub != null ? '\u106A'
                        : marks.indexOf('\u103A') >= 0 || marks.startsWith("\u102C") ? '\u1025' : c;
            } else if (c == '\u100A' && sub != null) {
                c = '\u106B';
            } else if (c == '\u103F') {
                c = '\u1086';
            }
            out.append(c);
            if (sub != null) {
                int i = SUB_FROM.indexOf(sub);
                out.append(i >= 0 ? String.valueOf(SUB_TO.charAt(i)) : "\u1039" + sub);
            }
        }

        // Medials ya, wa, ha (ha joins a following u or uu; ya is short above wa).
        String low = wa ? (ha ? "\u108A" : "\u103C") : ha ? "\u103D" : "";
        if (ha && !wa && (u || uu)) {
            low = u ? "\u1088" : "\u1089";
            marks = marks.replace(u ? "\u102F" : "\u1030", "");
        }
        out.append(!ya ? low : low.isEmpty() ? "\u103A" : wa ? "\u107D" + low : low + "\u103A");

        // Kinzi, joined with a following i, ii or anusvara.
        if (kinzi) {
            char joined = '\u1064';
            for (int i = 0; i < 3 && joined == '\u1064'; i++) {
                int at = marks.indexOf("\u102D\u102E\u1036".charAt(i));
                if (at >= 0) {
                    joined = "\u108B\u108C\u108D".charAt(i);
                    marks = marks.substring(0, at) + marks.substring(at + 1);
                }
            }
            out.append(joined);
        }

        // Vowels and signs: long u beside a stack or medial ya/ra, tall aa + asat, asat.
        if (sub != null || ya || ra) {
            marks = marks.replace('\u102F', '\u1033').replace('\u1030', '\u1034');
        }
        out.append(marks.replace("\u102B\u103A", "\u105A").replace('\u103A', '\u1039'));
    }
}
