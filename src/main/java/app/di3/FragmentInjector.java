/*
 * Declares one injection entry point per fragment type. Each takes an already created fragment
 * instance and returns nothing, so callers hand over a fragment rather than receive one. Most
 * entry points are overloads of inject, and Java chooses among them at compile time from the
 * argument's declared type. Five entry points use distinct names instead. The interface holds no
 * state and imposes no call order; what each call sets on the fragment is left to the implementing
 * class.
 */
package app.di3;

import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.features.address.form.AddressFormFragment;
import com.elbelia.fjb.features.address.list.AddressListFragment;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormFragment;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListFragment;
import com.elbelia.fjb.features.barcodescanner.BarcodeScannerFragment;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusFragment;
import com.elbelia.fjb.features.category.CategoryFragment;
import com.elbelia.fjb.features.ccop.CcopFragment;
import com.elbelia.fjb.features.checkout.form.CheckoutFormFragment;
import com.elbelia.fjb.features.checkout.list.CheckoutListFragment;
import com.elbelia.fjb.features.comment.detail.CommentDetailFragment;
import com.elbelia.fjb.features.comment.form.CommentFormFragment;
import com.elbelia.fjb.features.comment.list.CommentListFragment;
import com.elbelia.fjb.features.complaint.create.CreateComplaintFragment;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailFragment;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionFragment;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyFragment;
import com.elbelia.fjb.features.complaint.list.ComplaintListFragment;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondFragment;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowFragment;
import com.elbelia.fjb.features.confirmorder.nego.ConfirmNegoFragment;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentFragment;
import com.elbelia.fjb.features.email.change.ChangeEmailFragment;
import com.elbelia.fjb.features.email.status.EmailStatusFragment;
import com.elbelia.fjb.features.favorite.FavoriteFragment;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackFragment;
import com.elbelia.fjb.features.feedback.list.FeedbackListFragment;
import com.elbelia.fjb.features.forum.ForumThreadFragment;
import com.elbelia.fjb.features.home.HomeFragment;
import com.elbelia.fjb.features.inputshipping.InputShippingFragment;
import com.elbelia.fjb.features.itemselector.ItemSelectorFragment;
import com.elbelia.fjb.features.maps.MapsFragment;
import com.elbelia.fjb.features.mymenu.MyMenuFragment;
import com.elbelia.fjb.features.nego.create.CreateNegoFragment;
import com.elbelia.fjb.features.nego.detail.NegoDetailFragment;
import com.elbelia.fjb.features.nego.list.NegoListFragment;
import com.elbelia.fjb.features.nego.status.NegoStatusFragment;
import com.elbelia.fjb.features.notification.list.NotificationListFragment;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryFragment;
import com.elbelia.fjb.features.onboarding.OnboardingFragment;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpFragment;
import com.elbelia.fjb.features.otp.changeemail.ChangeEmailOtpFragment;
import com.elbelia.fjb.features.otp.phone.PhoneOtpFragment;
import com.elbelia.fjb.features.otp.send.SendOtpFragment;
import com.elbelia.fjb.features.password.change.ChangePasswordFragment;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordFragment;
import com.elbelia.fjb.features.phone.form.ChangePhoneFormFragment;
import com.elbelia.fjb.features.phone.form.NewPhoneFormFragment;
import com.elbelia.fjb.features.phone.status.PhoneStatusFragment;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeFragment;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailFragment;
import com.elbelia.fjb.features.pm.list.PrivateMessagePageFragment;
import com.elbelia.fjb.features.postedproduct.PostedProductFragment;
import com.elbelia.fjb.features.product.create.CreateProductFragment;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionFragment;
import com.elbelia.fjb.features.product.create.price.CreateProductPriceFragment;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingFragment;
import com.elbelia.fjb.features.product.detail.ProductDetailFragment;
import com.elbelia.fjb.features.profile.edit.EditProfileFragment;
import com.elbelia.fjb.features.profile.other.OtherProfileFragment;
import com.elbelia.fjb.features.profile.other.info.OtherProfileInfoFragment;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStoreFragment;
import com.elbelia.fjb.features.profile.own.ProfileFragment;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouFragment;
import com.elbelia.fjb.features.search.filter.FilterSelectorFragment;
import com.elbelia.fjb.features.search.fragment.SearchFragment;
import com.elbelia.fjb.features.search.product.SearchProductListFragment;
import com.elbelia.fjb.features.search.user.SearchUserListFragment;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceFragment;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedFragment;
import com.elbelia.fjb.features.settings.SettingsFragment;
import com.elbelia.fjb.features.shipping.ManageShippingFragment;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationFragment;
import com.elbelia.fjb.features.signin.SignInFragment;
import com.elbelia.fjb.features.signup.SignUpFragment;
import com.elbelia.fjb.features.socialmedia.SocialMediaFragment;
import com.elbelia.fjb.features.trackshipping.TrackShippingFragment;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailFragment;
import com.elbelia.fjb.features.transaction.list.TransactionListFragment;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryFragment;
import com.elbelia.fjb.features.wallet.history.WalletHistoryFragment;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemFragment;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryFragment;
import com.elbelia.fjb.widget.keyboard.SmileyFragment;

/**
 * Overload choice happens at compile time, not at run time. A fragment whose declared type is a
 * subclass of a listed fragment binds to that parent's overload. A fragment declared only as a
 * supertype shared by several listed types matches no inject overload, so the call will not
 * compile. Adding an inject overload for such a subclass quietly changes which method existing
 * calls with that static type reach.
 */
public interface FragmentInjector {
    /**
     * A null literal fits every inject overload and none is most specific, so inject(null) will
     * not compile. A cast to one fragment type picks the overload.
     */
    void inject(ComplaintDetailFragment instance);

    void inject(TransactionSummaryFragment instance);

    void inject(ManageShippingFragment instance);

    void inject(ComplaintRespondFragment instance);

    void inject(FilterSelectorFragment instance);

    void inject(CreateComplaintFragment instance);

    void inject(SignUpFragment instance);

    void inject(SearchUserListFragment instance);

    void inject(ProductDetailFragment instance);

    void inject(SendOtpFragment instance);

    void inject(HomeFragment instance);

    void inject(CreateProductDescriptionFragment instance);

    void inject(ConfirmBuyNowFragment instance);

    void inject(SmileyFragment instance);

    void inject(OtherProfileFragment instance);

    void inject(InputShippingFragment instance);

    void inject(WalletRedeemFragment instance);

    /**
     * NewPhoneFormFragment and ChangePhoneFormFragment come from the same package but are distinct
     * parameter types. Each has its own overload (this one and the one taking
     * ChangePhoneFormFragment), and neither call covers the other.
     */
    void inject(NewPhoneFormFragment instance);

    void inject(OtherProfileStoreFragment instance);

    /**
     * No inject(PhoneOtpFragment) overload exists. A call spelled inject with this fragment either
     * fails to compile or resolves to some other overload, so it never reaches this method.
     * Callers must use this exact name.
     */
    void injectPhoneOtpFragment(PhoneOtpFragment instance);

    void inject(ForgotPasswordFragment instance);

    void inject(CommentListFragment instance);

    void inject(TrackShippingFragment instance);

    void inject(CommentDetailFragment instance);

    void inject(SellerReputationAndSpeedFragment instance);

    void inject(WalletSummaryFragment instance);

    void inject(ComplaintListFragment instance);

    void inject(CommentFormFragment instance);

    /**
     * Named apart like injectPhoneOtpFragment, so only a call to this exact name reaches it;
     * inject with a ChangeEmailOtpFragment argument does not.
     */
    void injectChangeEmailOtpFragment(ChangeEmailOtpFragment instance);

    void inject(PostedProductFragment instance);

    /**
     * Separately named, so it takes no part in inject overload resolution; callers must use this
     * name for a BarcodeScannerFragment.
     */
    void injectBarcodeScannerFragment(BarcodeScannerFragment instance);

    void inject(FeedbackListFragment instance);

    void inject(ComplaintDiscussionFragment instance);

    void inject(PrivateMessagePageFragment instance);

    /**
     * Reached only by this exact name; there is no inject overload that takes a
     * BuyNowStatusFragment.
     */
    void injectBuyNowStatusFragment(BuyNowStatusFragment instance);

    void inject(RecommendedForYouFragment instance);

    void inject(BankAccountOtpFragment instance);

    void inject(ChangePhoneFormFragment instance);

    void inject(SeeInvoiceFragment instance);

    void inject(ShippingEstimationFragment instance);

    void inject(ProfileFragment instance);

    void inject(NotificationListFragment instance);

    void inject(ComplaintDiscussionReplyFragment instance);

    void inject(ForumThreadFragment instance);

    void inject(CheckoutFormFragment instance);

    void inject(OnboardingFragment instance);

    void inject(NegoListFragment instance);

    void inject(CategoryFragment instance);

    void inject(ConfirmNegoFragment instance);

    void inject(BankAccountListFragment instance);

    void inject(CheckoutListFragment instance);

    void inject(ItemSelectorFragment instance);

    /**
     * Its parameter is the only type here from the base package rather than a feature package.
     * Because it is separately named, it never competes with the inject overloads. A caller
     * holding a fragment through a BaseFragment reference must call this name explicitly, since no
     * inject overload accepts that static type.
     */
    void injectBaseFragment(BaseFragment instance);

    void inject(ChangePasswordFragment instance);

    void inject(WalletHistoryFragment instance);

    void inject(NegoStatusFragment instance);

    void inject(TransactionListFragment instance);

    void inject(CcopFragment instance);

    void inject(CreateNegoFragment instance);

    void inject(PrivateMessageDetailFragment instance);

    void inject(AddressListFragment instance);

    void inject(SearchFragment instance);

    void inject(SocialMediaFragment instance);

    void inject(SearchProductListFragment instance);

    void inject(TransactionDetailFragment instance);

    void inject(AddressFormFragment instance);

    void inject(BankAccountFormFragment instance);

    void inject(EditProfileFragment instance);

    void inject(SettingsFragment instance);

    void inject(SignInFragment instance);

    void inject(EmailStatusFragment instance);

    void inject(ChangeEmailFragment instance);

    void inject(OtherProfileInfoFragment instance);

    void inject(PhoneStatusFragment instance);

    void inject(NotificationSummaryFragment instance);

    /**
     * CreateProductFragment and the description, price and shipping fragments in its subpackages
     * each have their own entry point. A call for one instance passes only that fragment and does
     * nothing to the others.
     */
    void inject(CreateProductFragment instance);

    void inject(CreateProductShippingFragment instance);

    void inject(MapsFragment instance);

    void inject(PrivateMessageComposeFragment instance);

    void inject(NegoDetailFragment instance);

    void inject(MyMenuFragment instance);

    void inject(ConfirmPaymentFragment instance);

    void inject(CreateFeedbackFragment instance);

    void inject(FavoriteFragment instance);

    /**
     * Each entry point returns void, so the caller keeps its own reference to the fragment and
     * cannot chain on the result.
     */
    void inject(CreateProductPriceFragment instance);
}
