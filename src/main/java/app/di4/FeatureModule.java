/*
 * Declares the bindings that map feature interfaces to concrete objects for Dagger. Two methods
 * construct objects directly. Every other method takes an instance Dagger has already resolved for
 * the parameter type and returns it unchanged, so the interface and the parameter type share one
 * object per request. The factory classes in this package call these methods from their get and
 * proxy methods and null-check each result. No method carries a scope annotation, so this module
 * adds no caching of its own.
 */
package app.di4;

import dagger.Module;
import dagger.Provides;

@Module
public class FeatureModule {

    /**
     * Called by CheckoutComponentFactory; it creates a new CheckoutComponentImpl every time, so
     * this binding alone never makes injection sites share a component.
     */
    @Provides checkout.CheckoutComponent provideCheckoutComponent() {
        return new checkout.CheckoutComponentImpl();
    }

    /**
     * Supplies LoginService as a new SocialLoginService on each call; WalletComponentFactory calls
     * this method by name, so renaming it means updating proxyProvideWalletComponent too.
     */
    @Provides login.LoginService provideWalletComponent() {
        return new login.SocialLoginService();
    }

    /**
     * Pass-through binding used by ConfirmPaymentFactory; Dagger must be able to supply
     * ConfirmPaymentPresenterImpl from elsewhere in the graph, or the component fails to compile.
     */
    @Provides com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenter bindConfirmPayment(com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * WalletSummaryFactory calls this, so the WalletSummaryPresenter it hands out is the very
     * object its implementation provider returned.
     */
    @Provides com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenter bindWalletSummary(com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Consumed by FeedbackCreateFactory; a null returned here never reaches an injection site,
     * because the factory's null check throws first.
     */
    @Provides com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenter bindFeedbackCreate(com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * ProductDescriptionFactory calls this only after it has fetched the implementation, so a
     * failure while building CreateProductDescriptionPresenterImpl surfaces before this body runs.
     */
    @Provides com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenter bindProductDescription(com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Exposes a CreateProductPresenter under the CreateProductView type; the return compiles only
     * while CreateProductPresenter is assignable to CreateProductView, and ProductCreateFactory
     * relies on this signature.
     */
    @Provides com.elbelia.fjb.features.product.create.CreateProductView bindProductCreate(com.elbelia.fjb.features.product.create.CreateProductPresenter presenterImpl) { return presenterImpl; }
    /**
     * Used by ProductPriceFactory, which fetches a CreateProductPricePresenterImpl and passes it
     * in on each get call.
     */
    @Provides com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter bindProductPrice(com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.product.create.shipping.CreateProductShippingPresenter bindProductShipping(com.elbelia.fjb.features.product.create.shipping.CreateProductShippingPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.profile.edit.EditProfilePresenter bindProfileEdit(com.elbelia.fjb.features.profile.edit.EditProfilePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.email.status.EmailStatusPresenter bindEmailStatus(com.elbelia.fjb.features.email.status.EmailStatusPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.favorite.FavoritePresenter bindFavorite(com.elbelia.fjb.features.favorite.FavoritePresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * FeedbackListPresenter is bound apart from CreateFeedbackPresenter, so replacing the list
     * implementation leaves FeedbackCreateFactory unaffected.
     */
    @Provides com.elbelia.fjb.features.feedback.list.FeedbackListPresenter bindFeedbackList(com.elbelia.fjb.features.feedback.list.FeedbackListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.search.filter.FilterSelectorPresenter bindSearchFilter(com.elbelia.fjb.features.search.filter.FilterSelectorPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.password.forgot.ForgotPasswordPresenter bindPasswordForgot(com.elbelia.fjb.features.password.forgot.ForgotPasswordPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.forum.ForumThreadPresenter bindForum(com.elbelia.fjb.features.forum.ForumThreadPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.home.HomePresenter bindHome(com.elbelia.fjb.features.home.HomePresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * InputShippingPresenter, ShippingPresenter and the product-creation
     * CreateProductShippingPresenter are three distinct types, so each needs its own binding.
     */
    @Provides com.elbelia.fjb.features.inputshipping.InputShippingPresenter bindInputShipping(com.elbelia.fjb.features.inputshipping.InputShippingPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.itemselector.ItemSelectorPresenter bindItemSelector(com.elbelia.fjb.features.itemselector.ItemSelectorPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.shipping.ShippingPresenter bindShipping(com.elbelia.fjb.features.shipping.ShippingPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.maps.MapsPresenter bindMaps(com.elbelia.fjb.features.maps.MapsPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.mymenu.MyMenuPresenter bindMyMenu(com.elbelia.fjb.features.mymenu.MyMenuPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.nego.detail.NegoDetailPresenter bindNegoDetail(com.elbelia.fjb.features.nego.detail.NegoDetailPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.nego.create.CreateNegoPresenter bindNegoCreate(com.elbelia.fjb.features.nego.create.CreateNegoPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.nego.list.NegoListPresenter bindNegoList(com.elbelia.fjb.features.nego.list.NegoListPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * AddPhonePresenter shares the phone.form package with EditPhonePresenter, which
     * bindPhoneFormAlt binds further down; the types differ, so the two bindings do not collide.
     */
    @Provides com.elbelia.fjb.features.phone.form.AddPhonePresenter bindPhoneForm(com.elbelia.fjb.features.phone.form.AddPhonePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.notification.list.NotificationListPresenter bindNotificationList(com.elbelia.fjb.features.notification.list.NotificationListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenter bindNotificationSummary(com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.profile.other.OtherProfilePresenter bindOtherProfile(com.elbelia.fjb.features.profile.other.OtherProfilePresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * The phoneotp types sit outside the com.elbelia.fjb.features tree. PhoneOtpFactory names
     * phoneotp.PhoneOtpPresenterImpl as its provider type.
     */
    @Provides phoneotp.PhoneOtpPresenter bindPhoneOtp(phoneotp.PhoneOtpPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Called from PhoneStatusFactory, which wraps the returned value in checkNotNullFromProvides.
     */
    @Provides com.elbelia.fjb.features.phone.status.PhoneStatusPresenter bindPhoneStatus(com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * SocialMediaFactory is the caller; the SocialMediaPresenterImpl it passes comes from its own
     * provider on every get.
     */
    @Provides com.elbelia.fjb.features.socialmedia.SocialMediaPresenter bindSocialMedia(com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * The parameter type is PostedProductPresenter2, so PostedProductFactory must be built with a
     * provider of exactly that type.
     */
    @Provides com.elbelia.fjb.features.postedproduct.PostedProductPresenter bindPostedProduct(com.elbelia.fjb.features.postedproduct.PostedProductPresenter2 presenterImpl) { return presenterImpl; }
    /**
     * AddressFormFactory calls this binding; AddressListPresenter is bound separately, so the form
     * and list interfaces cannot resolve to one another through this module.
     */
    @Provides com.elbelia.fjb.features.address.form.AddressFormPresenter bindAddressForm(com.elbelia.fjb.features.address.form.AddressFormPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Backs PmComposeFactory; the PrivateMessagePagePresenter binding two lines down covers a
     * different interface in the pm.list package.
     */
    @Provides com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenter bindPmCompose(com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.address.list.AddressListPresenter bindAddressList(com.elbelia.fjb.features.address.list.AddressListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.pm.list.PrivateMessagePagePresenter bindPmList(com.elbelia.fjb.features.pm.list.PrivateMessagePagePresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Bank account form and list are bound here, while the related OTP presenter comes from the
     * contract package further down.
     */
    @Provides com.elbelia.fjb.features.bankaccount.form.BankAccountFormPresenter bindBankAccountForm(com.elbelia.fjb.features.bankaccount.form.BankAccountFormPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.product.detail.ProductDetailPresenter bindProductDetail(com.elbelia.fjb.features.product.detail.ProductDetailPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.bankaccount.list.BankAccountListPresenter bindBankAccountList(com.elbelia.fjb.features.bankaccount.list.BankAccountListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.recommendedforyou.RecommendedForYouPresenter bindRecommendedForYou(com.elbelia.fjb.features.recommendedforyou.RecommendedForYouPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Like phoneotp, the bank account OTP types live outside the features package tree, in contract.
     */
    @Provides public contract.BankAccountOtpPresenter bindBankAccountOtp(contract.BankAccountOtpPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Binds the profile.own ProfilePresenter to the OwnProfilePresenter class; the profile.other
     * bindings are separate types and unaffected by it.
     */
    @Provides com.elbelia.fjb.features.profile.own.ProfilePresenter bindOwnProfile(com.elbelia.fjb.features.profile.own.OwnProfilePresenter presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.buynowstatus.BuyNowStatusPresenter bindBuyNowStatus(com.elbelia.fjb.features.buynowstatus.BuyNowStatusPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.search.fragment.SearchPresenter bindSearchFragment(com.elbelia.fjb.features.search.fragment.SearchPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.category.CategoryPresenter bindCategory(com.elbelia.fjb.features.category.CategoryPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * The search bindings for fragment, product, user and filter are four distinct interfaces, so
     * each can be rebound on its own.
     */
    @Provides com.elbelia.fjb.features.search.product.SearchProductPresenter bindSearchProduct(com.elbelia.fjb.features.search.product.SearchProductPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.ccop.CcopPresenter bindCcop(com.elbelia.fjb.features.ccop.CcopPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.search.user.SearchUserPresenter bindSearchUser(com.elbelia.fjb.features.search.user.SearchUserPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * The only app.email binding here; it exposes ChangeEmailPresenter as ChangeEmailView, which
     * compiles only while the presenter type is assignable to that view type.
     */
    @Provides app.email.ChangeEmailView bindChangeEmail(app.email.ChangeEmailPresenter presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.seeinvoice.SeeInvoicePresenter bindSeeInvoice(com.elbelia.fjb.features.seeinvoice.SeeInvoicePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.password.change.ChangePasswordPresenter bindPasswordChange(com.elbelia.fjb.features.password.change.ChangePasswordPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenter bindSellerReputation(com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Counterpart to bindPhoneForm: both take an implementation from phone.form, but they bind
     * different interfaces.
     */
    @Provides com.elbelia.fjb.features.phone.form.EditPhonePresenter bindPhoneFormAlt(com.elbelia.fjb.features.phone.form.EditPhonePresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * OtpPresenter in otp.send is a different type from phoneotp.PhoneOtpPresenter and
     * contract.BankAccountOtpPresenter, so all three OTP bindings coexist.
     */
    @Provides com.elbelia.fjb.features.otp.send.OtpPresenter bindOtpSend(com.elbelia.fjb.features.otp.send.OtpPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Like bindCheckoutList below, this exposes a presenter class under a view type; neither goes
     * through provideCheckoutComponent.
     */
    @Provides com.elbelia.fjb.features.checkout.form.CheckoutFormView bindCheckoutForm(com.elbelia.fjb.features.checkout.form.CheckoutFormPresenter presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.settings.SettingsPresenter bindSettings(com.elbelia.fjb.features.settings.SettingsPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.checkout.list.CheckoutListView bindCheckoutList(com.elbelia.fjb.features.checkout.list.CheckoutListPresenter presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.shippingestimation.ShippingEstimationPresenter bindShippingEstimation(com.elbelia.fjb.features.shippingestimation.ShippingEstimationPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.comment.detail.CommentDetailPresenter bindCommentDetail(com.elbelia.fjb.features.comment.detail.CommentDetailPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.signin.SignInPresenter bindSignIn(com.elbelia.fjb.features.signin.SignInPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.comment.form.CommentFormPresenter bindCommentForm(com.elbelia.fjb.features.comment.form.CommentFormPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.signup.SignUpPresenter bindSignUp(com.elbelia.fjb.features.signup.SignUpPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.comment.list.CommentListPresenter bindCommentList(com.elbelia.fjb.features.comment.list.CommentListPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Binds a widget type rather than a feature type: SmileyCategoryContract resolves to the
     * SmileyCategoryPresenter instance.
     */
    @Provides com.elbelia.fjb.widget.keyboard.SmileyCategoryContract bindKeyboard(com.elbelia.fjb.widget.keyboard.SmileyCategoryPresenter presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.complaint.detail.ComplaintDetailPresenter bindComplaintDetail(com.elbelia.fjb.features.complaint.detail.ComplaintDetailPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.profile.other.store.OtherProfileStorePresenter bindStore(com.elbelia.fjb.features.profile.other.store.OtherProfileStorePresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenter bindComplaintDiscussion(com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.trackshipping.TrackShippingPresenter bindTrackShipping(com.elbelia.fjb.features.trackshipping.TrackShippingPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenter bindComplaintDiscussionReply(com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * Transaction detail, list and summary each resolve their own implementation class; none
     * depends on another through this module.
     */
    @Provides com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenter bindTransactionDetail(com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.complaint.list.ComplaintListPresenter bindComplaintList(com.elbelia.fjb.features.complaint.list.ComplaintListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.transaction.list.TransactionListPresenter bindTransactionList(com.elbelia.fjb.features.transaction.list.TransactionListPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenter bindComplaintRespond(com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenter bindTransactionSummary(com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * A binding for the bare presenter.Presenter interface: any injection point that asks for that
     * type receives the PresenterImpl instance Dagger resolves.
     */
    @Provides presenter.Presenter bindPresenter(presenter.PresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.wallet.history.WalletHistoryPresenter bindWalletHistory(com.elbelia.fjb.features.wallet.history.WalletHistoryPresenterImpl presenterImpl) { return presenterImpl; }
    /**
     * ListingPresenter comes from app.listing rather than the com.elbelia.fjb tree, yet it is
     * bound in this module with the same pass-through shape.
     */
    @Provides app.listing.presenter.ListingPresenter bindListing(app.listing.presenter.ListingPresenterImpl presenterImpl) { return presenterImpl; }
    @Provides com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenter bindWalletRedeem(com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenterImpl presenterImpl) { return presenterImpl; }
}
