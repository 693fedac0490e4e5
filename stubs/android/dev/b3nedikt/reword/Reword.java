// Stand-in for the reword library (dev.b3nedikt.reword), which no registry here serves.
// Puts Restring's strings into the TextViews under a view whose text came from a string resource
// of the same name. With no layout-inflater hook, the resource is found by comparing the view's
// text with each key's resource text; the key is then remembered so a later change re-applies.
package dev.b3nedikt.reword;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dev.b3nedikt.restring.Restring;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Reword {
    private static final WeakHashMap<TextView, String> KEYS = new WeakHashMap<>();

    private Reword() {
    }

    public static void reword(View view) {
        Map<String, CharSequence> strings = Restring.getStrings();
        if (strings.isEmpty()) {
            return;
        }
        // Resource text -> key, for the keys that name an app string resource.
        Resources resources = view.getContext().getResources();
        String packageName = view.getContext().getPackageName();
        Map<String, String> keyByResourceText = new HashMap<>();
        for (String key : strings.keySet()) {
            int id = resources.getIdentifier(key, "string", packageName);
            if (id != 0) {
                String text = resources.getString(id);
                if (!text.isEmpty() && !keyByResourceText.containsKey(text)) {
                    keyByResourceText.put(text, key);
                }
            }
        }
        apply(view, strings, keyByResourceText);
    }

    private static void apply(View view, Map<String, CharSequence> strings, Map<String, String> keyByResourceText) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String key = KEYS.get(textView);
            if (key == null && textView.getText() != null) {
                key = keyByResourceText.get(textView.getText().toString());
            }
            if (key != null) {
                KEYS.put(textView, key);
                CharSequence text = strings.get(key);
                if (text != null) {
                    textView.setText(text);
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i), strings, keyByResourceText);
            }
        }
    }
}
