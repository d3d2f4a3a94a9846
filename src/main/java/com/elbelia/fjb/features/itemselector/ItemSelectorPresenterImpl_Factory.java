package com.elbelia.fjb.features.itemselector;

import app.injection.BankListRepository;
import app.injection.GeneralDataService;
import app.injection.ProfileRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

/**
 * Provider that builds ItemSelectorPresenterImpl from the providers of its four dependencies.
 */
public final class ItemSelectorPresenterImpl_Factory implements Provider<ItemSelectorPresenterImpl> {
  private final Provider<TransformerFactory> schedulersProvider;

  private final Provider<GeneralDataService> itemRepositoryProvider;

  private final Provider<BankListRepository> bankRepositoryProvider;

  private final Provider<ProfileRepository> complaintRepositoryProvider;

  public ItemSelectorPresenterImpl_Factory(
      Provider<TransformerFactory> schedulersProvider,
      Provider<GeneralDataService> itemRepositoryProvider,
      Provider<BankListRepository> bankRepositoryProvider,
      Provider<ProfileRepository> complaintRepositoryProvider) {
    this.schedulersProvider = schedulersProvider;
    this.itemRepositoryProvider = itemRepositoryProvider;
    this.bankRepositoryProvider = bankRepositoryProvider;
    this.complaintRepositoryProvider = complaintRepositoryProvider;
  }

  @Override
  public ItemSelectorPresenterImpl get() {
    return newInstance(
        schedulersProvider.get(),
        itemRepositoryProvider.get(),
        bankRepositoryProvider.get(),
        complaintRepositoryProvider.get());
  }

  /**
   * Static factory with the same four providers as the constructor.
   */
  public static ItemSelectorPresenterImpl_Factory create(
      Provider<TransformerFactory> schedulersProvider,
      Provider<GeneralDataService> itemRepositoryProvider,
      Provider<BankListRepository> bankRepositoryProvider,
      Provider<ProfileRepository> complaintRepositoryProvider) {
    return new ItemSelectorPresenterImpl_Factory(
        schedulersProvider,
        itemRepositoryProvider,
        bankRepositoryProvider,
        complaintRepositoryProvider);
  }

  /**
   * Builds a presenter from ready-made dependencies, without going through providers.
   */
  public static ItemSelectorPresenterImpl newInstance(
      TransformerFactory schedulers,
      GeneralDataService itemRepository,
      BankListRepository bankRepository,
      ProfileRepository complaintRepository) {
    return new ItemSelectorPresenterImpl(
        schedulers,
        itemRepository,
        bankRepository,
        complaintRepository);
  }
}
