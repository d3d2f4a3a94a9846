/*
 * Token input that turns typed text into String chips for product tags. setupTokenView runs at
 * construction, so comma, semicolon and space each close a token. setTags and getTags convert
 * between the token list and a comma-joined string, and getTextLength counts characters across
 * both the tokens and the untokenized text.
 */
package com.elbelia.fjb.features.product.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.StringUtils;

import com.elbelia.fjb.R;
import com.tokenautocomplete.CharacterTokenizer;
import com.tokenautocomplete.TokenCompleteTextView;

import token.TokenLengthChecker;

import java.util.ArrayList;
import java.util.List;

public class BasicTokenTextView extends TokenCompleteTextView<String> {

    private int minCharacters;
    private int maxCharacters;
    private TokenLengthChecker lengthChecker;

    public BasicTokenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupTokenView();
    }

    public void setMinCharacters(int minCharacters) {
        this.minCharacters = minCharacters;
    }

    public void setMaxCharacters(int maxCharacters) {
        this.maxCharacters = maxCharacters;
    }

    public void setLengthChecker(TokenLengthChecker lengthChecker) {
        this.lengthChecker = lengthChecker;
    }

    private void setupTokenView() {
        performBestGuess(false);
        preventFreeFormText(false);
        allowCollapse(true);
        setSplitChar(new char[]{',', ';', ' '});
        setTokenClickStyle(TokenClickStyle.Delete);
        // With a threshold of 1, completion suggestions appear after a single typed character.
        setThreshold(1);
    }

    /**
     * Each of the given characters ends the current token.
     */
    public void setSplitChar(char[] splitChars) {
        List<Character> chars = new ArrayList<>();
        for (char c : splitChars) {
            chars.add(c);
        }
        // The first character is passed as the separator string. An empty array throws
        // ArrayIndexOutOfBoundsException here.
        setTokenizer(new CharacterTokenizer(chars, String.valueOf(splitChars[0])));
    }

    @Override
    protected String defaultObject(String completionText) {
        // Typed text becomes a token unchanged.
        return completionText;
    }

    @Override
    protected View getViewForObject(String category) {
        LayoutInflater l = LayoutInflater.from(getContext());
        // The parent is passed only for layout parameters; false keeps the view unattached, as the
        // token library places it itself.
        View view = l.inflate(R.layout.partial_basic_token, (ViewGroup) getParent(), false);
        ((TextView) view.findViewById(R.id.txt_token)).setText(category);
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Enter turns the current text into a token and consumes the key, so no newline is
            // inserted.
            case KeyEvent.KEYCODE_ENTER:
                performCompletion();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void setTags(String tags) {
        // Example: " a, b,,c " is trimmed and split into "a", " b", "" and "c". The blank piece is
        // skipped, so the tokens a, b and c are added.
        String[] items = tags.trim().split(",");
        for(String item : items) {
            if(!StringUtils.isBlank(item)) {
                addObjectSync(item.trim());
            }
        }
    }

    public String getTags() {
        if (StringUtils.isBlank(getText().toString())) {
            return "";
        }

        return StringUtils.joinWith(getObjects(), ",");
    }

    public int getTextLength() {
        // Example: untokenized text "xyz" gives 3, and tags "ab" and "cde" add 5 for a total of 8.
        // Subtracting 2, one per tag, returns 6.
        int length = getText().toString().replaceAll(",", "").length();

        List<String> tags = getObjects();
        for (String tag : tags) {
            length += tag.length();
        }

        return length - tags.size();
    }
}
