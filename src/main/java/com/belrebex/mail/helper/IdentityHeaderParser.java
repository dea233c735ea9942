/*
 * Builds a map from IdentityField to string value out of an identity header string. Input that
 * starts with "!" and is longer than two characters is read as a URL-encoded query string through
 * an android Uri. Any other non-empty input is split on ":" and its tokens are base64-decoded by
 * position. Null or empty input gives an empty map, and each call returns a new map.
 */
package com.belrebex.mail.helper;

import android.net.Uri;

import com.fsck.k9.mail.filter.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class IdentityHeaderParser {

    public static Map<IdentityField, String> parse(String input) {
        Map<IdentityField, String> output = new HashMap<>();
        if (input == null || input.length() < 1) {
            return output;
        }
        // Both checks must hold for the query form: "!" alone or "!a" fails the length check and
        // falls through to the base64 token branch.
        if (input.charAt(0) == "!".charAt(0) && input.length() > 2) {

            /*
              * Identity header with a "!" prefix: the rest is a URL-encoded query string
              *
              *     !key=encodeURIComponent(value)&key2=encodeURIComponent(value2)&...
              *
              * Otherwise the header is a list of base64 tokens separated by ":".
              */
            Uri.Builder b = new Uri.Builder();
            // The text after "!" is set as an already-encoded query, so getQueryParameter undoes
            // the percent escapes; for example "!name=Ann%20Lee" yields "Ann Lee" for the field
            // whose value() is "name".
            b.encodedQuery(input.substring(1));
            Uri uri = b.build();
            // Only keys that match some field's value() are read, and keys absent from the query
            // leave their field out of the map rather than mapping it to null.
            for (IdentityField field : IdentityField.values()) {
                String value = uri.getQueryParameter(field.value());
                if (value != null) {
                    output.put(field, value);
                }
            }

            // Parse the integer fields; invalid values are left as they are
            for (IdentityField field : IdentityField.getIntegerFields()) {
                String value = output.get(field);
                if (value != null) {
                    try {
                        Integer.parseInt(value);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }


        } else {
            // With returnDelims false, empty tokens between adjacent colons are skipped, so "a::b"
            // yields two tokens and every later field shifts one position earlier.
            StringTokenizer tokenizer = new StringTokenizer(input, ":", false);
            if (tokenizer.hasMoreTokens()) {
                // The first token is always consumed, even when its decoded text is not a number,
                // so the fields that follow keep their positions.
                String nameLenString = tokenizer.nextToken();
                nameLenString = Base64.decode(nameLenString);
                try {
                    // The round trip through Integer normalises the number, for example "007" is
                    // stored as "7"; on a parse failure LENGTH is simply left out of the map.
                    output.put(IdentityField.LENGTH, Integer.valueOf(nameLenString).toString());
                } catch (Exception e) {
                }
            }

            // Positions after the first are fixed: second SIGNATURE, third NAME, fourth EMAIL,
            // fifth QUOTED_TEXT_MODE; a short header stops filling fields early, and tokens after
            // the fifth are ignored.
            if (tokenizer.hasMoreTokens()) {
                output.put(IdentityField.SIGNATURE, Base64.decode(tokenizer.nextToken()));
            }

            if (tokenizer.hasMoreTokens()) {
                output.put(IdentityField.NAME, Base64.decode(tokenizer.nextToken()));
            }

            if (tokenizer.hasMoreTokens()) {
                output.put(IdentityField.EMAIL, Base64.decode(tokenizer.nextToken()));
            }

            if (tokenizer.hasMoreTokens()) {
                output.put(IdentityField.QUOTED_TEXT_MODE, Base64.decode(tokenizer.nextToken()));
            }
        }

        return output;
    }
}
