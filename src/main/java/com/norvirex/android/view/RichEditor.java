/*
 * Loads a fixed HTML page holding one contenteditable div, and sends each editing action to it as
 * JavaScript calling the page's exec function, which focuses the div, runs document.execCommand
 * and reports back. Scripts issued before the page has finished loading wait in pendingScripts and
 * run in order in onPageFinished. The page calls the Bridge object, exposed as RE, on input,
 * key-up and click. Bridge posts to the UI thread, caches the HTML in contents, and turns the
 * command names into Type values for the listeners.
 */
package com.norvirex.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rich text editor: an editable page in a web view, driven through document.execCommand. The page
 * reports its HTML and the styles at the caret back through a JavaScript bridge.
 */
public class RichEditor extends WebView {

    /** Styles the editor reports at the caret. */
    public enum Type {
        /**
         * Each name must equal a page command name upper-cased with "INSERT" removed, since
         * onState matches by equality; H1–H6 come from the formatBlock value.
         */
        BOLD, ITALIC, UNDERLINE, STRIKETHROUGH, H1, H2, H3, H4, H5, H6, ORDEREDLIST, UNORDEREDLIST,
        JUSTIFYCENTER, JUSTIFYFULL, JUSTIFYLEFT, JUSTIFYRIGHT
    }

    /** Told the HTML (a) and the plain text (b) after each change. */
    public interface f {
        void a(String text);

        void b(String plainText);
    }

    /** Told the text and the styles at the caret when they change. */
    public interface OnDecorationStateListener {
        void onStateChangeListener(String text, List<Type> types);
    }

    /**
     * In the page, changed() reports innerHTML and innerText. state() gathers the active commands
     * plus any h1–h6 block format and sends them comma-joined. exec(c,v) runs one command, then
     * calls both. Input events report content only; key-up and click report state only.
     */
    private static final String EDITOR_PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, user-scalable=no\">"
            + "<style>html,body{margin:0;padding:0;}#editor{outline:0;min-height:100%;overflow-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#9e9e9e;}</style></head>"
            + "<body><div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var ed=document.getElementById('editor');"
            + "function changed(){RE.onChange(ed.innerHTML,ed.innerText);}"
            + "function exec(c,v){ed.focus();document.execCommand(c,false,v);changed();state();}"
            + "function state(){var s=[];['bold','italic','underline','strikeThrough','insertOrderedList',"
            + "'insertUnorderedList','justifyCenter','justifyFull','justifyLeft','justifyRight']"
            + ".forEach(function(c){if(document.queryCommandState(c))s.push(c);});"
            + "var b=document.queryCommandValue('formatBlock');if(/^h[1-6]$/i.test(b))s.push(b);"
            + "RE.onState(ed.innerText,s.join(','));}"
            + "ed.addEventListener('input',changed);ed.addEventListener('keyup',state);ed.addEventListener('click',state);"
            + "</script></body></html>";

    /**
     * Last HTML known here; null until the page reports a change or setHtml is called.
     */
    private String contents;
    /**
     * Set in onPageFinished; until then exec queues scripts instead of evaluating them.
     */
    private boolean loaded;
    private final List<String> pendingScripts = new ArrayList<>();
    private f textChangeListener;
    private OnDecorationStateListener decorationStateListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The page reaches Bridge under the name RE, matching the calls written into EDITOR_PAGE.
        addJavascriptInterface(new Bridge(), "RE");
        setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loaded = true;
                // Runs queued scripts in the order they were issued, so setHtml followed by
                // setPlaceholder keeps that order.
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        loadDataWithBaseURL(null, EDITOR_PAGE, "text/html", "UTF-8", null);
    }

    private final class Bridge {
        @JavascriptInterface
        public void onChange(String html, String plainText) {
            // JavaScript interface methods run off the UI thread; posting moves the update of
            // contents and the listener calls onto it.
            post(() -> {
                contents = html;
                if (textChangeListener != null) {
                    textChangeListener.a(html);
                    textChangeListener.b(plainText);
                }
            });
        }

        @JavascriptInterface
        public void onState(String text, String states) {
            post(() -> {
                if (decorationStateListener == null) {
                    return;
                }
                List<Type> types = new ArrayList<>();
                // "insertOrderedList" becomes "ORDEREDLIST" and "strikeThrough" becomes
                // "STRIKETHROUGH"; names with no matching Type are dropped. An empty states string
                // splits into one empty name, which matches nothing, so the list is empty.
                for (String state : states.split(",")) {
                    String name = state.toUpperCase(Locale.ROOT).replace("INSERT", "");
                    for (Type type : Type.values()) {
                        if (type.name().equals(name)) {
                            types.add(type);
                        }
                    }
                }
                decorationStateListener.onStateChangeListener(text, types);
            });
        }
    }

    private void exec(String script) {
        if (loaded) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private void command(String command, String value) {
        // A null value becomes JavaScript null; any other value is passed as a quoted string
        // literal.
        exec("exec('" + command + "'," + (value == null ? "null" : quote(value)) + ");");
    }

    private static String quote(String value) {
        // Backslashes are escaped first so the escapes added afterwards are not doubled; then
        // single quotes and newlines are escaped, and carriage returns are dropped.
        return "'" + value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "") + "'";
    }

    public void setOnTextChangeListener(f listener) {
        textChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationStateListener listener) {
        decorationStateListener = listener;
    }

    public void setHtml(String html) {
        // Caches the new HTML at once, so getHtml returns it even before the page loads; null is
        // stored as empty. The script's changed() then reports the HTML back to the text listener.
        contents = html == null ? "" : html;
        exec("ed.innerHTML=" + quote(contents) + ";changed();");
    }

    /** The HTML as of the last change the page reported or the last {@link #setHtml}. */
    public String getHtml() {
        return contents;
    }

    /** The text of {@link #getHtml()} without its markup. */
    public String getPlainContents() {
        // Parses the cached HTML with Android's Html and trims surrounding whitespace.
        return contents == null ? null : Html.fromHtml(contents, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    public void setPlaceholder(String placeholder) {
        exec("ed.setAttribute('placeholder'," + quote(placeholder == null ? "" : placeholder) + ");");
    }

    public void setEditorHeight(int px) {
        exec("ed.style.minHeight='" + px + "px';");
    }

    public void setInputEnabled(boolean enabled) {
        exec("ed.contentEditable=" + enabled + ";");
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        // exec would add to this list, which is still null at that point.
        if (pendingScripts == null) {
            return; // called by the View constructor, before the page exists
        }
        // CSS padding runs top, right, bottom, left, hence the reordered arguments.
        exec("ed.style.padding='" + top + "px " + right + "px " + bottom + "px " + left + "px';");
    }

    public void setHeading(int heading) {
        // formatBlock takes the tag, so heading 2 sends "<h2>".
        command("formatBlock", "<h" + heading + ">");
    }

    /** Clears the editor. */
    public void F() {
        setHtml("");
    }

    /** Bold. */
    public void y() {
        command("bold", null);
    }

    /** Italic. */
    public void B() {
        command("italic", null);
    }

    /** Underline. */
    public void t() {
        command("underline", null);
    }

    /** Strike-through. */
    public void s() {
        command("strikeThrough", null);
    }

    /** Bulleted list. */
    public void u() {
        command("insertUnorderedList", null);
    }

    /** Numbered list. */
    public void v() {
        command("insertOrderedList", null);
    }

    /** Indent. */
    public void x() {
        command("indent", null);
    }

    /** Outdent. */
    public void A() {
        command("outdent", null);
    }

    /** Inserts an image. */
    public void l(String url, String alt) {
        // The URL and alt text are HTML-escaped before going into the attributes, and max-width
        // keeps wide images within the editor.
        command("insertHTML", "<img src=\"" + Html.escapeHtml(url) + "\" alt=\"" + Html.escapeHtml(alt) + "\" style=\"max-width:100%\">");
    }

    /** Inserts a link. */
    public void m(String href, String title) {
        command("insertHTML", "<a href=\"" + Html.escapeHtml(href) + "\">" + Html.escapeHtml(title) + "</a>");
    }

    /** Inserts a to-do checkbox. */
    public void n() {
        command("insertHTML", "<input type=\"checkbox\">&nbsp;");
    }

    /** Undo. */
    public void H() {
        command("undo", null);
    }

    /** Redo. */
    public void r() {
        command("redo", null);
    }

    /** Align left. */
    public void w() {
        command("justifyLeft", null);
    }

    /** Align centre. */
    public void z() {
        command("justifyCenter", null);
    }

    /** Align right. */
    public void D() {
        command("justifyRight", null);
    }

    /** Justify. */
    public void E() {
        command("justifyFull", null);
    }

    /** Removes the formatting of the selection. */
    public void C() {
        command("removeFormat", null);
    }

    /** Colours the selected text (an ARGB colour; the alpha is left out). */
    public void setTextColor(int color) {
        // Masks off the alpha byte: 0xFF336699 becomes "#336699".
        command("foreColor", String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
    }

    /** Colours the background of the selected text; a transparent colour removes it. */
    public void setTextBackgroundColor(int color) {
        // Alpha is the top byte. Zero alpha sends transparent; any other colour is formatted as in
        // setTextColor.
        command("hiliteColor", (color >>> 24) == 0 ? "transparent" : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF));
    }

    /** Puts the caret in the editor and shows the keyboard. */
    public void q() {
        // Focuses the WebView, then the div inside the page, before asking for the keyboard. If
        // the page has not loaded yet, the focus script waits in the queue.
        requestFocus();
        exec("ed.focus();");
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(this, 0);
        }
    }
}
