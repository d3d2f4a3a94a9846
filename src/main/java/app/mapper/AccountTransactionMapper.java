/*
 * Turns wallet transactions into Variant models one at a time, as a list, or as a cursored page.
 * Each method calls the one below it, so the field mapping and null handling live only in
 * toVariant. All methods are static and keep no state.
 */
package app.mapper;

import app.feed.CursoredList;
import app.feed.Variant;
import com.elbelia.core.data.model.response.AccountTransaction;
import com.elbelia.core.data.model.response.PagedResponse;
import com.elbelia.core.enums.BalanceAction;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps wallet transactions into {@link Variant} models.
 */
public final class AccountTransactionMapper {

    /**
     * Null in gives null out. A missing type gives BalanceAction.UNKNOWN.
     */
    public static Variant toVariant(AccountTransaction transaction) {
        if (transaction == null) {
            return null;
        }

        String type = transaction.getType();
        // The transaction fields reuse Variant's slots: amount goes into price, running balance
        // into stock, subject into description, and the reference invoice id into image url. Any
        // code that reads these Variants must read the fields back the same way.
        return new Variant.VariantBuilder(transaction.getId())
                .withStatus(type == null ? BalanceAction.UNKNOWN : BalanceAction.newInstance(type))
                .withCreatedAt(transaction.getDate())
                .withPrice(transaction.getAmount())
                .withStock(transaction.getBalance())
                .withDescription(transaction.getSubject())
                .withImageUrl(transaction.getRefInvoiceId())
                .build();
    }

    /**
     * Null in gives null out; null entries are dropped.
     */
    public static List<Variant> toVariants(List<AccountTransaction> transactions) {
        if (transactions == null) {
            return null;
        }

        // The list is sized for every input entry, and the result is shorter by the number of null
        // entries dropped.
        List<Variant> variants = new ArrayList<>(transactions.size());
        for (AccountTransaction transaction : transactions) {
            Variant variant = toVariant(transaction);
            if (variant != null) {
                variants.add(variant);
            }
        }
        return variants;
    }

    /**
     * Null in gives null out. The next page link becomes the cursor.
     */
    public static CursoredList<Variant> toVariantPage(PagedResponse<AccountTransaction> response) {
        if (response == null) {
            return null;
        }

        // The cursor is null when the response has no page links or no next link.
        String cursor = response.getPageLinks() == null ? null : response.getPageLinks().getNext();
        // A null data list makes toVariants return null, so the page then holds null items instead
        // of an empty list.
        return new CursoredList<>(toVariants(response.getData()), cursor);
    }
}
