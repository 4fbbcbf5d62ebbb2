/*
 * Loads the asset font once in the constructor, then sets it on the paint both when text is
 * measured and when it is drawn, so the spanned text's width matches what is drawn.
 */
package com.calvaro.swaminarayan.CommonFiles;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * A span that measures and draws its text with a font from assets.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private Typeface mTypeface;

    public TypefaceSpan(Context ctx, String fontPath) {
        mTypeface = Typeface.createFromAsset(ctx.getAssets(), fontPath);
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setTypeface(mTypeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTypeface(mTypeface);
    }
}
