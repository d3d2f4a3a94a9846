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
 * One members-injection entry point per fragment class. Every method has its own name, so the
 * caller picks the method explicitly; the choice does not follow the fragment's runtime type.
 * Methods return nothing, and the fragment passed in is the one that receives its dependencies.
 */
public interface FragmentInjector {
    void injectComplaintDetail(ComplaintDetailFragment instance);

    void injectTransactionSummary(TransactionSummaryFragment instance);

    void injectManageShipping(ManageShippingFragment instance);

    void injectComplaintRespond(ComplaintRespondFragment instance);

    void injectFilterSelector(FilterSelectorFragment instance);

    void injectCreateComplaint(CreateComplaintFragment instance);

    void injectSignUp(SignUpFragment instance);

    void injectSearchUserList(SearchUserListFragment instance);

    void injectProductDetail(ProductDetailFragment instance);

    void injectSendOtp(SendOtpFragment instance);

    void injectHome(HomeFragment instance);

    void injectCreateProductDescription(CreateProductDescriptionFragment instance);

    void injectConfirmBuyNow(ConfirmBuyNowFragment instance);

    void injectSmiley(SmileyFragment instance);

    void injectOtherProfile(OtherProfileFragment instance);

    void injectInputShipping(InputShippingFragment instance);

    void injectWalletRedeem(WalletRedeemFragment instance);

    void injectNewPhoneForm(NewPhoneFormFragment instance);

    void injectOtherProfileStore(OtherProfileStoreFragment instance);

    void injectPhoneOtp(PhoneOtpFragment instance);

    void injectForgotPassword(ForgotPasswordFragment instance);

    void injectCommentList(CommentListFragment instance);

    void injectTrackShipping(TrackShippingFragment instance);

    void injectCommentDetail(CommentDetailFragment instance);

    void injectSellerReputationAndSpeed(SellerReputationAndSpeedFragment instance);

    void injectWalletSummary(WalletSummaryFragment instance);

    void injectComplaintList(ComplaintListFragment instance);

    void injectCommentForm(CommentFormFragment instance);

    void injectChangeEmailOtp(ChangeEmailOtpFragment instance);

    void injectPostedProduct(PostedProductFragment instance);

    void injectBarcodeScanner(BarcodeScannerFragment instance);

    void injectFeedbackList(FeedbackListFragment instance);

    void injectComplaintDiscussion(ComplaintDiscussionFragment instance);

    void injectPrivateMessagePage(PrivateMessagePageFragment instance);

    void injectBuyNowStatus(BuyNowStatusFragment instance);

    void injectRecommendedForYou(RecommendedForYouFragment instance);

    void injectBankAccountOtp(BankAccountOtpFragment instance);

    void injectChangePhoneForm(ChangePhoneFormFragment instance);

    void injectSeeInvoice(SeeInvoiceFragment instance);

    void injectShippingEstimation(ShippingEstimationFragment instance);

    void injectProfile(ProfileFragment instance);

    void injectNotificationList(NotificationListFragment instance);

    void injectComplaintDiscussionReply(ComplaintDiscussionReplyFragment instance);

    void injectForumThread(ForumThreadFragment instance);

    void injectCheckoutForm(CheckoutFormFragment instance);

    void injectOnboarding(OnboardingFragment instance);

    void injectNegoList(NegoListFragment instance);

    void injectCategory(CategoryFragment instance);

    void injectConfirmNego(ConfirmNegoFragment instance);

    void injectBankAccountList(BankAccountListFragment instance);

    void injectCheckoutList(CheckoutListFragment instance);

    void injectItemSelector(ItemSelectorFragment instance);

    /**
     * Declared for BaseFragment, so any subclass can be passed here. That goes through the
     * BaseFragment entry, not the subclass's own method below.
     */
    void injectBase(BaseFragment instance);

    void injectChangePassword(ChangePasswordFragment instance);

    void injectWalletHistory(WalletHistoryFragment instance);

    void injectNegoStatus(NegoStatusFragment instance);

    void injectTransactionList(TransactionListFragment instance);

    void injectCcop(CcopFragment instance);

    void injectCreateNego(CreateNegoFragment instance);

    void injectPrivateMessageDetail(PrivateMessageDetailFragment instance);

    void injectAddressList(AddressListFragment instance);

    void injectSearch(SearchFragment instance);

    /**
     * Entry for SocialMediaFragment. Fragments without an entry in this interface cannot be
     * injected through it.
     */
    void injectSocialMedia(SocialMediaFragment instance);

    void injectSearchProductList(SearchProductListFragment instance);

    void injectTransactionDetail(TransactionDetailFragment instance);

    void injectAddressForm(AddressFormFragment instance);

    void injectBankAccountForm(BankAccountFormFragment instance);

    void injectEditProfile(EditProfileFragment instance);

    void injectSettings(SettingsFragment instance);

    void injectSignIn(SignInFragment instance);

    void injectEmailStatus(EmailStatusFragment instance);

    void injectChangeEmail(ChangeEmailFragment instance);

    void injectOtherProfileInfo(OtherProfileInfoFragment instance);

    void injectPhoneStatus(PhoneStatusFragment instance);

    void injectNotificationSummary(NotificationSummaryFragment instance);

    void injectCreateProduct(CreateProductFragment instance);

    void injectCreateProductShipping(CreateProductShippingFragment instance);

    void injectMaps(MapsFragment instance);

    void injectPrivateMessageCompose(PrivateMessageComposeFragment instance);

    void injectNegoDetail(NegoDetailFragment instance);

    void injectMyMenu(MyMenuFragment instance);

    void injectConfirmPayment(ConfirmPaymentFragment instance);

    void injectCreateFeedback(CreateFeedbackFragment instance);

    void injectFavorite(FavoriteFragment instance);

    void injectCreateProductPrice(CreateProductPriceFragment instance);
}
