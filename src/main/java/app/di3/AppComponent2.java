/*
 * Fills fragment fields for one activity from a web of providers set up once in initialize. Three
 * kinds of provider feed the fragments: wrappers that forward to ActivityComponent getters,
 * lambdas that construct helpers and some presenters with new, and presenter factories, many
 * passed through a FeatureModule binding or reused for an interface type by a raw cast. Each
 * public inject entry point hands off to a private method that sets the four BaseFragment members
 * and then the fragment's own fields. No provider in this class stores what it returns, so every
 * injection asks the whole chain again.
 */
package app.di3;

import app.core.DuplicateMessageChecker;
import app.core.TopicSubscriber;
import app.core.UserPreferences;
import app.di4.AddressFormFactory;
import app.di4.ComplaintDiscussionPresenterFactory;
import app.di4.ComplaintDiscussionReplyPresenterFactory;
import app.di4.ConfirmPaymentFactory;
import app.core.CacheManager;
import app.core.SearchTracker;
import app.di4.CacheManagerFactory;
import app.di4.CoreModule;
import app.di4.FeatureModule;
import app.di4.FeedbackCreateFactory;
import app.di4.NegoCreatePresenterFactory;
import app.di4.NegoListPresenterFactory;
import app.di4.PmComposeFactory;
import app.di4.NotificationListPresenterFactory;
import app.di4.NotificationSummaryPresenterFactory;
import app.di4.PhoneFormPresenterFactory;
import app.di4.PhoneOtpFactory;
import app.di4.PhoneStatusFactory;
import app.di4.PostedProductFactory;
import app.di4.ProductCreateFactory;
import app.di4.ProductPriceFactory;
import app.di4.ProfileOtherPresenterFactory;
import app.di4.SessionServiceFactory;
import app.di4.SocialMediaFactory;
import app.di4.TrackShippingPresenterFactory;
import app.di4.TransactionListPresenterFactory;
import app.di4.TransactionSummaryPresenterFactory;
import app.di4.WalletComponentFactory;
import app.di4.WalletHistoryPresenterFactory;
import app.di4.WalletSummaryFactory;
import app.email.ChangeEmailView;
import app.injection.AddressRepository;
import app.injection.AuthRepository;
import app.injection.BankAccountRepository;
import app.injection.BankListRepository;
import app.injection.CategoryRepository;
import app.injection.FeedbackRepository;
import app.injection.GeneralDataService;
import app.injection.LapakPostRepository;
import app.injection.LapakSearchRepository;
import app.injection.PhonePostRepository;
import app.injection.PostCategoryRepository;
import app.injection.PostPriceRepository;
import app.injection.OfferRepository;
import app.injection.PostRepository;
import app.injection.PostSearchRepository;
import app.injection.PostStatusRepository;
import app.injection.ProductRepository;
import app.injection.ProfileRepository;
import app.injection.RedeemRepository;
import app.injection.ShippingRepository;
import app.injection.TransactionRepository;
import app.injection.WishlistRepository;
import app.listing.presenter.ListingPresenter;
import app.listing.presenter.ListingPresenterFactory;
import app.listing.presenter.ListingPresenterImpl;
import app.prefs.UserSettingsContract;
import app.repo.TransformerFactory;
import com.elbelia.fjb.base.BaseFragment;
import com.elbelia.fjb.base.BaseFragmentInjector;
import com.elbelia.fjb.features.address.form.AddressFormFragment;
import com.elbelia.fjb.features.address.form.AddressFormFragmentMembersInjector;
import com.elbelia.fjb.features.address.form.AddressFormPresenter;
import com.elbelia.fjb.features.address.form.AddressFormPresenterImpl;
import com.elbelia.fjb.features.address.form.AddressFormPresenterImpl_Factory;
import com.elbelia.fjb.features.address.list.AddressListFragment;
import com.elbelia.fjb.features.address.list.AddressListFragment_MembersInjector;
import com.elbelia.fjb.features.address.list.AddressListPresenter;
import com.elbelia.fjb.features.address.list.AddressListPresenterImpl;
import com.elbelia.fjb.features.address.list.AddressListPresenterImpl_Factory;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormFragment;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormInjector;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormPresenter;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormPresenterImpl;
import com.elbelia.fjb.features.bankaccount.form.BankAccountFormPresenterImpl_Factory;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListFragment;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListFragmentInjector;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListPresenter;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListPresenterImpl;
import com.elbelia.fjb.features.bankaccount.list.BankAccountListPresenter_Factory;
import com.elbelia.fjb.features.barcodescanner.BarcodeScannerFragment;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusFragment;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusFragmentInjector;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusPresenter;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusPresenterFactory;
import com.elbelia.fjb.features.buynowstatus.BuyNowStatusPresenterImpl;
import com.elbelia.fjb.features.category.CategoryFactory;
import com.elbelia.fjb.features.category.CategoryFragment;
import com.elbelia.fjb.features.category.CategoryFragmentInjector;
import com.elbelia.fjb.features.category.CategoryPresenter;
import com.elbelia.fjb.features.category.CategoryPresenterImpl;
import com.elbelia.fjb.features.ccop.CcopFragment;
import com.elbelia.fjb.features.ccop.CcopFragmentInjector;
import com.elbelia.fjb.features.ccop.CcopPresenter;
import com.elbelia.fjb.features.ccop.CcopPresenterFactory;
import com.elbelia.fjb.features.ccop.CcopPresenterImpl;
import com.elbelia.fjb.features.checkout.form.CheckoutFormBinder;
import com.elbelia.fjb.features.checkout.form.CheckoutFormFragment;
import com.elbelia.fjb.features.checkout.form.CheckoutFormPresenter;
import com.elbelia.fjb.features.checkout.form.CheckoutFormPresenter_Factory;
import com.elbelia.fjb.features.checkout.form.CheckoutFormView;
import com.elbelia.fjb.features.checkout.list.CheckoutListFragment;
import com.elbelia.fjb.features.checkout.list.CheckoutListFragmentInjector;
import com.elbelia.fjb.features.checkout.list.CheckoutListPresenter;
import com.elbelia.fjb.features.checkout.list.CheckoutListPresenterFactory;
import com.elbelia.fjb.features.checkout.list.CheckoutListView;
import com.elbelia.fjb.features.comment.detail.CommentDetailFragment;
import com.elbelia.fjb.features.comment.detail.CommentDetailFragmentInjector;
import com.elbelia.fjb.features.comment.detail.CommentDetailPresenter;
import com.elbelia.fjb.features.comment.detail.CommentDetailPresenterImpl_Factory;
import com.elbelia.fjb.features.comment.form.CommentFormFragment;
import com.elbelia.fjb.features.comment.form.CommentFormInjector;
import com.elbelia.fjb.features.comment.form.CommentFormPresenter;
import com.elbelia.fjb.features.comment.form.CommentFormPresenterFactory;
import com.elbelia.fjb.features.comment.form.CommentFormPresenterImpl;
import com.elbelia.fjb.features.comment.list.CommentListFragment;
import com.elbelia.fjb.features.comment.list.CommentListFragment_MembersInjector;
import com.elbelia.fjb.features.comment.list.CommentListPresenter;
import com.elbelia.fjb.features.comment.list.CommentListPresenterImpl;
import com.elbelia.fjb.features.comment.list.CommentListPresenterImpl_Factory;
import com.elbelia.fjb.features.complaint.create.CreateComplaintFragment;
import com.elbelia.fjb.features.complaint.create.CreateComplaintFragmentInjector;
import com.elbelia.fjb.features.complaint.create.CreateComplaintPresenter;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailFragment;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailFragmentInjector;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailPresenter;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailPresenterFactory;
import com.elbelia.fjb.features.complaint.detail.ComplaintDetailPresenterImpl;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionFragment;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionFragmentInjector;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenter;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenterImpl;
import com.elbelia.fjb.features.complaint.discussion.ComplaintDiscussionPresenterImpl_Factory;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyFragment;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyFragmentInjector;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenter;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenterImpl;
import com.elbelia.fjb.features.complaint.discussionreply.ComplaintDiscussionReplyPresenterImpl_Factory;
import com.elbelia.fjb.features.complaint.list.ComplaintListFragment;
import com.elbelia.fjb.features.complaint.list.ComplaintListFragmentMembersInjector;
import com.elbelia.fjb.features.complaint.list.ComplaintListPresenter;
import com.elbelia.fjb.features.complaint.list.ComplaintListPresenterFactory;
import com.elbelia.fjb.features.complaint.list.ComplaintListPresenterImpl;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondFragment;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondInjector;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenter;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenterFactory;
import com.elbelia.fjb.features.complaint.respond.ComplaintRespondPresenterImpl;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowFragment;
import com.elbelia.fjb.features.confirmorder.buynow.ConfirmBuyNowFragmentInjector;
import com.elbelia.fjb.features.confirmorder.nego.ConfirmNegoFragment;
import com.elbelia.fjb.features.confirmorder.nego.ConfirmNegoFragmentInjector;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentFragment;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentInjector;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenter;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl;
import com.elbelia.fjb.features.confirmpayment.ConfirmPaymentPresenterImpl_Factory;
import com.elbelia.fjb.features.email.change.ChangeEmailFragment;
import com.elbelia.fjb.features.email.change.ChangeEmailFragmentInjector;
import com.elbelia.fjb.features.email.change.ChangeEmailPresenter;
import com.elbelia.fjb.features.email.status.EmailStatusFragment;
import com.elbelia.fjb.features.email.status.EmailStatusFragment_MembersInjector;
import com.elbelia.fjb.features.email.status.EmailStatusPresenter;
import com.elbelia.fjb.features.email.status.EmailStatusPresenterImpl;
import com.elbelia.fjb.features.email.status.EmailStatusPresenterImpl_Factory;
import com.elbelia.fjb.features.favorite.FavoriteFragment;
import com.elbelia.fjb.features.favorite.FavoriteFragmentInjector;
import com.elbelia.fjb.features.favorite.FavoritePresenterImpl_Factory;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackFragment;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackFragmentInjector;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenter;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterFactory;
import com.elbelia.fjb.features.feedback.create.CreateFeedbackPresenterImpl;
import com.elbelia.fjb.features.feedback.list.FeedbackListFragment;
import com.elbelia.fjb.features.feedback.list.FeedbackListInjector;
import com.elbelia.fjb.features.feedback.list.FeedbackListPresenter;
import com.elbelia.fjb.features.feedback.list.FeedbackListPresenterFactory;
import com.elbelia.fjb.features.feedback.list.FeedbackListPresenterImpl;
import com.elbelia.fjb.features.forum.ForumThreadFragment;
import com.elbelia.fjb.features.forum.ForumThreadFragmentInjector;
import com.elbelia.fjb.features.forum.ForumThreadPresenter;
import com.elbelia.fjb.features.forum.ForumThreadPresenterImpl;
import com.elbelia.fjb.features.forum.ForumThreadPresenterImpl_Factory;
import com.elbelia.fjb.features.home.HomeFragment;
import com.elbelia.fjb.features.home.HomeFragmentInjector;
import com.elbelia.fjb.features.home.HomePresenter;
import com.elbelia.fjb.features.home.HomePresenterFactory;
import com.elbelia.fjb.features.home.HomePresenterImpl;
import com.elbelia.fjb.features.inputshipping.InputShippingFragment;
import com.elbelia.fjb.features.inputshipping.InputShippingInjector;
import com.elbelia.fjb.features.inputshipping.InputShippingPresenter;
import com.elbelia.fjb.features.inputshipping.InputShippingPresenterFactory;
import com.elbelia.fjb.features.inputshipping.InputShippingPresenterImpl;
import com.elbelia.fjb.features.itemselector.ItemSelectorFragment;
import com.elbelia.fjb.features.itemselector.ItemSelectorFragmentInjector;
import com.elbelia.fjb.features.itemselector.ItemSelectorPresenter;
import com.elbelia.fjb.features.itemselector.ItemSelectorPresenterImpl;
import com.elbelia.fjb.features.itemselector.ItemSelectorPresenterImpl_Factory;
import com.elbelia.fjb.features.maps.MapsFragment;
import com.elbelia.fjb.features.maps.MapsFragmentBinder;
import com.elbelia.fjb.features.maps.MapsPresenter;
import com.elbelia.fjb.features.maps.MapsPresenterFactory;
import com.elbelia.fjb.features.maps.MapsPresenterImpl;
import com.elbelia.fjb.features.mymenu.MyMenuFragment;
import com.elbelia.fjb.features.mymenu.MyMenuFragmentInjector;
import com.elbelia.fjb.features.mymenu.MyMenuPresenter;
import com.elbelia.fjb.features.mymenu.MyMenuPresenterFactory;
import com.elbelia.fjb.features.mymenu.MyMenuPresenterImpl;
import com.elbelia.fjb.features.nego.create.CreateNegoFragment;
import com.elbelia.fjb.features.nego.create.CreateNegoFragmentInjector;
import com.elbelia.fjb.features.nego.create.CreateNegoPresenter;
import com.elbelia.fjb.features.nego.create.CreateNegoPresenterImpl;
import com.elbelia.fjb.features.nego.create.CreateNegoPresenterImpl_Factory;
import com.elbelia.fjb.features.nego.detail.NegoDetailFragment;
import com.elbelia.fjb.features.nego.detail.NegoDetailInjector;
import com.elbelia.fjb.features.nego.detail.NegoDetailPresenter;
import com.elbelia.fjb.features.nego.detail.NegoDetailPresenterImpl;
import com.elbelia.fjb.features.nego.detail.NegoDetailPresenterImpl_Factory;
import com.elbelia.fjb.features.nego.list.NegoListFragment;
import com.elbelia.fjb.features.nego.list.NegoListFragmentInjector;
import com.elbelia.fjb.features.nego.list.NegoListPresenter;
import com.elbelia.fjb.features.nego.list.NegoListPresenterImpl;
import com.elbelia.fjb.features.nego.list.NegoListPresenterImpl_Factory;
import com.elbelia.fjb.features.nego.status.NegoStatusFragment;
import com.elbelia.fjb.features.nego.status.NegoStatusFragmentInjector;
import com.elbelia.fjb.features.nego.status.NegoStatusPresenter;
import com.elbelia.fjb.features.notification.list.NotificationListFragment;
import com.elbelia.fjb.features.notification.list.NotificationListFragmentInjector;
import com.elbelia.fjb.features.notification.list.NotificationListPresenter;
import com.elbelia.fjb.features.notification.list.NotificationListPresenterImpl;
import com.elbelia.fjb.features.notification.list.NotificationListPresenterImpl_Factory;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryFragment;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryFragment_MembersInjector;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenter;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenterImpl;
import com.elbelia.fjb.features.notification.summary.NotificationSummaryPresenterImpl_Factory;
import com.elbelia.fjb.features.onboarding.OnboardingFragment;
import com.elbelia.fjb.features.onboarding.OnboardingFragmentInjector;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpFragment;
import com.elbelia.fjb.features.otp.bankaccount.BankAccountOtpFragmentInjector;
import com.elbelia.fjb.features.otp.changeemail.ChangeEmailOtpFragment;
import com.elbelia.fjb.features.otp.changeemail.ChangeEmailOtpFragmentInjector;
import com.elbelia.fjb.features.otp.phone.PhoneOtpFragment;
import com.elbelia.fjb.features.otp.phone.PhoneOtpFragmentInjector;
import com.elbelia.fjb.features.otp.send.OtpPresenter;
import com.elbelia.fjb.features.otp.send.OtpPresenterImpl;
import com.elbelia.fjb.features.otp.send.OtpPresenterImpl_Factory;
import com.elbelia.fjb.features.otp.send.SendOtpFragment;
import com.elbelia.fjb.features.otp.send.SendOtpFragmentInjector;
import com.elbelia.fjb.features.password.change.ChangePasswordFragment;
import com.elbelia.fjb.features.password.change.ChangePasswordFragmentInjector;
import com.elbelia.fjb.features.password.change.ChangePasswordPresenter;
import com.elbelia.fjb.features.password.change.ChangePasswordPresenterImpl;
import com.elbelia.fjb.features.password.change.ChangePasswordPresenter_Factory;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordFragment;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordFragmentInjector;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordPresenter;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordPresenterImpl;
import com.elbelia.fjb.features.password.forgot.ForgotPasswordPresenterImpl_Factory;
import com.elbelia.fjb.features.phone.form.AddPhonePresenter;
import com.elbelia.fjb.features.phone.form.AddPhonePresenterImpl;
import com.elbelia.fjb.features.phone.form.AddPhonePresenterImpl_Factory;
import com.elbelia.fjb.features.phone.form.ChangePhoneFormFragment;
import com.elbelia.fjb.features.phone.form.EditPhoneFormFragmentMembersInjector;
import com.elbelia.fjb.features.phone.form.EditPhonePresenter;
import com.elbelia.fjb.features.phone.form.EditPhonePresenterImpl;
import com.elbelia.fjb.features.phone.form.EditPhonePresenterImpl_Factory;
import com.elbelia.fjb.features.phone.form.NewPhoneFormFragment;
import com.elbelia.fjb.features.phone.form.NewPhoneFormFragmentMembersInjector;
import com.elbelia.fjb.features.phone.status.PhoneStatusFragment;
import com.elbelia.fjb.features.phone.status.PhoneStatusFragmentInjector;
import com.elbelia.fjb.features.phone.status.PhoneStatusPresenter;
import com.elbelia.fjb.features.phone.status.PhoneStatusPresenterImpl;
import com.elbelia.fjb.features.phone.status.PhoneStatusPresenter_Factory;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeFragment;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposeFragmentInjector;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenter;
import com.elbelia.fjb.features.pm.compose.PrivateMessageComposePresenterImpl_Factory;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailFragment;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailFragmentInjector;
import com.elbelia.fjb.features.pm.detail.PrivateMessageDetailPresenter;
import com.elbelia.fjb.features.pm.list.PrivateMessagePageFragment;
import com.elbelia.fjb.features.pm.list.PrivateMessagePageFragmentInjector;
import com.elbelia.fjb.features.pm.list.PrivateMessagePagePresenter;
import com.elbelia.fjb.features.pm.list.PrivateMessagePagePresenterImpl;
import com.elbelia.fjb.features.pm.list.PrivateMessagePagePresenterImpl_Factory;
import com.elbelia.fjb.features.postedproduct.PostedProductFragment;
import com.elbelia.fjb.features.postedproduct.PostedProductFragmentInjector;
import com.elbelia.fjb.features.postedproduct.PostedProductPresenter;
import com.elbelia.fjb.features.postedproduct.PostedProductPresenter2;
import com.elbelia.fjb.features.postedproduct.PostedProductPresenter_Factory;
import com.elbelia.fjb.features.product.create.CreateProductFragment;
import com.elbelia.fjb.features.product.create.CreateProductFragmentInjector;
import com.elbelia.fjb.features.product.create.CreateProductPresenter;
import com.elbelia.fjb.features.product.create.CreateProductPresenter_Factory;
import com.elbelia.fjb.features.product.create.CreateProductView;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionFragment;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionFragmentInjector;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenter;
import com.elbelia.fjb.features.product.create.description.CreateProductDescriptionPresenterImpl_Factory;
import com.elbelia.fjb.features.product.create.price.CreateProductPriceFragment;
import com.elbelia.fjb.features.product.create.price.CreateProductPriceFragment_MembersInjector;
import com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter;
import com.elbelia.fjb.features.product.create.price.CreateProductPricePresenterImpl;
import com.elbelia.fjb.features.product.create.price.CreateProductPricePresenter_Factory;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingFragment;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingFragment_MembersInjector;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingPresenter;
import com.elbelia.fjb.features.product.create.shipping.CreateProductShippingPresenterImpl;
import com.elbelia.fjb.features.product.create.shipping.ShippingDataFactory;
import com.elbelia.fjb.features.product.detail.ProductDetailFragment;
import com.elbelia.fjb.features.product.detail.ProductDetailFragmentInjector;
import com.elbelia.fjb.features.product.detail.ProductDetailPresenter;
import com.elbelia.fjb.features.product.detail.ProductDetailPresenterImpl;
import com.elbelia.fjb.features.product.detail.ProductDetailPresenterImpl_Factory;
import com.elbelia.fjb.features.profile.edit.EditProfileFragment;
import com.elbelia.fjb.features.profile.edit.EditProfileFragmentInjector;
import com.elbelia.fjb.features.profile.edit.EditProfilePresenter;
import com.elbelia.fjb.features.profile.edit.EditProfilePresenterFactory;
import com.elbelia.fjb.features.profile.edit.EditProfilePresenterImpl;
import com.elbelia.fjb.features.profile.other.OtherProfileFragment;
import com.elbelia.fjb.features.profile.other.OtherProfileFragmentInjector;
import com.elbelia.fjb.features.profile.other.OtherProfilePresenter;
import com.elbelia.fjb.features.profile.other.OtherProfilePresenterFactory;
import com.elbelia.fjb.features.profile.other.OtherProfilePresenterImpl;
import com.elbelia.fjb.features.profile.other.info.OtherProfileInfoFragment;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStoreFragment;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStoreFragment_MembersInjector;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStorePresenter;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStorePresenterImpl;
import com.elbelia.fjb.features.profile.other.store.OtherProfileStorePresenterImpl_Factory;
import com.elbelia.fjb.features.profile.own.OwnProfilePresenter;
import com.elbelia.fjb.features.profile.own.OwnProfilePresenterFactory;
import com.elbelia.fjb.features.profile.own.ProfileFragment;
import com.elbelia.fjb.features.profile.own.ProfileFragmentInjector;
import com.elbelia.fjb.features.profile.own.ProfilePresenter;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouFragment;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouFragmentInjector;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouPresenter;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouPresenterFactory;
import com.elbelia.fjb.features.recommendedforyou.RecommendedForYouPresenterImpl;
import com.elbelia.fjb.features.search.filter.FilterSelectorFragment;
import com.elbelia.fjb.features.search.filter.FilterSelectorFragmentInjector;
import com.elbelia.fjb.features.search.filter.FilterSelectorPresenter;
import com.elbelia.fjb.features.search.filter.FilterSelectorPresenterImpl;
import com.elbelia.fjb.features.search.filter.FilterSelectorPresenterImpl_Factory;
import com.elbelia.fjb.features.search.fragment.SearchFragment;
import com.elbelia.fjb.features.search.fragment.SearchFragmentInjector;
import com.elbelia.fjb.features.search.fragment.SearchPresenter;
import com.elbelia.fjb.features.search.fragment.SearchPresenterImpl;
import com.elbelia.fjb.features.search.fragment.SearchPresenterImpl_Factory;
import com.elbelia.fjb.features.search.product.SearchProductListFragment;
import com.elbelia.fjb.features.search.product.SearchProductListFragmentInjector;
import com.elbelia.fjb.features.search.product.SearchProductPresenter;
import com.elbelia.fjb.features.search.product.SearchProductPresenterFactory;
import com.elbelia.fjb.features.search.product.SearchProductPresenterImpl;
import com.elbelia.fjb.features.search.user.SearchUserListFragment;
import com.elbelia.fjb.features.search.user.SearchUserListFragmentInjector;
import com.elbelia.fjb.features.search.user.SearchUserPresenter;
import com.elbelia.fjb.features.search.user.SearchUserPresenterImpl;
import com.elbelia.fjb.features.search.user.SearchUserPresenterImpl_Factory;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceFragment;
import com.elbelia.fjb.features.seeinvoice.SeeInvoiceFragmentInjector;
import com.elbelia.fjb.features.seeinvoice.SeeInvoicePresenter;
import com.elbelia.fjb.features.seeinvoice.SeeInvoicePresenterImpl;
import com.elbelia.fjb.features.seeinvoice.SeeInvoicePresenterImpl_Factory;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedFragment;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenter;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenterImpl;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenterImpl_Factory;
import com.elbelia.fjb.features.sellerreputationandspeed.SellerReputationAndSpeedPresenterInjector;
import com.elbelia.fjb.features.settings.SettingsFragment;
import com.elbelia.fjb.features.settings.SettingsFragment_MembersInjector;
import com.elbelia.fjb.features.settings.SettingsPresenter;
import com.elbelia.fjb.features.settings.SettingsPresenterImpl;
import com.elbelia.fjb.features.settings.SettingsPresenterImpl_Factory;
import com.elbelia.fjb.features.shipping.ManageShippingFragment;
import com.elbelia.fjb.features.shipping.ManageShippingFragmentInjector;
import com.elbelia.fjb.features.shipping.ShippingPresenter;
import com.elbelia.fjb.features.shipping.ShippingPresenterImpl;
import com.elbelia.fjb.features.shipping.ShippingPresenterImpl_Factory;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationFragment;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationFragmentInjector;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationPresenter;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationPresenterImpl;
import com.elbelia.fjb.features.shippingestimation.ShippingEstimationPresenterImpl_Factory;
import com.elbelia.fjb.features.signin.SignInFragment;
import com.elbelia.fjb.features.signin.SignInFragment_MembersInjector;
import com.elbelia.fjb.features.signin.SignInPresenter;
import com.elbelia.fjb.features.signin.SignInPresenterImpl;
import com.elbelia.fjb.features.signin.SignInPresenterImpl_Factory;
import com.elbelia.fjb.features.signup.SignUpFragment;
import com.elbelia.fjb.features.signup.SignUpFragmentMembersInjector;
import com.elbelia.fjb.features.signup.SignUpPresenter;
import com.elbelia.fjb.features.signup.SignUpPresenterFactory;
import com.elbelia.fjb.features.signup.SignUpPresenterImpl;
import com.elbelia.fjb.features.socialmedia.SocialMediaFragment;
import com.elbelia.fjb.features.socialmedia.SocialMediaFragmentInjector;
import com.elbelia.fjb.features.socialmedia.SocialMediaPresenter;
import com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl;
import com.elbelia.fjb.features.socialmedia.SocialMediaPresenterImpl_Factory;
import com.elbelia.fjb.features.trackshipping.TrackShippingFragment;
import com.elbelia.fjb.features.trackshipping.TrackShippingFragment_MembersInjector;
import com.elbelia.fjb.features.trackshipping.TrackShippingPresenter;
import com.elbelia.fjb.features.trackshipping.TrackShippingPresenterImpl;
import com.elbelia.fjb.features.trackshipping.TrackShippingPresenter_Factory;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailFragment;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailFragmentInjector;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenter;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenterFactory;
import com.elbelia.fjb.features.transaction.detail.TransactionDetailPresenterImpl;
import com.elbelia.fjb.features.transaction.list.TransactionListFragment;
import com.elbelia.fjb.features.transaction.list.TransactionListFragmentInjector;
import com.elbelia.fjb.features.transaction.list.TransactionListPresenter;
import com.elbelia.fjb.features.transaction.list.TransactionListPresenterImpl;
import com.elbelia.fjb.features.transaction.list.TransactionListPresenterImpl_Factory;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryFragment;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryFragmentInjector;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenter;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenterImpl;
import com.elbelia.fjb.features.transaction.summary.TransactionSummaryPresenter_Factory;
import com.elbelia.fjb.features.wallet.history.WalletHistoryFragment;
import com.elbelia.fjb.features.wallet.history.WalletHistoryFragment_MembersInjector;
import com.elbelia.fjb.features.wallet.history.WalletHistoryPresenter;
import com.elbelia.fjb.features.wallet.history.WalletHistoryPresenterImpl;
import com.elbelia.fjb.features.wallet.history.WalletHistoryPresenterImpl_Factory;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemFragment;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemFragmentInjector;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenter;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenterFactory;
import com.elbelia.fjb.features.wallet.redeem.WalletRedeemPresenterImpl;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryFragment;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryFragmentInjector;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenter;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl;
import com.elbelia.fjb.features.wallet.summary.WalletSummaryPresenterImpl_Factory;
import com.elbelia.fjb.widget.keyboard.SmileyCategoryPresenterFactory;
import com.elbelia.fjb.widget.keyboard.SmileyFragment;
import com.elbelia.fjb.widget.keyboard.SmileyFragmentBinder;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import login.LoginService;
import maps.MapPresenter;
import maps.MapsInteractor;
import upload.ImageUploader;
import phoneotp.PhoneOtpPresenter;

/**
 * FragmentInjector for the fragments of one activity. What the activity component already has
 * (repositories, session, preferences, trackers) is read from it on every use; presenters are
 * built here from their factories and FeatureModule's bindings, anew for each injection.
 * BaseFragment's own fields go in first, then the fragment's.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class AppComponent2 implements FragmentInjector {
  // Read directly by every inject method for the BaseFragment members and the preference fields,
  // which therefore bypass the provider wrappers declared below.
  private final ActivityComponent component;

  // Each provider field is assigned once in initialize and never again; the lambdas among them
  // read other fields only when called, so every field must be set before the first inject call.
  private Provider<TransformerFactory> transformerFactoryProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<UserPreferences> userPreferencesProvider;
  private Provider<PostCategoryRepository> postCategoryRepositoryProvider;
  private Provider<ShippingRepository> shippingRepositoryProvider;
  private Provider<AddressRepository> addressRepositoryProvider;
  private Provider<CategoryRepository> categoryRepositoryProvider;
  private Provider<AuthRepository> authRepositoryProvider;
  private Provider<LapakSearchRepository> lapakSearchRepositoryProvider;
  private Provider<SearchTracker> searchTrackerProvider;
  private Provider<CacheManager> cacheManagerProvider;
  private Provider<ImageUploader> imageUploaderProvider;
  private Provider<MapsInteractor> mapsInteractorProvider;
  private Provider<MapPresenter> mapPresenterProvider;
  private Provider<phoneotp.PhoneOtpPresenterImpl> phoneOtpPresenterImplProvider;
  // Types written with a package, such as app.email.ChangeEmailPresenter and
  // phoneotp.PhoneOtpPresenterImpl, are separate classes; app.email.ChangeEmailPresenter is not
  // the imported ChangeEmailPresenter held by changeEmailPresenter2Provider.
  private Provider<app.email.ChangeEmailPresenter> changeEmailPresenterProvider;
  private Provider<contract.BankAccountOtpPresenterImpl> bankAccountOtpPresenterImplProvider;
  private Provider<contract.BankAccountOtpPresenter> bankAccountOtpPresenterProvider;
  private Provider<contract.ConfirmBuyNowPresenter> confirmBuyNowPresenterProvider;
  private Provider<WishlistRepository> wishlistRepositoryProvider;
  private Provider<UserSettingsContract> dataStoreProvider;
  private Provider<PhonePostRepository> phonePostRepositoryProvider;
  private Provider<RedeemRepository> redeemRepositoryProvider;
  private Provider<PostRepository> postRepositoryProvider;
  private Provider<LapakPostRepository> lapakPostRepositoryProvider;
  private Provider<FeedbackRepository> feedbackRepositoryProvider;
  private Provider<PostSearchRepository> postSearchRepositoryProvider;
  private Provider<TransactionRepository> transactionRepositoryProvider;
  private Provider<PostPriceRepository> postPriceRepositoryProvider;
  private Provider<BankAccountRepository> bankAccountRepositoryProvider;
  private Provider<ProductRepository> productRepositoryProvider;
  private Provider<GeneralDataService> generalDataServiceProvider;
  private Provider<BankListRepository> bankListRepositoryProvider;
  private Provider<TopicSubscriber> topicSubscriberProvider;
  private Provider<PostStatusRepository> postStatusRepositoryProvider;
  // Most presenters appear as a pair: the Impl provider builds the object, and the interface-typed
  // provider is either that same provider under a raw cast or a factory that passes the Impl
  // through FeatureModule.
  private Provider<ComplaintDetailPresenterImpl> complaintDetailPresenterImplProvider;
  private Provider<ComplaintDetailPresenter> complaintDetailPresenterProvider;
  private Provider<TransactionSummaryPresenterImpl> transactionSummaryPresenterImplProvider;
  private Provider<TransactionSummaryPresenter> transactionSummaryPresenterProvider;
  private Provider<ShippingPresenterImpl> shippingPresenterImplProvider;
  private Provider<ShippingPresenter> shippingPresenterProvider;
  private Provider<ComplaintRespondPresenterImpl> complaintRespondPresenterImplProvider;
  private Provider<ComplaintRespondPresenter> complaintRespondPresenterProvider;
  private Provider<FilterSelectorPresenterImpl> filterSelectorPresenterImplProvider;
  private Provider<FilterSelectorPresenter> filterSelectorPresenterProvider;
  private Provider<CreateComplaintPresenter> createComplaintPresenterProvider;
  private Provider<SignUpPresenterImpl> signUpPresenterImplProvider;
  private Provider<SignUpPresenter> signUpPresenterProvider;
  private Provider<SearchUserPresenterImpl> searchUserPresenterImplProvider;
  private Provider<SearchUserPresenter> searchUserPresenterProvider;
  private Provider<OtpPresenterImpl> otpPresenterImplProvider;
  private Provider<OtpPresenter> otpPresenterProvider;
  private Provider<HomePresenterImpl> homePresenterImplProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private Provider<OtherProfilePresenterImpl> otherProfilePresenterImplProvider;
  private Provider<OtherProfilePresenter> otherProfilePresenterProvider;
  private Provider<InputShippingPresenterImpl> inputShippingPresenterImplProvider;
  private Provider<InputShippingPresenter> inputShippingPresenterProvider;
  private Provider<WalletRedeemPresenterImpl> walletRedeemPresenterImplProvider;
  private Provider<WalletRedeemPresenter> walletRedeemPresenterProvider;
  private Provider<AddPhonePresenterImpl> addPhonePresenterImplProvider;
  private Provider<AddPhonePresenter> addPhonePresenterProvider;
  private Provider<OtherProfileStorePresenterImpl> otherProfileStorePresenterImplProvider;
  private Provider<OtherProfileStorePresenter> otherProfileStorePresenterProvider;
  // The phone OTP interface provider is fed by the phoneOtpPresenterImplProvider lambda through
  // PhoneOtpFactory and FeatureModule.
  private Provider<PhoneOtpPresenter> phoneOtpPresenterProvider;
  private Provider<ForgotPasswordPresenterImpl> forgotPasswordPresenterImplProvider;
  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;
  private Provider<DuplicateMessageChecker> duplicateMessageCheckerProvider;
  private Provider<CommentListPresenterImpl> commentListPresenterImplProvider;
  private Provider<CommentListPresenter> commentListPresenterProvider;
  private Provider<TrackShippingPresenterImpl> trackShippingPresenterImplProvider;
  private Provider<TrackShippingPresenter> trackShippingPresenterProvider;
  private Provider<SellerReputationAndSpeedPresenterImpl> sellerReputationAndSpeedPresenterImplProvider;
  private Provider<SellerReputationAndSpeedPresenter> sellerReputationAndSpeedPresenterProvider;
  private Provider<WalletSummaryPresenterImpl> walletSummaryPresenterImplProvider;
  private Provider<WalletSummaryPresenter> walletSummaryPresenterProvider;
  private Provider<ComplaintListPresenterImpl> complaintListPresenterImplProvider;
  private Provider<ComplaintListPresenter> complaintListPresenterProvider;
  private Provider<CommentFormPresenterImpl> commentFormPresenterImplProvider;
  private Provider<CommentFormPresenter> commentFormPresenterProvider;
  // Despite its type, this field hands out app.email.ChangeEmailPresenter objects, because
  // initialize assigns the presenter lambda to it through a raw cast.
  private Provider<ChangeEmailView> changeEmailViewProvider;
  private Provider<PostedProductPresenter2> postedProductPresenter2Provider;
  private Provider<PostedProductPresenter> postedProductPresenterProvider;
  private Provider<FeedbackListPresenterImpl> feedbackListPresenterImplProvider;
  private Provider<FeedbackListPresenter> feedbackListPresenterProvider;
  private Provider<ComplaintDiscussionPresenterImpl> complaintDiscussionPresenterImplProvider;
  private Provider<ComplaintDiscussionPresenter> complaintDiscussionPresenterProvider;
  private Provider<PrivateMessagePagePresenterImpl> privateMessagePagePresenterImplProvider;
  private Provider<PrivateMessagePagePresenter> privateMessagePagePresenterProvider;
  private Provider<PrivateMessageComposePresenter> privateMessageComposePresenterProvider;
  private Provider<BuyNowStatusPresenterImpl> buyNowStatusPresenterImplProvider;
  private Provider<BuyNowStatusPresenter> buyNowStatusPresenterProvider;
  private Provider<RecommendedForYouPresenterImpl> recommendedForYouPresenterImplProvider;
  private Provider<RecommendedForYouPresenter> recommendedForYouPresenterProvider;
  private Provider<EditPhonePresenterImpl> editPhonePresenterImplProvider;
  private Provider<EditPhonePresenter> editPhonePresenterProvider;
  private Provider<SeeInvoicePresenterImpl> seeInvoicePresenterImplProvider;
  private Provider<SeeInvoicePresenter> seeInvoicePresenterProvider;
  private Provider<ShippingEstimationPresenterImpl> shippingEstimationPresenterImplProvider;
  private Provider<ShippingEstimationPresenter> shippingEstimationPresenterProvider;
  // Here the own-profile provider is the source and profilePresenterProvider is the same provider
  // seen as ProfilePresenter.
  private Provider<OwnProfilePresenter> ownProfilePresenterProvider;
  private Provider<ProfilePresenter> profilePresenterProvider;
  private Provider<NotificationListPresenterImpl> notificationListPresenterImplProvider;
  private Provider<NotificationListPresenter> notificationListPresenterProvider;
  private Provider<ComplaintDiscussionReplyPresenterImpl> complaintDiscussionReplyPresenterImplProvider;
  private Provider<ComplaintDiscussionReplyPresenter> complaintDiscussionReplyPresenterProvider;
  private Provider<ForumThreadPresenterImpl> forumThreadPresenterImplProvider;
  private Provider<ForumThreadPresenter> forumThreadPresenterProvider;
  private Provider<CheckoutFormPresenter> checkoutFormPresenterProvider;
  // Holds the CheckoutFormPresenter factory under a raw cast; the checkout form fragment is filled
  // from this field, not from checkoutFormPresenterProvider.
  private Provider<CheckoutFormView> checkoutFormViewProvider;
  private Provider<NegoListPresenterImpl> negoListPresenterImplProvider;
  private Provider<NegoListPresenter> negoListPresenterProvider;
  private Provider<CategoryPresenterImpl> categoryPresenterImplProvider;
  private Provider<CategoryPresenter> categoryPresenterProvider;
  private Provider<ListingPresenterImpl> listingPresenterImplProvider;
  private Provider<ListingPresenter> listingPresenterProvider;
  private Provider<BankAccountListPresenterImpl> bankAccountListPresenterImplProvider;
  private Provider<BankAccountListPresenter> bankAccountListPresenterProvider;
  private Provider<CheckoutListPresenter> checkoutListPresenterProvider;
  // Same arrangement as the checkout form: the CheckoutListPresenter factory seen as
  // CheckoutListView, which is what the checkout list fragment receives.
  private Provider<CheckoutListView> checkoutListViewProvider;
  private Provider<ItemSelectorPresenterImpl> itemSelectorPresenterImplProvider;
  private Provider<ItemSelectorPresenter> itemSelectorPresenterProvider;
  private Provider<ChangePasswordPresenterImpl> changePasswordPresenterImplProvider;
  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;
  private Provider<WalletHistoryPresenterImpl> walletHistoryPresenterImplProvider;
  private Provider<WalletHistoryPresenter> walletHistoryPresenterProvider;
  private Provider<NegoStatusPresenter> negoStatusPresenterProvider;
  private Provider<TransactionListPresenterImpl> transactionListPresenterImplProvider;
  private Provider<TransactionListPresenter> transactionListPresenterProvider;
  private Provider<CcopPresenterImpl> ccopPresenterImplProvider;
  private Provider<CcopPresenter> ccopPresenterProvider;
  private Provider<CreateNegoPresenterImpl> createNegoPresenterImplProvider;
  private Provider<CreateNegoPresenter> createNegoPresenterProvider;
  private Provider<AddressListPresenterImpl> addressListPresenterImplProvider;
  private Provider<AddressListPresenter> addressListPresenterProvider;
  private Provider<SearchPresenterImpl> searchPresenterImplProvider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private Provider<LoginService> loginServiceProvider;
  private Provider<SocialMediaPresenterImpl> socialMediaPresenterImplProvider;
  private Provider<SocialMediaPresenter> socialMediaPresenterProvider;
  private Provider<SearchProductPresenterImpl> searchProductPresenterImplProvider;
  private Provider<SearchProductPresenter> searchProductPresenterProvider;
  private Provider<TransactionDetailPresenterImpl> transactionDetailPresenterImplProvider;
  private Provider<TransactionDetailPresenter> transactionDetailPresenterProvider;
  private Provider<AddressFormPresenterImpl> addressFormPresenterImplProvider;
  private Provider<AddressFormPresenter> addressFormPresenterProvider;
  private Provider<BankAccountFormPresenterImpl> bankAccountFormPresenterImplProvider;
  private Provider<BankAccountFormPresenter> bankAccountFormPresenterProvider;
  private Provider<EditProfilePresenterImpl> editProfilePresenterImplProvider;
  private Provider<EditProfilePresenter> editProfilePresenterProvider;
  private Provider<SettingsPresenterImpl> settingsPresenterImplProvider;
  private Provider<SettingsPresenter> settingsPresenterProvider;
  private Provider<SignInPresenterImpl> signInPresenterImplProvider;
  private Provider<SignInPresenter> signInPresenterProvider;
  private Provider<EmailStatusPresenterImpl> emailStatusPresenterImplProvider;
  private Provider<EmailStatusPresenter> emailStatusPresenterProvider;
  // The imported ChangeEmailPresenter from the email change feature, distinct from the app.email
  // class held by changeEmailPresenterProvider though built from the same two inputs.
  private Provider<ChangeEmailPresenter> changeEmailPresenter2Provider;
  private Provider<PhoneStatusPresenterImpl> phoneStatusPresenterImplProvider;
  private Provider<PhoneStatusPresenter> phoneStatusPresenterProvider;
  private Provider<NotificationSummaryPresenterImpl> notificationSummaryPresenterImplProvider;
  private Provider<NotificationSummaryPresenter> notificationSummaryPresenterProvider;
  private Provider<CreateProductPresenter> createProductPresenterProvider;
  private Provider<CreateProductView> createProductViewProvider;
  private Provider<CreateProductShippingPresenterImpl> createProductShippingPresenterImplProvider;
  private Provider<CreateProductShippingPresenter> createProductShippingPresenterProvider;
  private Provider<MapsPresenterImpl> mapsPresenterImplProvider;
  private Provider<MapsPresenter> mapsPresenterProvider;
  private Provider<NegoDetailPresenterImpl> negoDetailPresenterImplProvider;
  private Provider<NegoDetailPresenter> negoDetailPresenterProvider;
  private Provider<MyMenuPresenterImpl> myMenuPresenterImplProvider;
  private Provider<MyMenuPresenter> myMenuPresenterProvider;
  // Declared among the presenters and assigned only late in initialize, just before the product
  // detail factory that first takes it.
  private Provider<OfferRepository> offerRepositoryProvider;
  private Provider<ProductDetailPresenterImpl> productDetailPresenterImplProvider;
  private Provider<ProductDetailPresenter> productDetailPresenterProvider;
  private Provider<CreateProductDescriptionPresenter> createProductDescriptionPresenterProvider;
  private Provider<CommentDetailPresenter> commentDetailPresenterProvider;
  private Provider<ConfirmPaymentPresenterImpl> confirmPaymentPresenterImplProvider;
  private Provider<ConfirmPaymentPresenter> confirmPaymentPresenterProvider;
  private Provider<CreateFeedbackPresenterImpl> createFeedbackPresenterImplProvider;
  private Provider<CreateFeedbackPresenter> createFeedbackPresenterProvider;
  private Provider<CreateProductPricePresenterImpl> createProductPricePresenterImplProvider;
  private Provider<CreateProductPricePresenter> createProductPricePresenterProvider;

  // Private, so instances come only from Builder.build(), which has already checked that the
  // ActivityComponent is present.
  private AppComponent2(FeatureModule featureModuleParam, CoreModule coreModuleParam,
      ActivityComponent componentParam) {
    // Stored before initialize runs so the field is ready for the inject methods; initialize
    // itself works from the parameter.
    this.component = componentParam;
    initialize(featureModuleParam, coreModuleParam, componentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they stand when it is created, so every
   * provider is assigned before the line that passes it on.
   */
  private void initialize(final FeatureModule featureModuleParam, final CoreModule coreModuleParam,
      final ActivityComponent componentParam) {
    // The first ten wrappers are set here and the rest after the helper lambdas, which is allowed
    // because those lambdas read the fields only when called, not when created.
    this.transformerFactoryProvider = new TransformerFactoryProvider(componentParam);
    this.profileRepositoryProvider = new ProfileRepositoryProvider(componentParam);
    this.userPreferencesProvider = new UserPreferencesProvider(componentParam);
    this.postCategoryRepositoryProvider = new PostCategoryRepositoryProvider(componentParam);
    this.shippingRepositoryProvider = new ShippingRepositoryProvider(componentParam);
    this.addressRepositoryProvider = new AddressRepositoryProvider(componentParam);
    this.categoryRepositoryProvider = new CategoryRepositoryProvider(componentParam);
    this.authRepositoryProvider = new AuthRepositoryProvider(componentParam);
    this.lapakSearchRepositoryProvider = new LapakSearchRepositoryProvider(componentParam);
    this.wishlistRepositoryProvider = new WishlistRepositoryProvider(componentParam);
    // dataStoreProvider yields the UserSettingsContract read through getDataStore(); many
    // presenter factories below take it as their settings input.
    this.dataStoreProvider = new DataStoreProvider(componentParam);
    // SearchTracker and CacheManager come from CoreModule; the rest are built here on each get().
    this.searchTrackerProvider = app.di4.SearchTrackerFactory.create(coreModuleParam);
    // Only SettingsFragment takes a CacheManager, reading this provider when that fragment is
    // injected.
    this.cacheManagerProvider = CacheManagerFactory.create(coreModuleParam);
    // Reads generalDataServiceProvider when called, not now; that field is assigned further down,
    // and calling this before initialize finishes would hit a null field.
    this.imageUploaderProvider = () -> new ImageUploader(generalDataServiceProvider.get());
    // Uses the componentParam argument captured by the lambda; a null Context from the component
    // throws NullPointerException at call time, not during initialize.
    this.mapsInteractorProvider = () -> new MapsInteractor(Preconditions.checkNotNullFromComponent(componentParam.getContext()));
    // Each MapPresenter gets its own MapsInteractor, because mapsInteractorProvider builds one per
    // call; the address form presenter factory takes this provider.
    this.mapPresenterProvider = () -> new MapPresenter(mapsInteractorProvider.get());
    // Reads phonePostRepositoryProvider, assigned a few lines below; the lambda body runs only on
    // get(), so the forward reference holds once initialize has returned.
    this.phoneOtpPresenterImplProvider = () -> new phoneotp.PhoneOtpPresenterImpl(transformerFactoryProvider.get(), phonePostRepositoryProvider.get());
    // Builds the app.email ChangeEmailPresenter from the same inputs as the phone OTP presenter;
    // the change-email OTP fragment receives it through changeEmailViewProvider.
    this.changeEmailPresenterProvider = () -> new app.email.ChangeEmailPresenter(transformerFactoryProvider.get(), phonePostRepositoryProvider.get());
    // bankAccountRepositoryProvider is assigned later in initialize and read here only when the
    // lambda runs.
    this.bankAccountOtpPresenterImplProvider = () -> new contract.BankAccountOtpPresenterImpl(transformerFactoryProvider.get(), bankAccountRepositoryProvider.get());
    // Each call builds a new BankAccountOtpPresenterImpl and passes it to
    // FeatureModule.bindBankAccountOtp; the bank account OTP fragment receives whatever that
    // method returns.
    this.bankAccountOtpPresenterProvider = () -> featureModuleParam.bindBankAccountOtp(bankAccountOtpPresenterImplProvider.get());
    // ConfirmBuyNowPresenterImpl is returned as the ConfirmBuyNowPresenter type directly, with no
    // module step; transactionRepositoryProvider is read only when called, after its assignment
    // below.
    this.confirmBuyNowPresenterProvider = () -> new contract.ConfirmBuyNowPresenterImpl(transformerFactoryProvider.get(), transactionRepositoryProvider.get());
    // The remaining activity wrappers are assigned from here; every factory call that takes one of
    // them comes after this block, which the factories need because they keep the provider object
    // they are given.
    this.phonePostRepositoryProvider = new PhonePostRepositoryProvider(componentParam);
    this.redeemRepositoryProvider = new RedeemRepositoryProvider(componentParam);
    this.postRepositoryProvider = new PostRepositoryProvider(componentParam);
    this.lapakPostRepositoryProvider = new LapakPostRepositoryProvider(componentParam);
    this.feedbackRepositoryProvider = new FeedbackRepositoryProvider(componentParam);
    this.postSearchRepositoryProvider = new PostSearchRepositoryProvider(componentParam);
    this.transactionRepositoryProvider = new TransactionRepositoryProvider(componentParam);
    this.postPriceRepositoryProvider = new PostPriceRepositoryProvider(componentParam);
    this.bankAccountRepositoryProvider = new BankAccountRepositoryProvider(componentParam);
    this.productRepositoryProvider = new ProductRepositoryProvider(componentParam);
    // Feeds the ImageUploader lambda, the item selector and create product factories, and the
    // smiley presenter built directly in its inject method.
    this.generalDataServiceProvider = new GeneralDataServiceProvider(componentParam);
    this.bankListRepositoryProvider = new BankListRepositoryProvider(componentParam);
    // Reaches only the settings presenter factory; SignInFragment reads its TopicSubscriber from
    // the component directly instead.
    this.topicSubscriberProvider = new TopicSubscriberProvider(componentParam);
    this.postStatusRepositoryProvider = new PostStatusRepositoryProvider(componentParam);
    // This ComplaintDetailPresenterFactory is the one imported from the complaint detail feature
    // package; it takes the transformer factory and profile repository providers.
    this.complaintDetailPresenterImplProvider = ComplaintDetailPresenterFactory.create(transformerFactoryProvider, profileRepositoryProvider);
    // Raw cast: the interface-typed field points at the very same Impl factory, so both fields
    // produce ComplaintDetailPresenterImpl objects; the class-level @SuppressWarnings covers the
    // unchecked conversion.
    this.complaintDetailPresenterProvider = (Provider) complaintDetailPresenterImplProvider;
    // Three inputs: transformer factory, user preferences and post category repository, all
    // resolved through the activity wrappers whenever the factory builds.
    this.transactionSummaryPresenterImplProvider = TransactionSummaryPresenter_Factory.create(transformerFactoryProvider, userPreferencesProvider, postCategoryRepositoryProvider);
    // app.di4's TransactionSummaryPresenterFactory takes the FeatureModule and the Impl provider;
    // the summary fragment receives its result, not the Impl provider's output directly.
    this.transactionSummaryPresenterProvider = TransactionSummaryPresenterFactory.create(featureModuleParam, transactionSummaryPresenterImplProvider);
    // Shipping presenter combines the shipping and address repositories; the manage shipping
    // fragment is filled from the cast field on the next line.
    this.shippingPresenterImplProvider = ShippingPresenterImpl_Factory.create(transformerFactoryProvider, shippingRepositoryProvider, addressRepositoryProvider);
    this.shippingPresenterProvider = (Provider) shippingPresenterImplProvider;
    // Two classes share the name ComplaintRespondPresenterFactory: the imported one builds the
    // Impl here, and the one written with its app.di4 package on the next line turns it into the
    // interface value through FeatureModule.
    this.complaintRespondPresenterImplProvider = ComplaintRespondPresenterFactory.create(transformerFactoryProvider, profileRepositoryProvider);
    this.complaintRespondPresenterProvider = app.di4.ComplaintRespondPresenterFactory.create(featureModuleParam, complaintRespondPresenterImplProvider);
    // The filter selector presenter needs only the category repository and no transformer factory.
    this.filterSelectorPresenterImplProvider = FilterSelectorPresenterImpl_Factory.create(categoryRepositoryProvider);
    this.filterSelectorPresenterProvider = (Provider) filterSelectorPresenterImplProvider;
    // Built by a lambda with new, so each presenter also gets a freshly built ImageUploader from
    // imageUploaderProvider, itself a new object over the current general data service.
    this.createComplaintPresenterProvider = () -> new CreateComplaintPresenter(transformerFactoryProvider.get(), profileRepositoryProvider.get(), imageUploaderProvider.get());
    // SignUpPresenterFactory builds its Impl over the transformer factory and auth repository; the
    // next line reuses it for the SignUpPresenter type with no module step.
    this.signUpPresenterImplProvider = SignUpPresenterFactory.create(transformerFactoryProvider, authRepositoryProvider);
    this.signUpPresenterProvider = (Provider) signUpPresenterImplProvider;
    // The search user presenter reads the CoreModule SearchTracker alongside the lapak search
    // repository.
    this.searchUserPresenterImplProvider = SearchUserPresenterImpl_Factory.create(transformerFactoryProvider, lapakSearchRepositoryProvider, searchTrackerProvider);
    this.searchUserPresenterProvider = (Provider) searchUserPresenterImplProvider;
    // The OTP presenter kind is shared by four fragments, send OTP, phone OTP, change-email OTP
    // and bank account OTP, each of which asks this provider during its own injection.
    this.otpPresenterImplProvider = OtpPresenterImpl_Factory.create(transformerFactoryProvider, authRepositoryProvider);
    this.otpPresenterProvider = (Provider) otpPresenterImplProvider;
    // Four inputs: transformer factory, wishlist repository, user preferences and the settings
    // contract.
    this.homePresenterImplProvider = HomePresenterFactory.create(transformerFactoryProvider, wishlistRepositoryProvider, userPreferencesProvider, dataStoreProvider);
    this.homePresenterProvider = (Provider) homePresenterImplProvider;
    // The imported OtherProfilePresenterFactory builds the Impl over the phone post repository;
    // ProfileOtherPresenterFactory then maps it through FeatureModule.
    this.otherProfilePresenterImplProvider = OtherProfilePresenterFactory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.otherProfilePresenterProvider = ProfileOtherPresenterFactory.create(featureModuleParam, otherProfilePresenterImplProvider);
    // Input shipping presenter over the post category repository, reused as the interface on the
    // next line with no module step.
    this.inputShippingPresenterImplProvider = InputShippingPresenterFactory.create(transformerFactoryProvider, postCategoryRepositoryProvider);
    this.inputShippingPresenterProvider = (Provider) inputShippingPresenterImplProvider;
    // The imported WalletRedeemPresenterFactory builds the Impl over the redeem repository.
    this.walletRedeemPresenterImplProvider = WalletRedeemPresenterFactory.create(transformerFactoryProvider, redeemRepositoryProvider);
    // Written with its app.di4 package because the imported WalletRedeemPresenterFactory on the
    // line above is a different class with the same simple name.
    this.walletRedeemPresenterProvider = app.di4.WalletRedeemPresenterFactory.create(featureModuleParam, walletRedeemPresenterImplProvider);
    this.addPhonePresenterImplProvider = AddPhonePresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    // The add-phone presenter goes through PhoneFormPresenterFactory; NewPhoneFormFragment is
    // filled from this, while ChangePhoneFormFragment uses the edit-phone presenter.
    this.addPhonePresenterProvider = PhoneFormPresenterFactory.create(featureModuleParam, addPhonePresenterImplProvider);
    // Reads the settings contract as well as the address repository; with no module step, the
    // store fragment receives the Impl itself.
    this.otherProfileStorePresenterImplProvider = OtherProfileStorePresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider, dataStoreProvider);
    this.otherProfileStorePresenterProvider = (Provider) otherProfileStorePresenterImplProvider;
    // The phone OTP presenter: the lambda Impl from above, routed through PhoneOtpFactory and
    // FeatureModule.
    this.phoneOtpPresenterProvider = PhoneOtpFactory.create(featureModuleParam, phoneOtpPresenterImplProvider);
    // Forgot password presenter over the phone post repository, reused for the interface on the
    // next line.
    this.forgotPasswordPresenterImplProvider = ForgotPasswordPresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.forgotPasswordPresenterProvider = (Provider) forgotPasswordPresenterImplProvider;
    // Every call builds a new DuplicateMessageChecker over the current UserPreferences, so comment
    // list, detail and form fragments each get their own checker.
    this.duplicateMessageCheckerProvider = () -> new DuplicateMessageChecker(userPreferencesProvider.get());
    // Comment list presenter inputs: transformer factory, post and category repositories, and the
    // settings contract.
    this.commentListPresenterImplProvider = CommentListPresenterImpl_Factory.create(transformerFactoryProvider, postRepositoryProvider, categoryRepositoryProvider, dataStoreProvider);
    this.commentListPresenterProvider = (Provider) commentListPresenterImplProvider;
    this.trackShippingPresenterImplProvider = TrackShippingPresenter_Factory.create(transformerFactoryProvider, shippingRepositoryProvider);
    // app.di4's TrackShippingPresenterFactory passes the Impl from TrackShippingPresenter_Factory
    // through FeatureModule.
    this.trackShippingPresenterProvider = TrackShippingPresenterFactory.create(featureModuleParam, trackShippingPresenterImplProvider);
    // Seller reputation presenter over the phone post repository, given to its fragment without a
    // module step.
    this.sellerReputationAndSpeedPresenterImplProvider = SellerReputationAndSpeedPresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.sellerReputationAndSpeedPresenterProvider = (Provider) sellerReputationAndSpeedPresenterImplProvider;
    // Wallet summary Impl over the redeem repository, mapped by WalletSummaryFactory on the next
    // line.
    this.walletSummaryPresenterImplProvider = WalletSummaryPresenterImpl_Factory.create(transformerFactoryProvider, redeemRepositoryProvider);
    this.walletSummaryPresenterProvider = WalletSummaryFactory.create(featureModuleParam, walletSummaryPresenterImplProvider);
    // The imported ComplaintListPresenterFactory builds the Impl; the app.di4 class of the same
    // name on the next line maps it through FeatureModule.
    this.complaintListPresenterImplProvider = ComplaintListPresenterFactory.create(transformerFactoryProvider, profileRepositoryProvider);
    this.complaintListPresenterProvider = app.di4.ComplaintListPresenterFactory.create(featureModuleParam, complaintListPresenterImplProvider);
    // Five inputs, the last being the ImageUploader lambda provider, which must already be
    // assigned because the factory keeps the provider object it is given.
    this.commentFormPresenterImplProvider = CommentFormPresenterFactory.create(transformerFactoryProvider, postRepositoryProvider, categoryRepositoryProvider, dataStoreProvider, imageUploaderProvider);
    this.commentFormPresenterProvider = (Provider) commentFormPresenterImplProvider;
    // Reuses the app.email presenter lambda under the ChangeEmailView type; the change-email OTP
    // fragment is filled from it.
    this.changeEmailViewProvider = (Provider) changeEmailPresenterProvider;
    // PostedProductPresenter_Factory produces PostedProductPresenter2, from which
    // PostedProductFactory derives the PostedProductPresenter that the fragment stores.
    this.postedProductPresenter2Provider = PostedProductPresenter_Factory.create(transformerFactoryProvider, lapakPostRepositoryProvider, addressRepositoryProvider, dataStoreProvider);
    this.postedProductPresenterProvider = PostedProductFactory.create(featureModuleParam, postedProductPresenter2Provider);
    // Feedback list Impl over the feedback repository, reused for the interface next line.
    this.feedbackListPresenterImplProvider = FeedbackListPresenterFactory.create(transformerFactoryProvider, feedbackRepositoryProvider);
    this.feedbackListPresenterProvider = (Provider) feedbackListPresenterImplProvider;
    // Complaint discussion Impl over the profile repository, then mapped by
    // ComplaintDiscussionPresenterFactory through FeatureModule.
    this.complaintDiscussionPresenterImplProvider = ComplaintDiscussionPresenterImpl_Factory.create(transformerFactoryProvider, profileRepositoryProvider);
    this.complaintDiscussionPresenterProvider = ComplaintDiscussionPresenterFactory.create(featureModuleParam, complaintDiscussionPresenterImplProvider);
    // Private message page presenter over the post search repository, one of three presenters that
    // read it.
    this.privateMessagePagePresenterImplProvider = PrivateMessagePagePresenterImpl_Factory.create(transformerFactoryProvider, postSearchRepositoryProvider);
    this.privateMessagePagePresenterProvider = (Provider) privateMessagePagePresenterImplProvider;
    // The compose Impl factory is created inline and passed straight to PmComposeFactory, so no
    // field keeps the compose Impl provider.
    this.privateMessageComposePresenterProvider = PmComposeFactory.create(featureModuleParam, PrivateMessageComposePresenterImpl_Factory.create(transformerFactoryProvider, postSearchRepositoryProvider));
    // Buy-now status presenter over the post category repository, reused for the interface next
    // line.
    this.buyNowStatusPresenterImplProvider = BuyNowStatusPresenterFactory.create(transformerFactoryProvider, postCategoryRepositoryProvider);
    this.buyNowStatusPresenterProvider = (Provider) buyNowStatusPresenterImplProvider;
    // Inputs: transformer factory, category repository, settings contract and wishlist repository.
    this.recommendedForYouPresenterImplProvider = RecommendedForYouPresenterFactory.create(transformerFactoryProvider, categoryRepositoryProvider, dataStoreProvider, wishlistRepositoryProvider);
    this.recommendedForYouPresenterProvider = (Provider) recommendedForYouPresenterImplProvider;
    // The edit-phone presenter also takes the ImageUploader provider, which the add-phone
    // presenter does not.
    this.editPhonePresenterImplProvider = EditPhonePresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider, imageUploaderProvider);
    this.editPhonePresenterProvider = (Provider) editPhonePresenterImplProvider;
    // See invoice presenter over the post category repository.
    this.seeInvoicePresenterImplProvider = SeeInvoicePresenterImpl_Factory.create(transformerFactoryProvider, postCategoryRepositoryProvider);
    this.seeInvoicePresenterProvider = (Provider) seeInvoicePresenterImplProvider;
    // Shipping estimation presenter over the shipping repository.
    this.shippingEstimationPresenterImplProvider = ShippingEstimationPresenterImpl_Factory.create(transformerFactoryProvider, shippingRepositoryProvider);
    this.shippingEstimationPresenterProvider = (Provider) shippingEstimationPresenterImplProvider;
    // OwnProfilePresenterFactory builds OwnProfilePresenter; the next line casts its provider to
    // the ProfilePresenter field that ProfileFragment is filled from.
    this.ownProfilePresenterProvider = OwnProfilePresenterFactory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.profilePresenterProvider = (Provider) ownProfilePresenterProvider;
    // Notification list Impl over the address repository, mapped through FeatureModule next line.
    this.notificationListPresenterImplProvider = NotificationListPresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider);
    this.notificationListPresenterProvider = NotificationListPresenterFactory.create(featureModuleParam, notificationListPresenterImplProvider);
    // Reply presenter inputs: transformer factory, profile repository and the ImageUploader
    // provider; it is then mapped through FeatureModule.
    this.complaintDiscussionReplyPresenterImplProvider = ComplaintDiscussionReplyPresenterImpl_Factory.create(transformerFactoryProvider, profileRepositoryProvider, imageUploaderProvider);
    this.complaintDiscussionReplyPresenterProvider = ComplaintDiscussionReplyPresenterFactory.create(featureModuleParam, complaintDiscussionReplyPresenterImplProvider);
    // Forum thread presenter over the post repository.
    this.forumThreadPresenterImplProvider = ForumThreadPresenterImpl_Factory.create(transformerFactoryProvider, postRepositoryProvider);
    this.forumThreadPresenterProvider = (Provider) forumThreadPresenterImplProvider;
    // The widest checkout input set: transaction, address, shipping and post price repositories on
    // top of the transformer factory.
    this.checkoutFormPresenterProvider = CheckoutFormPresenter_Factory.create(transformerFactoryProvider, transactionRepositoryProvider, addressRepositoryProvider, shippingRepositoryProvider, postPriceRepositoryProvider);
    // Raw cast from the CheckoutFormPresenter provider to the CheckoutFormView field;
    // CheckoutFormBinder receives what this factory builds.
    this.checkoutFormViewProvider = (Provider) checkoutFormPresenterProvider;
    // Nego list Impl over the post price repository, mapped by NegoListPresenterFactory next line.
    this.negoListPresenterImplProvider = NegoListPresenterImpl_Factory.create(transformerFactoryProvider, postPriceRepositoryProvider);
    this.negoListPresenterProvider = NegoListPresenterFactory.create(featureModuleParam, negoListPresenterImplProvider);
    // CategoryFactory builds the category presenter Impl over the category repository.
    this.categoryPresenterImplProvider = CategoryFactory.create(transformerFactoryProvider, categoryRepositoryProvider);
    this.categoryPresenterProvider = (Provider) categoryPresenterImplProvider;
    // The listing Impl comes from ListingPresenterFactory over the post price repository and
    // settings contract.
    this.listingPresenterImplProvider = ListingPresenterFactory.create(transformerFactoryProvider, postPriceRepositoryProvider, dataStoreProvider);
    // SessionServiceFactory passes the listing presenter through FeatureModule; the result is what
    // ConfirmNegoFragment receives.
    this.listingPresenterProvider = SessionServiceFactory.create(featureModuleParam, listingPresenterImplProvider);
    // Bank account list presenter over the bank account repository.
    this.bankAccountListPresenterImplProvider = BankAccountListPresenter_Factory.create(transformerFactoryProvider, bankAccountRepositoryProvider);
    this.bankAccountListPresenterProvider = (Provider) bankAccountListPresenterImplProvider;
    // CheckoutListPresenter over the product repository and settings contract, seen on the next
    // line as CheckoutListView.
    this.checkoutListPresenterProvider = CheckoutListPresenterFactory.create(transformerFactoryProvider, productRepositoryProvider, dataStoreProvider);
    this.checkoutListViewProvider = (Provider) checkoutListPresenterProvider;
    // The item selector presenter combines the general data service with the bank list and profile
    // repositories; it is the only reader of the bank list wrapper.
    this.itemSelectorPresenterImplProvider = ItemSelectorPresenterImpl_Factory.create(transformerFactoryProvider, generalDataServiceProvider, bankListRepositoryProvider, profileRepositoryProvider);
    this.itemSelectorPresenterProvider = (Provider) itemSelectorPresenterImplProvider;
    // Change password presenter over the phone post repository.
    this.changePasswordPresenterImplProvider = ChangePasswordPresenter_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.changePasswordPresenterProvider = (Provider) changePasswordPresenterImplProvider;
    // Wallet history Impl over the redeem repository, mapped by WalletHistoryPresenterFactory.
    this.walletHistoryPresenterImplProvider = WalletHistoryPresenterImpl_Factory.create(transformerFactoryProvider, redeemRepositoryProvider);
    this.walletHistoryPresenterProvider = WalletHistoryPresenterFactory.create(featureModuleParam, walletHistoryPresenterImplProvider);
    // Built directly with new rather than through a factory; the nego status fragment is its only
    // reader.
    this.negoStatusPresenterProvider = () -> new NegoStatusPresenter(transformerFactoryProvider.get(), postPriceRepositoryProvider.get());
    // Transaction list Impl over the address repository, mapped through FeatureModule next line.
    this.transactionListPresenterImplProvider = TransactionListPresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider);
    this.transactionListPresenterProvider = TransactionListPresenterFactory.create(featureModuleParam, transactionListPresenterImplProvider);
    // CcopPresenterFactory builds the presenter over the transaction repository.
    this.ccopPresenterImplProvider = CcopPresenterFactory.create(transformerFactoryProvider, transactionRepositoryProvider);
    this.ccopPresenterProvider = (Provider) ccopPresenterImplProvider;
    // Five inputs: transformer factory, post price, shipping and address repositories, and the
    // settings contract; NegoCreatePresenterFactory maps the result.
    this.createNegoPresenterImplProvider = CreateNegoPresenterImpl_Factory.create(transformerFactoryProvider, postPriceRepositoryProvider, shippingRepositoryProvider, dataStoreProvider, addressRepositoryProvider);
    this.createNegoPresenterProvider = NegoCreatePresenterFactory.create(featureModuleParam, createNegoPresenterImplProvider);
    // Address list presenter over the address and shipping repositories.
    this.addressListPresenterImplProvider = AddressListPresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider, shippingRepositoryProvider);
    this.addressListPresenterProvider = (Provider) addressListPresenterImplProvider;
    // The search presenter takes only the SearchTracker.
    this.searchPresenterImplProvider = SearchPresenterImpl_Factory.create(searchTrackerProvider);
    this.searchPresenterProvider = (Provider) searchPresenterImplProvider;
    // LoginService comes from FeatureModule through WalletComponentFactory and must be set before
    // the social media and sign-in factories that take it.
    this.loginServiceProvider = WalletComponentFactory.create(featureModuleParam);
    // Social media Impl over the phone post repository and LoginService, then mapped by
    // SocialMediaFactory.
    this.socialMediaPresenterImplProvider = SocialMediaPresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider, loginServiceProvider);
    this.socialMediaPresenterProvider = SocialMediaFactory.create(featureModuleParam, socialMediaPresenterImplProvider);
    // Search product presenter: five inputs, including both the SearchTracker and the category
    // repository.
    this.searchProductPresenterImplProvider = SearchProductPresenterFactory.create(transformerFactoryProvider, lapakSearchRepositoryProvider, searchTrackerProvider, dataStoreProvider, categoryRepositoryProvider);
    this.searchProductPresenterProvider = (Provider) searchProductPresenterImplProvider;
    // The imported TransactionDetailPresenterFactory builds the Impl; the app.di4 class of the
    // same name on the next line maps it.
    this.transactionDetailPresenterImplProvider = TransactionDetailPresenterFactory.create(transformerFactoryProvider, postCategoryRepositoryProvider);
    this.transactionDetailPresenterProvider = app.di4.TransactionDetailPresenterFactory.create(featureModuleParam, transactionDetailPresenterImplProvider);
    // Takes mapPresenterProvider, so each address form presenter the factory builds starts with
    // its own MapPresenter and MapsInteractor.
    this.addressFormPresenterImplProvider = AddressFormPresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider, mapPresenterProvider);
    this.addressFormPresenterProvider = AddressFormFactory.create(featureModuleParam, addressFormPresenterImplProvider);
    // Bank account form presenter over the bank account repository.
    this.bankAccountFormPresenterImplProvider = BankAccountFormPresenterImpl_Factory.create(transformerFactoryProvider, bankAccountRepositoryProvider);
    this.bankAccountFormPresenterProvider = (Provider) bankAccountFormPresenterImplProvider;
    // Edit profile presenter over the phone post repository.
    this.editProfilePresenterImplProvider = EditProfilePresenterFactory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.editProfilePresenterProvider = (Provider) editProfilePresenterImplProvider;
    // The only consumer of topicSubscriberProvider, alongside phone post and auth repositories.
    this.settingsPresenterImplProvider = SettingsPresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider, authRepositoryProvider, topicSubscriberProvider);
    this.settingsPresenterProvider = (Provider) settingsPresenterImplProvider;
    // Sign-in presenter inputs: auth and address repositories, user preferences and the
    // LoginService.
    this.signInPresenterImplProvider = SignInPresenterImpl_Factory.create(transformerFactoryProvider, authRepositoryProvider, addressRepositoryProvider, userPreferencesProvider, loginServiceProvider);
    this.signInPresenterProvider = (Provider) signInPresenterImplProvider;
    // Email status presenter over phone post and auth repositories.
    this.emailStatusPresenterImplProvider = EmailStatusPresenterImpl_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider, authRepositoryProvider);
    this.emailStatusPresenterProvider = (Provider) emailStatusPresenterImplProvider;
    // Lambda for the imported change-email presenter; same inputs as the app.email one but a
    // distinct class.
    this.changeEmailPresenter2Provider = () -> new ChangeEmailPresenter(transformerFactoryProvider.get(), phonePostRepositoryProvider.get());
    // Phone status Impl over the phone post repository, mapped by PhoneStatusFactory.
    this.phoneStatusPresenterImplProvider = PhoneStatusPresenter_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.phoneStatusPresenterProvider = PhoneStatusFactory.create(featureModuleParam, phoneStatusPresenterImplProvider);
    // Notification summary Impl over the address repository, mapped through FeatureModule next
    // line.
    this.notificationSummaryPresenterImplProvider = NotificationSummaryPresenterImpl_Factory.create(transformerFactoryProvider, addressRepositoryProvider);
    this.notificationSummaryPresenterProvider = NotificationSummaryPresenterFactory.create(featureModuleParam, notificationSummaryPresenterImplProvider);
    // Eight inputs, as many as the product detail presenter; the ImageUploader and general data
    // service providers both lead to the general data service wrapper.
    this.createProductPresenterProvider = CreateProductPresenter_Factory.create(transformerFactoryProvider, phonePostRepositoryProvider, lapakPostRepositoryProvider, imageUploaderProvider, categoryRepositoryProvider, generalDataServiceProvider, postRepositoryProvider, dataStoreProvider);
    // ProductCreateFactory maps the presenter to the CreateProductView type that the create
    // product fragment stores.
    this.createProductViewProvider = ProductCreateFactory.create(featureModuleParam, createProductPresenterProvider);
    // ShippingDataFactory builds CreateProductShippingPresenterImpl over the phone post and lapak
    // post repositories.
    this.createProductShippingPresenterImplProvider = ShippingDataFactory.create(transformerFactoryProvider, phonePostRepositoryProvider, lapakPostRepositoryProvider);
    this.createProductShippingPresenterProvider = (Provider) createProductShippingPresenterImplProvider;
    // Maps presenter inputs: post status repository plus the MapsInteractor provider, which reads
    // Context from the activity component on each call.
    this.mapsPresenterImplProvider = MapsPresenterFactory.create(transformerFactoryProvider, postStatusRepositoryProvider, mapsInteractorProvider);
    this.mapsPresenterProvider = (Provider) mapsPresenterImplProvider;
    // Nego detail presenter over the post price repository.
    this.negoDetailPresenterImplProvider = NegoDetailPresenterImpl_Factory.create(transformerFactoryProvider, postPriceRepositoryProvider);
    this.negoDetailPresenterProvider = (Provider) negoDetailPresenterImplProvider;
    // My menu presenter over the phone post repository.
    this.myMenuPresenterImplProvider = MyMenuPresenterFactory.create(transformerFactoryProvider, phonePostRepositoryProvider);
    this.myMenuPresenterProvider = (Provider) myMenuPresenterImplProvider;
    // Assigned only now, right before the product detail factory that takes it; the favorite
    // fragment also reads it in its inject method.
    this.offerRepositoryProvider = new OfferRepositoryProvider(componentParam);
    // Eight inputs, all wrappers except the settings contract being repositories; each build
    // resolves every one of them through the activity component.
    this.productDetailPresenterImplProvider = ProductDetailPresenterImpl_Factory.create(transformerFactoryProvider, postRepositoryProvider, lapakPostRepositoryProvider, offerRepositoryProvider, productRepositoryProvider, postPriceRepositoryProvider, categoryRepositoryProvider, dataStoreProvider);
    this.productDetailPresenterProvider = (Provider) productDetailPresenterImplProvider;
    // The description Impl factory is created inline and cast straight to the interface field, so
    // no Impl field exists for it.
    this.createProductDescriptionPresenterProvider = (Provider) CreateProductDescriptionPresenterImpl_Factory.create(transformerFactoryProvider, dataStoreProvider, imageUploaderProvider);
    // Same inline-and-cast pattern for the comment detail presenter, over the same four inputs as
    // the comment list presenter.
    this.commentDetailPresenterProvider = (Provider) CommentDetailPresenterImpl_Factory.create(transformerFactoryProvider, postRepositoryProvider, categoryRepositoryProvider, dataStoreProvider);
    // The confirm payment presenter takes the ImageUploader provider along with the transaction
    // repository.
    this.confirmPaymentPresenterImplProvider = ConfirmPaymentPresenterImpl_Factory.create(transformerFactoryProvider, transactionRepositoryProvider, imageUploaderProvider);
    this.confirmPaymentPresenterProvider = ConfirmPaymentFactory.create(featureModuleParam, confirmPaymentPresenterImplProvider);
    // Create feedback Impl over the feedback repository, mapped by FeedbackCreateFactory.
    this.createFeedbackPresenterImplProvider = CreateFeedbackPresenterFactory.create(transformerFactoryProvider, feedbackRepositoryProvider);
    this.createFeedbackPresenterProvider = FeedbackCreateFactory.create(featureModuleParam, createFeedbackPresenterImplProvider);
    // The create product price presenter needs only the settings contract.
    this.createProductPricePresenterImplProvider = CreateProductPricePresenter_Factory.create(dataStoreProvider);
    this.createProductPricePresenterProvider = ProductPriceFactory.create(featureModuleParam, createProductPricePresenterImplProvider);
  }

  // User preferences are fetched from the component twice, once for BaseFragment and once for the
  // fragment's own field; the presenter comes from the raw-cast Impl factory over transformer
  // factory and profile repository.
  private ComplaintDetailFragment injectComplaintDetailFragment(ComplaintDetailFragment instance) {
    // checkNotNullFromComponent throws NullPointerException if the component returns null, so a
    // missing error dialog presenter stops injection before any later field is set.
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    // Whether this and the fragment's own preferences call return one object depends on the
    // activity component; nothing here ties them together.
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    // The user manager member is filled from getUserSession.
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ComplaintDetailFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ComplaintDetailFragmentInjector.injectPresenter(instance, complaintDetailPresenterProvider.get());
    return instance;
  }

  // Beyond the base members only the presenter, taken from the FeatureModule-mapped provider
  // rather than the Impl factory directly.
  private TransactionSummaryFragment injectTransactionSummaryFragment(TransactionSummaryFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    TransactionSummaryFragmentInjector.setPresenter(instance, transactionSummaryPresenterProvider.get());
    return instance;
  }

  // Shipping management gets preferences and then the shipping presenter, whose build reads both
  // the shipping and address repositories.
  private ManageShippingFragment injectManageShippingFragment(ManageShippingFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ManageShippingFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ManageShippingFragmentInjector.injectPresenter(instance, shippingPresenterProvider.get());
    return instance;
  }

  // Respond fragment: preferences, then the presenter that app.di4's
  // ComplaintRespondPresenterFactory maps through FeatureModule.
  private ComplaintRespondFragment injectComplaintRespondFragment(ComplaintRespondFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ComplaintRespondInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ComplaintRespondInjector.injectPresenter(instance, complaintRespondPresenterProvider.get());
    return instance;
  }

  // Filter selector receives the object built by the Impl factory through the raw-cast interface
  // field.
  private FilterSelectorFragment injectFilterSelectorFragment(FilterSelectorFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    FilterSelectorFragmentInjector.injectPresenter(instance, filterSelectorPresenterProvider.get());
    return instance;
  }

  // Three members of its own. The presenter lambda builds its own ImageUploader, and the fragment
  // then receives a second, separate one, because imageUploaderProvider creates a new uploader per
  // call.
  private CreateComplaintFragment injectCreateComplaintFragment(CreateComplaintFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateComplaintFragmentInjector.injectPresenter(instance, createComplaintPresenterProvider.get());
    CreateComplaintFragmentInjector.injectImageUploader(instance, imageUploaderProvider.get());
    CreateComplaintFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Sign-up takes just its presenter, built over the auth repository.
  private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SignUpFragmentMembersInjector.injectPresenter(instance, signUpPresenterProvider.get());
    return instance;
  }

  // Search user list: one presenter over the lapak search repository and SearchTracker.
  private SearchUserListFragment injectSearchUserListFragment(SearchUserListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SearchUserListFragmentInjector.injectPresenter(instance, searchUserPresenterProvider.get());
    return instance;
  }

  // Presenter first, then preferences, the reverse of the order in most methods here; building the
  // presenter pulls eight inputs from the wrappers.
  private ProductDetailFragment injectProductDetailFragment(ProductDetailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ProductDetailFragmentInjector.injectPresenter(instance, productDetailPresenterProvider.get());
    ProductDetailFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Sets preferences and the OTP presenter; the three OTP subtypes further down repeat these two
  // steps before their own.
  private SendOtpFragment injectSendOtpFragment(SendOtpFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SendOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SendOtpFragmentInjector.injectOtpPresenter(instance, otpPresenterProvider.get());
    return instance;
  }

  // Home gets its presenter and then preferences; the presenter itself also receives user
  // preferences from its own wrapper.
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    HomeFragmentInjector.injectPresenter(instance, homePresenterProvider.get());
    HomeFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Description fragment: presenter only, from the inline-and-cast provider over transformer
  // factory, settings contract and ImageUploader.
  private CreateProductDescriptionFragment injectCreateProductDescriptionFragment(CreateProductDescriptionFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateProductDescriptionFragmentInjector.injectPresenter(instance, createProductDescriptionPresenterProvider.get());
    return instance;
  }

  // Confirm buy now takes its presenter straight from the lambda, which reads the transformer
  // factory and transaction repository when called.
  private ConfirmBuyNowFragment injectConfirmBuyNowFragment(ConfirmBuyNowFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ConfirmBuyNowFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ConfirmBuyNowFragmentInjector.injectPresenter(instance, confirmBuyNowPresenterProvider.get());
    return instance;
  }

  // No provider field for this presenter: SmileyCategoryPresenterFactory.newInstance is called
  // with the current transformer factory and general data service, and SmileyFragmentBinder.bind
  // stores the result.
  private SmileyFragment injectSmileyFragment(SmileyFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SmileyFragmentBinder.bind(instance, SmileyCategoryPresenterFactory.newInstance(transformerFactoryProvider.get(), generalDataServiceProvider.get()));
    return instance;
  }

  // Other profile fragment: one presenter through the provider that ProfileOtherPresenterFactory
  // maps.
  private OtherProfileFragment injectOtherProfileFragment(OtherProfileFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    OtherProfileFragmentInjector.setPresenter(instance, otherProfilePresenterProvider.get());
    return instance;
  }

  // Input shipping uses setter-style names but keeps the usual order: preferences, then presenter.
  private InputShippingFragment injectInputShippingFragment(InputShippingFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    InputShippingInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    InputShippingInjector.setPresenter(instance, inputShippingPresenterProvider.get());
    return instance;
  }

  // Wallet redeem: preferences, then the presenter mapped by the app.di4 factory.
  private WalletRedeemFragment injectWalletRedeemFragment(WalletRedeemFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    WalletRedeemFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    WalletRedeemFragmentInjector.injectPresenter(instance, walletRedeemPresenterProvider.get());
    return instance;
  }

  // New phone form gets the add-phone presenter, mapped by PhoneFormPresenterFactory; the
  // change-phone form gets the edit-phone one.
  private NewPhoneFormFragment injectNewPhoneFormFragment(NewPhoneFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NewPhoneFormFragmentMembersInjector.injectPresenter(instance, addPhonePresenterProvider.get());
    return instance;
  }

  // Other profile store presenter through the raw-cast field; its build reads the address
  // repository and settings contract.
  private OtherProfileStoreFragment injectOtherProfileStoreFragment(OtherProfileStoreFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    OtherProfileStoreFragment_MembersInjector.injectPresenter(instance, otherProfileStorePresenterProvider.get());
    return instance;
  }

  // Four steps beyond the base: SendOtp preferences and OTP presenter, then PhoneOtp preferences
  // and the phone OTP presenter. Preferences are requested twice more, and the two presenters are
  // separate objects.
  private PhoneOtpFragment injectPhoneOtpFragmentMembers(PhoneOtpFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SendOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SendOtpFragmentInjector.injectOtpPresenter(instance, otpPresenterProvider.get());
    PhoneOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    // The phone OTP presenter chain builds a new phoneotp Impl through the lambda on every call.
    PhoneOtpFragmentInjector.injectPresenter(instance, phoneOtpPresenterProvider.get());
    return instance;
  }

  // Forgot password fragment: its presenter only, over the phone post repository.
  private ForgotPasswordFragment injectForgotPasswordFragment(ForgotPasswordFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ForgotPasswordFragmentInjector.injectPresenter(instance, forgotPasswordPresenterProvider.get());
    return instance;
  }

  // A new DuplicateMessageChecker goes in first, then preferences, then the comment list
  // presenter.
  private CommentListFragment injectCommentListFragment(CommentListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CommentListFragment_MembersInjector.injectDuplicateChecker(instance, duplicateMessageCheckerProvider.get());
    CommentListFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CommentListFragment_MembersInjector.injectPresenter(instance, commentListPresenterProvider.get());
    return instance;
  }

  // Track shipping: the FeatureModule-mapped presenter only.
  private TrackShippingFragment injectTrackShippingFragment(TrackShippingFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    TrackShippingFragment_MembersInjector.injectPresenter(instance, trackShippingPresenterProvider.get());
    return instance;
  }

  // Same three members as the comment list fragment, with the comment detail presenter from the
  // inline-cast provider and its own new DuplicateMessageChecker.
  private CommentDetailFragment injectCommentDetailFragment(CommentDetailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CommentDetailFragmentInjector.injectDuplicateChecker(instance, duplicateMessageCheckerProvider.get());
    CommentDetailFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CommentDetailFragmentInjector.injectPresenter(instance, commentDetailPresenterProvider.get());
    return instance;
  }

  // Its members injector class is named after the presenter, but the target is the fragment; only
  // the presenter is set.
  private SellerReputationAndSpeedFragment injectSellerReputationAndSpeedFragment(SellerReputationAndSpeedFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SellerReputationAndSpeedPresenterInjector.injectPresenter(instance, sellerReputationAndSpeedPresenterProvider.get());
    return instance;
  }

  // Wallet summary presenter through WalletSummaryFactory.
  private WalletSummaryFragment injectWalletSummaryFragment(WalletSummaryFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    WalletSummaryFragmentInjector.injectPresenter(instance, walletSummaryPresenterProvider.get());
    return instance;
  }

  // Complaint list: preferences, then the app.di4-mapped presenter.
  private ComplaintListFragment injectComplaintListFragment(ComplaintListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ComplaintListFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ComplaintListFragmentMembersInjector.injectPresenter(instance, complaintListPresenterProvider.get());
    return instance;
  }

  // Comment form mirrors the comment list: a new duplicate checker, preferences, then presenter.
  private CommentFormFragment injectCommentFormFragment(CommentFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CommentFormInjector.injectDuplicateChecker(instance, duplicateMessageCheckerProvider.get());
    CommentFormInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CommentFormInjector.injectPresenter(instance, commentFormPresenterProvider.get());
    return instance;
  }

  // Like the phone OTP method, but the last presenter is the app.email ChangeEmailPresenter
  // obtained through changeEmailViewProvider.
  private ChangeEmailOtpFragment injectChangeEmailOtpFragmentMembers(ChangeEmailOtpFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SendOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SendOtpFragmentInjector.injectOtpPresenter(instance, otpPresenterProvider.get());
    ChangeEmailOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ChangeEmailOtpFragmentInjector.injectPresenter(instance, changeEmailViewProvider.get());
    return instance;
  }

  // Three members of its own; the settings contract comes straight from component.getDataStore()
  // rather than through dataStoreProvider, though both call the same getter.
  private PostedProductFragment injectPostedProductFragment(PostedProductFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    PostedProductFragmentInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    PostedProductFragmentInjector.setPresenter(instance, postedProductPresenterProvider.get());
    PostedProductFragmentInjector.setUserSettings(instance, Preconditions.checkNotNullFromComponent(component.getDataStore()));
    return instance;
  }

  // Only the BaseFragment members; nothing of the barcode scanner fragment's own is set here.
  private BarcodeScannerFragment injectBarcodeScannerFragmentMembers(BarcodeScannerFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    return instance;
  }

  // Feedback list presenter through its raw-cast field.
  private FeedbackListFragment injectFeedbackListFragment(FeedbackListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    FeedbackListInjector.injectPresenter(instance, feedbackListPresenterProvider.get());
    return instance;
  }

  // Discussion fragment: presenter, then preferences.
  private ComplaintDiscussionFragment injectComplaintDiscussionFragment(ComplaintDiscussionFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ComplaintDiscussionFragmentInjector.injectPresenter(instance, complaintDiscussionPresenterProvider.get());
    ComplaintDiscussionFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Private message page: presenter, then preferences.
  private PrivateMessagePageFragment injectPrivateMessagePageFragment(PrivateMessagePageFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    PrivateMessagePageFragmentInjector.injectPresenter(instance, privateMessagePagePresenterProvider.get());
    PrivateMessagePageFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Buy-now status presenter over the post category repository.
  private BuyNowStatusFragment injectBuyNowStatusFragmentMembers(BuyNowStatusFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    BuyNowStatusFragmentInjector.injectPresenter(instance, buyNowStatusPresenterProvider.get());
    return instance;
  }

  // Recommended-for-you presenter only, built over four inputs.
  private RecommendedForYouFragment injectRecommendedForYouFragment(RecommendedForYouFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    RecommendedForYouFragmentInjector.injectPresenter(instance, recommendedForYouPresenterProvider.get());
    return instance;
  }

  // Bank account OTP: the SendOtp pair, then the presenter returned by
  // FeatureModule.bindBankAccountOtp, then preferences, in that order.
  private BankAccountOtpFragment injectBankAccountOtpFragment(BankAccountOtpFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SendOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SendOtpFragmentInjector.injectOtpPresenter(instance, otpPresenterProvider.get());
    BankAccountOtpFragmentInjector.injectPresenter(instance, bankAccountOtpPresenterProvider.get());
    BankAccountOtpFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Despite its class name this fragment uses EditPhoneFormFragmentMembersInjector and the
  // edit-phone presenter.
  private ChangePhoneFormFragment injectChangePhoneFormFragment(ChangePhoneFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    EditPhoneFormFragmentMembersInjector.injectPresenter(instance, editPhonePresenterProvider.get());
    return instance;
  }

  // See invoice: one presenter over the post category repository.
  private SeeInvoiceFragment injectSeeInvoiceFragment(SeeInvoiceFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SeeInvoiceFragmentInjector.injectPresenter(instance, seeInvoicePresenterProvider.get());
    return instance;
  }

  // Shipping estimation presenter over the shipping repository.
  private ShippingEstimationFragment injectShippingEstimationFragment(ShippingEstimationFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ShippingEstimationFragmentInjector.injectPresenter(instance, shippingEstimationPresenterProvider.get());
    return instance;
  }

  // ProfileFragment's presenter is the OwnProfilePresenter provider seen as ProfilePresenter.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ProfileFragmentInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ProfileFragmentInjector.setPresenter(instance, profilePresenterProvider.get());
    return instance;
  }

  // The preferences setter is named injectUserPreferences here, and it runs after the presenter.
  private NotificationListFragment injectNotificationListFragment(NotificationListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NotificationListFragmentInjector.injectPresenter(instance, notificationListPresenterProvider.get());
    NotificationListFragmentInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Discussion reply: the FeatureModule-mapped presenter only.
  private ComplaintDiscussionReplyFragment injectComplaintDiscussionReplyFragment(ComplaintDiscussionReplyFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ComplaintDiscussionReplyFragmentInjector.injectPresenter(instance, complaintDiscussionReplyPresenterProvider.get());
    return instance;
  }

  // Forum thread presenter over the post repository.
  private ForumThreadFragment injectForumThreadFragment(ForumThreadFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ForumThreadFragmentInjector.injectPresenter(instance, forumThreadPresenterProvider.get());
    return instance;
  }

  // CheckoutFormBinder binds the CheckoutFormPresenter that arrives through the CheckoutFormView
  // field, then preferences.
  private CheckoutFormFragment injectCheckoutFormFragment(CheckoutFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CheckoutFormBinder.bindPresenter(instance, checkoutFormViewProvider.get());
    CheckoutFormBinder.bindPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Onboarding gets preferences but no presenter.
  private OnboardingFragment injectOnboardingFragment(OnboardingFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    OnboardingFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Nego list: preferences, then the NegoListPresenterFactory result.
  private NegoListFragment injectNegoListFragment(NegoListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NegoListFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    NegoListFragmentInjector.injectPresenter(instance, negoListPresenterProvider.get());
    return instance;
  }

  // Category fragment: preferences, then the category presenter.
  private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CategoryFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CategoryFragmentInjector.injectPresenter(instance, categoryPresenterProvider.get());
    return instance;
  }

  // ConfirmNegoFragment's presenter comes from listingPresenterProvider, the listing presenter
  // mapped by SessionServiceFactory.
  private ConfirmNegoFragment injectConfirmNegoFragment(ConfirmNegoFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ConfirmNegoFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    ConfirmNegoFragmentInjector.injectPresenter(instance, listingPresenterProvider.get());
    return instance;
  }

  // Bank account list: preferences, then the presenter over the bank account repository.
  private BankAccountListFragment injectBankAccountListFragment(BankAccountListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    BankAccountListFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BankAccountListFragmentInjector.injectPresenter(instance, bankAccountListPresenterProvider.get());
    return instance;
  }

  // Three members of its own: preferences, the CheckoutListPresenter seen as CheckoutListView, and
  // the settings contract read directly from the component.
  private CheckoutListFragment injectCheckoutListFragment(CheckoutListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CheckoutListFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CheckoutListFragmentInjector.injectPresenter(instance, checkoutListViewProvider.get());
    CheckoutListFragmentInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(component.getDataStore()));
    return instance;
  }

  // Item selector presenter only.
  private ItemSelectorFragment injectItemSelectorFragment(ItemSelectorFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ItemSelectorFragmentInjector.injectPresenter(instance, itemSelectorPresenterProvider.get());
    return instance;
  }

  // Only the four base members; a subclass passed here gets none of its own fields.
  private BaseFragment injectBaseFragmentMembers(BaseFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    return instance;
  }

  // Change password presenter only.
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ChangePasswordFragmentInjector.injectPresenter(instance, changePasswordPresenterProvider.get());
    return instance;
  }

  // Wallet history presenter through WalletHistoryPresenterFactory.
  private WalletHistoryFragment injectWalletHistoryFragment(WalletHistoryFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    WalletHistoryFragment_MembersInjector.injectPresenter(instance, walletHistoryPresenterProvider.get());
    return instance;
  }

  // NegoStatusPresenter comes from the plain lambda, built with new on each call.
  private NegoStatusFragment injectNegoStatusFragment(NegoStatusFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NegoStatusFragmentInjector.injectPresenter(instance, negoStatusPresenterProvider.get());
    return instance;
  }

  // Transaction list: preferences, then the list presenter via injectListPresenter.
  private TransactionListFragment injectTransactionListFragment(TransactionListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    TransactionListFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    TransactionListFragmentInjector.injectListPresenter(instance, transactionListPresenterProvider.get());
    return instance;
  }

  // Ccop fragment: preferences, then the presenter over the transaction repository.
  private CcopFragment injectCcopFragment(CcopFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CcopFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CcopFragmentInjector.injectPresenter(instance, ccopPresenterProvider.get());
    return instance;
  }

  // Create nego: the FeatureModule-mapped presenter, then preferences.
  private CreateNegoFragment injectCreateNegoFragment(CreateNegoFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateNegoFragmentInjector.injectPresenter(instance, createNegoPresenterProvider.get());
    CreateNegoFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // No provider field: the presenter is built inline with new over the transformer factory and
  // post search repository.
  private PrivateMessageDetailFragment injectPrivateMessageDetailFragment(PrivateMessageDetailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    PrivateMessageDetailFragmentInjector.injectPresenter(instance, new PrivateMessageDetailPresenter(transformerFactoryProvider.get(), postSearchRepositoryProvider.get()));
    return instance;
  }

  // Address list: preferences, then the presenter over address and shipping repositories.
  private AddressListFragment injectAddressListFragment(AddressListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    AddressListFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    AddressListFragment_MembersInjector.injectPresenter(instance, addressListPresenterProvider.get());
    return instance;
  }

  // The search fragment's presenter reads only the SearchTracker.
  private SearchFragment injectSearchFragment(SearchFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SearchFragmentInjector.injectPresenter(instance, searchPresenterProvider.get());
    return instance;
  }

  // Social media presenter through SocialMediaFactory; its Impl also takes the LoginService.
  private SocialMediaFragment injectSocialMediaFragment(SocialMediaFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SocialMediaFragmentInjector.injectPresenter(instance, socialMediaPresenterProvider.get());
    return instance;
  }

  // Search product list presenter only.
  private SearchProductListFragment injectSearchProductListFragment(SearchProductListFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SearchProductListFragmentInjector.injectPresenter(instance, searchProductPresenterProvider.get());
    return instance;
  }

  // Transaction detail: preferences, then the app.di4-mapped presenter.
  private TransactionDetailFragment injectTransactionDetailFragment(TransactionDetailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    TransactionDetailFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    TransactionDetailFragmentInjector.injectPresenter(instance, transactionDetailPresenterProvider.get());
    return instance;
  }

  // Address form: the mapped presenter, which carries its own MapPresenter, then preferences.
  private AddressFormFragment injectAddressFormFragment(AddressFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    AddressFormFragmentMembersInjector.injectPresenter(instance, addressFormPresenterProvider.get());
    AddressFormFragmentMembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Bank account form: preferences, then presenter.
  private BankAccountFormFragment injectBankAccountFormFragment(BankAccountFormFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    BankAccountFormInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BankAccountFormInjector.injectPresenter(instance, bankAccountFormPresenterProvider.get());
    return instance;
  }

  // Edit profile uses set-named methods: preferences, then presenter.
  private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    EditProfileFragmentInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    EditProfileFragmentInjector.setPresenter(instance, editProfilePresenterProvider.get());
    return instance;
  }

  // Three members of its own; the CacheManager comes from the CoreModule factory, and this is the
  // only fragment here that receives one.
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    SettingsFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
    SettingsFragment_MembersInjector.injectCacheManager(instance, cacheManagerProvider.get());
    return instance;
  }

  private SignInFragment injectSignInFragment(SignInFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    // The TopicSubscriber is read from the component directly, not through
    // topicSubscriberProvider.
    SignInFragment_MembersInjector.injectTopicSubscriber(instance, Preconditions.checkNotNullFromComponent(component.getTopicSubscriber()));
    SignInFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    SignInFragment_MembersInjector.injectPresenter(instance, signInPresenterProvider.get());
    return instance;
  }

  // Email status presenter only.
  private EmailStatusFragment injectEmailStatusFragment(EmailStatusFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    EmailStatusFragment_MembersInjector.injectPresenter(instance, emailStatusPresenterProvider.get());
    return instance;
  }

  // Receives the imported ChangeEmailPresenter from the second lambda, not the app.email one that
  // the OTP variant gets.
  private ChangeEmailFragment injectChangeEmailFragment(ChangeEmailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ChangeEmailFragmentInjector.injectPresenter(instance, changeEmailPresenter2Provider.get());
    return instance;
  }

  // Base members only; the info fragment gets no presenter here.
  private OtherProfileInfoFragment injectOtherProfileInfoFragment(OtherProfileInfoFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    return instance;
  }

  // Phone status: preferences, then the presenter mapped by PhoneStatusFactory.
  private PhoneStatusFragment injectPhoneStatusFragment(PhoneStatusFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    PhoneStatusFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    PhoneStatusFragmentInjector.injectPresenter(instance, phoneStatusPresenterProvider.get());
    return instance;
  }

  // Notification summary: mapped presenter, then preferences.
  private NotificationSummaryFragment injectNotificationSummaryFragment(NotificationSummaryFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NotificationSummaryFragment_MembersInjector.injectPresenter(instance, notificationSummaryPresenterProvider.get());
    NotificationSummaryFragment_MembersInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Create product: preferences, then the CreateProductView derived from the eight-input
  // presenter.
  private CreateProductFragment injectCreateProductFragment(CreateProductFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateProductFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    CreateProductFragmentInjector.injectPresenter(instance, createProductViewProvider.get());
    return instance;
  }

  // Create product shipping presenter only.
  private CreateProductShippingFragment injectCreateProductShippingFragment(CreateProductShippingFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateProductShippingFragment_MembersInjector.injectPresenter(instance, createProductShippingPresenterProvider.get());
    return instance;
  }

  // MapsFragmentBinder binds a maps presenter whose MapsInteractor is new and reads Context from
  // the component.
  private MapsFragment injectMapsFragment(MapsFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    MapsFragmentBinder.bindPresenter(instance, mapsPresenterProvider.get());
    return instance;
  }

  // Compose fragment: the presenter from PmComposeFactory, then preferences.
  private PrivateMessageComposeFragment injectPrivateMessageComposeFragment(PrivateMessageComposeFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    PrivateMessageComposeFragmentInjector.injectPresenter(instance, privateMessageComposePresenterProvider.get());
    PrivateMessageComposeFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Uses attachPresenter as its setter name.
  private NegoDetailFragment injectNegoDetailFragment(NegoDetailFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    NegoDetailInjector.attachPresenter(instance, negoDetailPresenterProvider.get());
    return instance;
  }

  // My menu: preferences, then presenter.
  private MyMenuFragment injectMyMenuFragment(MyMenuFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    MyMenuFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    MyMenuFragmentInjector.injectPresenter(instance, myMenuPresenterProvider.get());
    return instance;
  }

  // Confirm payment: presenter, then preferences.
  private ConfirmPaymentFragment injectConfirmPaymentFragment(ConfirmPaymentFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    ConfirmPaymentInjector.setPresenter(instance, confirmPaymentPresenterProvider.get());
    ConfirmPaymentInjector.setPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Create feedback: the FeedbackCreateFactory presenter, then preferences.
  private CreateFeedbackFragment injectCreateFeedbackFragment(CreateFeedbackFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateFeedbackFragmentInjector.injectPresenter(instance, createFeedbackPresenterProvider.get());
    CreateFeedbackFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // No provider field for the favorite presenter: FavoritePresenterImpl_Factory.newInstance is
  // given the current transformer factory, offer repository and settings contract.
  private FavoriteFragment injectFavoriteFragment(FavoriteFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    FavoriteFragmentInjector.injectPresenter(instance, FavoritePresenterImpl_Factory.newInstance(transformerFactoryProvider.get(), offerRepositoryProvider.get(), dataStoreProvider.get()));
    FavoriteFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    return instance;
  }

  // Create product price presenter, mapped through ProductPriceFactory.
  private CreateProductPriceFragment injectCreateProductPriceFragment(CreateProductPriceFragment instance) {
    BaseFragmentInjector.injectDialogHelper(instance, Preconditions.checkNotNullFromComponent(component.getErrorDialogPresenter()));
    BaseFragmentInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(component.getScreenTrackingPresenter()));
    BaseFragmentInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(component.getUserPreferences()));
    BaseFragmentInjector.injectUserManager(instance, Preconditions.checkNotNullFromComponent(component.getUserSession()));
    CreateProductPriceFragment_MembersInjector.injectPresenter(instance, createProductPricePresenterProvider.get());
    return instance;
  }

  // Each inject overload only delegates; Java picks the overload from the argument's declared
  // type, so the variable's type, not the runtime class, decides which fields are set.
  @Override
  public void inject(ComplaintDetailFragment instance) {
    // The returned fragment is discarded; injection happens in place.
    injectComplaintDetailFragment(instance);
  }

  @Override
  public void inject(TransactionSummaryFragment instance) {
    injectTransactionSummaryFragment(instance);
  }

  @Override
  public void inject(ManageShippingFragment instance) {
    injectManageShippingFragment(instance);
  }

  @Override
  public void inject(ComplaintRespondFragment instance) {
    injectComplaintRespondFragment(instance);
  }

  @Override
  public void inject(FilterSelectorFragment instance) {
    injectFilterSelectorFragment(instance);
  }

  @Override
  public void inject(CreateComplaintFragment instance) {
    injectCreateComplaintFragment(instance);
  }

  @Override
  public void inject(SignUpFragment instance) {
    injectSignUpFragment(instance);
  }

  @Override
  public void inject(SearchUserListFragment instance) {
    injectSearchUserListFragment(instance);
  }

  @Override
  public void inject(ProductDetailFragment instance) {
    injectProductDetailFragment(instance);
  }

  @Override
  public void inject(SendOtpFragment instance) {
    injectSendOtpFragment(instance);
  }

  @Override
  public void inject(HomeFragment instance) {
    injectHomeFragment(instance);
  }

  @Override
  public void inject(CreateProductDescriptionFragment instance) {
    injectCreateProductDescriptionFragment(instance);
  }

  @Override
  public void inject(ConfirmBuyNowFragment instance) {
    injectConfirmBuyNowFragment(instance);
  }

  @Override
  public void inject(SmileyFragment instance) {
    injectSmileyFragment(instance);
  }

  @Override
  public void inject(OtherProfileFragment instance) {
    injectOtherProfileFragment(instance);
  }

  @Override
  public void inject(InputShippingFragment instance) {
    injectInputShippingFragment(instance);
  }

  @Override
  public void inject(WalletRedeemFragment instance) {
    injectWalletRedeemFragment(instance);
  }

  @Override
  public void inject(NewPhoneFormFragment instance) {
    injectNewPhoneFormFragment(instance);
  }

  @Override
  public void inject(OtherProfileStoreFragment instance) {
    injectOtherProfileStoreFragment(instance);
  }

  // Named apart from the inject overloads, so callers choose it by name; it sets the SendOtp
  // members as well as the phone OTP ones.
  @Override
  public void injectPhoneOtpFragment(PhoneOtpFragment instance) {
    injectPhoneOtpFragmentMembers(instance);
  }

  @Override
  public void inject(ForgotPasswordFragment instance) {
    injectForgotPasswordFragment(instance);
  }

  @Override
  public void inject(CommentListFragment instance) {
    injectCommentListFragment(instance);
  }

  @Override
  public void inject(TrackShippingFragment instance) {
    injectTrackShippingFragment(instance);
  }

  @Override
  public void inject(CommentDetailFragment instance) {
    injectCommentDetailFragment(instance);
  }

  @Override
  public void inject(SellerReputationAndSpeedFragment instance) {
    injectSellerReputationAndSpeedFragment(instance);
  }

  @Override
  public void inject(WalletSummaryFragment instance) {
    injectWalletSummaryFragment(instance);
  }

  @Override
  public void inject(ComplaintListFragment instance) {
    injectComplaintListFragment(instance);
  }

  @Override
  public void inject(CommentFormFragment instance) {
    injectCommentFormFragment(instance);
  }

  // Named apart as well; it sets the SendOtp members before the change-email OTP ones.
  @Override
  public void injectChangeEmailOtpFragment(ChangeEmailOtpFragment instance) {
    injectChangeEmailOtpFragmentMembers(instance);
  }

  @Override
  public void inject(PostedProductFragment instance) {
    injectPostedProductFragment(instance);
  }

  // Named apart; it sets only the base members.
  @Override
  public void injectBarcodeScannerFragment(BarcodeScannerFragment instance) {
    injectBarcodeScannerFragmentMembers(instance);
  }

  @Override
  public void inject(FeedbackListFragment instance) {
    injectFeedbackListFragment(instance);
  }

  @Override
  public void inject(ComplaintDiscussionFragment instance) {
    injectComplaintDiscussionFragment(instance);
  }

  @Override
  public void inject(PrivateMessagePageFragment instance) {
    injectPrivateMessagePageFragment(instance);
  }

  // Named apart; the buy-now status fragment gets its presenter after the base members.
  @Override
  public void injectBuyNowStatusFragment(BuyNowStatusFragment instance) {
    injectBuyNowStatusFragmentMembers(instance);
  }

  @Override
  public void inject(RecommendedForYouFragment instance) {
    injectRecommendedForYouFragment(instance);
  }

  @Override
  public void inject(BankAccountOtpFragment instance) {
    injectBankAccountOtpFragment(instance);
  }

  @Override
  public void inject(ChangePhoneFormFragment instance) {
    injectChangePhoneFormFragment(instance);
  }

  @Override
  public void inject(SeeInvoiceFragment instance) {
    injectSeeInvoiceFragment(instance);
  }

  @Override
  public void inject(ShippingEstimationFragment instance) {
    injectShippingEstimationFragment(instance);
  }

  @Override
  public void inject(ProfileFragment instance) {
    injectProfileFragment(instance);
  }

  @Override
  public void inject(NotificationListFragment instance) {
    injectNotificationListFragment(instance);
  }

  @Override
  public void inject(ComplaintDiscussionReplyFragment instance) {
    injectComplaintDiscussionReplyFragment(instance);
  }

  @Override
  public void inject(ForumThreadFragment instance) {
    injectForumThreadFragment(instance);
  }

  @Override
  public void inject(CheckoutFormFragment instance) {
    injectCheckoutFormFragment(instance);
  }

  @Override
  public void inject(OnboardingFragment instance) {
    injectOnboardingFragment(instance);
  }

  @Override
  public void inject(NegoListFragment instance) {
    injectNegoListFragment(instance);
  }

  @Override
  public void inject(CategoryFragment instance) {
    injectCategoryFragment(instance);
  }

  @Override
  public void inject(ConfirmNegoFragment instance) {
    injectConfirmNegoFragment(instance);
  }

  @Override
  public void inject(BankAccountListFragment instance) {
    injectBankAccountListFragment(instance);
  }

  @Override
  public void inject(CheckoutListFragment instance) {
    injectCheckoutListFragment(instance);
  }

  @Override
  public void inject(ItemSelectorFragment instance) {
    injectItemSelectorFragment(instance);
  }

  // Sets only the BaseFragment members, whatever the runtime class of the instance.
  @Override
  public void injectBaseFragment(BaseFragment instance) {
    injectBaseFragmentMembers(instance);
  }

  @Override
  public void inject(ChangePasswordFragment instance) {
    injectChangePasswordFragment(instance);
  }

  @Override
  public void inject(WalletHistoryFragment instance) {
    injectWalletHistoryFragment(instance);
  }

  @Override
  public void inject(NegoStatusFragment instance) {
    injectNegoStatusFragment(instance);
  }

  @Override
  public void inject(TransactionListFragment instance) {
    injectTransactionListFragment(instance);
  }

  @Override
  public void inject(CcopFragment instance) {
    injectCcopFragment(instance);
  }

  @Override
  public void inject(CreateNegoFragment instance) {
    injectCreateNegoFragment(instance);
  }

  @Override
  public void inject(PrivateMessageDetailFragment instance) {
    injectPrivateMessageDetailFragment(instance);
  }

  @Override
  public void inject(AddressListFragment instance) {
    injectAddressListFragment(instance);
  }

  @Override
  public void inject(SearchFragment instance) {
    injectSearchFragment(instance);
  }

  @Override
  public void inject(SocialMediaFragment instance) {
    injectSocialMediaFragment(instance);
  }

  @Override
  public void inject(SearchProductListFragment instance) {
    injectSearchProductListFragment(instance);
  }

  @Override
  public void inject(TransactionDetailFragment instance) {
    injectTransactionDetailFragment(instance);
  }

  @Override
  public void inject(AddressFormFragment instance) {
    injectAddressFormFragment(instance);
  }

  @Override
  public void inject(BankAccountFormFragment instance) {
    injectBankAccountFormFragment(instance);
  }

  @Override
  public void inject(EditProfileFragment instance) {
    injectEditProfileFragment(instance);
  }

  @Override
  public void inject(SettingsFragment instance) {
    injectSettingsFragment(instance);
  }

  @Override
  public void inject(SignInFragment instance) {
    injectSignInFragment(instance);
  }

  @Override
  public void inject(EmailStatusFragment instance) {
    injectEmailStatusFragment(instance);
  }

  @Override
  public void inject(ChangeEmailFragment instance) {
    injectChangeEmailFragment(instance);
  }

  @Override
  public void inject(OtherProfileInfoFragment instance) {
    injectOtherProfileInfoFragment(instance);
  }

  @Override
  public void inject(PhoneStatusFragment instance) {
    injectPhoneStatusFragment(instance);
  }

  @Override
  public void inject(NotificationSummaryFragment instance) {
    injectNotificationSummaryFragment(instance);
  }

  @Override
  public void inject(CreateProductFragment instance) {
    injectCreateProductFragment(instance);
  }

  @Override
  public void inject(CreateProductShippingFragment instance) {
    injectCreateProductShippingFragment(instance);
  }

  @Override
  public void inject(MapsFragment instance) {
    injectMapsFragment(instance);
  }

  @Override
  public void inject(PrivateMessageComposeFragment instance) {
    injectPrivateMessageComposeFragment(instance);
  }

  @Override
  public void inject(NegoDetailFragment instance) {
    injectNegoDetailFragment(instance);
  }

  @Override
  public void inject(MyMenuFragment instance) {
    injectMyMenuFragment(instance);
  }

  @Override
  public void inject(ConfirmPaymentFragment instance) {
    injectConfirmPaymentFragment(instance);
  }

  @Override
  public void inject(CreateFeedbackFragment instance) {
    injectCreateFeedbackFragment(instance);
  }

  @Override
  public void inject(FavoriteFragment instance) {
    injectFavoriteFragment(instance);
  }

  @Override
  public void inject(CreateProductPriceFragment instance) {
    injectCreateProductPriceFragment(instance);
  }

  // Collects the activity component; the module fields have no setters, so build() always creates
  // them.
  public static final class Builder {
    private FeatureModule featureModule;

    private CoreModule coreModule;

    private ActivityComponent component;

    private Builder() {
    }

    public Builder component(ActivityComponent component) {
      // A null component fails here with NullPointerException.
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /** Both modules hold no state and get default instances; the activity component is required. */
    public FragmentInjector build() {
      if (featureModule == null) {
        this.featureModule = new FeatureModule();
      }
      if (coreModule == null) {
        this.coreModule = new CoreModule();
      }
      // Throws IllegalStateException when component(...) was never called.
      Preconditions.checkBuilderRequirement(component, ActivityComponent.class);
      // Each build() returns a new injector with its own provider wiring; two injectors built from
      // one ActivityComponent share only what that component returns.
      return new AppComponent2(featureModule, coreModule, component);
    }
  }

  /** Reads getTransformerFactory() from the activity component on every get(). */
  private static final class TransformerFactoryProvider implements Provider<TransformerFactory> {
    /**
     * The only state; the wrapper never keeps what get() returns.
     */
    private final ActivityComponent component;

    TransformerFactoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TransformerFactory get() {
      // Read by nearly every presenter build; a null from the component throws
      // NullPointerException at the moment a presenter needs it.
      return Preconditions.checkNotNullFromComponent(component.getTransformerFactory());
    }
  }
  /** Reads getProfileRepository() from the activity component on every get(). */
  private static final class ProfileRepositoryProvider implements Provider<ProfileRepository> {
    private final ActivityComponent component;

    ProfileRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ProfileRepository get() {
      // Feeds the complaint presenters and the item selector.
      return Preconditions.checkNotNullFromComponent(component.getProfileRepository());
    }
  }
  /** Reads getUserPreferences() from the activity component on every get(). */
  private static final class UserPreferencesProvider implements Provider<UserPreferences> {
    private final ActivityComponent component;

    UserPreferencesProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public UserPreferences get() {
      // Feeds the transaction summary, home and sign-in presenters and every
      // DuplicateMessageChecker; fragment preference fields bypass it and call the component
      // directly.
      return Preconditions.checkNotNullFromComponent(component.getUserPreferences());
    }
  }
  /** Reads getPostCategoryRepository() from the activity component on every get(). */
  private static final class PostCategoryRepositoryProvider implements Provider<PostCategoryRepository> {
    private final ActivityComponent component;

    PostCategoryRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PostCategoryRepository get() {
      // Feeds the transaction summary, input shipping, buy-now status, see invoice and transaction
      // detail presenters.
      return Preconditions.checkNotNullFromComponent(component.getPostCategoryRepository());
    }
  }
  /** Reads getShippingRepository() from the activity component on every get(). */
  private static final class ShippingRepositoryProvider implements Provider<ShippingRepository> {
    private final ActivityComponent component;

    ShippingRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ShippingRepository get() {
      // Feeds the shipping, track shipping, shipping estimation, checkout form, create nego and
      // address list presenters.
      return Preconditions.checkNotNullFromComponent(component.getShippingRepository());
    }
  }
  /** Reads getAddressRepository() from the activity component on every get(). */
  private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
    private final ActivityComponent component;

    AddressRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public AddressRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getAddressRepository());
    }
  }
  /** Reads getCategoryRepository() from the activity component on every get(). */
  private static final class CategoryRepositoryProvider implements Provider<CategoryRepository> {
    private final ActivityComponent component;

    CategoryRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public CategoryRepository get() {
      // Feeds filter selector, comment, recommended, category, search product, create product and
      // product detail presenters.
      return Preconditions.checkNotNullFromComponent(component.getCategoryRepository());
    }
  }
  /** Reads getAuthRepository() from the activity component on every get(). */
  private static final class AuthRepositoryProvider implements Provider<AuthRepository> {
    private final ActivityComponent component;

    AuthRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public AuthRepository get() {
      // Feeds the sign-up, OTP, settings, sign-in and email status presenters.
      return Preconditions.checkNotNullFromComponent(component.getAuthRepository());
    }
  }
  /** Reads getLapakSearchRepository() from the activity component on every get(). */
  private static final class LapakSearchRepositoryProvider implements Provider<LapakSearchRepository> {
    private final ActivityComponent component;

    LapakSearchRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public LapakSearchRepository get() {
      // Read only by the search user and search product presenters.
      return Preconditions.checkNotNullFromComponent(component.getLapakSearchRepository());
    }
  }
  /** Reads getWishlistRepository() from the activity component on every get(). */
  private static final class WishlistRepositoryProvider implements Provider<WishlistRepository> {
    private final ActivityComponent component;

    WishlistRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public WishlistRepository get() {
      // Read only by the home and recommended-for-you presenters.
      return Preconditions.checkNotNullFromComponent(component.getWishlistRepository());
    }
  }
  /** Reads getDataStore() from the activity component on every get(). */
  private static final class DataStoreProvider implements Provider<UserSettingsContract> {
    private final ActivityComponent component;

    DataStoreProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public UserSettingsContract get() {
      // Returns the settings contract under the getter name getDataStore.
      return Preconditions.checkNotNullFromComponent(component.getDataStore());
    }
  }
  /** Reads getPhonePostRepository() from the activity component on every get(). */
  private static final class PhonePostRepositoryProvider implements Provider<PhonePostRepository> {
    private final ActivityComponent component;

    PhonePostRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PhonePostRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getPhonePostRepository());
    }
  }
  /** Reads getRedeemRepository() from the activity component on every get(). */
  private static final class RedeemRepositoryProvider implements Provider<RedeemRepository> {
    private final ActivityComponent component;

    RedeemRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public RedeemRepository get() {
      // Read only by the three wallet presenters.
      return Preconditions.checkNotNullFromComponent(component.getRedeemRepository());
    }
  }
  /** Reads getOfferRepository() from the activity component on every get(). */
  private static final class OfferRepositoryProvider implements Provider<OfferRepository> {
    private final ActivityComponent component;

    OfferRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public OfferRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getOfferRepository());
    }
  }

  /** Reads getPostRepository() from the activity component on every get(). */
  private static final class PostRepositoryProvider implements Provider<PostRepository> {
    private final ActivityComponent component;

    PostRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PostRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getPostRepository());
    }
  }
  /** Reads getLapakPostRepository() from the activity component on every get(). */
  private static final class LapakPostRepositoryProvider implements Provider<LapakPostRepository> {
    private final ActivityComponent component;

    LapakPostRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public LapakPostRepository get() {
      // Feeds posted product, create product, create product shipping and product detail
      // presenters.
      return Preconditions.checkNotNullFromComponent(component.getLapakPostRepository());
    }
  }
  /** Reads getFeedbackRepository() from the activity component on every get(). */
  private static final class FeedbackRepositoryProvider implements Provider<FeedbackRepository> {
    private final ActivityComponent component;

    FeedbackRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public FeedbackRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getFeedbackRepository());
    }
  }
  /** Reads getPostSearchRepository() from the activity component on every get(). */
  private static final class PostSearchRepositoryProvider implements Provider<PostSearchRepository> {
    private final ActivityComponent component;

    PostSearchRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PostSearchRepository get() {
      // Read only by the private message presenters.
      return Preconditions.checkNotNullFromComponent(component.getPostSearchRepository());
    }
  }
  /** Reads getTransactionRepository() from the activity component on every get(). */
  private static final class TransactionRepositoryProvider implements Provider<TransactionRepository> {
    private final ActivityComponent component;

    TransactionRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TransactionRepository get() {
      // Feeds the confirm buy now, checkout form, ccop and confirm payment presenters.
      return Preconditions.checkNotNullFromComponent(component.getTransactionRepository());
    }
  }
  /** Reads getPostPriceRepository() from the activity component on every get(). */
  private static final class PostPriceRepositoryProvider implements Provider<PostPriceRepository> {
    private final ActivityComponent component;

    PostPriceRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PostPriceRepository get() {
      // Feeds the nego, listing, checkout form and product detail presenters.
      return Preconditions.checkNotNullFromComponent(component.getPostPriceRepository());
    }
  }
  /** Reads getBankAccountRepository() from the activity component on every get(). */
  private static final class BankAccountRepositoryProvider implements Provider<BankAccountRepository> {
    private final ActivityComponent component;

    BankAccountRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public BankAccountRepository get() {
      return Preconditions.checkNotNullFromComponent(component.getBankAccountRepository());
    }
  }
  /** Reads getProductRepository() from the activity component on every get(). */
  private static final class ProductRepositoryProvider implements Provider<ProductRepository> {
    private final ActivityComponent component;

    ProductRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public ProductRepository get() {
      // Feeds only the checkout list and product detail presenters.
      return Preconditions.checkNotNullFromComponent(component.getProductRepository());
    }
  }
  /** Reads getGeneralDataService() from the activity component on every get(). */
  private static final class GeneralDataServiceProvider implements Provider<GeneralDataService> {
    private final ActivityComponent component;

    GeneralDataServiceProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public GeneralDataService get() {
      // Read by the ImageUploader lambda too, so every presenter that takes an uploader leads to a
      // call here.
      return Preconditions.checkNotNullFromComponent(component.getGeneralDataService());
    }
  }
  /** Reads getBankListRepository() from the activity component on every get(). */
  private static final class BankListRepositoryProvider implements Provider<BankListRepository> {
    private final ActivityComponent component;

    BankListRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public BankListRepository get() {
      // Feeds only the item selector presenter.
      return Preconditions.checkNotNullFromComponent(component.getBankListRepository());
    }
  }
  /** Reads getTopicSubscriber() from the activity component on every get(). */
  private static final class TopicSubscriberProvider implements Provider<TopicSubscriber> {
    private final ActivityComponent component;

    TopicSubscriberProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public TopicSubscriber get() {
      // Feeds only the settings presenter factory.
      return Preconditions.checkNotNullFromComponent(component.getTopicSubscriber());
    }
  }
  /** Reads getPostStatusRepository() from the activity component on every get(). */
  private static final class PostStatusRepositoryProvider implements Provider<PostStatusRepository> {
    private final ActivityComponent component;

    PostStatusRepositoryProvider(ActivityComponent component) {
      this.component = component;
    }

    @Override
    public PostStatusRepository get() {
      // Feeds only the maps presenter factory.
      return Preconditions.checkNotNullFromComponent(component.getPostStatusRepository());
    }
  }
}
