/*
 * Declares the typed view references of the phrase screen binding, which a subclass fills once
 * through the constructor from the views of the inflated layout. Each field is final and marked
 * non-null, so a subclass must supply every one of them.
 */
package com.mc.cpyr.module_phrase.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar;

public abstract class AbstractPhraseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CommonHeaderToolbar headerToolbar;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final TextView phrase;
    @NonNull
    public final ConstraintLayout phraseRecommend;

    @NonNull
    public final RecyclerView phraseRecycler;

    @NonNull
    public final RecyclerView categoryRecycler;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The parameter order differs from the field order, and PhraseBindingImpl passes its views in
     * exactly this order, so reordering the parameters means changing that call too. phraseBanner,
     * subtitleText2 and scrollView are accepted but not kept in any field here.
     */
    protected AbstractPhraseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameContainer, RecyclerView phraseRecycler, ConstraintLayout phraseRecommend, TextView phrase, ImageView imageView, TextView subtitleText, ConstraintLayout phraseBanner, CommonHeaderToolbar headerToolbar, RecyclerView categoryRecycler, RelativeLayout relativeContainer, AppCompatTextView subtitleText2, AppCompatTextView titleText, NestedScrollView scrollView, TextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.phraseRecycler = phraseRecycler;
        this.phraseRecommend = phraseRecommend;
        this.phrase = phrase;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
        this.headerToolbar = headerToolbar;
        this.categoryRecycler = categoryRecycler;
        this.relativeContainer = relativeContainer;
        this.bottomText = bottomText;
        this.titleText = titleText;
        // rootLayout refers to the same RelativeLayout as relativeContainer, not to a separate
        // view.
        this.rootLayout = relativeContainer;
    }
}
