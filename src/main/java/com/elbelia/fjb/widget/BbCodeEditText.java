/*
 * EditText that inserts BBCode markup at the cursor. Bold, italic and spoiler insert an empty
 * open/close pair and move the cursor back between the tags. The image methods put an [IMG] tag on
 * its own line. insertImage also attaches the given ImageSpan and a centred AlignmentSpan over the
 * tag so it shows as a picture. The closing-tag lengths used to place the cursor are set at
 * construction, except in the layout editor.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.text.Editable;
import android.text.Layout;
import android.text.style.AlignmentSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

import app.feed.CarouselItem;

public class BbCodeEditText extends MaterialEditText {

    private int boldTagLength;
    private int italicTagLength;
    private int spoilerTagLength;

    private Editable editable;

    public BbCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor preview, so there the lengths stay 0.
        if (!isInEditMode()) {
            initTagLengths();
        }
    }

    public BbCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            initTagLengths();
        }
    }

    private boolean hasImageSpan(int start, int end) {
        editable = getEditableText();
        // True when any ImageSpan overlaps the range from start to end.
        int length = editable.getSpans(start, end, ImageSpan.class).length;
        return length != 0;
    }

    private void initTagLengths() {
        boldTagLength = "[/B]".length();
        italicTagLength = "[/I]".length();
        spoilerTagLength = "[/SPOILER]".length();
    }

    public void insertBold() {
        editable = getEditableText();
        editable.insert(getSelectionEnd(), "[B][/B]");

        // The insert leaves the cursor after "[/B]", and stepping back four characters puts it
        // between the tags. For example, inserting at 10 leaves the end at 17, and the cursor is
        // set to 13.
        setSelection(getSelectionEnd() - boldTagLength);
    }

    /**
     * Insert image to Edit Text
     *
     * @param imageUrl Url of the image
     * @param image    span to be inserted to the text
     */
    public void insertImage(String imageUrl, ImageSpan image) {
        int start = getSelectionStart();
        int end = getSelectionEnd();

        // Orders a backwards selection so that start <= end.
        if (start > end) {
            int temp = start;
            start = end;
            end = temp;
        }

        editable = getEditableText();

        // Tests the raw selection. If an image span is already there, two newlines go in at end;
        // otherwise one newline goes in when the text is not empty. Start and end shift by the
        // same count.
        if (hasImageSpan(getSelectionStart(), getSelectionEnd())) {
            editable.insert(end, "\n\n");
            start += 2;
            end += 2;
        } else if (editable.length() > 0) {
            editable.insert(end, "\n");
            start += 1;
            end += 1;
        }

        String tag = String.format("[IMG]%s[/IMG]", imageUrl);
        editable.insert(start, tag);
        // The spans cover from start to end plus the tag length, so a non-empty selection is
        // spanned as well. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge out of the spans.
        editable.setSpan(image, start, end + tag.length(), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);

        AlignmentSpan.Standard alignment = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
        editable.setSpan(alignment, start, end + tag.length(), Editable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A trailing newline after the spanned region makes the next text start on a new line.
        editable.insert(end + tag.length(), "\n");
    }

    /**
     * Insert image to new line Edit Text
     *
     * @param imageUrl Url of the image
     */
    public void insertImageOnNewLine(String imageUrl) {
        Editable editableText = getEditableText();

        // finds the right insertion index
        int insertionIndex = Math.max(getSelectionStart(), getSelectionEnd());

        // Unlike insertImage, this always adds a leading newline and attaches no spans, so the tag
        // stays visible as text.
        editableText.insert(insertionIndex, "\n");
        insertionIndex = insertionIndex + 1;

        String tag = String.format("[IMG]%s[/IMG]", imageUrl);
        editableText.insert(insertionIndex, tag);
        editableText.insert(insertionIndex + tag.length(), "\n");
    }

    public void insertItalic() {
        editable = getEditableText();
        editable.insert(getSelectionEnd(), "[I][/I]");

        setSelection(getSelectionEnd() - italicTagLength);
    }

    public void insertText(CarouselItem carouselItem) {
        editable = getEditableText();
        // Inserts the item's BBCode and leaves the cursor after it.
        editable.insert(getSelectionEnd(), carouselItem.getBbCode());
    }

    public void insertSpoiler(String header) {
        editable = getEditableText();
        editable.insert(getSelectionEnd(), String.format("[SPOILER=%s][/SPOILER]", header));
        // The header goes inside the opening tag. The cursor steps back "[/SPOILER]".length(),
        // which is 10, to land between the tags.
        setSelection(getSelectionEnd() - spoilerTagLength);
    }
}
