/*
 * Supplies CcopPresenterImpl objects for javax.inject. It keeps providers for the scheduler
 * transformer factory and the transaction repository and resolves both on every get(). It then
 * hands them to the static newInstance, which can also be called directly with ready dependencies.
 * create is a static shorthand for the constructor.
 */
package com.elbelia.fjb.features.ccop;

import app.injection.TransactionRepository;
import app.repo.TransformerFactory;

import javax.inject.Provider;

public final class CcopPresenterFactory implements Provider<CcopPresenterImpl> {
    private final Provider<TransformerFactory> transformerFactory;
    private final Provider<TransactionRepository> transactionRepository;

    public CcopPresenterFactory(Provider<TransformerFactory> transformerFactory,
                                Provider<TransactionRepository> transactionRepository) {

        this.transformerFactory = transformerFactory;
        this.transactionRepository = transactionRepository;
    }

    @Override
    public CcopPresenterImpl get() {
        return newInstance(transformerFactory.get(), transactionRepository.get());
    }

    public static CcopPresenterFactory create(Provider<TransformerFactory> transformerFactory,
                                              Provider<TransactionRepository> transactionRepository) {

        return new CcopPresenterFactory(transformerFactory, transactionRepository);
    }

    public static CcopPresenterImpl newInstance(TransformerFactory transformerFactory,
                                                TransactionRepository transactionRepository) {
        // The argument order follows the presenter constructor, with the transformer factory
        // first.
        return new CcopPresenterImpl(transformerFactory, transactionRepository);
    }
}
