/*
 * Shows the rating filter options from its arguments as a vertical list, tracks a screen view and
 * passes the chosen rating id to its host. Instances are made through newInstance or
 * newInstanceWithPreviousOption, which store the options, direction, scope and an optional
 * previous choice in the arguments Bundle. onCreateView reads these back and sets up the adapter.
 * The host Context must implement OnSortOptionListener: onAttach casts it, and selections go to it
 * until onDetach clears the reference.
 */
package com.elbelia.fjb.features.feedback.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elbelia.fjb.R;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.feedback.FeedbackDirection;
import com.elbelia.fjb.features.feedback.FeedbackFilterVM;
import com.elbelia.fjb.features.feedback.FeedbackRating;
import com.elbelia.fjb.features.feedback.FeedbackScope;

import java.util.ArrayList;

import app.core.RecyclerLayouts;

public class FeedbackFilterFragment extends BaseFragment
        implements FeedbackFilterAdapter.OnFilterSelectedListener {
    /**
     * Bundle keys shared by the factory methods and onCreateView; renaming a key on only one side
     * loses that argument.
     */
    private static final String ARGUMENT_FILTER_OPTION = "ARGUMENT_FILTER_OPTION";
    private static final String ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION = "ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION";
    private static final String ARGUMENT_FEEDBACK_TYPE = "ARGUMENT_FEEDBACK_TYPE";
    private static final String ARGUMENT_FEEDBACK_LIST_TYPE = "ARGUMENT_FEEDBACK_LIST_TYPE";

    @BindView(R.id.rv_feedback_filter)
    RecyclerView rvFeedbackFilter;

    private OnSortOptionListener listener;
    private ArrayList<FeedbackFilterVM> filterOptions;
    private FeedbackRating previousSelectedOption;
    private FeedbackFilterAdapter adapter;

    public static FeedbackFilterFragment newInstance(ArrayList<FeedbackFilterVM> filterOptions,
                                                     FeedbackDirection feedbackDirection,
                                                     FeedbackScope scope) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARGUMENT_FILTER_OPTION, filterOptions);
        bundle.putSerializable(ARGUMENT_FEEDBACK_TYPE, feedbackDirection);
        bundle.putSerializable(ARGUMENT_FEEDBACK_LIST_TYPE, scope);

        FeedbackFilterFragment fragment = new FeedbackFilterFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Like newInstance plus the previous choice; when newInstance is used instead, the missing key
     * reads back as null, which setupRecyclerView skips.
     */
    public static FeedbackFilterFragment newInstanceWithPreviousOption(ArrayList<FeedbackFilterVM> filterOptions,
                                                                       FeedbackRating previousSelectedOption,
                                                                       FeedbackDirection feedbackDirection,
                                                                       FeedbackScope scope) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ARGUMENT_FILTER_OPTION, filterOptions);
        bundle.putSerializable(ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION, previousSelectedOption);
        bundle.putSerializable(ARGUMENT_FEEDBACK_TYPE, feedbackDirection);
        bundle.putSerializable(ARGUMENT_FEEDBACK_LIST_TYPE, scope);

        FeedbackFilterFragment fragment = new FeedbackFilterFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onSortOptionSelected(String value) {
        // Passes the adapter's rating id to the host activity unchanged.
        listener.onSortOptionSelected(value);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnSortOptionListener fails here with a
        // ClassCastException.
        listener = (OnSortOptionListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feedback_filter, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments are read again each time the view is created, so the list and previous choice
        // always come from the Bundle.
        filterOptions = getArguments().getParcelableArrayList(ARGUMENT_FILTER_OPTION);
        previousSelectedOption = (FeedbackRating) getArguments().getSerializable(ARGUMENT_PREVIOUS_SELECTED_FILTER_OPTION);
        FeedbackDirection feedbackType = (FeedbackDirection) getArguments().getSerializable(ARGUMENT_FEEDBACK_TYPE);
        FeedbackScope listType = (FeedbackScope) getArguments().getSerializable(ARGUMENT_FEEDBACK_LIST_TYPE);

        // Scope OTHERS overrides direction; otherwise RECEIVED tracks the received screen, and any
        // other direction, including null, tracks the sent screen.
        if (listType == FeedbackScope.OTHERS) {
            tracker.trackScreen(R.string.feedbackfilter_ga_screen_others);
        } else {
            tracker.trackScreen((feedbackType == FeedbackDirection.RECEIVED) ?
                    R.string.feedbackfilter_ga_screen_received :
                    R.string.feedbackfilter_ga_screen_sent);
        }

        setupRecyclerView();

        return view;
    }

    private void setupRecyclerView() {
        // The adapter outlives view recreation while this fragment instance exists, so only the
        // first view builds it, and later setups reuse it with the list from that first build.
        if (adapter == null) {
            adapter = new FeedbackFilterAdapter(getContext(), filterOptions);
        }

        adapter.setListener(this);

        // Leaving the adapter unset for NOT_MAPPED gives the same result as the adapter's own
        // check, which hides every check mark in that case.
        if (previousSelectedOption != null && previousSelectedOption != FeedbackRating.NOT_MAPPED) {
            adapter.setSelectedOption(previousSelectedOption);
        }

        rvFeedbackFilter.setLayoutManager(RecyclerLayouts.createVerticalLayoutManager(getActivity()));
        rvFeedbackFilter.setAdapter(adapter);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the host reference here stops this fragment from holding an activity it is no
        // longer attached to.
        listener = null;
    }

    public interface OnSortOptionListener {
        void onSortOptionSelected(String value);
    }
}
