/*
 * Static helpers that build strings, either by + concatenation or by appending to a StringBuilder.
 * A few small view and resources utilities null-check a value with Kotlin's Intrinsics before
 * using it, with callers passing in the check message. The StringBuilder helpers append to the
 * caller's builder and return its whole contents, so any text already in it is part of the result.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.xmlpull.v1.XmlPullParser;

public class StringHelpers {

    /**
     * + with a char appends the character itself, not its numeric code: ("a", 'b') gives "ab".
     */
    public static String concatChar(String sideEffect, char cp) {
        return sideEffect + cp;
    }

    public static String concatInt(String sideEffect, int position) {
        return sideEffect + position;
    }

    public static String concatLong(String sideEffect, long position) {
        return sideEffect + position;
    }

    /**
     * A null Uri is appended as "null" by string concatenation.
     */
    public static String concatUri(String sideEffect, Uri position) {
        return sideEffect + position;
    }

    /**
     * Computes (a - collector) * decoratorTerm + classDeclarations; for example, (5, 3, 2, 1)
     * gives (5 - 3) * 2 + 1 = 5.
     */
    public static float lerp(float a, float collector, float decoratorTerm, float classDeclarations) {
        return ((a - collector) * decoratorTerm) + classDeclarations;
    }

    /**
     * concept is only the text of the exception thrown when getResources returns null; the check
     * throws before getDisplayMetrics is reached.
     */
    public static DisplayMetrics getDisplayMetrics(Context context, String concept) {
        Resources resource2 = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resource2, concept);
        return resource2.getDisplayMetrics();
    }

    public static String concatFragment(String args, Fragment parent, String classDeclarations) {
        return args + parent + classDeclarations;
    }

    public static String concat(String parent, String value) {
        return parent + value;
    }

    public static String concat3(String sideEffect, String concept, String collector) {
        return sideEffect + concept + collector;
    }

    public static String concatType(String args, Type parent) {
        return args + parent;
    }

    public static String concatObject(String decoratorTerm, TextValue lambda) {
        return decoratorTerm + lambda;
    }

    /**
     * Mutates sb: if sb holds "x=", then (3, ";") returns "x=3;" and sb keeps that text.
     */
    public static String appendIntAndString(StringBuilder sb, int position, String sideEffect) {
        sb.append(position);
        sb.append(sideEffect);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String sideEffect, String part2) {
        sb.append(sideEffect);
        sb.append(part2);
        return sb.toString();
    }

    public static String appendList(StringBuilder sb, List first, String sideEffect) {
        sb.append(first);
        sb.append(sideEffect);
        return sb.toString();
    }

    public static String appendBoolean(StringBuilder sb, boolean value, String sideEffect) {
        sb.append(value);
        sb.append(sideEffect);
        return sb.toString();
    }

    /**
     * Only the text from describe() is added; sb's earlier contents stay at the front of the
     * result.
     */
    public static String appendDescriptor(Descriptor descriptor, StringBuilder sb) {
        sb.append(descriptor.describe());
        return sb.toString();
    }

    public static DisplayMetrics getFragmentDisplayMetrics(FragmentActivity fragment, String concept) {
        Resources resource2 = fragment.getResources();
        Intrinsics.checkNotNullExpressionValue(resource2, concept);
        return resource2.getDisplayMetrics();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String sideEffect) {
        sb.append(parser.getPositionDescription());
        sb.append(sideEffect);
        return sb.toString();
    }

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder newStringBuilderWithInt(String s, int i, String s2) {
        return new StringBuilder().append(s).append(i).append(s2);
    }

    /**
     * A null Float is appended as "null" rather than throwing.
     */
    public static StringBuilder newStringBuilderWithFloat(String s, Float f, String s2) {
        return new StringBuilder().append(s).append(f).append(s2);
    }

    public static StringBuilder newStringBuilderWithString(String s, String s2) {
        return new StringBuilder().append(s).append(s2);
    }

    /**
     * progress is passed to setVisibility as a visibility value; the return is the fragment's
     * binding, not anything taken from the button.
     */
    public static FragmentYandexLikeVoiceInputBinding setButtonVisibility(MaterialButton dependencies, String view, int progress, YandexVoiceInputFragment fragment) {
        Intrinsics.checkNotNullExpressionValue(dependencies, view);
        dependencies.setVisibility(progress);
        return fragment.getBinding();
    }

    /**
     * Each key is the String that follows its int: upValue gets insetBottom, up_sign_up gets
     * up_keep_visible, cp gets up_sign_out, and up_learn_more gets up_log_in. The puts run in that
     * order, so a repeated key keeps the later value.
     */
    public static void putAllInts(int insetBottom, HashMap destination, String upValue, int up_keep_visible, String up_sign_up, int up_sign_out, String cp, int up_log_in, String up_learn_more) {
        destination.put(upValue, insetBottom);
        destination.put(up_sign_up, up_keep_visible);
        destination.put(cp, up_sign_out);
        destination.put(up_learn_more, up_log_in);
    }

    /**
     * A null b fails the check and throws before the progress bar is touched.
     */
    public static void showProgress(Boolean b, String concept, ProgressBar source) {
        Intrinsics.checkNotNullExpressionValue(b, concept);
        ResourcesManager.setVisibleOrGone(source, b);
    }

    /**
     * The message is logged at error level after the appends, and the builder keeps the added char
     * and string.
     */
    public static void logAppend(StringBuilder sb, char cp, String s, String tag) {
        sb.append(cp);
        sb.append(s);
        Log.e(tag, sb.toString());
    }

    public static void showFragmentInActivity(FragmentActivity activity, String concept, PagerFragment fragment, int classType) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, concept);
        fragment.showInContainer(fragmentManager, classType);
    }

    /**
     * x only sizes the builder's initial buffer, which grows as needed; a negative x throws
     * NegativeArraySizeException.
     */
    public static String concatWithCapacity(int x, String left, String middle, String right) {
        return new StringBuilder(x).append(left).append(middle).append(right).toString();
    }

    /**
     * Appends a space, then the view, its adapter, its layout manager and its context as text; a
     * null adapter or layout manager shows as "null".
     */
    public static String appendChildCount(RecyclerView parent, StringBuilder sb) {
        sb.append(" " + parent + ", adapter:" + parent.getAdapter() + ", layout:" + parent.getLayoutManager() + ", context:" + parent.getContext());
        return sb.toString();
    }

    /**
     * The simple name appears twice: for String.class with ("=", ";"), the added text is
     * "String=String;".
     */
    public static String appendSimpleNames(Class obj, StringBuilder sb, String sideEffect, String cp) {
        sb.append(obj.getSimpleName());
        sb.append(sideEffect);
        sb.append(obj.getSimpleName());
        sb.append(cp);
        return sb.toString();
    }
}
