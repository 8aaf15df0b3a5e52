// Stand-in for com.hootsuite.nachos.NachoTextView (Nachos chip text view; not served). Plain text
// holds the chips: a word followed by a chip terminator is a chip, illegal characters are filtered
// out as they are typed.
package com.hootsuite.nachos;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NachoTextView extends MultiAutoCompleteTextView {

    private final Map<Character, Integer> chipTerminators = new HashMap<>();
    private String illegalCharacters = "";

    public NachoTextView(Context context) {
        super(context);
    }

    public NachoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** behavior as in Nachos' ChipTerminatorHandler; every terminator here ends the word before it. */
    public void addChipTerminator(char character, int behavior) {
        chipTerminators.put(character, behavior);
    }

    public void setIllegalCharacters(char... illegalCharacters) {
        this.illegalCharacters = new String(illegalCharacters);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = new StringBuilder();
                for (int i = start; i < end; i++) {
                    if (NachoTextView.this.illegalCharacters.indexOf(source.charAt(i)) < 0) {
                        kept.append(source.charAt(i));
                    }
                }
                return kept.length() == end - start ? null : kept;
            }
        }});
    }

    /** Replaces the text with the given chips. */
    public void setText(List<String> chipValues) {
        char terminator = chipTerminators.isEmpty() ? ' ' : chipTerminators.keySet().iterator().next();
        StringBuilder text = new StringBuilder();
        if (chipValues != null) {
            for (String value : chipValues) {
                text.append(value).append(terminator);
            }
        }
        setText(text);
        setSelection(length());
    }

    /** The chips, in order: each non-empty word that a terminator has ended. */
    public List<String> getChipValues() {
        List<String> chips = new ArrayList<>();
        CharSequence text = getText();
        StringBuilder word = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (chipTerminators.containsKey(c)) {
                String value = word.toString().trim();
                if (!value.isEmpty()) {
                    chips.add(value);
                }
                word.setLength(0);
            } else {
                word.append(c);
            }
        }
        return chips;
    }
}
