package com.elbelia.fjb.widget.keyboard;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.elbelia.fjb.R;
import com.elbelia.fjb.widget.BbCodeEditText;

import app.feed.CarouselItem;

/**
 * Presenter class for {@link KeyboardToolsView}, contains the coordination logic between
 * {@link BbCodeEditText#insertBold()}, {@link BbCodeEditText#insertItalic()}},
 * {@link BbCodeEditText#insertSpoiler(String)}} and also manage the {@link KeyboardHeightObserver},
 * so it can show the emoticon keyboard with the same height as the SoftInput.
 * <p/>
 * For convenience, this class provide the {@link #handleBackPress()} so the containing Activity can
 * easily manage hiding the keyboard with back press.
 */
public class KeyboardToolsPresenter implements KeyboardToolsView.ToolsListener {

    /**
     * Passed to the height observer's show and hide calls and used for every soft input mode
     * change.
     */
    private final FragmentActivity activity;
    private final KeyboardToolsView toolsView;
    private final KeyboardHeightObserver heightObserver;
    private final BbCodeEditText editText;

    // callback for when the bold button is clicked
    // pass this callback if there are additional requirement when bold button is clicked
    private ActionCallback closeListener;

    // callback for when the italic button is clicked
    // pass this callback if there are additional requirement when italic button is clicked
    private ActionCallback bbCodeListener;

    // callback for when the spoiler button is clicked
    // pass this callback if there are additional requirement when spoiler button is clicked
    private ActionCallback spoilerListener;

    // callback invoked after the gallery click has been passed to the state listener
    private ActionCallback hideListener;

    // callback for when the smiley keyboard is about to be shown
    // pass this callback if there are additional requirement when the smiley keyboard is shown
    private ActionCallback keyboardShowListener;

    private ToolsStateListener stateListener;

    /**
     * Only one of the SoftInput and the smiley panel is meant to be on screen at a time. The soft
     * input mode is switched so that each one takes the other's place without the layout jumping.
     */
    private final KeyboardHeightObserver.OnKeyboardVisibilityListener heightListener = new KeyboardHeightObserver.OnKeyboardVisibilityListener() {
        @Override
        public void onKeyboardVisibilityChanged(boolean keyboardShown, int keyboardHeight) {
            if (keyboardShown) {
                // While the SoftInput is up, the window resizes around it, and an open smiley
                // panel is closed so the two do not stack.
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                if (toolsView.isSmileyShown()) {
                    toolsView.hideSmiley();
                }
            } else {
                if (toolsView.isSmileyShown()) {
                    // With the SoftInput gone but the smiley panel open, ADJUST_PAN keeps the
                    // window from resizing back to full height underneath the panel.
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                } else {
                    activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        }
    };

    public KeyboardToolsPresenter(@NonNull FragmentActivity activity, @NonNull BbCodeEditText bbCodeEditText, @NonNull KeyboardToolsView keyboardToolsView) {
        // @NonNull is only an annotation, so these checks fail fast with IllegalArgumentException.
        if (keyboardToolsView == null) {
            throw new IllegalArgumentException("keyboardToolsView can not be null!");
        }

        if (bbCodeEditText == null) {
            throw new IllegalArgumentException("bbCodeEditText can not be null!");
        }

        // Keeps the SoftInput from opening on its own when the activity starts, and resizes the
        // window when it does open.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        this.activity = activity;
        // The observer registers its layout listener in its own constructor, so visibility changes
        // are tracked from here on.
        this.heightObserver = new KeyboardHeightObserver(activity);
        this.heightObserver.setListener(heightListener);

        this.toolsView = keyboardToolsView;
        this.toolsView.setListener(this);
        this.toolsView.setupFragment(activity);

        this.editText = bbCodeEditText;
        // The tools row is shown only while the edit text has focus and is gone otherwise.
        this.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                toolsView.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * This does nothing unless the smiley panel is shown. The resize mode is restored because the
     * panel no longer occupies the keyboard's space.
     */
    private void hideKeyboardIfShown() {
        if (toolsView.isSmileyShown()) {
            toolsView.hideSmiley();
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /**
     * Shows the smiley keyboard with the saved keyboard height and hides the SoftInput if it is shown.
     */
    private void showToolsKeyboard() {
        // The panel is sized with the last saved SoftInput height and switched to ADJUST_PAN
        // before the SoftInput is hidden. That way the layout stays put when the keyboard goes
        // away and the panel fills the same space.
        if (heightObserver.isKeyboardShown()) {
            toolsView.showSmiley(heightObserver.getSavedKeyboardHeight(activity));
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

            if (heightObserver.isKeyboardShown()) {
                heightObserver.hideSoftInput(editText);
            }
        } else {
            // Without a SoftInput on screen, the panel is opened only if it is not already
            // showing, so repeated calls do nothing.
            if (!toolsView.isSmileyShown()) {
                toolsView.showSmiley(heightObserver.getSavedKeyboardHeight(activity));
                activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        }
    }



    /**
     * Shows the android SoftInput for the edit text.
     */
    private void showSoftInput() {
        heightObserver.showSoftInput(editText);
    }

    @Override
    public void onItalicClicked() {
        editText.insertItalic();

        if (bbCodeListener != null) {
            bbCodeListener.onAction();
        }
    }

    @Override
    public void onGalleryClicked() {
        if (stateListener != null) {
            stateListener.onGalleryClicked();

            // hideListener runs only when a stateListener is set, and only after the state
            // listener has handled the click.
            if (hideListener != null) {
                hideListener.onAction();
            }
        }
    }

    /**
     * Method that can be called from the containing {@link FragmentActivity}'s to manage hiding the keyboard when the
     * user click the back button on the bottom navigation bar.
     *
     * @return True if the {@link KeyboardToolsView}'s keyboard is consuming the request to hide itself. Otherwise it returns false and the
     * containing {@link FragmentActivity}S is free to manage the request.
     */
    public boolean handleBackPress() {
        // Returns true only when the smiley panel was open and has been closed. Otherwise the
        // activity handles the back press.
        if (toolsView.isSmileyShown()) {
            hideKeyboardIfShown();
            return true;
        }
        return false;
    }

    public void setCloseListener(ActionCallback closeListener) {
        this.closeListener = closeListener;
    }


    @Override
    public void onCameraClicked() {
        if (stateListener != null) {
            stateListener.onCameraClicked();
        }
    }

    public void setBbCodeListener(ActionCallback listener) {
        this.bbCodeListener = listener;
    }


    public void setStateListener(ToolsStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setKeyboardShowListener(ActionCallback keyboardShowListener) {
        this.keyboardShowListener = keyboardShowListener;
    }

    public void setSpoilerListener(ActionCallback listener) {
        this.spoilerListener = listener;
    }

    @Override
    public void onSmileySelected(CarouselItem carouselItem) {
        editText.insertText(carouselItem);
    }

    @Override
    public void onSmileyToggled(boolean showSmiley) {
        // A true flag requests the SoftInput. A false flag runs keyboardShowListener first and
        // then shows the smiley panel.
        if (showSmiley) {
            showSoftInput();
        } else {
            if (this.keyboardShowListener != null) {
                keyboardShowListener.onAction();
            }
            
            showToolsKeyboard();
        }
    }

    @Override
    public void onBoldClicked() {
        editText.insertBold();

        if (closeListener != null) {
            closeListener.onAction();
        }
    }

    @Override
    public void onSpoilerClicked() {
        // spoilerListener runs before the dialog is built, so it fires even if the user cancels.
        if (spoilerListener != null) {
            spoilerListener.onAction();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.keyboardtools_spoiler_dialog_title));
        builder.setMessage(activity.getString(R.string.keyboardtools_spoiler_dialog_message));

        // The view is inflated with no parent because the dialog supplies one when setView is
        // applied.
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_add_spoiler, null);
        builder.setView(view);
        final EditText spoilerTitle = (EditText) view.findViewById(R.id.et_spoiler_title);

        builder.setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The title is passed as typed, including an empty string.
                String text = spoilerTitle.getText().toString();
                editText.insertSpoiler(text);
            }
        });

        // The cancel listener is empty. The dialog still closes on click, and nothing is inserted.
        builder.setNegativeButton(activity.getString(R.string.general_label_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public interface ActionCallback {
        void onAction();
    }

    public interface ToolsStateListener {
        void onGalleryClicked();
        void onCameraClicked();
    }
}
