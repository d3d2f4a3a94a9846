package app.repo;

import rx.functions.Func1;
import rx.functions.Func2;
import rx.Observable;

/**
 * Pairs every value of the first observable with the values of the second one
 * through the given combiner.
 */
public class ObservableCombiner {

    /**
     * Each first value is captured as firstVal and passed to the combiner together with each
     * second value. The same b instance serves every first value.
     */
    public static <A, B, C> Observable<C> combine(Observable<A> a, final Observable<B> b, final Func2<A, B, C> combiner) {
        return a.flatMap(new Func1<A, Observable<C>>() {
            @Override
            public Observable<C> call(final A firstVal) {
                return b.map(new Func1<B, C>() {
                    @Override
                    public C call(B secondVal) {
                        return combiner.call(firstVal, secondVal);
                    }
                });
            }
        });
    }
}
