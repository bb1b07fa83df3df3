package com.microsoft.clarity.a7;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Shows HTML lists in a TextView: each list item on its own line with a bullet (ordered lists
 * numbered), which Html.fromHtml leaves out on older Android versions.
 */
public class g implements Html.TagHandler {

    private boolean ordered;
    private int index;

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.equalsIgnoreCase("ul") || tag.equalsIgnoreCase("ol")) {
            if (opening) {
                ordered = tag.equalsIgnoreCase("ol");
                index = 0;
            }
            newLine(output);
        } else if (tag.equalsIgnoreCase("li") && opening) {
            newLine(output);
            index++;
            output.append(ordered ? index + ". " : "\u2022 ");
        }
    }

    private static void newLine(Editable output) {
        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
            output.append('\n');
        }
    }
}
