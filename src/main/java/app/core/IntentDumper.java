/*
 * Builds one-line text summaries of an Intent and of a Bundle. dumpIntent checks the intent's
 * fields in a fixed order and writes each one that is present as a key=value token. It hands the
 * extras to dumpBundle and calls itself again for a clip item's intent and for the selector.
 * dumpBundle calls itself for nested bundles and formats every other value through
 * ActMsgClickListener.valueToString. Neither method keeps state between calls, so the single
 * INSTANCE serves all callers.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;

import app.coroutine.tasks.ActMsgClickListener;

import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class IntentDumper {
    /**
     * Shared instance; the class has no fields, so one object is enough for every caller.
     */
    public static final IntentDumper INSTANCE = new IntentDumper();

    @SuppressLint("ObsoleteSdkInt")
    public final String dumpIntent(Intent intent) {
        Intent selector;
        ClipData.Item itemAt;
        StringBuilder sb = new StringBuilder(128);
        sb.append("Intent { ");
        // true while nothing has been appended yet, so no separator is needed
        boolean first = true;
        String action = intent.getAction();
        if (action != null) {
            sb.append("act=").append(action);
            first = false;
        }
        Set<String> categories = intent.getCategories();
        if (categories != null) {
            // Separate flag for the category list, so that entries are joined by commas with no
            // spaces, e.g. categories X and Y give "cat=[X,Y]".
            boolean isFirst = true;
            if (!first) {
                sb.append(' ');
            }
            sb.append("cat=[");
            for (String category : categories) {
                if (!isFirst) {
                    sb.append(',');
                }
                sb.append(category);
                isFirst = false;
            }
            sb.append("]");
            first = false;
        }
        Uri data = intent.getData();
        if (data != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("dat=").append(data);
            first = false;
        }
        String type = intent.getType();
        if (type != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("typ=").append(type);
            first = false;
        }
        int flags = intent.getFlags();
        if (flags != 0) {
            if (!first) {
                sb.append(' ');
            }
            // A zero flag word is left out entirely; other values print as unpadded lowercase hex
            // after "0x".
            sb.append("flg=0x").append(Integer.toHexString(flags));
            first = false;
        }
        String packageName = intent.getPackage();
        if (packageName != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("pkg=").append(packageName);
            first = false;
        }
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("cmp=").append(componentName.flattenToShortString());
            first = false;
        }
        Rect sourceBounds = intent.getSourceBounds();
        if (sourceBounds != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("bnds=").append(sourceBounds.toShortString());
            first = false;
        }
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
            if (!first) {
                sb.append(' ');
            }
            // Only the first clip item is described; any further items are not shown.
            itemAt = clipData.getItemAt(0);
            if (itemAt == null) {
                sb.append("ClipData.Item {}");
            } else {
                sb.append("ClipData.Item { ");
                // Only one part of the item is printed: the first non-null of HTML text, plain
                // text, URI, then intent, or NULL if none is set.
                String htmlText = itemAt.getHtmlText();
                if (htmlText != null) {
                    sb.append("H:").append(htmlText);
                } else {
                    CharSequence text = itemAt.getText();
                    if (text != null) {
                        sb.append("T:").append(text);
                    } else {
                        Uri uri = itemAt.getUri();
                        if (uri != null) {
                            sb.append("U:").append(uri);
                        } else {
                            Intent itemIntent = itemAt.getIntent();
                            if (itemIntent != null) {
                                // Recursion, so a nested intent is shown with its own "Intent {
                                // ... }" wrapper inside the clip token.
                                sb.append("I:").append(dumpIntent(itemIntent));
                            } else {
                                sb.append("NULL");
                            }
                        }
                    }
                }
                sb.append("}");
            }
            first = false;
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (!first) {
                sb.append(' ');
            }
            sb.append("extras={");
            // dumpBundle adds its own "Bundle { ... }" wrapper, so the result reads like
            // "extras={Bundle { k=v }}".
            sb.append(dumpBundle(extras));
            sb.append('}');
            first = false;
        }
        selector = intent.getSelector();
        if (selector != null) {
            if (!first) {
                sb.append(' ');
            }
            // A selector that is this same object prints a placeholder instead of recursing
            // forever; the check compares references only.
            sb.append("sel={").append(selector == intent ? "(this Intent)" : dumpIntent(selector)).append("}");
        }
        // The closing " }" is always added, so an intent with no fields set gives "Intent {  }"
        // with two spaces.
        String string = sb.append(" }").toString();
        Intrinsics.checkNotNullExpressionValue(string, "sb.toString()");
        return string;
    }

    /**
     * Lists the entries in keySet iteration order as key=value pairs joined by ", ". The value
     * text comes from valueToString, or from a recursive call for nested bundles. An empty bundle
     * returns "Bundle {}" without building anything.
     */
    public final String dumpBundle(Bundle bundle) {
        Iterator<String> iterator = bundle.keySet().iterator();
        if (!iterator.hasNext()) {
            return "Bundle {}";
        }
        StringBuilder sb = new StringBuilder(128);
        sb.append("Bundle { ");
        while (true) {
            String next = iterator.next();
            Object obj = bundle.get(next);
            sb.append(next).append('=');
            // A value that is this same bundle prints "(this Bundle)" rather than recursing into
            // itself.
            sb.append(obj instanceof Bundle ? obj == bundle ? "(this Bundle)" : dumpBundle((Bundle) obj) : ActMsgClickListener.valueToString(obj));
            if (!iterator.hasNext()) {
                String string = sb.append(" }").toString();
                Intrinsics.checkNotNullExpressionValue(string, "sb.append(\" }\").toString()");
                return string;
            }
            // The separator is added only after the check for another key, so the output has no
            // trailing comma.
            sb.append(',').append(' ');
        }
    }
}
