/*
 * A page navigation bar with first, previous, next and last buttons and an editable page number.
 * setPagination stores the current state and refreshes the number text and the enabled flags.
 * Clicks and typed numbers do not change that state; they only report a target page to the
 * listener, which is expected to answer with a new setPagination. The previous, next, typed-number
 * and last handlers all read pagination, so it must be set before the user can use them.
 */
package com.elbelia.fjb.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.elbelia.fjb.R;

import app.feed.Pagination;

public class PagerView extends LinearLayout {

    public interface OnPageChangeListener {
        void onPageSelected(int pageNumber);
    }

    private Context context;
    private Unbinder unbinder;
    private OnPageChangeListener listener;
    private Pagination pagination;

    @BindView(R.id.img_first_page)
    ImageView imgFirstPage;
    @BindView(R.id.container_first_page)
    RelativeLayout containerFirstPage;
    @BindView(R.id.img_previous_page)
    ImageView imgPreviousPage;
    @BindView(R.id.container_previous_page)
    RelativeLayout containerPreviousPage;
    @BindView(R.id.et_page_number)
    EditText etPageNumber;
    @BindView(R.id.img_next_page)
    ImageView imgNextPage;
    @BindView(R.id.container_next_page)
    RelativeLayout containerNextPage;
    @BindView(R.id.img_last_page)
    ImageView imgLastPage;
    @BindView(R.id.container_last_page)
    RelativeLayout containerLastPage;

    public PagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context);
    }

    private void updatePageControls() {
        etPageNumber.setText(String.valueOf(pagination.getPage()));

        final boolean isFirstPage = pagination.getPage() == 1;
        // The last page is the one equal to pagination.getPageSize(). For page 1 of 1, every
        // button and the number field are disabled; for page 3 of 10, all are enabled.
        final boolean isLastPage = pagination.getPage() == pagination.getPageSize();
        imgFirstPage.setEnabled(!isFirstPage);
        containerFirstPage.setEnabled(!isFirstPage);
        imgPreviousPage.setEnabled(!isFirstPage);
        containerPreviousPage.setEnabled(!isFirstPage);
        imgLastPage.setEnabled(!isLastPage);
        containerLastPage.setEnabled(!isLastPage);
        imgNextPage.setEnabled(!isLastPage);
        containerNextPage.setEnabled(!isLastPage);
        etPageNumber.setEnabled(!(isFirstPage && isLastPage));
    }

    private void init(Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout as children and returns this, which
        // becomes the binding source.
        unbinder = ButterKnife.bind(this, LinearLayout.inflate(context, R.layout.partial_pager_view, this));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.bg_white_gradient_bottom);
    }

    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setListener(PagerView.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
        updatePageControls();
    }

    @OnClick(R.id.container_first_page)
    final void onFirstPageClicked() {
        if (listener != null) {
            listener.onPageSelected(1);
        }
    }

    @OnClick(R.id.container_previous_page)
    final void onPreviousPageClicked() {
        if (listener != null) {
            // No bound is checked here. On the first page, updatePageControls disables this
            // container, so it receives no clicks.
            listener.onPageSelected(pagination.getPage() - 1);
        }
    }

    @OnEditorAction(R.id.et_page_number)
    final boolean onPageNumberEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // Only the Go action is handled. Focus is cleared before notifying, even when no
            // listener is set.
            etPageNumber.clearFocus();
            if (listener != null) {
                int pageNumber;
                try {
                    pageNumber = Integer.parseInt(etPageNumber.getText().toString());
                } catch (NumberFormatException e) {
                    // Unparseable input, including an empty field, falls back to page 1 and shows
                    // a toast.
                    pageNumber = 1;
                    Toast.makeText(context, context.getString(R.string.pagerview_error_pagenumber), Toast.LENGTH_SHORT)
                            .show();
                }

                // Clamps the value into 1..getPageSize(). With 10 pages, typing 15 selects 10, and
                // typing 0 or -3 selects 1.
                if (pageNumber < 1) {
                    pageNumber = 1;
                } else if (pageNumber > pagination.getPageSize()) {
                    pageNumber = pagination.getPageSize();
                }

                listener.onPageSelected(pageNumber);
            }
        }

        // Returning false reports the action as not consumed, so the platform's default handling
        // still runs.
        return false;
    }

    @OnClick(R.id.container_next_page)
    final void onNextPageClicked() {
        if (listener != null) {
            listener.onPageSelected(pagination.getPage() + 1);
        }
    }

    @OnClick(R.id.container_last_page)
    final void onLastPageClicked() {
        if (listener != null) {
            listener.onPageSelected(pagination.getPageSize());
        }
    }
}
