/*
 * Loads one private message through the presenter and renders it. The host activity must implement
 * PrivateMessageDetailListener, which receives reply, forward and delete outcomes. The ids come
 * from the arguments in onCreate, and the fragment registers as the view in onCreateView. Loading
 * starts in onViewCreated behind a progress notice. showMessage stores the post in message, and
 * that field decides whether the menu actions work. A delete returns through onDeleteResult or
 * showDeleteError, and onDestroyView asks the presenter to unsubscribe.
 */
package com.elbelia.fjb.features.pm.detail;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbelia.core.data.model.ApiError;
import com.elbelia.core.data.model.User;
import com.elbelia.core.data.model.response.BaseResponse;
import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;

import app.feed.Post2;
import app.util.TimeUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * One private message: subject, sender, recipients, date and text. The menu replies, forwards or
 * deletes it.
 */
public class PrivateMessageDetailFragment extends BaseFragment implements PrivateMessageDetailView {

    private static final String ARGUMENT_FOLDER_ID = "ARGUMENT_FOLDER_ID";
    private static final String ARGUMENT_PM_ID = "ARGUMENT_PM_ID";

    /**
     * Filled in onCreate by getComponent().inject, before onCreateView uses it.
     */
    @Inject
    PrivateMessageDetailPresenter presenter;

    TextView txtSubject;
    TextView txtSender;
    TextView txtRecipients;
    TextView txtDate;
    TextView txtMessage;

    private String folderId;
    private String pmId;
    /**
     * Null until the first non-null showMessage; the menu items stay disabled until then.
     */
    private Post2 message;
    private PrivateMessageDetailListener listener;

    public static PrivateMessageDetailFragment newInstance(String folderId, String pmId) {
        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_FOLDER_ID, folderId);
        arguments.putString(ARGUMENT_PM_ID, pmId);
        PrivateMessageDetailFragment fragment = new PrivateMessageDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement the listener, so the
        // failure shows at attach time, not at the first action.
        listener = (PrivateMessageDetailListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Injection must precede onCreateView, which calls presenter.setView.
        getComponent().inject(this);
        folderId = getArguments().getString(ARGUMENT_FOLDER_ID);
        pmId = getArguments().getString(ARGUMENT_PM_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_private_message_detail, container, false);
        txtSubject = view.findViewById(R.id.txt_subject);
        txtSender = view.findViewById(R.id.txt_sender);
        txtRecipients = view.findViewById(R.id.txt_recipients);
        txtDate = view.findViewById(R.id.txt_date);
        txtMessage = view.findViewById(R.id.txt_message);
        // The view is registered before onViewCreated starts loading, so the results have
        // somewhere to go.
        presenter.setView(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notice stays until a non-null showMessage or a load error dismisses it.
        showProgressMessage(R.string.general_message_waiting);
        presenter.loadMessages(folderId, pmId);
    }

    @Override
    public void onDestroyView() {
        // Ends presenter work while the views are being destroyed, since its callbacks write to
        // the TextViews bound here.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_pm_detail, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Reply, forward and delete need the loaded message.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setEnabled(message != null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no loaded message, reply and forward have nothing to read, so the selection falls
        // through to the base class.
        if (message == null) {
            return super.onOptionsItemSelected(item);
        }
        // Null content or null quotable text makes quote return "", so the compose screen opens
        // with no quote.
        String text = message.getContent() != null ? message.getContent().getQuotableText() : null;
        int id = item.getItemId();
        if (id == R.id.menu_item_reply) {
            // The reply goes to the author's username, which is null when the post has no author.
            listener.onReplyRequested(message.getTitle(), quote(text), usernameOf(message.getAuthor()));
            return true;
        } else if (id == R.id.menu_item_forward) {
            listener.onForwardRequested(message.getTitle(), quote(text));
            return true;
        } else if (id == R.id.menu_item_delete) {
            showProgressMessage(R.string.general_message_waiting);
            presenter.deleteMessage(folderId, pmId);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private String quote(String text) {
        // Example: author "budi" and text "halo" give two newlines followed by
        // "[QUOTE=budi]halo[/QUOTE]", so the quote starts below an empty first line.
        return text == null ? "" : "\n\n[QUOTE=" + usernameOf(message.getAuthor()) + "]" + text + "[/QUOTE]";
    }

    private static String usernameOf(User user) {
        return user != null ? user.getUsername() : null;
    }

    @Override
    public void showMessage(Post2 post) {
        // The cached copy comes first and is null when none is stored; the server's copy follows.
        if (post == null) {
            return;
        }
        // Dismissed at the first non-null copy; a later copy overwrites every field again.
        dismissLoading();
        message = post;
        txtSubject.setText(post.getTitle());
        txtSender.setText(usernameOf(post.getAuthor()));
        StringBuilder recipients = new StringBuilder();
        if (post.getMentions() != null) {
            for (User user : post.getMentions()) {
                // Example: mentions budi and sari give "budi, sari". A null or empty list formats
                // an empty string.
                recipients.append(recipients.length() > 0 ? ", " : "").append(usernameOf(user));
            }
        }
        txtRecipients.setText(getString(R.string.privatemessage_detail_format_recipients, recipients));
        // createdAt is read as seconds; the pattern is day-month-year with 24-hour time.
        txtDate.setText(TimeUtils.formatTimeOrToday(post.getCreatedAt(), TimeUnit.SECONDS, "dd-MM-yyyy, HH:mm"));
        String html = post.getContent() != null ? post.getContent().getHtml() : null;
        // Null HTML clears the message text rather than keeping the old one.
        txtMessage.setText(html != null ? Html.fromHtml(html) : null);
        // Makes onPrepareOptionsMenu run again, so the items become enabled now that message is
        // set.
        requireActivity().invalidateOptionsMenu();
    }

    @Override
    public void showLoadError(ApiError error) {
        dismissLoading();
        // A failed load goes to showErrorAndFinish; a failed delete below only shows an error and
        // keeps the screen.
        showErrorAndFinish(error.getMessage(), true);
    }

    @Override
    public void onDeleteResult(BaseResponse response) {
        dismissLoading();
        // A null response or one without success counts as a failed delete with a generic message;
        // the host hears only of a successful delete.
        if (response != null && response.isSuccess()) {
            listener.onMessageDeleted();
        } else {
            showError(getString(R.string.privatemessage_detail_error_delete));
        }
    }

    @Override
    public void showDeleteError(ApiError error) {
        dismissLoading();
        showError(error.getMessage());
    }

    /**
     * Implemented by the host activity; onAttach casts the context to it.
     */
    public interface PrivateMessageDetailListener {
        void onReplyRequested(String subject, String message, String recipient);

        void onForwardRequested(String subject, String message);

        void onMessageDeleted();
    }
}
