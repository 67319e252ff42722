package com.valdadex.teacher.utils;

import android.icu.text.AlphabeticIndex;
import android.icu.text.Collator;

import com.valdadex.teacher.entity.ContactBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The phone book's A-Z order: contacts by the pinyin (or Latin) initial of their name, names
 * without a letter initial last under "#", and by name (pinyin order) within one letter.
 */
public class ContactUtils {

    private static AlphabeticIndex.ImmutableIndex<String> initialIndex;

    private ContactUtils() {
    }

    public static void sortContacts(List<ContactBean> contacts) {
        final Collator collator = Collator.getInstance(Locale.CHINA);
        Collections.sort(contacts, new Comparator<ContactBean>() {
            @Override
            public int compare(ContactBean a, ContactBean b) {
                String la = initialOf(a.getName());
                String lb = initialOf(b.getName());
                if (!la.equals(lb)) {
                    // "#" sorts after every letter.
                    return la.equals("#") ? 1 : lb.equals("#") ? -1 : la.compareTo(lb);
                }
                return collator.compare(a.getName() == null ? "" : a.getName(), b.getName() == null ? "" : b.getName());
            }
        });
    }

    /** The distinct initials of the (sorted) contacts in their order, e.g. "LWZ#". */
    public static String getIndexLetters(List<ContactBean> contacts) {
        StringBuilder letters = new StringBuilder();
        for (ContactBean contact : contacts) {
            String letter = initialOf(contact.getName());
            if (letters.indexOf(letter) < 0) {
                letters.append(letter);
            }
        }
        return letters.toString();
    }

    /** The upper-case pinyin or Latin initial of a name, "#" for any other. */
    public static String initialOf(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        if (initialIndex == null) {
            initialIndex = new AlphabeticIndex<String>(Locale.CHINA).buildImmutableIndex();
        }
        String label = initialIndex.getBucket(initialIndex.getBucketIndex(name)).getLabel();
        if (label.length() == 1 && label.charAt(0) >= 'A' && label.charAt(0) <= 'Z') {
            return label;
        }
        return "#";
    }
}
