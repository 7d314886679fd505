/*
 * Builds styled text for TextViews and editors using Android spans: font size, foreground colour,
 * clickable LinkSpan ranges, clickable #topic# runs and bold clickable phone numbers. The set...
 * methods copy the text into a new SpannableString and attach spans to it. They then give the view
 * a transparent highlight and HighlightMovementMethod, and replace the view's text.
 * highlightTopics instead edits an Editable in place. It keeps its colour spans in one static list
 * shared by all callers, so each pass can strip the previous one before applying its own.
 */
package com.lw.laowuclub.ui.method;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import com.lw.laowuclub.app.MyApplication;
import com.lw.laowuclub.interfaces.ClickableSpanListener;
import com.lw.laowuclub.ui.view.HighlightMovementMethod;
import com.lw.laowuclub.ui.view.LinkSpan;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextSpanUtils {

    /**
     * Matches a '#', then one to thirty characters that are not '#', then a closing '#'; in "a
     * #job# b" it matches "#job#".
     */
    private static Pattern topicPattern = Pattern.compile( "#[^#]{1,30}#") ;
    /**
     * Matches an 11-digit number: a three-digit prefix from the listed ranges followed by eight
     * more digits.
     */
    private static Pattern phonePattern = Pattern.compile("((13[0-9])|(14[5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,5-8])|(18[0-9])|" + "(19[8,9]))\\d{8}");

    /**
     * Spans added by the most recent highlightTopics call, kept so the next call can remove them;
     * one list serves every Editable passed in.
     */
    private static ArrayList<ForegroundColorSpan> foregroundSpans = new ArrayList<>();

    /**
     * size is a dimension resource id converted to pixels; the span covers start inclusive to end
     * exclusive.
     */
    public static SpannableString sizeSpan(String s, int start, int end, int size) {
        SpannableString spannableString = new SpannableString(s);
        spannableString.setSpan(new AbsoluteSizeSpan(MyApplication.getContext().getResources().getDimensionPixelSize(size)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString colorSpan(String s, int start, int end, int color) {
        // An end of -1 turns start into a count of trailing characters: for "abcde" with start 2,
        // end becomes 5 and start 3, so "de" is coloured.
        if (end == -1) {
            end = s.length();
            start = end - start;
        }
        SpannableString spannableString = new SpannableString(s);
        // color is a colour resource id, resolved through the application context.
        spannableString.setSpan(new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(color)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static void setClickSpanRange(TextView view, int start, int end, int color, ClickableSpanListener listener) {
        String s = view.getText().toString();
        // Same -1 convention as colorSpan, applied to the text already in the view.
        if (end == -1) {
            end = s.length();
            start = end - start;
        }
        // Empty, reversed or negative ranges leave the view untouched.
        if (start >= end || start < 0 || end <= 0) {
            return;
        }
        SpannableString spannableString = new SpannableString(s);
        // The LinkSpan is built with the covered substring, the colour and the listener.
        spannableString.setSpan(new LinkSpan(s.substring(start, end), color, listener), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The movement method routes touches on the text to its spans, and the transparent
        // highlight removes the selection colour shown on tap.
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(HighlightMovementMethod.getInstance());
        view.setText(spannableString);
    }

    public static void setTopicLinks(TextView view, String s, int color, ClickableSpanListener listener) {
        // Null or empty text returns before touching the view, so its old text stays.
        if (TextUtils.isEmpty(s)) {
            return;
        }

        SpannableString spannableString = new SpannableString(s);
        Matcher matcher = topicPattern.matcher(s);
        // Each match gets its own LinkSpan that covers both '#' marks but carries the text without
        // them: "#job#" spans five characters and passes "job".
        while (matcher.find()) {
            spannableString.setSpan(new LinkSpan(s.substring(matcher.start() + 1, matcher.end() - 1),
                    color, listener), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(HighlightMovementMethod.getInstance());
        view.setText(spannableString);
    }


    public static void setPhoneLinks(TextView view, String s, ClickableSpanListener listener) {
        if (TextUtils.isEmpty(s)) {
            return;
        }
        SpannableString spannableString = new SpannableString(s);
        Matcher matcher = phonePattern.matcher(s);
        while (matcher.find()) {
            // LinkSpan is given colour 0 here; the bold StyleSpan over the same range sets the
            // number apart.
            spannableString.setSpan(new LinkSpan(s.substring(matcher.start(), matcher.end()), 0, listener),
                    matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        view.setHighlightColor(Color.TRANSPARENT);
        view.setMovementMethod(HighlightMovementMethod.getInstance());
        view.setText(spannableString);
    }

    public static void highlightTopics(ArrayList<String> topics, Editable s, int color) {
        // Empty input returns early without clearing topics or the stored spans.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        topics.clear();
        // Removes the previous pass's spans before rescanning, so a topic broken by an edit loses
        // its colour.
        for (ForegroundColorSpan span : foregroundSpans) {
            s.removeSpan(span);
        }
        foregroundSpans.clear();
        Matcher matcher = topicPattern.matcher(s);
        while (matcher.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(MyApplication.getContext().getResources().getColor(color));
            foregroundSpans.add(span);
            s.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // Topics are stored with both '#' marks, in order of appearance, replacing whatever
            // the list held before.
            topics.add(s.toString().substring(matcher.start(), matcher.end()));
        }
    }
}
