/*
 * Tracks the state of one parse: settings copied from a formatter (kn2) or from another context,
 * and a stack of ParsedValues frames. Every read and write uses the top frame. Field and zone
 * setters write into the top frame only, so endOptional decides, by which frame it removes,
 * whether values gathered in an optional section survive. Character and region comparisons follow
 * caseSensitive, and ParsedValues lets the collected fields be queried through wn2's accessors.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public final class DateTimeParseContext {

    
    public Locale locale;
    
    public qn2 resolverStyle;
    
    public fn2 chrono;
    
    public vm2 zone;
    
    public boolean caseSensitive = true;
    
    public boolean strict = true;
    
    public final ArrayList<ParsedValues> parsedStack = new ArrayList<ParsedValues>();

    /**
     * Case sensitivity and strictness are not read from the formatter and start as true, and the
     * stack starts with one empty frame.
     */
    public DateTimeParseContext(kn2 formatter) {
        super();
        this.locale = formatter.b_3;
        this.resolverStyle = formatter.c;
        this.chrono = formatter.f;
        this.zone = formatter.g;
        parsedStack.add(new ParsedValues());
    }
    /**
     * Copies the settings but none of the parsed values: the new context starts with a single
     * empty frame.
     */
    public DateTimeParseContext(DateTimeParseContext active) {
        super();
        this.locale = active.locale;
        this.resolverStyle = active.resolverStyle;
        this.chrono = active.chrono;
        this.zone = active.zone;
        this.caseSensitive = active.caseSensitive;
        this.strict = active.strict;
        parsedStack.add(new ParsedValues());
    }
    
    /**
     * On success the frame below the top is removed, so the top frame's values become current. On
     * failure the top frame is removed and the one beneath it is current again. Success needs at
     * least two frames, because with one the index is -1 and ArrayList throws. Failure with one
     * frame empties the stack, after which currentParsed throws.
     */
    public void endOptional(boolean successful) {
        if (successful) {
            parsedStack.remove(parsedStack.size() - 2);
        } else {
            parsedStack.remove(parsedStack.size() - 1);
        }
    }

    public final ParsedValues currentParsed() {
        return parsedStack.get(parsedStack.size() - 1);
    }
    

    public Long getFieldValue(go2 field) {
        return currentParsed().fieldValues.get(field);
    }

    public void setParsedZone(vm2 zone) {
        vf2.y(zone, "zone");
        currentParsed().zone = zone;
    }
    
    /**
     * put has already replaced any earlier value, so a conflict still leaves the new value stored.
     * Example: a field earlier set to 5 and now set to 7 with errorPos 3 returns ~3, which is -4;
     * setting 5 again returns successPos.
     */
    public int setParsedField(go2 field, long value, int errorPos, int successPos) {
        vf2.y(field, "field");
        Long old = currentParsed().fieldValues.put(field, value);
        return (old != null && old.longValue() != value ? ~errorPos : successPos);
    }
    
    public boolean charEquals(char ch1, char ch2) {
        if (caseSensitive) {
            return ch1 == ch2;
        }
        // Both case mappings are compared because two characters can agree in one mapping but not
        // in the other.
        return ch1 == ch2 ||
               Character.toUpperCase(ch1) == Character.toUpperCase(ch2) ||
               Character.toLowerCase(ch1) == Character.toLowerCase(ch2);
    }
    
    public boolean regionMatches(CharSequence text, int textStart, CharSequence search, int searchStart, int length) {
        // A region running past either sequence's end yields false instead of an exception. Text
        // "JAN" at 0 against "jan" at 0 with length 3 matches only when caseSensitive is false.
        if (textStart + length > text.length() || searchStart + length > search.length()) {
            return false;
        }
        if (caseSensitive) {
            for (int i = 0; i < length; i++) {
                char ch1 = text.charAt(textStart + i);
                char ch2 = search.charAt(searchStart + i);
                if (ch1 != ch2) {
                    return false;
                }
            }
        } else {
            for (int i = 0; i < length; i++) {
                char ch1 = text.charAt(textStart + i);
                char ch2 = search.charAt(searchStart + i);
                if (ch1 != ch2 &&
                        Character.toUpperCase(ch1) != Character.toUpperCase(ch2) &&
                        Character.toLowerCase(ch1) != Character.toLowerCase(ch2)) {
                    return false;
                }
            }
        }
        return true;
    }
    


    @Override
    public String toString() {
        return currentParsed().toString();
    }

    
    /**
     * Inner class, so each frame is tied to its context. l, o and q answer only for fields present
     * in fieldValues; o and q throw UnsupportedTemporalTypeException for any other field.
     */
    public final class ParsedValues extends  wn2 {
        
        public fn2 chronology = null;
        
        public vm2 zone = null;
        
        public final Map<go2, Long> fieldValues = new HashMap<go2, Long>();
        
        public tm2 excessDays = tm2.j;
        
        public List<Object[]> pending;
        
        public boolean leapSecond;

        @Override
        public boolean l(go2 field) {
            return fieldValues.containsKey(field);
        }

        @Override
        public int o(go2 field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
            return vf2.E(fieldValues.get(field).longValue());
        }

        @Override
        public long q(go2 field) {
            if (!fieldValues.containsKey(field)) {
                throw new UnsupportedTemporalTypeException("Unsupported field: " + field);
            }
            return fieldValues.get(field);
        }

        @SuppressWarnings("unchecked")
        @Override
        public <R> R h(io2<R> query) {
            // Queries ho2.b, ho2.a and ho2.d are answered from this frame's chronology and zone;
            // any other query goes to wn2's h.
            if (query == ho2.b) {
                return (R) chronology;
            } else if (query == ho2.a || query == ho2.d) {
                return (R) zone;
            }
            return super.h(query);
        }

        @Override
        public String toString() {
            return fieldValues.toString() + "," + chronology + "," + zone;
        }
        
    }
}
